package b1;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class b_2 extends FastOutSlowInInterpolator {
}
