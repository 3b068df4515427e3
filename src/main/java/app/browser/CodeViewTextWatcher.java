/*
 * After each edit, cancels any pending CodeView update and, if syntax patterns exist and features
 * are enabled, posts updateRunnable again after updateDelay. Rapid typing therefore leads to one
 * update once edits pause.
 */
package app.browser;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.kayan.egy.intbrolite.view.CodeView;

public final class CodeViewTextWatcher implements TextWatcher {
    public final CodeView codeView;

	public CodeViewTextWatcher(final CodeView codeView) {
		this.codeView = codeView;
    }

	@Override
	public void afterTextChanged(final Editable editable) {
      Intrinsics.checkNotNullParameter(editable, "editable");

		// cancel the scheduled as soon as possible
      codeView.updateHandler.removeCallbacks(codeView.updateRunnable);

      // With no patterns or with features disabled, the update just cancelled stays cancelled and
      // nothing is rescheduled.
      if (codeView.getSyntaxPatternsSize() > 0) {
         if (codeView.featuresEnabled) {
            codeView.updateHandler.postDelayed(codeView.updateRunnable, codeView.updateDelay);
         }
      }
	}

	@Override
	public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
      Intrinsics.checkNotNullParameter(charSequence, "charSequence");
	}

	@Override
	public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
      // Neither this callback nor beforeTextChanged does anything beyond the null check.
      Intrinsics.checkNotNullParameter(charSequence, "charSequence");
	}


}
