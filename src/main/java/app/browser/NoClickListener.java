/*
 * Writes asynchronously through apply; once stored, shouldOverrideUrlLoading consumes links of
 * that scheme without opening them or asking, for as long as the preference holds no.
 */
package app.browser;

import android.content.DialogInterface;

/**
 * Keeps the answer "no" under prefKey, so the link is not opened again without asking.
 */
public final class NoClickListener implements DialogInterface.OnClickListener {
	public final BrowserTab owner;
	public final String prefKey;

	public NoClickListener(final BrowserTab owner, final String prefKey) {
		this.owner = owner;
		this.prefKey = prefKey;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		owner.settings.prefs.edit().putString(prefKey, "no").apply();
		owner.thirdPartyAppDialog = null;
	}
}
