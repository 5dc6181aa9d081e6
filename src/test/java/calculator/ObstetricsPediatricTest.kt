/*
 * Checks the Bishop score, maintenance fluid, paediatric dose and Young's rule screens. The
 * maintenance fluid screen recalculates as the weight or formula changes, so its test reads the
 * volume field directly instead of pressing calculate.
 */
package calculator

import android.widget.EditText
import android.widget.TextView
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.obstrectics_gynecology.BishopScore
import com.talrira.pdm.activity.calculators.pediatric_nenotal.MaintenanceFluidsCalculationActivity
import com.talrira.pdm.activity.calculators.pediatric_nenotal.PediatricDosingCalculator
import com.talrira.pdm.activity.calculators.pediatric_nenotal.PediatricYoung
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObstetricsPediatricTest {
    @Test
    fun bishopScore() {
        val bishop = launch<BishopScore>()
        listOf(R.id.rg_dilation to 2, R.id.rg_effacement to 2, R.id.rg_station to 2, R.id.rg_position to 1,
            R.id.rg_consistency to 2).forEach { (group, option) -> bishop.choose(group, option) }
        // Option indexes are the points: 2 + 2 + 2 + 1 + 2 = 9.
        assertEquals(
            "Bishop score: 9\nFavourable cervix: vaginal delivery after induction is likely",
            bishop.press(R.id.btnCal_bishop, R.id.tv_result_bishop)
        )
    }

    @Test
    fun maintenanceFluidsFollowTheWeightAndCapBothFormulas() {
        val mfc = launch<MaintenanceFluidsCalculationActivity>()
        val volume = { mfc.findViewById<EditText>(R.id.et_dv_mfc).text.toString() }
        mfc.type(R.id.et_weight_mfc, "25")
        // 25 kg by the 100/50/20 rule: 1000 + 500 + 5 × 20 = 1600 mL/day.
        assertEquals("1600.0", volume())
        assertEquals(mfc.getString(R.string.mfc_formula_bwm), mfc.findViewById<TextView>(R.id.formula_tv_mfc).text.toString())
        mfc.select(R.id.sp_mfc_formula, 1)
        // Formula 1 matches the hourly 4/2/1 rule times 24: (40 + 20 + 5) × 24 = 1560.
        assertEquals("1560.0", volume())
        mfc.type(R.id.et_weight_mfc, "80")
        // At 80 kg formula 1 would give (40 + 20 + 60) × 24 = 2880, so the shown 2400 is a cap.
        assertEquals("2400.0", volume())
        mfc.type(R.id.et_weight_mfc, ".")
        // A lone dot is not a number, so the volume is cleared rather than left stale.
        assertEquals("", volume())
        mfc.findViewById<android.view.View>(R.id.btnCal_mfc).performClick()
        assertEquals("Please enter the weight", mfc.findViewById<EditText>(R.id.et_weight_mfc).error.toString())
    }

    @Test
    fun pediatricDoseSplitsTheDailyDose() {
        val pdc = launch<PediatricDosingCalculator>()
        pdc.type(R.id.et_weight_pdc, "20")
        pdc.type(R.id.et_dose_pdc, "30")
        pdc.select(R.id.sp_frequency_pdc, 2)
        pdc.type(R.id.et_concentration_pdc, "50")
        // 20 × 30 = 600 mg/day; position 2 splits it three ways into 200 mg, and 200 / 50 = 4.00
        // mL.
        assertEquals(
            "Total daily dose: 600.0 mg/day\nDose per administration: 200.0 mg\nThree times daily (every 8 h)\n" +
                "Volume per dose: 4.00 mL",
            pdc.press(R.id.btnCal_pdc, R.id.tv_result_pdc)
        )
    }

    @Test
    fun youngsRule() {
        val young = launch<PediatricYoung>()
        young.type(R.id.et_age_pdy, "6")
        young.type(R.id.et_adult_dose_pdy, "500")
        // Young's rule: 6 / (6 + 12) × 500 ≈ 166.7.
        assertEquals("Child dose: 166.7 mg", young.press(R.id.btnCal_pdy, R.id.tv_result_pdy))
    }
}
