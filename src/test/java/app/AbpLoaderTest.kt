/*
 * Tests the list loader against five entries in a temporary folder: a full list, a disabled list,
 * a missing file, a file without the header line, and a list of element-hiding rules. The loader's
 * output is compared with and without the directory named in the shared preferences.
 */
package app

import app.adblock.loader.AbpLoader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import w5.AdBlockPrefs

class AbpLoaderTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun loader(): AbpLoader {
        val lists = folder.newFolder("lists")
        // The header, the "!" comment and the blank line must not appear as rules.
        lists.resolve("one.txt").writeText("[Adblock Plus 2.0]\n! comment\n\n||ads.com^\nsite.org##.ad\n@@||ok.com^\n")
        lists.resolve("off.txt").writeText("[Adblock Plus 2.0]\n||off.com^\n")
        lists.resolve("plain.txt").writeText("||plain.com^\n")
        lists.resolve("two.txt").writeText("[Adblock]\nother.org#@#.banner\n/track.js\n")
        val names = listOf("one.txt", "off.txt", "missing.txt", "plain.txt", "two.txt")
        // Only off.txt is disabled, and missing.txt has no file behind it.
        return AbpLoader(folder.root, names.map { AbpLoader.Entry(it, enabled = it != "off.txt") })
    }

    @Test
    fun loadsEnabledReadableListsInOrder() {
        // The expected rules leave out the disabled list and all of plain.txt, which lacks the
        // header line; they also leave out both element-hiding rules, and keep file order.
        assertEquals(listOf("||ads.com^", "@@||ok.com^", "/track.js"), loader().load("lists/"))
    }

    @Test
    fun keepsElementHidingRulesForNamedDirectories() {
        // This changes the shared singleton, so the finally block clears it to keep other tests
        // unaffected.
        AdBlockPrefs.instance.elementHidingDirectories += "lists/"
        try {
            // With the directory named, "##" and "#@#" rules are kept in their file positions.
            assertEquals(listOf("||ads.com^", "site.org##.ad", "@@||ok.com^", "other.org#@#.banner", "/track.js"),
                loader().load("lists/"))
        } finally {
            AdBlockPrefs.instance.elementHidingDirectories.clear()
        }
    }
}
