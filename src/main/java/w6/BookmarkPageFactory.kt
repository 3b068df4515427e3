/*
 * Supplies, on every get call, the page that the database's listPage builds for "bookmarks";
 * nothing is cached.
 */
package w6

import com.kayan.egy.intbrolite.browser.BrowserDatabase
import java.util.function.Supplier

class BookmarkPageFactory(private val database: BrowserDatabase) : Supplier<String> {
    override fun get() = database.listPage("bookmarks", "Bookmarks")
}
