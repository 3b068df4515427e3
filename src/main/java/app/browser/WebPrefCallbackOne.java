/*
 * Stores a JavaScript string result in settings.webPrefOne after dropping its first and last
 * characters. It then marks localStorage "shouldUpdate" as "no" in the same view and ignores that
 * script's result.
 */
package app.browser;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import g7.AppSettings;

public final class WebPrefCallbackOne implements ValueCallback<String> {
	public final BrowserTab owner;

	public final WebView view;

	public WebPrefCallbackOne(final BrowserTab owner, final WebView view) {
		this.owner = owner;
        this.view = view;
    }

	@Override
	public void onReceiveValue(final String value) {
      Intrinsics.checkNotNullParameter(owner, "this$0");
      Intrinsics.checkNotNullParameter(view, "$view");

      AppSettings settings = owner.settings;
      Intrinsics.checkNotNullExpressionValue(value, "it");
      // strip the surrounding quotes of the JS string result
      String subString = value.substring(1, value.length() - 1);

      // Example: a result "\"abc\"" is saved as abc through delegated property index 83.
      settings.webPrefOne.setValue(settings, AppSettings.delegatedProperties[83], subString);

      // This runs only after the value has been stored.
      view.evaluateJavascript("(function() {localStorage.setItem(\"shouldUpdate\", \"no\");})()",
              NoOpValueCallback.INSTANCE);
	}
}
