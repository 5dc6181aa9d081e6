package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.talrira.pdm.R

/**
 * Rows of a title and an optional second line over [items] (the caller's own list, so changes to
 * it show after notifyDataSetChanged). getItem gives the row's item.
 */
abstract class LineRowAdapter<T>(private val context: Context, private val items: List<T>) : BaseAdapter() {

    abstract fun title(item: T): CharSequence?

    open fun subtitle(item: T): CharSequence? = null

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): T = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.row_two_lines, parent, false)
        val item = items[position]
        view.findViewById<TextView>(R.id.txTitle).text = title(item) ?: ""
        val second = view.findViewById<TextView>(R.id.txSubtitle)
        val text = subtitle(item)
        second.text = text ?: ""
        second.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        return view
    }
}
