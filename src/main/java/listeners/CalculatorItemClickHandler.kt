/*
 * Maps calculator list titles to screens and turns row taps into navigation. calculatorScreens
 * pairs each title string with the Activity class to start. It holds both category titles, such as
 * "Renal", and single calculator titles, such as "eGFR (CKD-EPI)", so one map can serve lists at
 * either level. CalculatorItemClickHandler keeps the same list of items the adapter shows and
 * looks up the tapped row's item. With index 0 it instead treats the items as hospitals and hands
 * the tapped one to dialHospital.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.talrira.pdm.activity.calculators.cardiology.CardiologyCalculator
import com.talrira.pdm.activity.calculators.cardiology.TIMIRiskSTEMI
import com.talrira.pdm.activity.calculators.cardiology.TIMIRiskScoreUA
import com.talrira.pdm.activity.calculators.criticalcare.ABGActivity
import com.talrira.pdm.activity.calculators.criticalcare.CriticalCareCalculators
import com.talrira.pdm.activity.calculators.examination.BodySurfaceArea
import com.talrira.pdm.activity.calculators.examination.CalorieCalculatorActivity
import com.talrira.pdm.activity.calculators.examination.ExaminationCalculators
import com.talrira.pdm.activity.calculators.fluids.FluidCalculators
import com.talrira.pdm.activity.calculators.fluids.IVInfusionRate
import com.talrira.pdm.activity.calculators.fluids.ParklandBurnFormulaActivity
import com.talrira.pdm.activity.calculators.fluids.SodiumCorrectionRate
import com.talrira.pdm.activity.calculators.hepatology.FIB4Calculator
import com.talrira.pdm.activity.calculators.hepatology.HepatologyCalculators
import com.talrira.pdm.activity.calculators.hepatology.NAFLDActivityScore
import com.talrira.pdm.activity.calculators.hepatology.NAFLDCalculator
import com.talrira.pdm.activity.calculators.medication_protocols.CalciumCorrection
import com.talrira.pdm.activity.calculators.medication_protocols.IronReplacement
import com.talrira.pdm.activity.calculators.medication_protocols.MedicationCalculators
import com.talrira.pdm.activity.calculators.neurology.GlasgowComaScale
import com.talrira.pdm.activity.calculators.neurology.NIHModActivity
import com.talrira.pdm.activity.calculators.neurology.NIHStrokeScale
import com.talrira.pdm.activity.calculators.neurology.NeurologyCalculators
import com.talrira.pdm.activity.calculators.obstrectics_gynecology.BishopScore
import com.talrira.pdm.activity.calculators.obstrectics_gynecology.GynecologyCalculators
import com.talrira.pdm.activity.calculators.pediatric_nenotal.MaintenanceFluidsCalculationActivity
import com.talrira.pdm.activity.calculators.pediatric_nenotal.PediatricCalculator
import com.talrira.pdm.activity.calculators.pediatric_nenotal.PediatricDosingCalculator
import com.talrira.pdm.activity.calculators.pediatric_nenotal.PediatricYoung
import com.talrira.pdm.activity.calculators.psychiatry.Depression
import com.talrira.pdm.activity.calculators.psychiatry.GADActivity
import com.talrira.pdm.activity.calculators.psychiatry.PsychiatryCalculators
import com.talrira.pdm.activity.calculators.renal.CreatinineClearanceActivity
import com.talrira.pdm.activity.calculators.renal.EGFRActivity
import com.talrira.pdm.activity.calculators.renal.KidneyFailure
import com.talrira.pdm.activity.calculators.renal.RenalCalculators
import com.talrira.pdm.activity.calculators.respiratoty.PeakAsthma
import com.talrira.pdm.activity.calculators.respiratoty.PeakExpiratoryFlow
import com.talrira.pdm.activity.calculators.respiratoty.RespiratoryCalculators
import com.talrira.pdm.db.IdName

/**
 * The screen each calculator list title opens. Titles with no screen in the app (Others, APGAR,
 * BMI, IBW, EDD) are absent, so their rows open nothing.
 */
