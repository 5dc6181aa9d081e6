/*
 * As each NIH stroke scale radio group changes, stores the item's points on the activity, and for
 * every item but extinction also its answer text. On calculate, once allAnswered accepts all
 * fifteen groups, the fifteen scores are summed and the total is mapped to a severity band. The
 * activity fields are the only state the check and click listeners share.
 */
package neurologylisteners

import android.view.View
import android.widget.RadioGroup
import calculators.allAnswered
import calculators.checkedPoints
import calculators.checkedText
import calculators.goBack
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.neurology.NIHStrokeScale

/**
 * NIH stroke scale items: 0 right leg, 1 limb ataxia, 2 sensory, 3 language, 4 dysarthria, 5 extinction,
 * 6 LOC, 7 LOC questions, 8 LOC commands, 9 gaze, 10 visual fields, 11 facial palsy, 12 left arm,
 * 13 right arm, 14 left leg. text1..text14 hold the chosen answers of items 1a to 10.
 */
class NihStrokeCheckListener(private val activity: NIHStrokeScale, private val code: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A null from checkedPoints leaves the item's stored score and text unchanged.
        val s = group.checkedPoints(checkedId) ?: return
        val c = group.checkedText(checkedId)
        activity.apply {
            // The when has no else branch, so codes outside 0 to 14 are ignored.
            when (code) {
                0 -> { rightLegMotorScore = s; text10 = c }
                1 -> { limbAtaxiaScore = s; text11 = c }
                2 -> { sensationScore = s; text12 = c }
                3 -> { languageScore = s; text13 = c }
                4 -> { dysarthriaScore = s; text14 = c }
                // Extinction sets only its score; no text slot is written for this item.
                5 -> extinctionScore = s
                6 -> { consciousnessScore = s; text1 = c }
                7 -> { monthsAgeScore = s; text2 = c }
                8 -> { blinkEyesScore = s; text3 = c }
                9 -> { movementScore = s; text4 = c }
                10 -> { visualScore = s; text5 = c }
                11 -> { facialPalsyScore = s; text6 = c }
                12 -> { leftMotorScore = s; text7 = c }
                13 -> { rightArmMotorScore = s; text8 = c }
                14 -> { leftLegMotorScore = s; text9 = c }
            }
        }
    }
}

/** NIHSS total (0-42) and severity: 0 = home icon, 1 = calculate. */
class NihStrokeClickListener(private val activity: NIHStrokeScale, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        // The result view id comes first, then the groups of all fifteen items. A false answer
        // ends the click with no total.
        val answered = activity.allAnswered(
            R.id.tv_result_nih_scale, R.id.rg_consciousness, R.id.rg_months_age, R.id.rg_blink_eyes, R.id.rg_movement,
            R.id.rg_visual, R.id.rg_facial_palsy, R.id.rg_left_motor, R.id.rg_right_arm_motor, R.id.rg_left_leg_motor,
            R.id.rg_right_leg_motor, R.id.rg_limb_ataxia, R.id.rg_sensation, R.id.rg_language, R.id.rg_dysarthria,
            R.id.rg_extinction
        )
        if (!answered) return
        val total = activity.run {
            consciousnessScore + monthsAgeScore + blinkEyesScore + movementScore + visualScore + facialPalsyScore +
                leftMotorScore + rightArmMotorScore + leftLegMotorScore + rightLegMotorScore + limbAtaxiaScore +
                sensationScore + languageScore + dysarthriaScore + extinctionScore
        }
        // The bands are tested in rising order: 0 gives no symptoms, 1 to 4 minor, 5 to 15
        // moderate, 16 to 20 moderate to severe, and 21 and up severe. For example, 15 is moderate
        // and 16 moderate to severe.
        val severity = when {
            total == 0 -> "No stroke symptoms"
            total <= 4 -> "Minor stroke"
            total <= 15 -> "Moderate stroke"
            total <= 20 -> "Moderate to severe stroke"
            else -> "Severe stroke"
        }
        activity.showResult(R.id.tv_result_nih_scale, "NIHSS: $total\n$severity")
    }
}
