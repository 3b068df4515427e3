package app.browser;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.kayan.egy.intbrolite.view.CodeView;

/**
 * Debounces syntax updates. Each edit cancels the pending update and, when allowed, schedules a
 * new one updateDelay later, so the update runs once typing pauses.
 */
public final class CodeViewTextWatcher implements TextWatcher {
    public final CodeView codeView;

	public CodeViewTextWatcher(final CodeView codeView) {
		this.codeView = codeView;
    }

	@Override
	public void afterTextChanged(final Editable editable) {
      Intrinsics.checkNotNullParameter(editable, "editable");

		// cancel the scheduled as soon as possible
      final CodeView view = this.codeView;
      view.updateHandler.removeCallbacks(view.updateRunnable);

      // With no syntax patterns or with features off, nothing is rescheduled and the cancelled
      // update stays cancelled.
      if (codeView.getSyntaxPatternsSize() > 0) {
         CodeView view2 = codeView;
         if (view2.featuresEnabled) {
            CodeView view1 = codeView;
            view1.updateHandler.postDelayed(view1.updateRunnable, view1.updateDelay);
         }
      }
	}

	@Override
	public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
      Intrinsics.checkNotNullParameter(charSequence, "charSequence");
	}

	@Override
	public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
      Intrinsics.checkNotNullParameter(charSequence, "charSequence");
	}


}
