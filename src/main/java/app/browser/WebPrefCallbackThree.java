package app.browser;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import c4.zk2;

import g7.AppSettings;

/**
 * Stores a string returned by page script as the third web preference.
 */
public final class WebPrefCallbackThree implements ValueCallback<String> {
	public final BrowserTab owner;

	public final WebView view;

	public WebPrefCallbackThree(final BrowserTab owner, final WebView view) {
		this.owner = owner;
        this.view = view;
    }

	@Override
	public void onReceiveValue(final String value) {
      final BrowserTab it = this.owner;
      final WebView text = this.view;
        zk2.m(it, "this$0");
        zk2.m(text, "$view");
        AppSettings settings = it.settings;
        zk2.l(value, "it");
        // Strips the surrounding quotes, and values shorter than two characters make substring
        // throw.
        String subString = value.substring(1, value.length() - 1);
        zk2.l(subString, "this as java.lang.String…ing(startIndex, endIndex)");
        // Index 85 of delegatedProperties belongs to webPrefThree.
        settings.webPrefThree.b(settings, AppSettings.delegatedProperties[85], subString);

        // Afterwards the page's shouldUpdate flag is set to "no".
        text.evaluateJavascript("(function() {localStorage.setItem(\"shouldUpdate\", \"no\");})()",
                NoOpValueCallback.INSTANCE);

	}
}
