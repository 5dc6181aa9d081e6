/*
 * Computes kidney failure risk. KidneyCheckedHandler copies the radio choices into fields on
 * KidneyFailure (sex, region, units) and shows or hides the extra inputs. KidneyClickHandler reads
 * those fields together with the typed values when calculate is tapped. It takes the model choice
 * from rg_egfr at that moment rather than from a stored field. Typed numbers are converted
 * according to the stored unit choices and written back to the activity as text. They then feed
 * one of two weighted sums, whose exponential is the power the baseline survival is raised to.
 */
package hb

import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import calculators.checkedPoints
import calculators.fmt
import calculators.goBack
import calculators.readNumbers
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.renal.EGFRActivity
import com.talrira.pdm.activity.calculators.renal.KidneyFailure
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow

/**
 * 0 model (4- or 8-variable, shows the extra inputs), 1 sex (0 female, 1 male), 2 region (0 North America),
 * 3-7 the units of bicarbonate, calcium, phosphate, urine albumin/creatinine and serum albumin (0 = first unit).
 */
class KidneyCheckedHandler(private val activity: KidneyFailure, private val code: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // A null from checkedPoints changes nothing.
        val value = group.checkedPoints(checkedId) ?: return
        activity.apply {
            when (code) {
                // Only a checked value of 8 shows the additional inputs; any other value hides
                // them.
                0 -> findViewById<View>(R.id.ll_eight_kidney).visibility = if (value == 8) View.VISIBLE else View.GONE
                1 -> selectedSex = value
                2 -> selectedAge = value
                3 -> selectedBicarbonate = value
                4 -> selectedCalcium = value
                5 -> selectedPhosphorus = value
                6 -> selectedUrine = value
                else -> selectedSerum = value
            }
        }
    }
}

/**
 * Kidney failure risk equation (Tangri): 0 = home icon, 1 = 2- and 5-year risk, 2 = open the eGFR calculator.
 * Risk = 1 − baseline survival ^ exp(Σ β × (x − mean)).
 */
class KidneyClickHandler(private val activity: KidneyFailure, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            0 -> activity.goBack()
            2 -> activity.startActivity(Intent(activity, EGFRActivity::class.java))
            else -> calculate()
        }
    }

    private fun calculate() {
        val result = R.id.tv_result_kidney
        val (age, egfr, urine) = activity.readNumbers(
            result, R.id.et_age_kidney to "the age", R.id.et_egfr_kidney to "the eGFR",
            R.id.et_urine_kidney to "the urine albumin/creatinine ratio"
        ) ?: return
        // No selection, or any value other than 8, runs the four-variable branch.
        val eight = activity.findViewById<RadioGroup>(R.id.rg_egfr).checkedPoints() == 8
        // With selectedUrine 1 the typed ratio is multiplied by 8.84 before its log is taken;
        // otherwise it is used as typed.
        val acr = if (activity.selectedUrine == 1) urine * 8.84 else urine
        // These texts are set before the eight-variable inputs are read, so they change even when
        // that branch later returns.
        activity.apply {
            ageText = age.fmt(0)
            egfrText = egfr.fmt(0)
            urineProteinText = acr.fmt(0)
        }
        val male = activity.selectedSex.toDouble()
        // Despite its name, selectedAge holds the region choice here; 0 selects the North American
        // baselines.
        val northAmerica = activity.selectedAge == 0
        val sum: Double
        val base2: Double
        val base5: Double
        if (!eight) {
            sum = -0.2201 * (age / 10 - 7.036) + 0.2467 * (male - 0.5642) - 0.5567 * (egfr / 5 - 7.222) +
                0.4510 * (ln(acr) - 5.137)
            base2 = if (northAmerica) 0.9750 else 0.9832
            base5 = if (northAmerica) 0.9240 else 0.9365
        } else {
            val (albumin, phosphate, bicarbonate, calcium) = activity.readNumbers(
                result, R.id.et_albumin_kidney to "the serum albumin", R.id.et_phosphorus_kidney to "the serum phosphate",
                R.id.et_bicarbonate_kidney to "the serum bicarbonate", R.id.et_calcium_kidney to "the serum calcium"
            ) ?: return
            // Each conversion applies only when the matching unit field is 1; bicarbonate enters
            // the sum as typed.
            val alb = if (activity.selectedSerum == 1) albumin / 10 else albumin
            val phos = if (activity.selectedPhosphorus == 1) phosphate * 3.097 else phosphate
            val ca = if (activity.selectedCalcium == 1) calcium * 4.008 else calcium
            activity.bicarbonateText = bicarbonate.fmt()
            activity.calciumText = ca.fmt(2)
            sum = -0.1992 * (age / 10 - 7.036) + 0.1602 * (male - 0.5642) - 0.4919 * (egfr / 5 - 7.222) +
                0.3364 * (ln(acr) - 5.137) - 0.3441 * (alb - 3.997) + 0.2604 * (phos - 3.916) -
                0.07354 * (bicarbonate - 25.57) - 0.2228 * (ca - 9.355)
            base2 = if (northAmerica) 0.9780 else 0.9827
            base5 = if (northAmerica) 0.9301 else 0.9245
        }
        // A larger sum raises the baseline to a larger power and so gives a higher risk; a sum of
        // 0 gives 1 − baseline, e.g. 2.5% at two years in North America. Example, four variables:
        // age 70, male, eGFR 30, ratio 170 give terms of about 0.008 + 0.108 + 0.680 + 0 = 0.796,
        // and exp ≈ 2.22. In North America that gives 1 − 0.9750^2.22 ≈ 5.5% at two years and 1 −
        // 0.9240^2.22 ≈ 16.1% at five.
        val risk2 = (1 - base2.pow(exp(sum))) * 100
        val risk5 = (1 - base5.pow(exp(sum))) * 100
        activity.showResult(
            result,
            "2-year risk of kidney failure: ${risk2.fmt()}%\n5-year risk of kidney failure: ${risk5.fmt()}%"
        )
    }
}
