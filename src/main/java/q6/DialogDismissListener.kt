package q6

import android.app.Dialog

/**
 * Wraps a dialog as a no-argument function that dismisses it when invoked.
 */
class DialogDismissListener(private val dialog: Dialog) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
