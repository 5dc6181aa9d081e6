/*
 * Carries out the Parkland calculation for ParklandBurnFormulaActivity. The spinner listener
 * stores the chosen weight unit in the activity's label, and the click listener reads that label
 * when it converts the weight.
 */
package fluidlisteners

import android.view.View
import calculators.SpinnerChoice
import calculators.fail
import calculators.fmt
import calculators.goBack
import calculators.readNumbers
import calculators.showResult
import calculators.toKg
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.fluids.ParklandBurnFormulaActivity

/** Parkland formula: 4 mL × kg × %TBSA in 24 h, half in the first 8 h and half over the next 16 h. */
class ParklandClickListener(private val activity: ParklandBurnFormulaActivity, private val code: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 0 is the home icon and only navigates back.
        if (code == 0) return activity.goBack()
        val (weight, tbsa) = activity.readNumbers(
            R.id.tv_result_pbf, R.id.et_weight_pbf to "the weight", R.id.et_tbsa_pbf to "the burned area (% TBSA)"
        ) ?: return
        if (tbsa > 100) {
            activity.fail(R.id.tv_result_pbf, "The burned area cannot exceed 100%")
            return
        }
        // For 70 kg and 20% TBSA this gives 4 × 70 × 20 = 5600 mL: 2800 mL at 350 mL/hour for 8
        // hours, then 2800 mL at 175 mL/hour for 16 hours.
        val total = 4 * toKg(weight, activity.label) * tbsa
        val half = total / 2
        activity.showResult(
            R.id.tv_result_pbf,
            "Total fluid in 24 hours: ${total.fmt(0)} mL\n" +
                "First 8 hours: ${half.fmt(0)} mL (${(half / 8).fmt(0)} mL/hour)\n" +
                "Next 16 hours: ${half.fmt(0)} mL (${(half / 16).fmt(0)} mL/hour)"
        )
    }
}

class ParklandUnitSelectedListener(activity: ParklandBurnFormulaActivity) :
    SpinnerChoice({ text, _ -> activity.label = text })
