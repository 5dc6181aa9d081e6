/*
 * Checks the hepatology scores and the calcium and iron protocols against hand-computed results,
 * and the blank result with a toast when input is missing or out of range. Inputs persist across
 * presses on one activity, so later cases retype only the fields they change.
 */
package calculator

import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.hepatology.FIB4Calculator
import com.talrira.pdm.activity.calculators.hepatology.NAFLDActivityScore
import com.talrira.pdm.activity.calculators.hepatology.NAFLDCalculator
import com.talrira.pdm.activity.calculators.medication_protocols.CalciumCorrection
import com.talrira.pdm.activity.calculators.medication_protocols.IronReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HepatologyMedicationTest {
    @Test
    fun fib4() {
        val fib = launch<FIB4Calculator>()
        fib.type(R.id.et_age_fib, "50")
        fib.type(R.id.et_ast_fib, "40")
        fib.type(R.id.et_alt_fib, "36")
        fib.type(R.id.et_platelet_fib, "200")
        // FIB-4 = 50 × 40 / (200 × sqrt(36)) = 2000 / 1200 ≈ 1.67, between the usual 1.30 and 2.67
        // cut-offs.
        assertEquals(
            "FIB-4: 1.67\nIndeterminate: further assessment needed",
            fib.press(R.id.btnCal_fib, R.id.tv_result_fib)
        )
    }

    @Test
    fun nafldActivityScoreNeedsEveryItem() {
        val nas = launch<NAFLDActivityScore>()
        nas.choose(R.id.rg_steatosis, 2)
        nas.choose(R.id.rg_lobular, 2)
        // rg_liver is still unanswered, so nothing is calculated.
        assertEquals("", nas.press(R.id.btnCal_nafld_act, R.id.tv_result_nafld_act))
        assertEquals("Please answer every item", latestToast())
        nas.choose(R.id.rg_liver, 1)
        // Option indexes are the points here: 2 + 2 + 1 = 5.
        assertEquals("NAFLD activity score: 5\nNASH likely", nas.press(R.id.btnCal_nafld_act, R.id.tv_result_nafld_act))
    }

    @Test
    fun nafldFibrosisScoreFromCentimetres() {
        val nfs = launch<NAFLDCalculator>()
        nfs.type(R.id.et_age_nafld, "50")
        nfs.type(R.id.et_weight_nafld, "80")
        nfs.choose(R.id.rg_height_nafld, 1)
        nfs.type(R.id.et_cm_nafld, "170")
        nfs.choose(R.id.rg_diabetes_nafld, 1)
        nfs.type(R.id.et_ast_nafld, "40")
        nfs.type(R.id.et_alt_nafld, "40")
        nfs.type(R.id.et_platelet_nafld, "200")
        nfs.type(R.id.et_albumin_nafld, "4")
        // BMI 80 / 1.7² ≈ 27.7; score −1.675 + 0.037 × 50 + 0.094 × 27.68 + 1.13 + 0.99 × 40/40 −
        // 0.013 × 200 − 0.66 × 4 ≈ −0.343, with option 1 of the diabetes group adding the 1.13
        // term.
        assertEquals(
            "BMI: 27.7 kg/m²\nNAFLD fibrosis score: -0.343\nIndeterminate",
            nfs.press(R.id.btnCal_nafld, R.id.tv_result_nafld)
        )
    }

    @Test
    fun calciumCorrectionInBothUnits() {
        val cch = launch<CalciumCorrection>()
        cch.type(R.id.et_calcium_cch, "8")
        cch.type(R.id.et_albumin_cch, "2.5")
        // 8 + 0.8 × (4 − 2.5) = 9.20.
        assertEquals("Corrected calcium: 9.20 mg/dL", cch.press(R.id.btnCal_cch, R.id.tv_result_cch))
        cch.choose(R.id.rg_formula_calcium, 1)
        cch.type(R.id.et_calcium_cch, "2")
        cch.type(R.id.et_albumin_cch, "25")
        // In mmol/L with albumin in g/L: 2 + 0.02 × (40 − 25) = 2.30.
        assertEquals("Corrected calcium: 2.30 mmol/L", cch.press(R.id.btnCal_cch, R.id.tv_result_cch))
    }

    @Test
    fun ironDeficitByGanzoniWithDefaultsForAdultsAndChildren() {
        val iron = launch<IronReplacement>()
        iron.type(R.id.et_weight_iron, "70")
        iron.type(R.id.et_actual_hb_iron, "8")
        // Ganzoni: 70 × (15 − 8) × 2.4 + 500 = 1676, using the adult default target and stores.
        assertEquals(
            "Total iron deficit: 1676 mg\n(target Hb 15.0 g/dL, iron stores 500 mg)",
            iron.press(R.id.btnCal_iron, R.id.tv_result_iron)
        )
        iron.type(R.id.et_weight_iron, "20")
        iron.type(R.id.et_actual_hb_iron, "9")
        // At 20 kg the child defaults apply: 20 × (13 − 9) × 2.4 + 300 = 492.
        assertEquals(
            "Total iron deficit: 492 mg\n(target Hb 13.0 g/dL, iron stores 300 mg)",
            iron.press(R.id.btnCal_iron, R.id.tv_result_iron)
        )
        iron.type(R.id.et_actual_hb_iron, "14")
        assertEquals("", iron.press(R.id.btnCal_iron, R.id.tv_result_iron))
        // Hb 14 is above the child target of 13, so the deficit would be negative and is refused.
        assertEquals("The actual Hb must be below the target Hb", latestToast())
    }
}
