/*
 * Reads one colour attribute from the context's theme, then recycles the TypedArray, which must
 * not be used after that.
 */
package n7

import android.content.Context

object ThemeUtils {
    /** The colour that the context's theme gives the attribute, or 0. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        val array = context.theme.obtainStyledAttributes(intArrayOf(attr))
        val color = array.getColor(0, 0)
        array.recycle()
        return color
    }
}
