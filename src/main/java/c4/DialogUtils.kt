/*
 * Creates and shows a builder's dialog, returning it so callers can dismiss it.
 */
package c4

import android.app.AlertDialog
import u4.AlertDialogBuilder

object DialogUtils {
    fun show(builder: AlertDialogBuilder): AlertDialog {
        val dialog = builder.create()
        dialog.show()
        return dialog
    }
}
