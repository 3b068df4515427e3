/*
 * Builds and shows a tools dialog for the current tab on a long press. The JavaScript list and
 * policy from the activity's preferences decide the label and tint of the script-toggle entry. Six
 * menu items take their click handlers from inspect, enableDisable, editCookies, closeTab,
 * closeAllTabs and exit, and only the visible ones go into a vertical RecyclerView inside
 * list_dialog. Every path returns true, so the press is always consumed.
 */
package app.listeners

import a6.ScriptPolicy
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c4.DialogUtils
import c7.DialogMenuAdapter
import com.kayan.egy.intbrolite.R
import com.kayan.egy.intbrolite.browser.activity.BrowserActivity
import e0.ThemeIcons
import q6.DialogDismissListener
import q6.DialogMenuItem
import u4.AlertDialogBuilder

class ScriptLongClickListener(
    val activity: BrowserActivity
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {

        val tabIndex = activity.getTabsManager().indexOf(activity.getTabsManager().currentTab)

        // A negative index stops the method before any dialog is built, but the press is still
        // reported as handled.
        if (tabIndex < 0) return true

        val webPage = activity.getTabsManager().currentTab ?: return true

        val valuePref = activity.userPreferences.getJavaScriptList()
        // The separator is ", " if it appears anywhere, otherwise ",", and trailing empty entries
        // are dropped. For example, "a.com, b.com" gives [a.com, b.com] and "a.com,b.com," gives
        // [a.com, b.com]. A mixed list such as "a.com, b.com,c.com" gives [a.com, b.com,c.com].
        val scriptList = if (valuePref.contains(", "))
            valuePref.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        else valuePref.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // allow_javascript is chosen for BLACKLIST with the URL unlisted, or WHITELIST with the
        // URL listed. Every other case, including any other policy, gives blocked_javascript.
        val toggleTextRes = if ((activity.userPreferences.getJavaScriptPolicy() == ScriptPolicy.BLACKLIST && !activity.isListed(
                webPage.getUrl(),
                scriptList
            ))
            || (activity.userPreferences.getJavaScriptPolicy() == ScriptPolicy.WHITELIST && activity.isListed(webPage.getUrl(), scriptList))
        )
            R.string.allow_javascript
        else
            R.string.blocked_javascript
        val dialogTitle = activity.getString(R.string.dialog_tools_title)

        // Each getDrawable result is forced non-null, so a missing drawable throws before the
        // dialog exists. The handler factories run now, capturing this webPage and tabIndex.
        val item1 = DialogMenuItem(
            ThemeIcons.Impl.getDrawable(activity, R.drawable.ic_script_add)!!,
            title = R.string.inspect,
            onClick = inspect(activity, webPage)
        )
        val scriptIcon = ThemeIcons.Impl.getDrawable(activity, R.drawable.outline_script_text_key_outline)!!
        // resolve the theme's primary color for the tint
        val array = activity.theme.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary))
        // Index 0 is the single requested attribute, and 0 is returned if it doesn't resolve to a
        // color. The TypedArray must be recycled once read.
        val color = array.getColor(0, 0)
        array.recycle()
        // The label's condition is repeated to pick the tint: the primary color alongside
        // allow_javascript, no tint otherwise.
        val item2 = DialogMenuItem(
            scriptIcon,
            if ((activity.userPreferences.getJavaScriptPolicy() == ScriptPolicy.BLACKLIST && !activity.isListed(
                    webPage.getUrl(),
                    scriptList
                ))
                || (activity.userPreferences.getJavaScriptPolicy() == ScriptPolicy.WHITELIST && activity.isListed(webPage.getUrl(), scriptList))
            ) color else null,
            toggleTextRes,
            onClick = enableDisable(webPage, activity, scriptList)
        )
        val item3 = DialogMenuItem(
            ThemeIcons.Impl.getDrawable(activity, R.drawable.cookie_outline)!!,
            title = R.string.edit_cookies,
            onClick = editCookies(webPage, activity)
        )
        val item4 = DialogMenuItem(
            ThemeIcons.Impl.getDrawable(activity, R.drawable.ic_tabs)!!,
            title = R.string.close_tab,
            onClick = closeTab(activity, tabIndex)
        )
        val item5 = DialogMenuItem(
            ThemeIcons.Impl.getDrawable(activity, R.drawable.ic_delete_forever)!!,
            title = R.string.close_all_tabs,
            onClick = closeAllTabs(activity)
        )
        val item6 = DialogMenuItem(
            ThemeIcons.Impl.getDrawable(activity, R.drawable.ic_action_delete)!!,
            title = R.string.exit,
            onClick = exit(activity)
        )

        val menu = arrayOf(
            item1,
            item2,
            item3,
            item4,
            item5,
            item6
        )

        val builder = AlertDialogBuilder(activity)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.list_dialog, null)
        val dialogTitleView = dialogView.findViewById<TextView>(R.id.dialog_title)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.dialog_list)
        val menuList = ArrayList<DialogMenuItem>()
        for (item in menu) if (item.isVisible) menuList.add(item)
        val adapter = DialogMenuAdapter(menuList)
        if (dialogTitle.isNotEmpty()) dialogTitleView.text = dialogTitle
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        builder.params.view = dialogView
        val dialog = DialogUtils.show(builder)
        // The dismiss listener needs the dialog returned by DialogUtils.show, so it can only be
        // attached after showing.
        adapter.dismissListener = DialogDismissListener(dialog)

        return true
    }

}
