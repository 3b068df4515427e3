/*
 * Wraps one WebView with its own WebViewClient and tracks whether a page is between start and
 * finish. Script actions that arrive mid-load wait in one pending slot and run when the page
 * finishes, and JavaScript is switched per host at each page start. Non-web links go through an
 * answer stored per scheme, and scale changes schedule one delayed reflow at a time, which
 * ReflowDoneCallback ends.
 */
package app.browser;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kayan.egy.intbrolite.R;
import com.kayan.egy.intbrolite.browser.activity.BrowserActivity;

import a6.ScriptPolicy;
import e6.ScriptDialogAction;
import g7.AppSettings;
import i6.WebPage;
import u4.AlertDialogBuilder;

/**
 * A tab: the WebView of one page and what happens while it loads.
 */
public final class BrowserTab extends WebView implements WebPage {
	public final BrowserActivity activity;
	public final AppSettings settings;
	public Dialog thirdPartyAppDialog;
	public float currentScale;
	/**
	 * True from a successful post in onScaleChanged until ReflowDoneCallback clears it; while
	 * true, further scale changes are dropped.
	 */
	public boolean reflowRunning;
	public final ScriptProvider reflowScriptProvider = () -> { };
	private boolean ready = true;
	/**
	 * Only one action waits; a second runAction call while loading replaces the first.
	 */
	private ScriptDialogAction pendingAction;

	/** Called before the reflow script runs; a tab has nothing to prepare for it. */
	public interface ScriptProvider {
		void provide();
	}

	public BrowserTab(final BrowserActivity activity) {
		super(activity);
		this.activity = activity;
		settings = activity.userPreferences;
		setWebViewClient(new Client());
	}

	public BrowserTab getWebPage() {
		return this;
	}

	@Override
	public boolean isReady() {
		return ready;
	}

	@Override
	public void runAction(final ScriptDialogAction action) {
		if (ready) {
			action.run();
		} else {
			pendingAction = action;
		}
	}

	@Override
	public void loadUrl(final String url) {
		// Cleared before loading so an action given before onPageStarted fires still waits.
		ready = false;
		super.loadUrl(url);
	}

	private final class Client extends WebViewClient {
		@Override
		public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
			ready = false;
			final boolean listed = activity.isListed(url, settings.getJavaScriptList().split(","));
			// Enabled when exactly one of these holds: the policy is BLACKLIST, or the host is
			// listed. WHITELIST with a listed host gives false != true, so on; BLACKLIST with a
			// listed host gives true != true, so off.
			view.getSettings().setJavaScriptEnabled((settings.getJavaScriptPolicy() == ScriptPolicy.BLACKLIST) != listed);
		}

		@Override
		public void onPageFinished(final WebView view, final String url) {
			ready = true;
			// The prefix test admits https as well as http; other schemes such as data or about
			// are not recorded.
			if (url.startsWith("http")) {
				activity.getDatabase().addHistory(url, view.getTitle());
			}
			view.evaluateJavascript("localStorage.getItem(\"shouldUpdate\")", value -> {
				// evaluateJavascript hands back the result JSON-encoded, so the stored string yes
				// arrives with its quotes, and a missing key arrives as null.
				if ("\"yes\"".equals(value)) {
					view.evaluateJavascript("localStorage.getItem(\"webPrefOne\")", new WebPrefCallbackOne(BrowserTab.this, view));
					view.evaluateJavascript("localStorage.getItem(\"webPrefTwo\")", new WebPrefCallbackTwo(BrowserTab.this, view));
					view.evaluateJavascript("localStorage.getItem(\"webPrefThree\")", new WebPrefCallbackThree(BrowserTab.this, view));
					view.evaluateJavascript("localStorage.getItem(\"webPrefFour\")", new WebPrefCallbackFour(BrowserTab.this, view));
				}
			});
			if (pendingAction != null) {
				// The slot is emptied before running, so the action runs once even if it starts a
				// new load.
				final ScriptDialogAction action = pendingAction;
				pendingAction = null;
				action.run();
			}
		}

		@Override
		public void onScaleChanged(final WebView view, final float oldScale, final float newScale) {
			if (!reflowRunning) {
				// postDelayed returns false if the runnable could not be queued, which leaves
				// reflowRunning false so the next scale change tries again.
				reflowRunning = view.postDelayed(new ReflowRunnable(BrowserTab.this, newScale, view), 100);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			final Uri uri = Uri.parse(url);
			final String scheme = uri.getScheme();
			if ("http".equals(scheme) || "https".equals(scheme)) {
				return false;
			}
			// The answer for another app is kept per scheme.
			final String prefKey = "third_party_app_" + scheme;
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			final String answer = settings.prefs.getString(prefKey, null);
			// No stored answer asks the user, yes opens the app directly, and any other stored
			// value drops the link; true is returned in all three cases, so the tab never loads
			// it.
			if (answer == null) {
				view.post(new ThirdPartyAppDialogRunnable(BrowserTab.this, intent, prefKey));
			} else if (answer.equals("yes")) {
				activity.startActivity(intent);
			}
			return true;
		}

		@Override
		public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
			final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			builder.setTitle(R.string.ssl_warning);
			builder.setPositiveButton(activity.getText(R.string.yes), (dialog, which) -> handler.proceed());
			// cancel, like the back key, goes through the cancel listener, so both paths end the
			// same way.
			builder.setNegativeButton(activity.getText(R.string.no), (dialog, which) -> dialog.cancel());
			builder.setOnCancelListener(new SslErrorCancelListener(handler));
			builder.create().show();
		}
	}
}
