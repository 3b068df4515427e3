/*
 * Lets a page fill a tab's WebView and report its own URL.
 */
package app.browser;

import android.webkit.WebView;

import java.util.Map;

public interface PageStateHandler {
  void restoreState(WebView webView, Map<String, String> headers);

  String getUrl();
}
