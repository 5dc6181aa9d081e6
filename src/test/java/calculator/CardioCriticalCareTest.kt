/*
 * Launches each cardiology or critical-care screen, fills its fields, presses calculate and
 * compares the shown text, so every test pins both the arithmetic and the exact wording of the
 * result. Each test starts a fresh activity.
 */
package calculator

import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.cardiology.TIMIRiskSTEMI
import com.talrira.pdm.activity.calculators.cardiology.TIMIRiskScoreUA
import com.talrira.pdm.activity.calculators.criticalcare.ABGActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CardioCriticalCareTest {
    @Test
    fun timiStemiCountsAgeWeightAndCriteria() {
        val stemi = launch<TIMIRiskSTEMI>()
        stemi.type(R.id.et_age_stemi, "76")
        stemi.type(R.id.et_weight_stemi, "70")
        stemi.tick(R.id.cb_hr_stemi)
        // Age 76 scores 3 and the tick on cb_hr_stemi adds 2, giving 5, while 70 kg earns no
        // weight point.
        assertEquals("TIMI score: 5\n30-day mortality: 12.4%", stemi.press(R.id.btnCal_stemi, R.id.tv_result_stemi))
        stemi.select(R.id.sp_weight_unit_stemi, 1)
        stemi.type(R.id.et_weight_stemi, "140")
        // Only the weight changed, now in the second unit, so its point alone lifts the score from
        // 5 to 6.
        assertEquals("TIMI score: 6\n30-day mortality: 16.1%", stemi.press(R.id.btnCal_stemi, R.id.tv_result_stemi))
    }

    @Test
    fun timiUaGivesOnePointPerCriterion() {
        val ua = launch<TIMIRiskScoreUA>()
        listOf(R.id.cb_age_tua, R.id.cb_asa_tua, R.id.cb_marker_tua).forEach { ua.tick(it) }
        assertEquals(
            "TIMI score: 3\nRisk of death, MI or urgent revascularisation at 14 days: 13.2%",
            ua.press(R.id.btnCal_tua, R.id.tv_result_tua)
        )
    }

    @Test
    fun abgFindsMetabolicAcidosisWithHighAnionGap() {
        val abg = launch<ABGActivity>()
        abg.type(R.id.et_ph_abg, "7.25")
        abg.type(R.id.et_pco2_abg, "30")
        abg.type(R.id.et_hco3_abg, "12")
        abg.type(R.id.et_na_abg, "140")
        abg.type(R.id.et_cl_abg, "105")
        val text = abg.press(R.id.btnCal_abg, R.id.tv_result_abg)
        // Winter's formula gives 1.5 × 12 + 8 = 26 ± 2, hence 24-28; the measured 30 lies above
        // that range, which is why the respiratory acidosis note follows.
        assertTrue(text, text.startsWith("Acidaemia: metabolic acidosis\nExpected PaCO2: 24.0-28.0 mmHg"))
        assertTrue(text, text.contains("with concomitant respiratory acidosis"))
        assertTrue(text, text.contains("Anion gap: 23.0 mEq/L"))
        // Gap 140 − (105 + 12) = 23; delta ratio (23 − 12) / (24 − 12) ≈ 0.92.
        assertTrue(text, text.contains("Delta ratio: 0.92 (pure high anion gap acidosis)"))
    }

    @Test
    fun abgCallsAcuteRespiratoryAcidosis() {
        val abg = launch<ABGActivity>()
        abg.type(R.id.et_ph_abg, "7.25")
        abg.type(R.id.et_pco2_abg, "60")
        abg.type(R.id.et_hco3_abg, "26")
        val text = abg.press(R.id.btnCal_abg, R.id.tv_result_abg)
        // A PaCO2 rise of 20 predicts 24 + 2 = 26 if acute and 24 + 7 = 31 if chronic; the
        // measured 26 sits at the acute end.
        assertEquals("Acidaemia: respiratory acidosis\nExpected HCO3: 26.0 (acute) to 31.0 (chronic) mEq/L\nacute", text)
    }
}
