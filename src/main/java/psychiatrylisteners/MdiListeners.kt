/*
 * Radio and click listeners for the Major Depression Inventory screen. CheckedChangeHandler copies
 * the points and label of each choice in the paired items 8 and 10 into fields of the Depression
 * activity. ClickHandler later reads those stored fields, not the four paired groups, together
 * with the eight single-answer groups, to build the total and pick a severity band. allAnswered
 * has to pass before any total is computed.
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
import com.talrira.pdm.activity.calculators.psychiatry.Depression

/** Items 8a restless (0), 8b subdued (1), 10a reduced appetite (2), 10b increased appetite (3). */
class CheckedChangeHandler(private val activity: Depression, private val code: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A choice that yields no points returns early, so the previously stored score and label
        // stay as they were.
        val s = group.checkedPoints(checkedId) ?: return
        val c = group.checkedText(checkedId)
        activity.apply {
            // Any code other than 0, 1 or 2 writes the increased-appetite fields.
            when (code) {
                0 -> { restlessScore = s; restlessLabel = c }
                1 -> { snubbedScore = s; snubbedLabel = c }
                2 -> { reduceScore = s; reduceLabel = c }
                else -> { increasedScore = s; increasedLabel = c }
            }
        }
    }
}

/**
 * Major Depression Inventory: 0 = home icon, 1 = total of the 10 items (0-50), items 8 and 10 counting
 * the higher of a and b; below 20 no depression, 20-24 mild, 25-29 moderate, 30 or more severe.
 */
class ClickHandler(private val activity: Depression, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val single = listOf(
            R.id.rg_spirits, R.id.rg_interest, R.id.rg_energy, R.id.rg_confidence, R.id.rg_guilt, R.id.rg_living,
            R.id.rg_concentration, R.id.rg_sleep
        )
        // The four paired groups take part in the all-answered check but not in the plain sum;
        // they enter the total through the stored fields.
        val all = single + listOf(R.id.rg_restless, R.id.rg_snubbed, R.id.rg_reduce, R.id.rg_increased)
        if (!activity.allAnswered(R.id.tv_result_mdi, *all.toIntArray())) return
        activity.apply {
            // Example: eight single items at 3 give 24. Restless 4 against subdued 2 adds 4, and
            // reduced 1 against increased 5 adds 5, for a total of 33, which is severe.
            totalScore = single.sumOf { findViewById<RadioGroup>(it).checkedPoints() ?: 0 } +
                maxOf(restlessScore, snubbedScore) + maxOf(reduceScore, increasedScore)
            // Bands are tested from the highest down, so 25 matches the second test and gives 2
            // (moderate), while 19 falls through to 0.
            severityLevel = when {
                totalScore >= 30 -> 3
                totalScore >= 25 -> 2
                totalScore >= 20 -> 1
                else -> 0
            }
            resultCode = severityLevel
            // severityLevel is always 0 to 3, so it indexes this four-entry list directly.
            resultText = listOf("No depression", "Mild depression", "Moderate depression", "Severe depression")[severityLevel]
            showResult(R.id.tv_result_mdi, "MDI score: $totalScore of 50\n$resultText")
        }
    }
}
