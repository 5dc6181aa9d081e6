/*
 * Checks the Parkland, IV infusion and sodium correction screens by their formatted output,
 * including the blank result and toast when a required field is empty. Several presses reuse one
 * activity, so fields set earlier stay in place unless typed over.
 */
package calculator

import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.fluids.IVInfusionRate
import com.talrira.pdm.activity.calculators.fluids.ParklandBurnFormulaActivity
import com.talrira.pdm.activity.calculators.fluids.SodiumCorrectionRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FluidsTest {
    @Test
    fun parklandSplitsTheDayInEightAndSixteenHours() {
        val pbf = launch<ParklandBurnFormulaActivity>()
        pbf.type(R.id.et_weight_pbf, "70")
        pbf.type(R.id.et_tbsa_pbf, "20")
        // 4 mL × 70 kg × 20% = 5600 mL; half goes in over the first 8 hours (350 mL/hour) and half
        // over the next 16 (175 mL/hour).
        assertEquals(
            "Total fluid in 24 hours: 5600 mL\nFirst 8 hours: 2800 mL (350 mL/hour)\nNext 16 hours: 2800 mL (175 mL/hour)",
            pbf.press(R.id.btnCal_pbf, R.id.tv_result_pbf)
        )
        pbf.select(R.id.sp_weight_unit, 1)
        pbf.type(R.id.et_weight_pbf, "154")
        // 154 lb is just under 70 kg, so the total falls just under 5600.
        assertTrue(pbf.press(R.id.btnCal_pbf, R.id.tv_result_pbf).startsWith("Total fluid in 24 hours: 5587 mL"))
        pbf.type(R.id.et_tbsa_pbf, "")
        assertEquals("", pbf.press(R.id.btnCal_pbf, R.id.tv_result_pbf))
        assertEquals("Please enter the burned area (% TBSA)", latestToast())
    }

    @Test
    fun ivInfusionByDoseAndByVolumeOverTime() {
        val ifr = launch<IVInfusionRate>()
        ifr.type(R.id.et_dose_ifr, "5")
        ifr.type(R.id.et_drug_ifr, "400")
        ifr.type(R.id.et_bag_ifr, "250")
        ifr.type(R.id.et_weight_ifr, "80")
        // 400 mg in 250 mL is 1600 mcg/mL, and 5 × 80 × 60 / 1600 = 15 mL/hour.
        assertEquals(
            "Concentration: 1600.0 mcg/mL\nInfusion rate: 15.00 mL/hour",
            ifr.press(R.id.btnCal_ifr, R.id.tv_result_ifr)
        )
        ifr.choose(R.id.rg_formula_ifr, 1)
        ifr.type(R.id.et_volume_ifr, "1000")
        ifr.type(R.id.et_weight_ifr, "8")
        ifr.type(R.id.et_drop_ifr, "20")
        // In this mode et_weight_ifr carries the duration: 1000 / 8 = 125 mL/hour, and 125 × 20 /
        // 60 ≈ 41.7 drops/min.
        assertEquals(
            "Infusion rate: 125.00 mL/hour\nDrip rate: 41.7 drops/min",
            ifr.press(R.id.btnCal_ifr, R.id.tv_result_ifr)
        )
        ifr.select(R.id.sp_weight_unit_ifr, 1)
        ifr.type(R.id.et_volume_ifr, "100")
        ifr.type(R.id.et_weight_ifr, "30")
        ifr.type(R.id.et_drop_ifr, "")
        // With the second unit, 30 reads as half an hour, so 100 / 0.5 = 200; a blank drop factor
        // leaves out the drip line.
        assertEquals("Infusion rate: 200.00 mL/hour", ifr.press(R.id.btnCal_ifr, R.id.tv_result_ifr))
    }

    @Test
    fun sodiumCorrectionUsesTheTotalBodyWaterOfThePatient() {
        val scr = launch<SodiumCorrectionRate>()
        scr.type(R.id.et_weight_scr, "70")
        scr.type(R.id.et_sodium_scr, "120")
        scr.type(R.id.et_target_scr, "8")
        // Total body water is 0.6 × 70 = 42 L; 875 mL delivers 8 / 9.14 L, and 875 / 24 ≈ 36.5
        // mL/hour.
        assertEquals(
            "Total body water: 42.0 L\nRise in serum sodium per litre: 9.14 mmol/L\n" +
                "Volume for a rise of 8 mmol/L: 875 mL\nRate over 24 hours: 36.5 mL/hour",
            scr.press(R.id.btnCal_scr, R.id.tv_result_scr)
        )
        scr.choose(R.id.rg_patient_scr, 1)
        // 9.14 × 43 and 10.92 × 36 both come to about 393, so the second patient type uses 0.5 ×
        // 70 = 35 L in the same TBW + 1 divisor.
        assertTrue(scr.press(R.id.btnCal_scr, R.id.tv_result_scr).contains("per litre: 10.92 mmol/L"))
    }
}
