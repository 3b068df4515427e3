/*
 * Wraps the stream in one buffered reader that both methods share. checkHeader must therefore run
 * first, or readRule would return the header line as a rule.
 */
package g9

import java.io.InputStream

/** An ABP filter list: the header line, then one rule a line; blank and "!" lines are skipped. */
class AbpRuleReader(stream: InputStream) {
    private val reader = stream.bufferedReader()

    /**
     * Returns false on an empty stream too, and the first line is consumed either way.
     */
    fun checkHeader() = reader.readLine()?.startsWith("[Adblock") == true

    /** The next rule, or null at the end of the list. */
    fun readRule(): String? {
        while (true) {
            val line = reader.readLine()?.trim() ?: return null
            if (line.isNotEmpty() && !line.startsWith("!")) return line
        }
    }
}
