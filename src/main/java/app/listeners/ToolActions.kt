/*
 * Builds the tool menu's actions as closures that run later, when the item is picked. editCookies
 * sets only the cookies in the edited text, split on semicolons, trimmed and with blank parts
 * skipped, so a=1; b=2 sets a=1 and b=2, while a cookie deleted from the text stays in the store.
 * exit closes every tab, which leaves a fresh blank one, before finishing the activity.
 */
package app.listeners

import android.net.Uri
import android.webkit.CookieManager
import android.widget.EditText
import c4.DialogUtils
import com.kayan.egy.intbrolite.R
import com.kayan.egy.intbrolite.browser.activity.BrowserActivity
import i6.WebPage
import u4.AlertDialogBuilder

/** The actions of the tools menu. */
fun inspect(activity: BrowserActivity, page: WebPage): () -> Unit = { activity.showOpenDialog(page, true) }

/** Adds the page's host to the JavaScript list or removes it, then reloads the page. */
fun enableDisable(page: WebPage, activity: BrowserActivity, list: Array<String>): () -> Unit = {
    val host = Uri.parse(page.getUrl() ?: "").host
    if (host != null) {
        val hosts = list.toMutableList()
        // remove reports whether the host was present, which makes this a toggle: with list
        // [a.com, b.com], host a.com leaves b.com and host c.com gives a.com,b.com,c.com. A URL
        // without a host changes nothing and skips the reload.
        if (!hosts.remove(host)) hosts.add(host)
        activity.userPreferences.setJavaScriptList(hosts.joinToString(","))
        page.reload()
    }
}

/** Shows the site's cookies, one per part between semicolons, and saves them back on yes. */
fun editCookies(page: WebPage, activity: BrowserActivity): () -> Unit = {
    val url = page.getUrl()
    val cookies = CookieManager.getInstance()
    val editor = EditText(activity)
    editor.setText(cookies.getCookie(url))
    val builder = AlertDialogBuilder(activity)
    builder.setTitle(R.string.edit_cookies)
    builder.params.view = editor
    builder.setPositiveButton(activity.getText(R.string.yes)) { _, _ ->
        for (cookie in editor.text.split(";")) if (cookie.isNotBlank()) cookies.setCookie(url, cookie.trim())
    }
    builder.setNegativeButton(activity.getText(R.string.no), null)
    DialogUtils.show(builder)
}

fun closeTab(activity: BrowserActivity, index: Int): () -> Unit = { activity.getTabsManager().close(index) }

fun closeAllTabs(activity: BrowserActivity): () -> Unit = { activity.getTabsManager().closeAll() }

fun exit(activity: BrowserActivity): () -> Unit = {
    activity.getTabsManager().closeAll()
    activity.finish()
}
