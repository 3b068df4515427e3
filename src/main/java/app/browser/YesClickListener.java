/*
 * Answers yes in the open-app dialog, after which later links of that scheme open without asking.
 */
package app.browser;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the other app and keeps the answer "yes" under prefKey.
 */
public final class YesClickListener implements DialogInterface.OnClickListener {
	public final BrowserTab owner;
	public final Intent intent;
	public final String prefKey;

	public YesClickListener(final BrowserTab owner, final Intent intent, final String prefKey) {
		this.owner = owner;
		this.intent = intent;
		this.prefKey = prefKey;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The app is started before the answer is stored, so if startActivity throws, no yes is
		// saved and the user is asked again next time.
		owner.activity.startActivity(intent);
		owner.settings.prefs.edit().putString(prefKey, "yes").apply();
		owner.thirdPartyAppDialog = null;
	}
}
