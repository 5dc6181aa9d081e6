/*
 * Spinner over IdName rows: both the closed view and the drop-down rows show the row's name
 * instead of the text ArrayAdapter would build from the item itself.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.talrira.pdm.R
import com.talrira.pdm.db.IdName

/** A spinner showing each row's name. */
class IdNameSpinnerAdapter(context: Context, items: ArrayList<IdName>) :
    ArrayAdapter<IdName>(context, R.layout.spinner_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        named(super.getDropDownView(position, convertView, parent), position)

    /**
     * The cast assumes the root of spinner_item is a TextView; the default text is replaced after
     * the superclass builds the view.
     */
    private fun named(view: View, position: Int): View {
        (view as TextView).text = getItem(position)?.name
        return view
    }
}
