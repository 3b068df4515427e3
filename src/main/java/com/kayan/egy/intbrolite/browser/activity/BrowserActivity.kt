/*
 * Builds the browser's screen and wires its parts. Settings, database, presenter, tab list and
 * open dialog are created in onCreate before any tab, since tabs read the settings and selecting a
 * tab refreshes the tab list. Tabs are saved as a list of bundles holding a url and a WebView
 * state, and are recreated one by one on restore. The open dialog is built once and reused, with
 * showOpenDialog pointing it at a page each time.
 */
package com.kayan.egy.intbrolite.browser.activity

import a6.TabState
import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.browser.BrowserTab
import app.browser.RestoreStateHandler
import app.listeners.ActionClickListener
import app.listeners.ScriptLongClickListener
import com.kayan.egy.intbrolite.R
import com.kayan.egy.intbrolite.browser.BrowserDatabase
import com.kayan.egy.intbrolite.browser.BrowserPresenter
import com.kayan.egy.intbrolite.browser.TabsManager
import e6.BrowserFragment
import g7.AppSettings
import i6.WebPage
import j7.WebPageListFragment
import u4.AlertDialogBuilder

/** The browser: the page area, the tab list in its place when swapped, and the open dialog. */
class BrowserActivity : Activity() {
    lateinit var userPreferences: AppSettings
    lateinit var fragment: BrowserFragment
    lateinit var tabList: WebPageListFragment
    private lateinit var database: BrowserDatabase
    private lateinit var presenter: BrowserPresenter
    private lateinit var tabsManager: TabsManager
    private lateinit var dialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        userPreferences = AppSettings(this)
        database = BrowserDatabase(this)
        presenter = BrowserPresenter(this)
        tabList = WebPageListFragment(getSecondaryView())
        // Picking a tab selects it and brings the page area back in place of the list.
        tabList.onItemClick = {
            tabsManager.select(it)
            presenter.openView(getPrimaryView(), true)
        }
        val builder = AlertDialogBuilder(this)
        builder.params.view = layoutInflater.inflate(R.layout.dialog_open, null)
        fragment = BrowserFragment(builder.params.view!!)
        dialog = builder.create()
        tabsManager = TabsManager(this)
        val saved = savedInstanceState?.getParcelableArrayList<Bundle>("tabs")
        // Each restored tab is selected as it is added, so the last saved tab ends up current.
        if (saved.isNullOrEmpty()) tabsManager.newTab(null)
        else for (tab in saved) tabsManager.newTab(RestoreStateHandler(TabState(tab.getString("url"), tab.getBundle("state"))))
        // currentTab is set by now because newTab always selects the tab it adds.
        findViewById<View>(R.id.open).setOnClickListener { showOpenDialog(tabsManager.currentTab!!, false) }
        val tabs = findViewById<View>(R.id.tabs)
        tabs.setOnClickListener(ActionClickListener(this, 0))
        tabs.setOnLongClickListener(ScriptLongClickListener(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val tabs = ArrayList<Bundle>()
        for (tab in tabsManager.tabs) {
            val state = Bundle()
            tab.saveState(state)
            // tab.url is the WebView's current URL and may be null before anything has loaded.
            tabs.add(Bundle().apply { putString("url", tab.url); putBundle("state", state) })
        }
        outState.putParcelableArrayList("tabs", tabs)
    }

    /** Shows the open dialog for the page, with the script editor in script mode. */
    fun showOpenDialog(page: WebPage, script: Boolean) {
        // The cast throws for a WebPage that is not a BrowserTab; the dialog reuses its one
        // fragment, so this replaces the previous target.
        fragment.webView = page as BrowserTab
        fragment.getEntry().setText(page.getUrl())
        fragment.extraView.visibility = if (script) View.VISIBLE else View.GONE
        dialog.show()
    }

    fun isSwapped() = getSecondaryView().visibility == View.VISIBLE

    fun getPresenter() = presenter

    fun getPrimaryView(): ViewGroup = findViewById(R.id.primary)

    fun getSecondaryView(): ViewGroup = findViewById(R.id.secondary)

    fun getDialog() = dialog

    fun getTabsManager() = tabsManager

    fun getDatabase() = database

    /** Whether the URL's host is in the list. */
    fun isListed(url: String?, list: Array<String>) = Uri.parse(url ?: "").host in list
}
