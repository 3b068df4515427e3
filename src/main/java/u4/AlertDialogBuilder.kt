/*
 * Extends the platform builder so that the view stored in params is applied through setView just
 * before create builds the dialog.
 */
package u4

import android.app.AlertDialog
import android.content.Context
import android.view.View

class AlertDialogBuilder(context: Context) : AlertDialog.Builder(context) {
    class Params {
        var view: View? = null
    }

    val params = Params()

    override fun create(): AlertDialog {
        setView(params.view)
        return super.create()
    }
}
