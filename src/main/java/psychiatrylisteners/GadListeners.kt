/*
 * As each GAD-7 radio group changes, stores that item's points and answer text on the activity. On
 * calculate, once allAnswered accepts all seven groups, the seven scores are summed and the
 * anxiety band is named. The activity fields are the only state the two handlers share.
 */
package psychiatrylisteners

import android.view.View
import android.widget.RadioGroup
import calculators.allAnswered
import calculators.checkedPoints
import calculators.checkedText
import calculators.goBack
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.psychiatry.GADActivity

/** GAD-7 items 1-7 as codes 0-6, each 0-3 points. */
class CalculatorCheckedChangeHandler(private val activity: GADActivity, private val code: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A null from checkedPoints keeps the item's earlier score and label.
        val s = group.checkedPoints(checkedId) ?: return
        val c = group.checkedText(checkedId)
        activity.apply {
            // Code 6, and any code above it, falls to the else branch and sets the afraid item.
            when (code) {
                0 -> { nervousScore = s; nervousLabel = c }
                1 -> { worryScore = s; worryLabel = c }
                2 -> { diffWorryScore = s; diffWorryLabel = c }
                3 -> { relaxScore = s; relaxLabel = c }
                4 -> { restlessScore = s; restlessLabel = c }
                5 -> { irritateScore = s; irritateLabel = c }
                else -> { afraidScore = s; afraidLabel = c }
            }
        }
    }
}

/** GAD-7 total (0-21): 0-4 minimal, 5-9 mild, 10-14 moderate, 15-21 severe. 0 = home icon, 1 = calculate. */
class CalculatorClickHandler(private val activity: GADActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val answered = activity.allAnswered(
            R.id.tv_result_gad, R.id.rg_nervous, R.id.rg_worry, R.id.rg_diff_worry, R.id.rg_relax, R.id.rg_restless,
            R.id.rg_irritate, R.id.rg_afraid
        )
        if (!answered) return
        val total = activity.run {
            nervousScore + worryScore + diffWorryScore + relaxScore + restlessScore + irritateScore + afraidScore
        }
        // The bands are tested from the top down, so each total lands in the highest band it
        // reaches: 15 is severe, 10 moderate, 9 mild and 4 minimal.
        val severity = when {
            total >= 15 -> "Severe anxiety"
            total >= 10 -> "Moderate anxiety"
            total >= 5 -> "Mild anxiety"
            else -> "Minimal anxiety"
        }
        activity.showResult(R.id.tv_result_gad, "GAD-7 score: $total of 21\n$severity")
    }
}
