/*
 * As each modified NIH stroke scale radio group changes, stores that item's points and answer text
 * on the activity. On calculate, once allAnswered accepts all eleven groups, the eleven stored
 * scores are summed. The scores stay on the activity between clicks. Changing one answer replaces
 * only that item's score before the next calculation.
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
import com.talrira.pdm.activity.calculators.neurology.NIHModActivity

/**
 * Modified NIH stroke scale items: 0 language, 1 extinction, 2 LOC questions, 3 LOC commands, 4 gaze,
 * 5 left arm, 6 right arm, 7 left leg, 8 right leg, 9 visual fields, 10 sensory.
 */
class NihCheckListener(private val activity: NIHModActivity, private val code: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A null from checkedPoints leaves that item's stored score and text as they were.
        val s = group.checkedPoints(checkedId) ?: return
        val c = group.checkedText(checkedId)
        activity.apply {
            // The when has no else branch, so a code outside 0 to 10 stores nothing.
            when (code) {
                0 -> { languageScore = s; languageChoice = c }
                1 -> { extinctionScore = s; extinctionChoice = c }
                2 -> { consciousnessScore = s; consciousnessChoice = c }
                3 -> { commandsScore = s; commandsChoice = c }
                4 -> { movementsScore = s; movementsChoice = c }
                5 -> { leftMotorScore = s; leftMotorChoice = c }
                6 -> { rightMotorScore = s; rightMotorChoice = c }
                7 -> { leftLegScore = s; leftLegChoice = c }
                8 -> { rightLegScore = s; rightLegChoice = c }
                9 -> { visualScore = s; visualChoice = c }
                10 -> { sensationScore = s; sensationChoice = c }
            }
        }
    }
}

/** mNIHSS total (0-31): 0 = home icon, 1 = calculate. */
class NihClickListener(private val activity: NIHModActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        // allAnswered gets the result view id and the group of every item. A false answer ends the
        // click before any total is formed.
        val answered = activity.allAnswered(
            R.id.tv_result_nih_mod, R.id.rg_consciousness, R.id.rg_commands, R.id.rg_movements, R.id.rg_visual,
            R.id.rg_left_motor, R.id.rg_right_motor, R.id.rg_left_leg, R.id.rg_right_leg, R.id.rg_sensation,
            R.id.rg_language, R.id.rg_extinction
        )
        if (!answered) return
        // All eleven scores written by NihCheckListener are added; the stated maximum is 31.
        val total = activity.run {
            consciousnessScore + commandsScore + movementsScore + visualScore + leftMotorScore + rightMotorScore +
                leftLegScore + rightLegScore + sensationScore + languageScore + extinctionScore
        }
        activity.showResult(R.id.tv_result_nih_mod, "mNIHSS: $total of 31")
    }
}
