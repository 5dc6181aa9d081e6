/*
 * Picks answers on the depression and anxiety questionnaires and checks the total, its range and
 * the severity band.
 */
package calculator

import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.psychiatry.Depression
import com.talrira.pdm.activity.calculators.psychiatry.GADActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PsychiatryTest {
    @Test
    fun mdiCountsTheHigherOfItems8And10() {
        val mdi = launch<Depression>()
        listOf(
            R.id.rg_spirits, R.id.rg_interest, R.id.rg_energy, R.id.rg_confidence, R.id.rg_guilt, R.id.rg_living,
            R.id.rg_concentration, R.id.rg_sleep
        ).forEach { mdi.choose(it, 3) }
        mdi.choose(R.id.rg_restless, 0)
        mdi.choose(R.id.rg_snubbed, 5)
        mdi.choose(R.id.rg_reduce, 5)
        // rg_increased has no answer yet, so no score is shown.
        assertEquals("", mdi.press(R.id.btnCal_mdi, R.id.tv_result_mdi))
        mdi.choose(R.id.rg_increased, 2)
        // Points here run 5 − index: eight items at index 3 give 16, item 8 takes the higher of 5
        // and 0, and item 10 the higher of 0 and 3, totalling 24.
        assertEquals("MDI score: 24 of 50\nMild depression", mdi.press(R.id.btnCal_mdi, R.id.tv_result_mdi))
    }

    @Test
    fun gad7() {
        val gad = launch<GADActivity>()
        listOf(R.id.rg_nervous, R.id.rg_worry, R.id.rg_diff_worry, R.id.rg_relax, R.id.rg_restless, R.id.rg_irritate,
            R.id.rg_afraid).forEach { gad.choose(it, 2) }
        assertEquals("GAD-7 score: 14 of 21\nModerate anxiety", gad.press(R.id.btnCal_gad, R.id.tv_result_gad))
        gad.choose(R.id.rg_afraid, 3)
        // Seven items at 2 give 14, moderate; raising one item to 3 makes 15, the first severe
        // score.
        assertEquals("GAD-7 score: 15 of 21\nSevere anxiety", gad.press(R.id.btnCal_gad, R.id.tv_result_gad))
    }
}
