/*
 * Feeds menu items to a RecyclerView as plain text rows; a click runs the item's action, then the
 * dismiss listener.
 */
package c7

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import q6.DialogDismissListener
import q6.DialogMenuItem

/** A row a menu item: its icon, tinted when a tint is set, and its title. */
class DialogMenuAdapter(private val items: List<DialogMenuItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var dismissListener: DialogDismissListener? = null

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context)
        row.setPadding(48, 32, 48, 32)
        row.compoundDrawablePadding = 32
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // mutate gives this drawable its own state, so a tint set here does not reach other
        // drawables loaded from the same resource.
        val icon = item.icon.mutate()
        if (item.tint != null) icon.setTint(item.tint)
        val row = holder.itemView as TextView
        row.setText(item.title)
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        row.setOnClickListener {
            item.onClick()
            // With no listener set, the menu stays open after the action.
            dismissListener?.invoke()
        }
    }
}
