/*
 * Lists IdName rows in row_investigation_list, with the name visible and the id held in txCatId
 * for click handlers to read. updateList replaces the whole list reference and redraws.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.talrira.pdm.R
import com.talrira.pdm.db.IdName

/**
 * Name rows (investigations, parameters, generics). Each row also holds the id, hidden, in
 * txCatId; getItem gives the row's IdName.
 */
class InvestigationListAdapter(private val context: Context, list: List<IdName?>?) : BaseAdapter() {
    /**
     * Kept as a var so updateList can swap in a new list; a null list at construction becomes
     * empty.
     */
    private var items: List<IdName?> = list ?: emptyList()

    fun updateList(list: List<IdName?>) {
        // The given list is used as is, so later changes to it reach the adapter at the next
        // notifyDataSetChanged.
        items = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): IdName? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.row_investigation_list, parent, false)
        val item = items[position]
        // Null rows or ids show as empty text rather than failing.
        view.findViewById<TextView>(R.id.txCatId).text = item?.id ?: ""
        view.findViewById<TextView>(R.id.txCatName).text = item?.name ?: ""
        return view
    }
}
