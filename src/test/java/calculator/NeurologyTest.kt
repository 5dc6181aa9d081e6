/*
 * Selects radio options on the coma and stroke scales and checks the summed score and its severity
 * label, plus the blank result and toast when an item is left unanswered.
 */
package calculator

import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.neurology.GlasgowComaScale
import com.talrira.pdm.activity.calculators.neurology.NIHModActivity
import com.talrira.pdm.activity.calculators.neurology.NIHStrokeScale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NeurologyTest {
    @Test
    fun glasgowComaScore() {
        val gcs = launch<GlasgowComaScale>()
        gcs.choose(R.id.rg_eye, 1)
        gcs.choose(R.id.rg_verbal, 1)
        assertEquals("", gcs.press(R.id.btnCal_gcs, R.id.tv_result_gcs))
        assertEquals("Please answer every item", latestToast())
        gcs.choose(R.id.rg_motor, 1)
        // Option 1 of each group gives E3, V4 and M5, so the groups list their highest score
        // first; 3 + 4 + 5 = 12 falls in the moderate band.
        assertEquals("GCS: 12 (E3 V4 M5)\nModerate brain injury", gcs.press(R.id.btnCal_gcs, R.id.tv_result_gcs))
    }

    @Test
    fun modifiedNihssSumsElevenItems() {
        val nih = launch<NIHModActivity>()
        listOf(
            R.id.rg_consciousness, R.id.rg_commands, R.id.rg_movements, R.id.rg_visual, R.id.rg_left_motor,
            R.id.rg_right_motor, R.id.rg_left_leg, R.id.rg_right_leg, R.id.rg_sensation, R.id.rg_language,
            R.id.rg_extinction
        ).forEach { nih.choose(it, 1) }
        nih.choose(R.id.rg_left_motor, 4)
        // Eleven items at 1 point make 11; moving left motor to option 4 swaps its 1 for 4, giving
        // 14.
        assertEquals("mNIHSS: 14 of 31", nih.press(R.id.btnCal_nih_mod, R.id.tv_result_nih_mod))
    }

    @Test
    fun nihssTotalAndSeverity() {
        val nih = launch<NIHStrokeScale>()
        val groups = listOf(
            R.id.rg_consciousness, R.id.rg_months_age, R.id.rg_blink_eyes, R.id.rg_movement, R.id.rg_visual,
            R.id.rg_facial_palsy, R.id.rg_left_motor, R.id.rg_right_arm_motor, R.id.rg_left_leg_motor,
            R.id.rg_right_leg_motor, R.id.rg_limb_ataxia, R.id.rg_sensation, R.id.rg_language, R.id.rg_dysarthria,
            R.id.rg_extinction
        )
        groups.forEach { nih.choose(it, 0) }
        assertEquals("NIHSS: 0\nNo stroke symptoms", nih.press(R.id.btnCal_nih_scale, R.id.tv_result_nih_scale))
        groups.forEach { nih.choose(it, 1) }
        // Here the option index equals the points: fifteen items at 1 make 15.
        assertEquals("NIHSS: 15\nModerate stroke", nih.press(R.id.btnCal_nih_scale, R.id.tv_result_nih_scale))
        nih.choose(R.id.rg_right_leg_motor, 4)
        nih.choose(R.id.rg_consciousness, 3)
        // Right leg at 4 adds 3 and consciousness at 3 adds 2: 15 + 3 + 2 = 20.
        assertEquals("NIHSS: 20\nModerate to severe stroke", nih.press(R.id.btnCal_nih_scale, R.id.tv_result_nih_scale))
    }
}