internal val calculatorScreens: Map<String, Class<out Activity>> = mapOf(
    "Cardiology" to CardiologyCalculator::class.java,
    "Critical care" to CriticalCareCalculators::class.java,
    "Examination Protocols" to ExaminationCalculators::class.java,
    "Fluids" to FluidCalculators::class.java,
    "Hepatology" to HepatologyCalculators::class.java,
    "Medication Protocols" to MedicationCalculators::class.java,
    "Neurology" to NeurologyCalculators::class.java,
    "Obstetrics and Gynecology" to GynecologyCalculators::class.java,
    "Pediatric and Neonatal" to PediatricCalculator::class.java,
    "Psychiatry" to PsychiatryCalculators::class.java,
    "Renal" to RenalCalculators::class.java,
    "Respiratory" to RespiratoryCalculators::class.java,
    "TIMI Risk Score for STEMI" to TIMIRiskSTEMI::class.java,
    "TIMI Risk Score (UA/NSTEMI)" to TIMIRiskScoreUA::class.java,
    "Arterial Blood Gas (ABG) Analyzer" to ABGActivity::class.java,
    "BSA (Body Surface Area)" to BodySurfaceArea::class.java,
    "Calorie Calculator" to CalorieCalculatorActivity::class.java,
    "Fluid Requirement for Burns (Parkland Formula)" to ParklandBurnFormulaActivity::class.java,
    "IV Infusion Rate" to IVInfusionRate::class.java,
    "Sodium Correction Rate for Hyponatremia" to SodiumCorrectionRate::class.java,
    "Fibrosis-4 (FIB-4) Index for Liver Fibrosis" to FIB4Calculator::class.java,
    "NAFLD (Non-Alcoholic Fatty Liver Disease) Activity Score" to NAFLDActivityScore::class.java,
    "NAFLD (Non-Alcoholic Fatty Liver Disease) Fibrosis Score" to NAFLDCalculator::class.java,
    "Calcium Correction for Hypoalbuminemia" to CalciumCorrection::class.java,
    "Iron Replacement (parenteral dosing) for Iron Deficiency" to IronReplacement::class.java,
    "Glasgow Coma Score (GCS)" to GlasgowComaScale::class.java,
    "NIH Stroke Scale/Score (NIHSS)" to NIHStrokeScale::class.java,
    "Modified NIH Stroke Scale/Score (mNIHSS)" to NIHModActivity::class.java,
    "Bishop Score for Vaginal Delivery and Induction of Labor" to BishopScore::class.java,
    "Maintenance Fluids Calculator (Pediatric)" to MaintenanceFluidsCalculationActivity::class.java,
    "Pediatric Dosing Calculator" to PediatricDosingCalculator::class.java,
    "Pediatric Dosing Calculator (Young's Rule)" to PediatricYoung::class.java,
    "MDI (Major Depression Index)" to Depression::class.java,
    "GAD-7 (General Anxiety Disorder-7)" to GADActivity::class.java,
    "Creatinine Clearance (Cockcroft-Gault Equation)" to CreatinineClearanceActivity::class.java,
    "eGFR (CKD-EPI)" to EGFRActivity::class.java,
    "Kidney Failure Risk Calculator" to KidneyFailure::class.java,
    "Estimated/Expected Peak Expiratory Flow (Peak Flow)" to PeakExpiratoryFlow::class.java,
    "Peak Expiratory Flow Variability in Asthma" to PeakAsthma::class.java
)

/**
 * Row click handler of the calculator lists that hand over their own list of titles (codes 1-7),
 * and of the investigation screen's hospital sheet, where a row dials the hospital.
 */
class CalculatorItemClickHandler(
    private val items: List<Any?>,
    private val activity: Activity,
    private val index: Int
) : AdapterView.OnItemClickListener {

    // Fixes index 0, which routes every tap to dialing; the calculator lists pass a non-zero code
    // along with their own title list.
    constructor(activity: Activity, hospitals: List<IdName>) : this(hospitals, activity, 0)

    // position indexes items directly, so items must match the adapter's rows in order and length;
    // a position past the end throws IndexOutOfBoundsException.
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (index == 0) {
            // The item is cast to a nullable IdName, so a null entry is passed on as null and any
            // other type throws ClassCastException.
            dialHospital(activity, items[position] as IdName?)
        } else {
            // The lookup needs an exact match of case, spacing and punctuation: "Renal" opens
            // RenalCalculators, while "renal", "BMI" or a non-string item finds nothing and the
            // tap does nothing. The new screen starts on top of the current one, which stays open.
            calculatorScreens[items[position]]?.let { activity.startActivity(Intent(activity, it)) }
        }
    }
}
