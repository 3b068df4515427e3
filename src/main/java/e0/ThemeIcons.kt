/*
 * Loads drawables by resource id; Impl defers to Context.getDrawable, which styles them with that
 * context's theme.
 */
package e0

import android.content.Context
import android.graphics.drawable.Drawable

interface ThemeIcons {
    fun getDrawable(context: Context, id: Int): Drawable?

    /** Icons as the context's theme draws them. */
    object Impl : ThemeIcons {
        override fun getDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)
    }
}
