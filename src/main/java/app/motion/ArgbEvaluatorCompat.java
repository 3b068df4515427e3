/*
 * Blends colors for property animators: each ARGB int is split into four channels scaled to 0–1,
 * the color channels are linearized, each channel is blended by fraction, and the result is
 * re-encoded and packed back into one int.
 */
package app.motion;

import android.animation.TypeEvaluator;

/**
 * Blends two ARGB colors channel by channel, and INSTANCE is the shared instance.
 */
public final class ArgbEvaluatorCompat implements TypeEvaluator<Integer> {
  /**
   * One stateless instance serves every animator.
   */
  public static final ArgbEvaluatorCompat INSTANCE = new ArgbEvaluatorCompat();

  @Override
  public Integer evaluate(final float fraction, final Integer startValue, final Integer endValue) {
    // Both values must be non-null, because unboxing a null Integer throws.
    final int origStartColorInt = startValue;
    // The mask keeps the byte right for negative ints: 0xFF000000 shifted right by 24 is -1, and &
    // 0xFF turns that into 255, so alpha 1.0.
    final float startA = ((origStartColorInt >> 24) & 0xFF) / 255.0F;
    // Red, green and blue are raised to the power 2.2 before blending while alpha stays linear, so
    // midpoints are taken on linearized values.
    final float startR = (float)(Math.pow((((origStartColorInt >> 16) & 0xFF) / 255.0F), 2.2));
    final float startG = (float)(Math.pow((((origStartColorInt >> 8) & 0xFF) / 255.0F), 2.2));
    final float startB = (float)(Math.pow(((origStartColorInt & 0xFF) / 255.0F), 2.2));
    final int origEndColorInt = endValue;
    final float endA = ((origEndColorInt >> 24) & 0xFF) / 255.0F;
    final float endR = (float)(Math.pow((((origEndColorInt >> 16) & 0xFF) / 255.0F), 2.2));
    final float endG = (float)(Math.pow((((origEndColorInt >> 8) & 0xFF) / 255.0F), 2.2));
    final float endB = (float)(Math.pow(((origEndColorInt & 0xFF) / 255.0F), 2.2));
    final float interpolatedA = g.MathUtils.lerp(endA, startA, fraction, startA);
    final float interpolatedR = g.MathUtils.lerp(endR, startR, fraction, startR);
    final float interpolatedG = g.MathUtils.lerp(endG, startG, fraction, startG);
    final float interpolatedB = g.MathUtils.lerp(endB, startB, fraction, startB);
    // The inverse exponent brings each channel back to the 0–255 scale, so a blended 0.5 becomes
    // about 0.73 × 255, which rounds to 186.
    final double invGamma = 1.0 / 2.2;
    final float normalizedR = (float)(Math.pow(interpolatedR, invGamma)) * 255.0F;
    final float normalizedG = (float)(Math.pow(interpolatedG, invGamma)) * 255.0F;
    final float normalizedB = (float)(Math.pow(interpolatedB, invGamma)) * 255.0F;
    // Alpha is packed without the inverse exponent because it was never raised; 255 << 24 yields a
    // negative int, the usual form of an opaque ARGB color.
    return (Math.round(interpolatedA * 255.0F) << 24) | (Math.round(normalizedR) << 16) | (Math.round(normalizedG) << 8) | Math.round(normalizedB);
  }
}
