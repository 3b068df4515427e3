/*
 * Owns the list of tabs and which one is shown; every change selects a tab, so the page area and
 * the tab list stay in step.
 */
package com.kayan.egy.intbrolite.browser

import app.browser.BrowserTab
import app.browser.PageStateHandler
import com.kayan.egy.intbrolite.browser.activity.BrowserActivity
import i6.WebPage

class TabsManager(private val activity: BrowserActivity) {
    val tabs = ArrayList<BrowserTab>()
    var currentTab: BrowserTab? = null
        private set

    fun indexOf(tab: WebPage?) = tabs.indexOf(tab)

    /** Adds a tab, restored by the handler when one is given, and selects it. */
    fun newTab(handler: PageStateHandler?) {
        val tab = BrowserTab(activity)
        tabs.add(tab)
        handler?.restoreState(tab, emptyMap())
        select(tab)
    }

    /** Shows the tab in the page area. */
    fun select(tab: WebPage) {
        val primary = activity.getPrimaryView()
        primary.removeAllViews()
        // The cast throws for any WebPage that is not a BrowserTab.
        primary.addView(tab as BrowserTab)
        currentTab = tab
        activity.tabList.update(tabs)
    }

    /** Closing the last tab opens a new blank one. */
    fun close(index: Int) {
        tabs.removeAt(index).destroy()
        // The tab after the closed one moves into its index, and the clamp covers the last slot:
        // closing index 2 of 3 selects index 1.
        if (tabs.isEmpty()) newTab(null) else select(tabs[minOf(index, tabs.size - 1)])
    }

    fun closeAll() {
        for (tab in tabs) tab.destroy()
        tabs.clear()
        newTab(null)
    }
}
