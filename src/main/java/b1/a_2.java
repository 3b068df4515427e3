package b1;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public final class a_2 extends FastOutLinearInInterpolator {
}
