/*
 * Drives the browser activity under Robolectric through extension helpers that act on the current
 * tab, the open dialog and the main looper. The tests check startup, address loading, the tab
 * list, the list pages built from the database, restore after recreate, zoom reflow, links to
 * other apps, SSL prompts and page preferences. idle advances the paused main looper so that
 * posted work runs. visit makes the shadow WebView report page-load callbacks so that opened pages
 * finish.
 */
package com.kayan.egy.intbrolite

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.SslErrorHandler
import android.widget.EditText
import app.browser.BrowserTab
import com.kayan.egy.intbrolite.browser.activity.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Throws if the tabs manager has no current tab.
 */
fun BrowserActivity.tab() = getTabsManager().currentTab!!

/**
 * Reads, through the tab's shadow, the client the activity installed on the current WebView.
 */
fun BrowserActivity.client() = shadowOf(tab()).webViewClient

/**
 * Robolectric's paused main looper runs nothing until advanced; idleFor runs the tasks due within
 * the given time, so 0 runs only what is already due.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Types the address in the open dialog and presses Go. */
fun BrowserActivity.open(url: String) {
    // The open button is expected to show the dialog that the next two lines fill through
    // getDialog.
    findViewById<View>(R.id.open).performClick()
    getDialog().findViewById<EditText>(R.id.entry).setText(url)
    getDialog().findViewById<View>(R.id.go).performClick()
}

/** Opens the address and lets the page finish. */
fun BrowserActivity.visit(url: String) {
    // Must come before open so the shadow runs the start and finish callbacks for the coming load;
    // idle then delivers whatever those callbacks post.
    shadowOf(tab()).performSuccessfulPageLoadClientCallbacks()
    open(url)
    idle()
}

