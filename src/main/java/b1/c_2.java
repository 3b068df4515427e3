package b1;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class c_2 extends LinearOutSlowInInterpolator {
}
