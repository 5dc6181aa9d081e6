/*
 * When the calculate button is pressed, computes corrected calcium from the typed calcium and
 * albumin and writes one result line. The formula is picked by the unit text the activity holds.
 */
package medication

import android.view.View
import calculators.fmt
import calculators.goBack
import calculators.readNumbers
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.medication_protocols.CalciumCorrection

/**
 * Corrected calcium (Payne): mg/dL: Ca + 0.8 × (4.0 − albumin g/dL); mmol/L: Ca + 0.02 × (40 − albumin g/L).
 * 0 = home icon, 1 = calculate.
 */
class CalciumClickListener(private val activity: CalciumCorrection, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        // A null from readNumbers ends the click before any result is written here.
        val (calcium, albumin) = activity.readNumbers(
            R.id.tv_result_cch, R.id.et_calcium_cch to "the serum calcium", R.id.et_albumin_cch to "the serum albumin"
        ) ?: return
        // Only the exact text "mmol/L" selects the SI formula; any other unit text falls to mg/dL.
        // For example, 8.0 mg/dL with albumin 2.5 gives 8.0 + 0.8 × 1.5 = 9.20.
        val text = if (activity.text == "mmol/L") {
            "Corrected calcium: ${(calcium + 0.02 * (40 - albumin)).fmt(2)} mmol/L"
        } else {
            "Corrected calcium: ${(calcium + 0.8 * (4.0 - albumin)).fmt(2)} mg/dL"
        }
        activity.showResult(R.id.tv_result_cch, text)
    }
}
