/*
 * Supplies, on every get call, the page that the database's listPage builds for "history"; nothing
 * is cached.
 */
package y6

import com.kayan.egy.intbrolite.browser.BrowserDatabase
import java.util.function.Supplier

class HistoryPageFactory(private val database: BrowserDatabase) : Supplier<String> {
    override fun get() = database.listPage("history", "History")
}
