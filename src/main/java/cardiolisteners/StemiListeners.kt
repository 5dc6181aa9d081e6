/*
 * The calculate listener reads age and weight, converts weight to kg using the unit spinner, and
 * adds age, low-weight and checkbox points. It then looks up 30-day mortality by the total score.
 * The spinner listener only updates the weight hint.
 */
package cardiolisteners

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import calculators.SpinnerChoice
import calculators.goBack
import calculators.readNumbers
import calculators.showResult
import calculators.toKg
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.cardiology.TIMIRiskSTEMI

/** TIMI risk score for STEMI: 0 = home icon, 1 = calculate (Morrow 2000). */
class StemiClickListener(private val activity: TIMIRiskSTEMI, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val (age, weight) = activity.readNumbers(
            R.id.tv_result_stemi, R.id.et_age_stemi to "the age", R.id.et_weight_stemi to "the weight"
        ) ?: return
        val unit = activity.findViewById<Spinner>(R.id.sp_weight_unit_stemi).selectedItem?.toString()
        // Age 65 to 74 adds 2 points, and 75 or over adds 3.
        var score = when {
            age >= 75 -> 3
            age >= 65 -> 2
            else -> 0
        }
        // Weight in lbs is compared after conversion, so 140 lbs is 63.5 kg and adds a point.
        if (toKg(weight, unit) < 67) score += 1
        val points = mapOf(
            R.id.cb_history_stemi to 1, R.id.cb_sbp_stemi to 3, R.id.cb_hr_stemi to 2,
            R.id.cb_killip_stemi to 2, R.id.cb_anterior_stemi to 1, R.id.cb_time_stemi to 1
        )
        for ((id, p) in points) if (activity.findViewById<CheckBox>(id).isChecked) score += p
        // Scores 0 to 8 index this list; any higher score shows 35.9%.
        val mortality = listOf("0.8", "1.6", "2.2", "4.4", "7.3", "12.4", "16.1", "23.4", "26.8")
            .getOrElse(score) { "35.9" }
        activity.showResult(R.id.tv_result_stemi, "TIMI score: $score\n30-day mortality: $mortality%")
    }
}

/** Shows the chosen weight unit in the weight field's hint. */
class StemiSpinnerListener(activity: TIMIRiskSTEMI) :
    SpinnerChoice({ unit, _ -> activity.findViewById<EditText>(R.id.et_weight_stemi).hint = "Weight ($unit)" })
