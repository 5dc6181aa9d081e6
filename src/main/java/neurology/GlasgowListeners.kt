/*
 * Each time one of the three radio groups changes, stores that answer's points and text on the
 * activity. The click listener sums eye, verbal and motor from those activity fields, once
 * allAnswered accepts all three groups, and names the severity band. The activity fields are the
 * only state the two listeners share.
 */
package neurology

import android.view.View
import android.widget.RadioGroup
import calculators.allAnswered
import calculators.checkedPoints
import calculators.checkedText
import calculators.goBack
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.neurology.GlasgowComaScale

/** 0 = eye, 1 = motor, 2 = verbal. */
class GlasgowCheckListener(private val activity: GlasgowComaScale, private val code: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A null from checkedPoints leaves the stored score and choice of that component
        // unchanged.
        val score = group.checkedPoints(checkedId) ?: return
        val choice = group.checkedText(checkedId)
        // Codes other than 0 and 1 all write the verbal score and choice.
        when (code) {
            0 -> { activity.eyeScore = score; activity.eyeChoice = choice }
            1 -> { activity.motorScore = score; activity.motorChoice = choice }
            else -> { activity.verbalScore = score; activity.verbalChoice = choice }
        }
    }
}

/** Glasgow coma score E + V + M (3-15): 0 = home icon, 1 = calculate. */
class GlasgowClickListener(private val activity: GlasgowComaScale, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        if (!activity.allAnswered(R.id.tv_result_gcs, R.id.rg_eye, R.id.rg_verbal, R.id.rg_motor)) return
        val total = activity.eyeScore + activity.verbalScore + activity.motorScore
        // The bands are 8 or less severe, 9 to 12 moderate, and 13 and above mild, so a total of
        // 12 reads as moderate and 13 as mild.
        val severity = when {
            total <= 8 -> "Severe brain injury"
            total <= 12 -> "Moderate brain injury"
            else -> "Mild brain injury"
        }
        activity.showResult(
            R.id.tv_result_gcs,
            "GCS: $total (E${activity.eyeScore} V${activity.verbalScore} M${activity.motorScore})\n$severity"
        )
    }
}
