/*
 * Routes what the user types: three fixed styx addresses become locally built pages, and anything
 * else goes to the current tab as a URL. It also swaps between the page area and the tab list.
 */
package com.kayan.egy.intbrolite.browser

import android.view.View
import app.browser.BookmarksPage
import app.browser.DownloadsPage
import app.browser.HistoryPage
import com.kayan.egy.intbrolite.browser.activity.BrowserActivity
import w6.BookmarkPageFactory
import x6.DownloadPageFactory
import y6.HistoryPageFactory
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class BrowserPresenter(private val activity: BrowserActivity) {
    /**
     * One thread, so page builds run one at a time in submission order.
     */
    private val diskScheduler: Executor = Executors.newSingleThreadExecutor()
    /**
     * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise.
     */
    private val foregroundScheduler = Executor(activity::runOnUiThread)

    /** Loads the text in the current tab; styx:// addresses open the browser's own pages. */
    fun open(text: CharSequence) {
        val tab = activity.getTabsManager().currentTab ?: return
        val url = text.toString().trim()
        val database = activity.getDatabase()
        val page = when (url) {
            "styx://bookmarks" -> BookmarksPage(BookmarkPageFactory(database), diskScheduler, foregroundScheduler)
            "styx://downloads" -> DownloadsPage(DownloadPageFactory(database), diskScheduler, foregroundScheduler)
            "styx://history" -> HistoryPage(HistoryPageFactory(database), diskScheduler, foregroundScheduler)
            else -> null
        }
        if (page != null) page.restoreState(tab, emptyMap()) else tab.loadUrl(url)
    }

    /** Shows the view and hides the other; the tab list is refreshed when it shows. */
    fun openView(view: View, animate: Boolean) {
        val secondary = activity.getSecondaryView()
        (if (view === secondary) activity.getPrimaryView() else secondary).visibility = View.GONE
        if (view === secondary) activity.tabList.update(activity.getTabsManager().tabs)
        view.visibility = View.VISIBLE
        if (animate) {
            view.alpha = 0f
            // Fades from fully transparent to opaque with the animator's default duration.
            view.animate().alpha(1f)
        }
    }
}
