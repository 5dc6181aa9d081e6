/*
 * The radio and spinner listeners store the height unit, formula and weight unit on the activity.
 * The button listener reads weight and height, converts weight to kg and applies the stored
 * formula, with height in cm throughout.
 */
package calculators

import android.view.View
import android.widget.RadioGroup
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.examination.BodySurfaceArea
import kotlin.math.pow
import kotlin.math.sqrt

/** Body surface area: 0 = home icon, 1 = calculate with the chosen formula. */
class BsaClickListener(private val activity: BodySurfaceArea, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val weight = activity.readNumbers(R.id.tv_result_bsa, R.id.et_weight_bsa to "the weight")?.get(0) ?: return
        val h = activity.readHeightCm(
            R.id.tv_result_bsa, activity.heightUnit == "Feet",
            R.id.et_height_feet_bsa, R.id.et_height_inch_bsa, R.id.et_cm_bsa
        ) ?: return
        val w = toKg(weight, activity.weightUnit)
        // A null or empty formula uses Mosteller, as does any name not listed below.
        val formula = activity.formula.takeUnless { it.isNullOrEmpty() } ?: "Mosteller"
        // Mosteller example: 170 cm and 70 kg give √(11900 / 3600) = √3.31 ≈ 1.82 m².
        val bsa = when (formula) {
            "DuBois" -> 0.007184 * w.pow(0.425) * h.pow(0.725)
            "Haycock" -> 0.024265 * w.pow(0.5378) * h.pow(0.3964)
            "Gehan and George" -> 0.0235 * w.pow(0.51456) * h.pow(0.42246)
            else -> sqrt(h * w / 3600)
        }
        activity.showResult(R.id.tv_result_bsa, "Body surface area ($formula): ${bsa.fmt(2)} m²")
    }
}

class BsaItemSelectedListener(activity: BodySurfaceArea) : SpinnerChoice({ text, _ -> activity.weightUnit = text })

/** 0 = height unit (swaps the feet and centimetre inputs), 1 = formula. */
class BsaCheckedChangeListener(private val activity: BodySurfaceArea, private val code: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // checkedText gives an empty string when nothing is checked, which counts as centimetres
        // for height.
        val text = group.checkedText(checkedId)
        if (code == 0) {
            activity.heightUnit = text
            // Only the active height input is shown, matching the fields that readHeightCm will
            // read.
            activity.swapHeightFields(text, R.id.ll_feet_bsa, R.id.et_cm_bsa)
        } else {
            activity.formula = text
        }
    }
}
