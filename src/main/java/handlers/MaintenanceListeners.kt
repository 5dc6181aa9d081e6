/*
 * Drives the pediatric maintenance fluids screen: the calculate button checks the typed weight and
 * passes it to MaintenanceFluidsCalculationActivity.updateDoseVolume, together with the formula
 * and weight unit held on the activity. The two spinner listeners first store their choice on the
 * activity and then rerun the calculation through recalculate, so changing the formula or unit
 * refreshes the result without another tap.
 */
package handlers

import android.view.View
import android.widget.EditText
import calculators.SpinnerChoice
import calculators.goBack
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.pediatric_nenotal.MaintenanceFluidsCalculationActivity

/**
 * Runs only when the untrimmed weight text parses as a number, and leaves savedInput and the
 * field's error as they are.
 */
private fun MaintenanceFluidsCalculationActivity.recalculate() {
    val weight = findViewById<EditText>(R.id.et_weight_mfc).text.toString()
    if (weight.toDoubleOrNull() != null) {
        MaintenanceFluidsCalculationActivity.updateDoseVolume(this, weight, formulaIndex, weightUnit)
    }
}

/** Maintenance fluids: 0 = home icon, 1 = calculate for the typed weight. */
class MaintenanceClickHandler(private val activity: MaintenanceFluidsCalculationActivity, private val code: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val field = activity.findViewById<EditText>(R.id.et_weight_mfc)
        val weight = field.text.toString().trim()
        // Empty or unparsable text counts as 0.0, so "", "abc", "0" and "-3" all stop here; the
        // dose/volume field is cleared so no stale figure stays beside the error.
        if ((weight.toDoubleOrNull() ?: 0.0) <= 0) {
            field.error = "Please enter the weight"
            activity.findViewById<EditText>(R.id.et_dv_mfc).setText("")
            return
        }
        // Stored on the activity only after the weight has passed the check above.
        activity.savedInput = weight
        MaintenanceFluidsCalculationActivity.updateDoseVolume(activity, weight, activity.formulaIndex, activity.weightUnit)
    }
}

/** Position 0 = 100/50/20 daily rule, otherwise the 4-2-1 hourly rule. */
class FormulaSelectionListener(activity: MaintenanceFluidsCalculationActivity) : SpinnerChoice({ _, position ->
    activity.formulaIndex = position
    activity.recalculate()
})

class MaintenanceWeightUnitListener(activity: MaintenanceFluidsCalculationActivity) : SpinnerChoice({ text, _ ->
    activity.weightUnit = text
    activity.recalculate()
})
