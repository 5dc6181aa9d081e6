/*
 * Each radio group's listener stores the checked option's points on the activity. The button
 * listener checks that all three groups are answered before adding the stored points and mapping
 * the sum to a band.
 */
package calculatorlisteners

import android.view.View
import android.widget.RadioGroup
import calculators.allAnswered
import calculators.checkedPoints
import calculators.goBack
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.hepatology.NAFLDActivityScore

/** 0 = steatosis, 1 = lobular inflammation, 2 = hepatocyte ballooning. */
class RadioChoiceListener(private val activity: NAFLDActivityScore, private val code: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A cleared group (no checked id) leaves the stored value as it was.
        val points = group.checkedPoints(checkedId) ?: return
        when (code) {
            0 -> activity.steatosisChoice = points
            1 -> activity.lobularChoice = points
            else -> activity.ballooningChoice = points
        }
    }
}

/** NAFLD activity score (Kleiner): 0 = home icon, 1 = steatosis + inflammation + ballooning (0-8). */
class ActivityButtonListener(private val activity: NAFLDActivityScore, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        if (!activity.allAnswered(R.id.tv_result_nafld_act, R.id.rg_steatosis, R.id.rg_lobular, R.id.rg_liver)) return
        // Example: 2 + 1 + 2 = 5 gives "NASH likely", while a sum of 3 or 4 is borderline.
        val score = activity.steatosisChoice + activity.lobularChoice + activity.ballooningChoice
        val band = when {
            score >= 5 -> "NASH likely"
            score >= 3 -> "Borderline NASH"
            else -> "NASH unlikely"
        }
        activity.showResult(R.id.tv_result_nafld_act, "NAFLD activity score: $score\n$band")
    }
}
