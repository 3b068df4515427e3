/*
 * Handles a view click according to the action code given at construction, casting target to a
 * different type for each code. Code 0 opens a BrowserActivity pane, code 1 submits a
 * BrowserFragment's address entry, and any other code passes the clicked WebPage to a
 * WebPageListFragment callback. A target of the wrong type for its code throws ClassCastException.
 */
package app.listeners

import android.view.View
import android.widget.Toast
import com.kayan.egy.intbrolite.R
import com.kayan.egy.intbrolite.browser.activity.BrowserActivity
import e6.BrowserFragment
import e6.ScriptDialogAction
import i6.WebPage
import j7.WebPageListFragment

class ActionClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {

            0 -> {
                val activity = target as BrowserActivity
                val swapped = activity.isSwapped()
                val presenter = activity.getPresenter()
                // The pane follows the swap state: the primary view when swapped, the secondary
                // otherwise.
                val view = if (swapped) activity.getPrimaryView() else activity.getSecondaryView()
                presenter.openView(view, true)
            }

            1 -> {
                val fragment = target as BrowserFragment
                // While the page isn't ready, the click only shows a busy toast and opens nothing.
                if (!fragment.webView.getWebPage().isReady) {
                    Toast.makeText(v.context, R.string.busy, Toast.LENGTH_SHORT).show()
                    return
                }
                val address = fragment.getEntry().text
                // The clicked view's context must itself be the BrowserActivity for this cast to
                // hold.
                val activity = v.context as BrowserActivity
                activity.getPresenter().open(address)
                if (fragment.extraView.visibility == View.VISIBLE) {
                    fragment.webView.getWebPage().runAction(ScriptDialogAction(activity))
                } else {
                    activity.getDialog().dismiss()
                }
            }

            else -> {
                val fragment = target as WebPageListFragment
                val callback = fragment.onItemClick
                if (callback != null) {
                    // The view's tag must hold the WebPage, and a null callback turns the click
                    // into a no-op.
                    val webPage = v.tag as WebPage
                    callback.invoke(webPage)
                }
            }
        }
    }
}
