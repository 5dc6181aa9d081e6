/*
 * Checks the renal and respiratory calculators by their formatted results across sexes, units and
 * formula variants. It also checks that the kidney failure screen withholds a result until every
 * field of its eight-variable form is filled, and that its eGFR link starts the eGFR calculator.
 */
package calculator

import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.renal.CreatinineClearanceActivity
import com.talrira.pdm.activity.calculators.renal.EGFRActivity
import com.talrira.pdm.activity.calculators.renal.KidneyFailure
import com.talrira.pdm.activity.calculators.respiratoty.PeakAsthma
import com.talrira.pdm.activity.calculators.respiratoty.PeakExpiratoryFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenalRespiratoryTest {
    @Test
    fun cockcroftGaultBySexAndCreatinineUnit() {
        val cc = launch<CreatinineClearanceActivity>()
        cc.type(R.id.et_age_cc, "60")
        cc.type(R.id.et_weight_cc, "70")
        cc.type(R.id.et_creatinine_cc, "1")
        // Cockcroft-Gault: (140 − 60) × 70 / (72 × 1) ≈ 77.8.
        assertEquals("Creatinine clearance: 77.8 mL/min", cc.press(R.id.btnCal_cc, R.id.tv_result_cc))
        cc.choose(R.id.rg_gender_cc, 1)
        cc.select(R.id.sp_creatinine_unit_cc, 1)
        cc.type(R.id.et_creatinine_cc, "88.4")
        // 88.4 µmol/L is 1 mg/dL, so only the female factor changes the result: 77.8 × 0.85 ≈
        // 66.1.
        assertEquals("Creatinine clearance: 66.1 mL/min", cc.press(R.id.btnCal_cc, R.id.tv_result_cc))
    }

    @Test
    fun egfrByCkdEpi2021WithStage() {
        val egfr = launch<EGFRActivity>()
        egfr.type(R.id.et_age_egfr, "50")
        egfr.type(R.id.et_creatinine_egfr, "1")
        // CKD-EPI 2021, male: 142 × (1/0.9)^−1.200 × 0.9938^50 ≈ 92, which is at least 90, so
        // stage G1.
        assertEquals(
            "eGFR (CKD-EPI 2021): 92 mL/min/1.73 m²\nCKD stage G1: normal or high",
            egfr.press(R.id.btnCal_egfr, R.id.tv_result_egfr)
        )
        egfr.choose(R.id.rg_gender_egfr, 1)
        // Female: κ 0.7 and the 1.012 factor give 142 × (1/0.7)^−1.200 × 0.9938^50 × 1.012 ≈ 69,
        // stage G2.
        assertEquals(
            "eGFR (CKD-EPI 2021): 69 mL/min/1.73 m²\nCKD stage G2: mildly decreased",
            egfr.press(R.id.btnCal_egfr, R.id.tv_result_egfr)
        )
    }

    @Test
    fun kidneyFailureRiskFourAndEightVariables() {
        val kf = launch<KidneyFailure>()
        kf.type(R.id.et_age_kidney, "60")
        kf.choose(R.id.rg_egfr_sex, 1)
        kf.type(R.id.et_egfr_kidney, "30")
        kf.type(R.id.et_urine_kidney, "300")
        assertEquals(
            "2-year risk of kidney failure: 8.6%\n5-year risk of kidney failure: 24.6%",
            kf.press(R.id.btnCal_kidney, R.id.tv_result_kidney)
        )
        kf.choose(R.id.rg_egfr, 1)
        // The four extra fields are still empty, so nothing is shown.
        assertEquals("", kf.press(R.id.btnCal_kidney, R.id.tv_result_kidney))
        kf.type(R.id.et_albumin_kidney, "4")
        kf.type(R.id.et_phosphorus_kidney, "4.5")
        kf.type(R.id.et_bicarbonate_kidney, "22")
        kf.type(R.id.et_calcium_kidney, "9")
        // Once the four values are added, the eight-variable result appears; the first four inputs
        // carry over.
        assertEquals(
            "2-year risk of kidney failure: 10.1%\n5-year risk of kidney failure: 29.2%",
            kf.press(R.id.btnCal_kidney, R.id.tv_result_kidney)
        )
        kf.findViewById<android.view.View>(R.id.tv_cal_egfr).performClick()
        assertEquals(EGFRActivity::class.java.name, shadowOf(kf).nextStartedActivity.component!!.className)
    }

    @Test
    fun expectedPeakFlowAndPercentOfPredicted() {
        val pef = launch<PeakExpiratoryFlow>()
        pef.type(R.id.et_age_pef, "40")
        pef.type(R.id.et_height_feet_pef, "5")
        pef.type(R.id.et_height_inch_pef, "9")
        pef.type(R.id.et_actual_pef, "500")
        // 500 / 637 ≈ 78.5%, shown as 79, which is below 80% and so in the yellow zone.
        assertEquals(
            "Predicted PEF: 637 L/min\nMeasured PEF: 79% of predicted (yellow zone)",
            pef.press(R.id.btnCal_pef, R.id.tv_result_pef)
        )
        pef.choose(R.id.rg_height_pef, 1)
        pef.choose(R.id.rg_gender_pef, 1)
        pef.type(R.id.et_cm_pfa, "165")
        pef.type(R.id.et_actual_pef, "")
        // A blank measured PEF leaves only the predicted line.
        assertEquals("Predicted PEF: 483 L/min", pef.press(R.id.btnCal_pef, R.id.tv_result_pef))
    }

    @Test
    fun peakFlowVariability() {
        val pa = launch<PeakAsthma>()
        pa.type(R.id.et_highest_pa, "400")
        pa.type(R.id.et_lowest_pa, "340")
        // (400 − 340) / ((400 + 340) / 2) = 60 / 370 ≈ 16.2%.
        assertEquals(
            "PEF variability: 16.2%\nAbove 10% (adults) or 13% (children): supports a diagnosis of asthma",
            pa.press(R.id.btnCal_pa, R.id.tv_result_pa)
        )
    }
}
