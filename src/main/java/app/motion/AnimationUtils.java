/*
 * Provides shared interpolator instances, created once, and two interpolation helpers: one clamped
 * to a window of the input, one rounding to int.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class AnimationUtils {
  public static final LinearInterpolator LINEAR_INTERPOLATOR;
  public static final FastOutSlowInInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR;
  public static final FastOutLinearInInterpolator FAST_OUT_LINEAR_IN_INTERPOLATOR;
  public static final LinearOutSlowInInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR;
  public static final DecelerateInterpolator DECELERATE_INTERPOLATOR;

  static {
    LINEAR_INTERPOLATOR = new LinearInterpolator();
    FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    FAST_OUT_LINEAR_IN_INTERPOLATOR = new FastOutLinearInInterpolator();
    LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();
    DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
  }

  /**
   * Returns start when amount is at or below minFraction and end when it is at or above
   * maxFraction. Between them, amount is rescaled: min 0.2, max 0.6, amount 0.4 gives 0.5.
   */
  public static float lerp(final float start, final float end, float minFraction, float maxFraction, final float amount) {
    float fraction;
    // The clamps are tested first, so equal bounds never reach the division: with both at 0.5,
    // every amount is at or below or at or above them. With min above max, the first test wins, so
    // min 0.6, max 0.2, amount 0.4 gives start.
    if (amount <= minFraction) {
      fraction = start;
    }
    else if (amount >= maxFraction) {
      fraction = end;
    }
    else {
      fraction = g.MathUtils.lerp(end, start, (amount - minFraction) / (maxFraction - minFraction), start);
    }
    return fraction;
  }

  /**
   * Rounds the scaled span before adding start, so start 10, end 20, fraction 0.25 gives
   * round(2.5) + 10 = 13.
   */
  public static int lerp(final int start, final int end, final float fraction) {
    // Math.round rounds halves toward positive infinity, so a falling span behaves differently:
    // start 20, end 10, fraction 0.25 gives round(-2.5) = -2, plus 20 = 18.
    return Math.round(fraction * (end - start)) + start;
  }
}
