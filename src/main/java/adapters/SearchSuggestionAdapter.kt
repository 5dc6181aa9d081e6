/*
 * Lists suggestions for one advanced-search field. A tap writes the name into the field, shows it
 * on the matching chip and closes the dialog. For the District type only, it also calls the
 * listener so the dependent choices are reloaded for that district.
 */
package adapters

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.talrira.pdm.R
import com.talrira.pdm.db.DBModel
import selection.DistrictSelectListener

/**
 * Suggestions of one advanced-search picker. A pick fills the field, shows the field's chip,
 * closes the dialog and, for a district, narrows the areas and hospitals.
 */
class SearchSuggestionAdapter(
    private val activity: Activity,
    private val items: ArrayList<DBModel>,
    private val field: EditText,
    private val dialog: Dialog,
    private val type: String,
    private val listener: DistrictSelectListener
) : RecyclerView.Adapter<SearchSuggestionAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.row_text, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null name shows and fills as empty text.
        val name = items[position].name ?: ""
        holder.name.text = name
        holder.itemView.setOnClickListener { pick(name) }
    }

    private fun pick(name: String) {
        field.setText(name)
        // Any type other than the three named ones maps to the hospital chip.
        val chipId = when (type) {
            "Specialty" -> R.id.chip_sp
            "District" -> R.id.chip_dis
            "Area" -> R.id.chip_area
            else -> R.id.chip_hospital
        }
        // If the chip is not in the activity's layout, findViewById gives null and the chip step
        // is skipped.
        activity.findViewById<Chip>(chipId)?.apply {
            text = name
            visibility = View.VISIBLE
        }
        // Only a district pick asks the listener to reload; a specialty, area or hospital pick
        // does not.
        if (type == "District") {
            listener.loadDistrictData(name)
        }
        // The dialog closes last, after the field, chip and listener have been updated.
        dialog.dismiss()
    }
}
