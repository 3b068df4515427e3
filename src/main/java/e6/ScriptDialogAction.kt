/*
 * Reads the editor text when run, not when built, and discards the script's result;
 * BrowserTab.runAction holds it back while the tab is loading.
 */
package e6

import com.kayan.egy.intbrolite.browser.activity.BrowserActivity

/** Runs the open dialog's script in its page, then closes the dialog. */
class ScriptDialogAction(private val activity: BrowserActivity) : Runnable {
    override fun run() {
        val fragment = activity.fragment
        fragment.webView.evaluateJavascript(fragment.extraView.text.toString(), null)
        activity.getDialog().dismiss()
    }
}
