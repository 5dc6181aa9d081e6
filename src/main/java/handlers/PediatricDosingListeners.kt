/*
 * Handles the pediatric dosing screen. The two spinner listeners store the weight unit and the
 * doses-per-day count with its label on the PediatricDosingCalculator activity. The calculate
 * click reads those stored values together with the typed weight and dose. A spinner change does
 * not recalculate; the result updates on the next tap.
 */
package handlers

import android.view.View
import calculators.SpinnerChoice
import calculators.fmt
import calculators.goBack
import calculators.optionalNumber
import calculators.readNumbers
import calculators.showResult
import calculators.toKg
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.pediatric_nenotal.PediatricDosingCalculator

/**
 * Pediatric dosing: daily dose = mg/kg/day × kg, split into frequencyIndex doses a day; with a
 * concentration, the volume per dose. 0 = home icon, 1 = calculate.
 */
class PediatricDosingClickHandler(private val activity: PediatricDosingCalculator, private val code: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val (weight, dose) = activity.readNumbers(
            R.id.tv_result_pdc, R.id.et_weight_pdc to "the weight", R.id.et_dose_pdc to "the dose"
        ) ?: return
        val daily = dose * toKg(weight, activity.weightUnit)
        // Example: 20 kg at 30 mg/kg/day gives 600 mg a day; with frequencyIndex 3 that is 200 mg
        // per dose, and an entered concentration of 40 gives 200 / 40 = 5 mL per dose.
        val perDose = daily / activity.frequencyIndex
        var text = "Total daily dose: ${daily.fmt(1)} mg/day\nDose per administration: ${perDose.fmt(1)} mg" +
            (if (activity.frequencyText.isEmpty()) "" else "\n${activity.frequencyText}")
        // The volume line is added only when the optional concentration field yields a number.
        activity.optionalNumber(R.id.et_concentration_pdc)?.let {
            text += "\nVolume per dose: ${(perDose / it).fmt(2)} mL"
        }
        activity.showResult(R.id.tv_result_pdc, text)
    }
}

class PediatricWeightUnitListener(activity: PediatricDosingCalculator) :
    SpinnerChoice({ text, _ -> activity.weightUnit = text })

/** frequencyIndex = doses a day (position + 1 in R.array.dose_frequency). */
class FrequencySelectionListener(activity: PediatricDosingCalculator) : SpinnerChoice({ text, position ->
    activity.frequencyIndex = position + 1
    activity.frequencyText = text
})
