/*
 * Handles the calculator screens' radio groups. The checked button's text is stored on the owning
 * activity, and that activity's inputs are reshaped to match. The code passed at construction
 * picks the branch, and the activity must be the type its branch casts to. Any other code only
 * reads the text.
 */
package listeners

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import calculators.checkedText
import calculators.swapHeightFields
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.fluids.IVInfusionRate
import com.talrira.pdm.activity.calculators.hepatology.NAFLDCalculator
import com.talrira.pdm.activity.calculators.medication_protocols.CalciumCorrection
import com.talrira.pdm.activity.calculators.respiratoty.PeakExpiratoryFlow

/**
 * Radio groups of the calculator screens, by code: 3 IV infusion formula, 4 NAFLD height unit,
 * 5 calcium units, 6 peak flow height unit.
 */
class RadioGroupListener(private val activity: Activity, private val code: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The text of the newly checked button, which each branch stores as the chosen option.
        val text = group.checkedText(checkedId)
        when (code) {
            3 -> (activity as IVInfusionRate).apply {
                formula = text
                // The checked button's position among the group's children; for example, the first
                // child gives 0 and the second gives 1.
                unitType = group.indexOfChild(group.findViewById<View>(checkedId))
                // The unit is read only after setupUnitSpinner has run, so it reflects the spinner
                // as that call leaves it.
                setupUnitSpinner()
                selectedUnit = findViewById<Spinner>(R.id.sp_weight_unit_ifr).selectedItem.toString()
                val doseBased = unitType == IVInfusionRate.DEFAULT_INDEX
                findViewById<View>(R.id.ll_dose_ifr).visibility = if (doseBased) View.VISIBLE else View.GONE
                findViewById<View>(R.id.ll_volume_ifr).visibility = if (doseBased) View.GONE else View.VISIBLE
                findViewById<EditText>(R.id.et_weight_ifr).apply {
                    // The field is cleared because it now stands for weight or time depending on
                    // the formula, so an old value would carry the wrong meaning.
                    setText("")
                    hint = if (doseBased) "Weight" else "Time"
                }
            }
            4 -> (activity as NAFLDCalculator).apply {
                heightUnit = text
                swapHeightFields(text, R.id.ll_feet_nafld, R.id.et_cm_nafld)
            }
            5 -> (activity as CalciumCorrection).apply {
                this.text = text
                // Only the exact label "mmol/L" counts as SI; any other label gives the mg/dL and
                // g/dL hints.
                val si = text == "mmol/L"
                findViewById<EditText>(R.id.et_calcium_cch).hint = "Serum calcium (${if (si) "mmol/L" else "mg/dL"})"
                findViewById<EditText>(R.id.et_albumin_cch).hint = "Serum albumin (${if (si) "g/L" else "g/dL"})"
            }
            6 -> (activity as PeakExpiratoryFlow).apply {
                heightUnit = text
                swapHeightFields(text, R.id.ll_feet_pfa, R.id.et_cm_pfa)
            }
        }
    }
}

/**
 * Both aliases name this same class, so behaviour still depends on the code passed at
 * construction.
 */
typealias FormulaCheckedChangeListener = RadioGroupListener
typealias HeightRadioListener = RadioGroupListener
