/*
 * Shows a yes/no dialog asking whether to open a third-party app for the intent. The dialog is
 * stored on the owner tab so that at most one is shown, and both buttons receive prefKey.
 */
package app.browser;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.kayan.egy.intbrolite.R;

import u4.AlertDialogBuilder;

public final class ThirdPartyAppDialogRunnable implements Runnable {
	public final BrowserTab owner;
	public final Intent intent;
	public final String prefKey;
	public ThirdPartyAppDialogRunnable(final BrowserTab owner, final Intent intent, final String prefKey) {
		this.owner = owner;
		this.intent = intent;
        this.prefKey = prefKey;
    }

	@Override
	public void run() {
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(prefKey, "$prefKey");
      // While owner.thirdPartyAppDialog is non-null, later runs show nothing.
      if (owner.thirdPartyAppDialog == null) {
         AlertDialogBuilder builder = new AlertDialogBuilder(owner.activity);
         builder.setTitle(R.string.dialog_title_third_party_app);
         builder.setMessage(R.string.dialog_message_third_party_app);
         // Yes gets the intent to act on, while No gets only the owner and prefKey.
         builder.setPositiveButton(owner.activity.getText(R.string.yes),new YesClickListener(owner, intent, prefKey));
         builder.setNegativeButton(owner.activity.getText(R.string.no), new NoClickListener(owner, prefKey));



          (owner.thirdPartyAppDialog = builder.create()).show();
      }
	}
}
