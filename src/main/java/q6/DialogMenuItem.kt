package q6

import android.graphics.drawable.Drawable

/**
 * Holds the data for one dialog menu row; tint defaults to null and visibility to true.
 */
class DialogMenuItem(
    val icon: Drawable,
    val tint: Int? = null,
    val title: Int,
    val onClick: () -> Unit,
    val isVisible: Boolean = true
)
