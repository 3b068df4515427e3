package u4

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** A yes/no dialog: p title, i message, m yes button, k no button, a create. */
class b_2(context: Context) : AlertDialogBuilder(context) {
    fun p(title: Int) = setTitle(title)

    fun i(message: Int) = setMessage(message)

    fun m(text: CharSequence, listener: DialogInterface.OnClickListener?) = setPositiveButton(text, listener)

    fun k(text: CharSequence, listener: DialogInterface.OnClickListener?) = setNegativeButton(text, listener)

    fun a(): AlertDialog = create()
}
