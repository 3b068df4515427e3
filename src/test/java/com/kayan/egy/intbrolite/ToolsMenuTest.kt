/*
 * Exercises the tools menu that a long press on the Tabs button opens. It checks each of the
 * menu's six rows in order: inspect, the JavaScript toggle, cookie editing, closing one tab,
 * closing all tabs, and exit. It also checks the script editor's indenting and its delayed
 * colouring. The tall-screen qualifier gives the dialog list room to lay out every row, because
 * RecyclerView creates views only for rows that fit.
 */
package com.kayan.egy.intbrolite

import android.app.AlertDialog
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kayan.egy.intbrolite.browser.activity.BrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ToolsMenuTest {
    private val activity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()

    /** Long-presses the Tabs button and returns the menu's rows. */
    private fun menu(): List<TextView> {
        activity.findViewById<View>(R.id.tabs).performLongClick()
        // Idle first so the posted dialog is shown and laid out before it is read.
        idle()
        val list = ShadowAlertDialog.getLatestAlertDialog().findViewById<RecyclerView>(R.id.dialog_list)
        // Each laid-out child is expected to be a TextView in menu order, so a row that failed to
        // lay out would shift every later index.
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    private fun choose(item: Int) {
        menu()[item].performClick()
        idle()
    }

    @Test
    fun menuShowsSixItemsAndTogglesJavaScriptForTheSite() {
        activity.visit("https://site.org/page")
        val items = menu()
        assertEquals(listOf(R.string.inspect, R.string.allow_javascript, R.string.edit_cookies, R.string.close_tab,
            R.string.close_all_tabs, R.string.exit).map(activity::getString), items.map { it.text.toString() })
        items[1].performClick()
        idle()
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals("site.org", activity.userPreferences.getJavaScriptList())
        assertEquals(1, shadowOf(activity.tab()).reloadInvocations)
        // With the default BLACKLIST policy, listing the host turns JavaScript off for the whole
        // site. Another page on the site must run without it, and the row must read the blocked
        // label.
        activity.visit("https://site.org/other")
        assertFalse(activity.tab().getSettings().javaScriptEnabled)
        assertEquals(activity.getString(R.string.blocked_javascript), menu()[1].text.toString())
    }

    @Test
    fun inspectRunsTheScriptOnceThePageIsReady() {
        activity.visit("https://site.org/")
        choose(0)
        val dialog = activity.getDialog()
        // Inspect must fill the address entry with the page's address and show the script editor.
        val editor = activity.fragment.extraView
        assertEquals(View.VISIBLE, editor.visibility)
        assertEquals("https://site.org/", dialog.findViewById<EditText>(R.id.entry).text.toString())
        editor.setText("document.title = 'x'")
        // Go alone must not run the script: the dialog stays open until idle lets the script run
        // on the ready page, and then the dialog closes.
        dialog.findViewById<View>(R.id.go).performClick()
        assertTrue(dialog.isShowing)
        idle()
        assertEquals("document.title = 'x'", shadowOf(activity.tab()).lastEvaluatedJavascript)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun editCookiesSavesTheSitesCookies() {
        activity.visit("https://site.org/")
        // The cookie is set after the visit, so the editor must show exactly that cookie.
        CookieManager.getInstance().setCookie("https://site.org/", "a=1")
        choose(2)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val editor = shadowOf(dialog).view as EditText
        assertEquals("a=1", editor.text.toString())
        editor.setText("a=2; b=3")
        // Saving must replace the site's cookies with the edited text as written.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("a=2; b=3", CookieManager.getInstance().getCookie("https://site.org/"))
    }

    @Test
    fun closeTabSelectsTheNextAndKeepsOneTab() {
        val first = activity.tab()
        activity.getTabsManager().newTab(null)
        // Closing the current, newer tab must select the remaining first tab. Closing the last tab
        // must replace it with a new one rather than leave none.
        choose(3)
        assertTrue(activity.tab() === first)
        choose(3)
        assertEquals(1, activity.getTabsManager().tabs.size)
        assertNotSame(first, activity.tab())
    }

    @Test
    fun closeAllTabsLeavesOneBlankTab() {
        activity.visit("https://site.org/")
        activity.getTabsManager().newTab(null)
        // Closing all tabs must leave a single new tab that has no address.
        choose(4)
        assertEquals(1, activity.getTabsManager().tabs.size)
        assertNull(activity.tab().url)
    }

    @Test
    fun exitFinishes() {
        // The last row, exit, must finish the activity.
        choose(5)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editorIndentsNewLines() {
        val editor = activity.fragment.extraView
        editor.setText("a\n  f(x) {}")
        // Offset 10 lies between "{" and "}". The new line must copy the current line's two-space
        // indent and add a tab before the closing brace.
        editor.text.insert(10, "\n")
        assertEquals("a\n  f(x) {\n  \t}", editor.text.toString())
    }

    @Test
    fun editorColoursOnceTypingPauses() {
        val editor = activity.fragment.extraView
        editor.setText("var s = 'x'")
        // The first 400 ms pass without any assertion, and the append then restarts the pause.
        idle(400)
        editor.append(";")
        idle(400)
        // 400 ms after the append nothing is coloured yet, but 100 ms later, 500 ms after the last
        // edit, the text must carry two colour spans.
        assertEquals(0, editor.text.getSpans(0, editor.length(), ForegroundColorSpan::class.java).size)
        idle(100)
        assertEquals(2, editor.text.getSpans(0, editor.length(), ForegroundColorSpan::class.java).size)
    }
}
