/*
 * Cross-fades between the theme's background color and its surface color. transitionActive makes
 * repeated starts or reverses no-ops instead of restarting the animation.
 */
package app.browser;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.kayan.egy.intbrolite.R;

import n7.ThemeUtils;

public final class ThemeTransitionDrawable extends TransitionDrawable {
	public boolean transitionActive;

	public ThemeTransitionDrawable(final Context context) {
		super(new Drawable[]{
		  new ColorDrawable(ThemeUtils.resolveColor(context, android.R.attr.colorBackground)),
		  new ColorDrawable(ThemeUtils.resolveColor(context, R.attr.colorSurface))
		});
	}

	@Override
	public void reverseTransition(final int duration) {
		// A reverse runs only after a forward start; reversing twice, or before any start, just
		// leaves the flag false.
		if (transitionActive) {
			super.reverseTransition(duration);
		}
      transitionActive = false;
	}

	@Override
	public void startTransition(final int duration) {
		// A second start while already active does nothing, so the fade is not replayed.
		if (!transitionActive) {
			super.startTransition(duration);
		}
      transitionActive = true;
	}
}
