/*
 * Turns the IVInfusionRate form into an infusion rate: unitType picks the dose-based or the
 * volume-over-time formula, and selectedUnit says how the weight or the time was entered.
 */
package fluidlisteners

import android.view.View
import calculators.fmt
import calculators.goBack
import calculators.optionalNumber
import calculators.readNumbers
import calculators.showResult
import calculators.toKg
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.fluids.IVInfusionRate

/**
 * IV infusion rate: 0 = home icon, 1 = calculate. Dose-based (unitType 0):
 * mL/hour = dose (mcg/kg/min) × kg × 60 / concentration (mcg/mL). Volume over time:
 * mL/hour = volume / hours, and drops/min = volume × drop factor / minutes when a drop factor is given.
 */
class IVInfusionClickListener(private val activity: IVInfusionRate, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 0 is the home icon and only navigates back.
        if (code == 0) return activity.goBack()
        val result = R.id.tv_result_ifr
        if (activity.unitType == IVInfusionRate.DEFAULT_INDEX) {
            val (dose, drug, bag, weight) = activity.readNumbers(
                result, R.id.et_dose_ifr to "the dose", R.id.et_drug_ifr to "the drug amount",
                R.id.et_bag_ifr to "the bag volume", R.id.et_weight_ifr to "the weight"
            ) ?: return
            // Converts mg to mcg, so 400 mg in 250 mL gives 400 × 1000 / 250 = 1600 mcg/mL; then 5
            // mcg/kg/min at 70 kg gives 5 × 70 × 60 / 1600 = 13.125 mL/hour.
            val concentration = drug * 1000 / bag
            val rate = dose * toKg(weight, activity.selectedUnit) * 60 / concentration
            activity.showResult(
                result, "Concentration: ${concentration.fmt()} mcg/mL\nInfusion rate: ${rate.fmt(2)} mL/hour"
            )
        } else {
            val (volume, time) = activity.readNumbers(
                result, R.id.et_volume_ifr to "the volume", R.id.et_weight_ifr to "the time"
            ) ?: return
            // Any unit other than "minutes" is taken as hours.
            val hours = if (activity.selectedUnit == "minutes") time / 60 else time
            var text = "Infusion rate: ${(volume / hours).fmt(2)} mL/hour"
            // The drop factor is optional: 1000 mL over 8 hours is 125 mL/hour, and a factor of 20
            // adds 1000 × 20 / 480 ≈ 41.7 drops/min.
            activity.optionalNumber(R.id.et_drop_ifr)?.let {
                text += "\nDrip rate: ${(volume * it / (hours * 60)).fmt(1)} drops/min"
            }
            activity.showResult(result, text)
        }
    }
}
