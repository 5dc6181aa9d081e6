/*
 * On calculate, reads age and weight, then height in the chosen unit, then the four lab values,
 * stopping at the first missing entry. It then derives BMI using the weight spinner's unit and
 * combines everything into the NAFLD fibrosis score. The weight-unit listener only changes the
 * weight field's hint.
 */
package calculatorlisteners

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import calculators.SpinnerChoice
import calculators.checkedPoints
import calculators.fmt
import calculators.goBack
import calculators.readHeightCm
import calculators.readNumbers
import calculators.showResult
import calculators.toKg
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.hepatology.NAFLDCalculator

/**
 * NAFLD fibrosis score = −1.675 + 0.037 × age + 0.094 × BMI + 1.13 × IFG/diabetes + 0.99 × AST/ALT
 * − 0.013 × platelets − 0.66 × albumin: 0 = home icon, 1 = calculate.
 */
class NafldClickListener(private val activity: NAFLDCalculator, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val result = R.id.tv_result_nafld
        val (age, weight) = activity.readNumbers(
            result, R.id.et_age_nafld to "the age", R.id.et_weight_nafld to "the weight"
        ) ?: return
        val height = activity.readHeightCm(
            result, activity.heightUnit == "Feet", R.id.et_height_feet_nafld, R.id.et_height_inch_nafld, R.id.et_cm_nafld
        ) ?: return
        val (ast, alt, platelets, albumin) = activity.readNumbers(
            result, R.id.et_ast_nafld to "the AST", R.id.et_alt_nafld to "the ALT",
            R.id.et_platelet_nafld to "the platelet count", R.id.et_albumin_nafld to "the albumin"
        ) ?: return
        // The computed height is kept on the activity as formatted text.
        activity.heightValue = height.fmt()
        // Any unit other than "lbs" is taken as kilograms by toKg.
        val unit = activity.findViewById<Spinner>(R.id.sp_weight_unit_nafld).selectedItem?.toString()
        // Height is in cm, so dividing twice by 100 gives m²: 70 kg at 170 cm is 70 / 2.89 = 24.2.
        val bmi = toKg(weight, unit) / (height / 100 * height / 100)
        // An unanswered diabetes question counts as 0 points.
        val diabetes = activity.findViewById<RadioGroup>(R.id.rg_diabetes_nafld).checkedPoints() ?: 0
        val score = -1.675 + 0.037 * age + 0.094 * bmi + 1.13 * diabetes + 0.99 * ast / alt -
            0.013 * platelets - 0.66 * albumin
        val band = when {
            // The cut-offs -1.455 and 0.675 both fall in the indeterminate band.
            score < -1.455 -> "Advanced fibrosis unlikely (F0-F2)"
            score <= 0.675 -> "Indeterminate"
            else -> "Advanced fibrosis likely (F3-F4)"
        }
        activity.showResult(result, "BMI: ${bmi.fmt()} kg/m²\nNAFLD fibrosis score: ${score.fmt(3)}\n$band")
    }
}

/** Shows the chosen weight unit in the weight field's hint. */
class WeightUnitListener(activity: NAFLDCalculator) :
    SpinnerChoice({ unit, _ -> activity.findViewById<EditText>(R.id.et_weight_nafld).hint = "Weight ($unit)" })
