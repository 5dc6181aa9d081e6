/*
 * Collects Bishop score answers from five radio groups and adds them up on demand. Each group's
 * BishopCheckListener writes the chosen option's points into its own score field on the
 * BishopScore activity, and for four of the groups also the option's label. BishopClickListener
 * later reads those five fields, so the sum reflects the last check change of each group. The
 * calculation goes ahead only when allAnswered, given the result view and the five groups, returns
 * true.
 */
package gynecologylisteners

import android.view.View
import android.widget.RadioGroup
import calculators.allAnswered
import calculators.checkedPoints
import calculators.checkedText
import calculators.goBack
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.obstrectics_gynecology.BishopScore

/** 0 dilation, 1 effacement, 2 station, 3 position, 4 consistency; text1..text4 hold the first four answers. */
class BishopCheckListener(private val activity: BishopScore, private val code: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A null from checkedPoints leaves this group's previous score and label untouched.
        val s = group.checkedPoints(checkedId) ?: return
        val c = group.checkedText(checkedId)
        activity.apply {
            // Any code other than 0 to 3 falls to the consistency branch, which stores points but
            // no label.
            when (code) {
                0 -> { dilationScore = s; text1 = c }
                1 -> { effacementScore = s; text2 = c }
                2 -> { stationScore = s; text3 = c }
                3 -> { positionScore = s; text4 = c }
                else -> consistencyScore = s
            }
        }
    }
}

/** Bishop score (0-13): 0 = home icon, 1 = calculate. */
class BishopClickListener(private val activity: BishopScore, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val answered = activity.allAnswered(
            R.id.tv_result_bishop, R.id.rg_dilation, R.id.rg_effacement, R.id.rg_station, R.id.rg_position,
            R.id.rg_consistency
        )
        if (!answered) return
        val total = activity.run { dilationScore + effacementScore + stationScore + positionScore + consistencyScore }
        // Only a total of exactly 7 reads Intermediate: for example 2 + 2 + 1 + 1 + 1 = 7, while 8
        // and up is favourable and 6 and below unfavourable.
        val meaning = when {
            total >= 8 -> "Favourable cervix: vaginal delivery after induction is likely"
            total <= 6 -> "Unfavourable cervix: cervical ripening is advised before induction"
            else -> "Intermediate"
        }
        activity.showResult(R.id.tv_result_bishop, "Bishop score: $total\n$meaning")
    }
}