@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {
    /**
     * The getter reads get() again each time because recreate replaces the activity instance.
     */
    private val controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
    private val activity get() = controller.get()

    @Test
    fun startsWithOneBlankTab() {
        // A fresh launch must have one tab with no address, attached as the first child of the
        // primary view.
        assertEquals(1, activity.getTabsManager().tabs.size)
        assertNull(activity.tab().url)
        assertTrue(activity.tab() === activity.getPrimaryView().getChildAt(0))
    }

    @Test
    fun opensAddressAndOnlyShowsBusyWhileLoading() {
        // open is used without visit, so this load never reports finishing; the second open is
        // therefore refused with the busy toast, the old address stays, and the dialog remains up.
        activity.open("https://example.com/")
        assertEquals("https://example.com/", shadowOf(activity.tab()).lastLoadedUrl)
        assertFalse(activity.getDialog().isShowing)
        activity.open("https://other.org/")
        assertEquals(activity.getString(R.string.busy), ShadowToast.getTextOfLatestToast())
        assertEquals("https://example.com/", shadowOf(activity.tab()).lastLoadedUrl)
        assertTrue(activity.getDialog().isShowing)
    }

    @Test
    fun tabListSwapsWithThePageAndSelectsATab() {
        val first = activity.tab()
        // The new tab becomes current, so choosing row 0 later shows that selection moves back to
        // the first tab.
        activity.getTabsManager().newTab(null)
        val tabsButton = activity.findViewById<View>(R.id.tabs)
        // Pressing Tabs hides the page container and lists one row per tab in the secondary view.
        tabsButton.performClick()
        assertTrue(activity.isSwapped())
        assertEquals(View.GONE, activity.getPrimaryView().visibility)
        val rows = activity.getSecondaryView()
        assertEquals(2, rows.childCount)
        // Clicking the first row must select its tab, swap the views back and re-attach that tab
        // as the primary view's first child.
        rows.getChildAt(0).performClick()
        assertTrue(activity.tab() === first)
        assertFalse(activity.isSwapped())
        assertTrue(first === activity.getPrimaryView().getChildAt(0))
    }

    @Test
    fun ownPagesListTheirStores() {
        // Visiting first records a history entry for the history page to list.
        activity.visit("https://visited.org/")
        val db = activity.getDatabase().writableDatabase
        // The "&" must come back escaped as "&amp;", and the download with a null title is
        // expected to show its address as the link text.
        db.execSQL("INSERT INTO bookmarks VALUES (?, ?)", arrayOf("https://kept.org/", "Kept & read"))
        db.execSQL("INSERT INTO downloads VALUES (?, ?)", arrayOf("https://files.org/a.zip", null))
        for ((page, entry) in listOf(
            "bookmarks" to "<a href=\"https://kept.org/\">Kept &amp; read</a>",
            "downloads" to "<a href=\"https://files.org/a.zip\">https://files.org/a.zip</a>",
            "history" to "<a href=\"https://visited.org/\">"
        )) {
            // The page arrives asynchronously, so the loop polls up to 200 times, sleeping 10 ms
            // and idling each time, until a load carries this page's own base address; that is
            // about two seconds at most.
            activity.open("styx://$page")
            var load = shadowOf(activity.tab()).lastLoadDataWithBaseURL
            for (i in 0 until 200) {
                if (load?.baseUrl == "styx://$page") break
                Thread.sleep(10)
                idle()
                load = shadowOf(activity.tab()).lastLoadDataWithBaseURL
            }
            assertEquals("styx://$page", load.baseUrl)
            // The page data is passed as the failure message, so a mismatch shows the whole page.
            assertTrue(load.data, load.data.contains(entry))
        }
    }

    @Test
    fun tabsComeBackAfterRecreate() {
        // The WebView's own history is what its state keeps.
        shadowOf(activity.tab()).pushEntryToHistory("https://one.org/")
        activity.getTabsManager().newTab(null)
        shadowOf(activity.tab()).pushEntryToHistory("https://two.org/")
        // recreate destroys and rebuilds the activity through saved state; both tabs must come
        // back in order with their addresses.
        controller.recreate()
        assertEquals(listOf("https://one.org/", "https://two.org/"), activity.getTabsManager().tabs.map { it.url })
    }

    @Test
    fun textReflowsOnceAfterZoom() {
        val tab = activity.tab()
        // Two scale changes in quick succession must start only one reflow, and the scale is
        // expected to settle at the first new value, 2, not 3.
        activity.client().onScaleChanged(tab, 1f, 2f)
        activity.client().onScaleChanged(tab, 2f, 3f)
        assertTrue(tab.reflowRunning)
        // After 100 ms the width-resetting script has been evaluated, but reflowRunning stays set
        // until that script's callback answers.
        idle(100)
        assertEquals(2f, tab.currentScale)
        assertTrue(shadowOf(tab).lastEvaluatedJavascript.contains("style.width = window.innerWidth"))
        // Any answer from the callback, even null, must end the reflow.
        shadowOf(tab).lastEvaluatedJavascriptCallback.onReceiveValue(null)
        assertFalse(tab.reflowRunning)
    }

    @Test
    fun otherAppLinkAsksAndKeepsTheAnswer() {
        val tab = activity.tab()
        // The client must take over the mailto link itself and leave the https link to the
        // WebView.
        assertTrue(activity.client().shouldOverrideUrlLoading(tab, "mailto:a@b.org"))
        assertFalse(activity.client().shouldOverrideUrlLoading(tab, "https://b.org/"))
        idle()
        // The prompt appears only after posted work runs, and it is kept on the tab until it is
        // answered.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog === tab.thirdPartyAppDialog)
        // Accepting must start an activity for the link and clear the tab's dialog.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("mailto:a@b.org", shadowOf(activity).nextStartedActivity.dataString)
        assertNull(tab.thirdPartyAppDialog)
        // Because the answer was kept, a second mailto link must start a view intent at once
        // without showing a new dialog.
        activity.client().shouldOverrideUrlLoading(tab, "mailto:c@d.org")
        idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertTrue(dialog === ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun sslPromptCancelCancelsTheRequest() {
        var cancelled = false
        // This subclass records cancel instead of acting on a real request.
        val handler = object : SslErrorHandler() {
            override fun cancel() { cancelled = true }
        }
        // The error passed here is null; the prompt must show anyway.
        activity.client().onReceivedSslError(activity.tab(), handler, null)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(cancelled)
    }

    @Test
    fun pageSendsWebPreferences() {
        // Once the page finishes, the tab is expected to ask the page's localStorage whether an
        // update is due.
        activity.visit("https://prefs.org/")
        val tab = shadowOf(activity.tab())
        assertEquals("localStorage.getItem(\"shouldUpdate\")", tab.lastEvaluatedJavascript)
        // Evaluation callbacks receive JSON-encoded values, hence the quoted strings; answering
        // "yes" must lead to reading webPrefFour.
        tab.lastEvaluatedJavascriptCallback.onReceiveValue("\"yes\"")
        assertEquals("localStorage.getItem(\"webPrefFour\")", tab.lastEvaluatedJavascript)
        tab.lastEvaluatedJavascriptCallback.onReceiveValue("\"dark\"")
        // The value must be stored without quotes under the property name, and the page's flag
        // must then be set back to "no".
        assertEquals("dark", activity.userPreferences.prefs.getString("webPrefFour", null))
        assertTrue(tab.lastEvaluatedJavascript.contains("setItem(\"shouldUpdate\", \"no\")"))
    }
}
