/*
 * Click and spinner listeners for the creatinine clearance and eGFR calculators. The spinner
 * handlers store the chosen unit labels on their activity. The click handlers read the typed
 * numbers and convert creatinine to mg/dL and weight to kg using those labels. They then compute
 * Cockcroft-Gault clearance, or CKD-EPI 2021 eGFR with its G stage, and write it to the screen's
 * result view. A null from readNumbers stops the calculation before any arithmetic.
 */
package renallisteners

import android.view.View
import android.widget.RadioGroup
import calculators.SpinnerChoice
import calculators.checkedText
import calculators.fmt
import calculators.goBack
import calculators.readNumbers
import calculators.showResult
import calculators.toKg
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.renal.CreatinineClearanceActivity
import com.talrira.pdm.activity.calculators.renal.EGFRActivity
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/** Serum creatinine in mg/dL from the value typed in the chosen unit (µmol/L ÷ 88.4). */
private fun creatinineMgDl(value: Double, unitLabel: String): Double =
    if (unitLabel.contains("mol")) value / 88.4 else value

/** eGFR (mL/min/1.73 m²) by the race-free CKD-EPI 2021 creatinine equation. */
private fun ckdEpi2021(age: Double, female: Boolean, scrMgDl: Double): Double {
    // The threshold is 0.7 mg/dL for women and 0.9 for men. Below the threshold only the min term
    // differs from 1, and above it only the max term does.
    val ratio = scrMgDl / if (female) 0.7 else 0.9
    // Example: a man aged 60 with SCr 0.9 has ratio 1, so both power terms are 1 and the result is
    // 142 × 0.9938^60 ≈ 142 × 0.689 ≈ 97.8, stage G1.
    return 142 * min(ratio, 1.0).pow(if (female) -0.241 else -0.302) * max(ratio, 1.0).pow(-1.200) *
        0.9938.pow(age) * if (female) 1.012 else 1.0
}

/** Creatinine clearance (Cockcroft-Gault): 0 = home icon, 1 = (140 − age) × kg × (0.85 if female) / (72 × SCr). */
class RenalClickHandler(private val activity: CreatinineClearanceActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        // Values come back in the order the fields are listed; a null result ends the click with
        // nothing computed.
        val (age, weight, creatinine) = activity.readNumbers(
            R.id.tv_result_cc, R.id.et_age_cc to "the age", R.id.et_weight_cc to "the weight",
            R.id.et_creatinine_cc to "the serum creatinine"
        ) ?: return
        // Any gender choice other than the exact label "Female", including no choice at all, is
        // treated as male.
        val female = activity.findViewById<RadioGroup>(R.id.rg_gender_cc).checkedText() == "Female"
        val scr = creatinineMgDl(creatinine, activity.creatinineUnitLabel)
        // Example: age 60, 70 kg, male, SCr 1.0 mg/dL gives 80 × 70 / 72 ≈ 77.8 mL/min. The same
        // values for a woman are multiplied by 0.85, giving about 66.1.
        val clearance = (140 - age) * toKg(weight, activity.weightUnitLabel) * (if (female) 0.85 else 1.0) / (72 * scr)
        activity.showResult(R.id.tv_result_cc, "Creatinine clearance: ${clearance.fmt()} mL/min")
    }
}

/**
 * Keeps the chosen weight unit label for toKg in the clearance formula.
 */
class WeightUnitSelectionHandler(activity: CreatinineClearanceActivity) :
    SpinnerChoice({ text, _ -> activity.weightUnitLabel = text })

/**
 * Keeps the chosen creatinine unit label; a label containing "mol" makes creatinineMgDl divide by
 * 88.4.
 */
class UnitSelectionHandler(activity: CreatinineClearanceActivity) :
    SpinnerChoice({ text, _ -> activity.creatinineUnitLabel = text })

/** eGFR (CKD-EPI 2021) and CKD stage: 0 = home icon, 1 = calculate. */
class EgfrClickHandler(private val activity: EGFRActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val (age, creatinine) = activity.readNumbers(
            R.id.tv_result_egfr, R.id.et_age_egfr to "the age", R.id.et_creatinine_egfr to "the serum creatinine"
        ) ?: return
        // The same exact "Female" match as in the clearance handler; anything else uses the male
        // constants.
        val female = activity.findViewById<RadioGroup>(R.id.rg_gender_egfr).checkedText() == "Female"
        val egfr = ckdEpi2021(age, female, creatinineMgDl(creatinine, activity.creatinineUnitLabel))
        // Bands are tested from the top, so an eGFR of exactly 60 is G2 and 59.9 falls to G3a.
        val stage = when {
            egfr >= 90 -> "G1: normal or high"
            egfr >= 60 -> "G2: mildly decreased"
            egfr >= 45 -> "G3a: mildly to moderately decreased"
            egfr >= 30 -> "G3b: moderately to severely decreased"
            egfr >= 15 -> "G4: severely decreased"
            else -> "G5: kidney failure"
        }
        activity.showResult(R.id.tv_result_egfr, "eGFR (CKD-EPI 2021): ${egfr.fmt(0)} mL/min/1.73 m²\nCKD stage $stage")
    }
}

/**
 * Sets the unit label that the eGFR click passes to creatinineMgDl.
 */
class CreatinineUnitSelectionHandler(activity: EGFRActivity) :
    SpinnerChoice({ text, _ -> activity.creatinineUnitLabel = text })
