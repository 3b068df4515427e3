/*
 * Supplies, on every get call, the page that the database's listPage builds for "downloads";
 * nothing is cached.
 */
package x6

import com.kayan.egy.intbrolite.browser.BrowserDatabase
import java.util.function.Supplier

class DownloadPageFactory(private val database: BrowserDatabase) : Supplier<String> {
    override fun get() = database.listPage("downloads", "Downloads")
}
