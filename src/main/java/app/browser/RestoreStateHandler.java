/*
 * Restores a WebView from the Bundle saved in a TabState and reports that tab's stored URL as the
 * page address.
 */
package app.browser;

import android.os.Bundle;
import android.webkit.WebView;

import a6.TabState;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class RestoreStateHandler implements PageStateHandler {

	public final TabState tab;

	public final Bundle savedState;



	public RestoreStateHandler(final TabState tab) {
		savedState = tab.webViewState;
        this.tab = tab;
    }

	@Override
	public void restoreState(final WebView webview, final Map<String, String> headers) {
      Intrinsics.checkNotNullParameter(headers, "headers");
		// Without saved state the WebView is left untouched; headers are checked for null but
		// never used.
		if (savedState != null) {
			webview.restoreState(savedState);
		}
	}





    @Override
    public String getUrl() {
        return tab.url;
    }
}
