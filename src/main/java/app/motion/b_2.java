package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class b_2 {
  public static final LinearInterpolator a;
  public static final FastOutSlowInInterpolator b;
  public static final FastOutLinearInInterpolator c;
  public static final LinearOutSlowInInterpolator d;
  public static final DecelerateInterpolator e;

  static {
    a = new LinearInterpolator();
    b = new FastOutSlowInInterpolator();
    c = new FastOutLinearInInterpolator();
    d = new LinearOutSlowInInterpolator();
    e = new DecelerateInterpolator();
  }

  /**
   * Returns start when amount is at or below minFraction and end when it is at or above
   * maxFraction. Between them, amount is rescaled: min 0.2, max 0.6, amount 0.4 gives 0.5.
   */
  public static float a(final float start, final float end, float minFraction, float maxFraction, final float amount) {
    float fraction;
    if (amount <= minFraction) {
      fraction = start;
    }
    else if (amount >= maxFraction) {
      fraction = end;
    }
    else {
      fraction = g.d_2.a(end, start, (amount - minFraction) / (maxFraction - minFraction), start);
    }
    return fraction;
  }

  /**
   * Rounds the scaled span before adding start, so start 10, end 20, fraction 0.25 gives
   * round(2.5) + 10 = 13.
   */
  public static int b(final int start, final int end, final float fraction) {
    return Math.round(fraction * (end - start)) + start;
  }
}
