/*
 * Shows key/value rows, taking the key as plain text from name and rendering the value from
 * image_link as HTML. A null list or null row shows as empty.
 */
package adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.talrira.pdm.R
import com.talrira.pdm.db.IdName

/** Key/value rows: the key is in name, the value (HTML) in image_link. */
class InvestigationValueAdapter(private val context: Context, list: List<IdName?>?) : BaseAdapter() {
    private val items: List<IdName?> = list ?: emptyList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): IdName? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.row_investigation_value, parent, false)
        val item = items[position]
        view.findViewById<TextView>(R.id.txKey).text = item?.name ?: ""
        // FROM_HTML_MODE_LEGACY separates block elements with two newlines; a null value renders
        // as empty.
        view.findViewById<TextView>(R.id.txValue).text =
            Html.fromHtml(item?.image_link ?: "", Html.FROM_HTML_MODE_LEGACY)
        return view
    }
}
