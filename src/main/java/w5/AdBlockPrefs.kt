/*
 * Holds one shared set of directory names. matches is an exact membership test, so "lists" does
 * not match a stored "lists/".
 */
package w5

/** Ad-block settings: the directories whose element-hiding rules are wanted. */
class AdBlockPrefs {
    val elementHidingDirectories = mutableSetOf<String>()

    fun matches(dir: String) = dir in elementHidingDirectories

    companion object {
        val instance = AdBlockPrefs()
    }
}
