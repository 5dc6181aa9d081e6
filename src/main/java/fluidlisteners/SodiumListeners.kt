/*
 * Carries out the sodium-correction calculation for SodiumCorrectionRate. The spinner listener
 * keeps the weight unit in the activity's label. In each of two radio groups, the checked button's
 * tag supplies one value: the infusate sodium or the body-water fraction.
 */
package fluidlisteners

import android.view.View
import android.widget.RadioGroup
import calculators.SpinnerChoice
import calculators.checkedButton
import calculators.fmt
import calculators.goBack
import calculators.readNumbers
import calculators.showResult
import calculators.toKg
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.fluids.SodiumCorrectionRate

/**
 * Hyponatraemia (Adrogue-Madias): change in serum sodium per litre of infusate =
 * (infusate Na − serum Na) / (total body water + 1); volume = desired rise / change per litre,
 * given over 24 hours.
 */
class SodiumClickListener(private val activity: SodiumCorrectionRate, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val (weight, sodium, target) = activity.readNumbers(
            R.id.tv_result_scr, R.id.et_weight_scr to "the weight", R.id.et_sodium_scr to "the serum sodium",
            R.id.et_target_scr to "the desired rise"
        ) ?: return
        // When no button is checked, the defaults 513 and 0.6 apply.
        val infusate = tagOf(R.id.rg_infusate_scr) ?: 513.0
        val water = toKg(weight, activity.label) * (tagOf(R.id.rg_patient_scr) ?: 0.6)
        // At 70 kg and 0.6, body water is 42 L. With an infusate of 513 and a serum sodium of 120,
        // each litre raises sodium by 393 / 43 ≈ 9.14 mmol/L, so a 6 mmol/L rise needs about 656
        // mL, roughly 27.4 mL/hour.
        val perLitre = (infusate - sodium) / (water + 1)
        // A zero or negative change per litre stops the calculation here, because dividing the
        // target by it would give no usable volume.
        if (perLitre <= 0) {
            activity.showResult(R.id.tv_result_scr, "This infusate does not raise a serum sodium of ${sodium.fmt(0)} mmol/L")
            return
        }
        val litres = target / perLitre
        var text = "Total body water: ${water.fmt()} L\n" +
            "Rise in serum sodium per litre: ${perLitre.fmt(2)} mmol/L\n" +
            "Volume for a rise of ${target.fmt(0)} mmol/L: ${(litres * 1000).fmt(0)} mL\n" +
            "Rate over 24 hours: ${(litres * 1000 / 24).fmt(1)} mL/hour"
        if (target > 8) text += "\nWarning: a rise above 8 mmol/L in 24 hours risks osmotic demyelination"
        activity.showResult(R.id.tv_result_scr, text)
    }

    private fun tagOf(groupId: Int): Double? =
        activity.findViewById<RadioGroup>(groupId).checkedButton()?.tag?.toString()?.toDouble()
}

class SodiumUnitSelectedListener(activity: SodiumCorrectionRate) : SpinnerChoice({ text, _ -> activity.label = text })
