/*
 * Holds a tab's URL and saved WebView state for restoring it.
 */
package a6

import android.os.Bundle

class TabState(@JvmField val url: String?, @JvmField val webViewState: Bundle?)
