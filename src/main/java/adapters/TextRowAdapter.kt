package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * A list of rows whose views are text only: [texts] gives, for one item, the text of each id in
 * [ids] of the row layout [layout].
 */
abstract class TextRowAdapter<T>(
    private val context: Context,
    protected val items: List<T>,
    private val layout: Int,
    private vararg val ids: Int
) : BaseAdapter() {

    abstract fun texts(item: T): List<CharSequence?>

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        texts(items[position]).forEachIndexed { i, text -> view.findViewById<TextView>(ids[i]).text = text ?: "" }
        return view
    }
}
