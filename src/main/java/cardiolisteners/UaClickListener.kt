/*
 * Counts the checked boxes among seven risk factors and shows the matching 14-day event risk.
 */
package cardiolisteners

import android.view.View
import android.widget.CheckBox
import calculators.goBack
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.cardiology.TIMIRiskScoreUA

/** TIMI risk score for UA/NSTEMI: 0 = home icon, 1 = calculate (Antman 2000, one point each). */
class UaClickListener(private val activity: TIMIRiskScoreUA, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        // Each checked box is one point, so the score runs from 0 to 7.
        val score = listOf(
            R.id.cb_age_tua, R.id.cb_risk_tua, R.id.cb_cad_tua, R.id.cb_asa_tua,
            R.id.cb_angina_tua, R.id.cb_st_tua, R.id.cb_marker_tua
        ).count { activity.findViewById<CheckBox>(it).isChecked }
        val risk = when (score) {
            // Scores 0 and 1 share the lowest risk, and 6 or 7 share the highest.
            0, 1 -> "4.7"
            2 -> "8.3"
            3 -> "13.2"
            4 -> "19.9"
            5 -> "26.2"
            else -> "40.9"
        }
        activity.showResult(
            R.id.tv_result_tua,
            "TIMI score: $score\nRisk of death, MI or urgent revascularisation at 14 days: $risk%"
        )
    }
}
