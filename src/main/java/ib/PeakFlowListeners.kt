/*
 * Works out peak flow results. PeakFlowClickHandler computes predicted PEF from age, height and
 * the gender radio group, and optionally grades a measured value against it.
 * PeakFlowSpinnerHandler only relabels the measured field's hint; the unit itself is read from
 * sp_actual_pef again at calculation time. PeakAsthmaClickHandler turns the highest and lowest
 * readings into a variability percentage.
 */
package ib

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import calculators.SpinnerChoice
import calculators.checkedText
import calculators.fail
import calculators.fmt
import calculators.goBack
import calculators.optionalNumber
import calculators.readHeightCm
import calculators.readNumbers
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.respiratoty.PeakAsthma
import com.talrira.pdm.activity.calculators.respiratoty.PeakExpiratoryFlow
import kotlin.math.exp
import kotlin.math.ln

/**
 * Predicted peak expiratory flow (Nunn and Gregg, L/min, height in cm): men
 * e^(0.544 ln age − 0.0151 age − 74.7/H + 5.48), women e^(0.376 ln age − 0.0120 age − 58.8/H + 5.63);
 * with a measured PEF, the percent of predicted. 0 = home icon, 1 = calculate.
 */
class PeakFlowClickHandler(private val activity: PeakExpiratoryFlow, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val result = R.id.tv_result_pef
        // Only the first number of the returned list is used; a null ends the click.
        val age = activity.readNumbers(result, R.id.et_age_pef to "the age")?.get(0) ?: return
        // The flag passed is true only when heightUnit is exactly "Feet"; a null result ends the
        // click.
        val h = activity.readHeightCm(
            result, activity.heightUnit == "Feet", R.id.et_height_feet_pef, R.id.et_height_inch_pef, R.id.et_cm_pfa
        ) ?: return
        // The height is kept on the activity as text in the form readHeightCm returned.
        activity.heightInput = h.fmt()
        // Any answer other than "Female", including no selection, uses the male equation.
        val female = activity.findViewById<RadioGroup>(R.id.rg_gender_pef).checkedText() == "Female"
        val predicted = if (female) {
            exp(0.376 * ln(age) - 0.0120 * age - 58.8 / h + 5.63)
        } else {
            // Example: male, 40 years, 175 cm: 0.544 × ln 40 − 0.604 − 74.7 / 175 + 5.48 ≈ 6.456,
            // so the predicted PEF is about 636 L/min.
            exp(0.544 * ln(age) - 0.0151 * age - 74.7 / h + 5.48)
        }
        var text = "Predicted PEF: ${predicted.fmt(0)} L/min"
        activity.optionalNumber(R.id.et_actual_pef)?.let {
            val unit = activity.findViewById<Spinner>(R.id.sp_actual_pef).selectedItem?.toString()
            // A value in "L/s" is multiplied by 60 first, and any other unit text is taken as
            // L/min. Example: 8 L/s becomes 480 L/min, and 480 / 636 ≈ 75% is the yellow zone.
            val percent = (if (unit == "L/s") it * 60 else it) / predicted * 100
            // 80% and up is green, 50% to under 80% yellow, below 50% red.
            val zone = when {
                percent >= 80 -> "green zone"
                percent >= 50 -> "yellow zone"
                else -> "red zone"
            }
            text += "\nMeasured PEF: ${percent.fmt(0)}% of predicted ($zone)"
        }
        activity.showResult(result, text)
    }
}

/** Shows the chosen unit in the measured PEF field's hint. */
class PeakFlowSpinnerHandler(activity: PeakExpiratoryFlow) : SpinnerChoice({ unit, _ ->
    activity.findViewById<EditText>(R.id.et_actual_pef).hint = "Measured PEF ($unit, optional)"
})

/**
 * PEF variability = (highest − lowest) / mean of the two × 100; above 10% in adults (13% in children)
 * supports asthma. 0 = home icon, 1 = calculate.
 */
class PeakAsthmaClickHandler(private val activity: PeakAsthma, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val (highest, lowest) = activity.readNumbers(
            R.id.tv_result_pa, R.id.et_highest_pa to "the highest PEF", R.id.et_lowest_pa to "the lowest PEF"
        ) ?: return
        // Equal readings pass and give 0%.
        if (lowest > highest) {
            activity.fail(R.id.tv_result_pa, "The lowest PEF cannot exceed the highest")
            return
        }
        // Example: 400 and 340 give 60 / 370 × 100 ≈ 16.2%.
        val variability = (highest - lowest) / ((highest + lowest) / 2) * 100
        // The test is strictly greater than 10, so exactly 10% gets the second text.
        val meaning = if (variability > 10) {
            "Above 10% (adults) or 13% (children): supports a diagnosis of asthma"
        } else {
            "Within 10%: does not support asthma in adults"
        }
        activity.showResult(R.id.tv_result_pa, "PEF variability: ${variability.fmt()}%\n$meaning")
    }
}
