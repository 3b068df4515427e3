/*
 * Stores a JavaScript string result in settings.webPrefFour after dropping its first and last
 * characters. It then marks localStorage "shouldUpdate" as "no" in the same view and ignores that
 * script's result.
 */
package app.browser;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import g7.AppSettings;

public final class WebPrefCallbackFour implements ValueCallback<String> {
	public final BrowserTab owner;

	public final WebView view;

	public WebPrefCallbackFour(final BrowserTab owner, final WebView view) {
		this.owner = owner;
        this.view = view;
    }

	@Override
	public void onReceiveValue(final String value) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        AppSettings settings = owner.settings;
        Intrinsics.checkNotNullExpressionValue(value, "it");
        // Removes the quotes of the JSON-encoded result, so "\"abc\"" becomes abc.
        String subString = value.substring(1, value.length() - 1);

        settings.webPrefFour.setValue(settings, AppSettings.delegatedProperties[86], subString);

        // This runs only after the value has been stored.
        view.evaluateJavascript("(function() {localStorage.setItem(\"shouldUpdate\", \"no\");})" + "()", NoOpValueCallback.INSTANCE);
	}
}
