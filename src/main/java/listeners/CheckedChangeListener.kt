package listeners

import android.app.Activity
import android.widget.ExpandableListView
import android.widget.RadioGroup
import com.google.android.material.chip.ChipGroup
import com.talrira.pdm.R
import com.talrira.pdm.activity.PrescriptionActivity

/**
 * Checked-change dispatcher; [index] names the call site. 0: the prescription's sex radios.
 * 24: the monograph's section chips, each opening the section at its own position.
 */
class CheckedChangeListener(private val activity: Activity, private val index: Int) :
    RadioGroup.OnCheckedChangeListener, ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (index == 0) {
            (activity as PrescriptionActivity).patientSex = if (checkedId == R.id.radio_button_2) "Female" else "Male"
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        if (index != 24) return
        val position = group.indexOfChild(group.findViewById(checkedId))
        val sections = activity.findViewById<ExpandableListView>(R.id.expandableListView)
        if (position >= 0 && position < sections.expandableListAdapter.groupCount) {
            sections.expandGroup(position)
        }
    }
}
