/*
 * Rebuilds every row from scratch on each update, so no row outlives the call that made it.
 */
package j7

import android.view.ViewGroup
import android.widget.TextView
import app.listeners.ActionClickListener
import i6.WebPage

/** The tab list: a row a page, tagged with it. */
class WebPageListFragment(private val list: ViewGroup) {
    var onItemClick: ((WebPage) -> Unit)? = null

    fun update(pages: List<WebPage>) {
        list.removeAllViews()
        for (page in pages) {
            val row = TextView(list.context)
            // These values are in pixels, not density-independent units.
            row.setPadding(48, 32, 48, 32)
            // A page with no address is shown as "about:blank".
            row.text = page.getUrl() ?: "about:blank"
            row.tag = page
            // Every row shares one listener kind, built with this fragment and the code 2.
            row.setOnClickListener(ActionClickListener(this, 2))
            list.addView(row)
        }
    }
}
