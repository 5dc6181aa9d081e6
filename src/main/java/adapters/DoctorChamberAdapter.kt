/*
 * Shows a doctor's chambers as an expandable list: each group is a chamber's place name and
 * address, and its single child lists the non-empty fees, visiting days and time, phones and
 * details. The place rows are read from the database once, when the adapter is built, into a list
 * parallel to chambers. Group views read that list by position, while child views read the chamber
 * directly.
 */
package adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.talrira.pdm.R
import com.talrira.pdm.db.ChamberData
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DocChamber

/**
 * One group per chamber of a doctor (the chamber's name and address), with one child holding the
 * fees, visiting days and time, phone numbers and notes.
 */
class DoctorChamberAdapter(
    private val activity: Activity,
    private val chambers: ArrayList<DocChamber>,
    fragmentManager: FragmentManager
) : BaseExpandableListAdapter() {

    /**
     * Built once in chamber order, so places[i] belongs to chambers[i]. Rows added to chambers
     * later have no entry here, because the list is not rebuilt.
     */
    private val places: List<ChamberData?> = DataAdapter(activity).let { db ->
        db.open()
        try {
            // A missing chamber id is looked up as 0, and a chamber with no place row maps to
            // null.
            chambers.map { db.getChamberData(it.chamber_id ?: 0).firstOrNull() }
        } finally {
            db.close()
        }
    }

    override fun getGroupCount(): Int = chambers.size

    /**
     * Every chamber has exactly one child, the details block.
     */
    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroup(groupPosition: Int): Any = chambers[groupPosition]

    /**
     * The child is the chamber itself, the same object as its group.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any = chambers[groupPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    /**
     * Ids are just positions, so they are not stable across changes to the list.
     */
    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.row_chamber_group, parent, false)
        val place = places[groupPosition]
        // With no place row, the group is numbered from 1, for example "Chamber 1".
        view.findViewById<TextView>(R.id.txName).text = place?.name ?: "Chamber ${groupPosition + 1}"
        view.findViewById<TextView>(R.id.txLine2).text = place?.address ?: ""
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.row_text, parent, false)
        val chamber = chambers[groupPosition]
        // Each label is kept only when its value is non-empty. A chamber with only a new patient
        // fee of 500 shows the single line "New patient fee: 500".
        view.findViewById<TextView>(R.id.txText).text = listOf(
            "New patient fee" to chamber.new_fee,
            "Revisit fee" to chamber.revisit_fee,
            "Report fee" to chamber.report_fee,
            "Visiting days" to chamber.visiting_day,
            "Visiting time" to chamber.visiting_time,
            "Phone" to chamber.phone,
            "Details" to chamber.details
        ).filter { !it.second.isNullOrEmpty() }.joinToString("\n") { "${it.first}: ${it.second}" }
        return view
    }
}
