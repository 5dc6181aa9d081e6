/*
 * Interprets an arterial blood gas. A click with code 0 only goes back; any other code reads pH,
 * PaCO2 and HCO3, and stops if they are not all given. The primary disorder and its compensation
 * are worked out first. When sodium and chloride are both present, the anion gap follows,
 * optionally corrected for albumin. A delta ratio is added if the gap is high and HCO3 is below
 * 24, and all lines go to tv_result_abg as one newline-joined text.
 */
package abglisteners

import android.view.View
import calculators.fmt
import calculators.goBack
import calculators.optionalNumber
import calculators.readNumbers
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.criticalcare.ABGActivity

/**
 * ABG analyzer: 0 = home icon, 1 = interpret pH, PaCO2 and HCO3 step by step (primary disorder,
 * expected compensation, then the anion gap and delta ratio when sodium and chloride are given).
 */
class AbgClickListener(private val activity: ABGActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Code 0 returns at once, so the fields are never read for the home icon.
        if (code == 0) return activity.goBack()
        // The three required fields come back in the order listed; a null result ends the click
        // with nothing shown here.
        val (ph, pco2, hco3) = activity.readNumbers(
            R.id.tv_result_abg, R.id.et_ph_abg to "the pH", R.id.et_pco2_abg to "the PaCO2",
            R.id.et_hco3_abg to "the HCO3"
        ) ?: return
        // The interpretation is always the first line; the gap lines are appended after it.
        val lines = mutableListOf(interpret(ph, pco2, hco3))
        val na = activity.optionalNumber(R.id.et_na_abg)
        val cl = activity.optionalNumber(R.id.et_cl_abg)
        // Sodium and chloride are both needed for the gap; with either missing, only the
        // interpretation is shown.
        if (na != null && cl != null) {
            var gap = na - (cl + hco3)
            lines += "Anion gap: ${gap.fmt()} mEq/L"
            activity.optionalNumber(R.id.et_albumin_abg)?.let {
                // Each unit of albumin below 4.0 adds 2.5, and a value above 4.0 lowers the gap.
                // For example, Na 140, Cl 100 and HCO3 14 give 26; albumin 2 makes it 31.
                gap += 2.5 * (4.0 - it)
                lines += "Albumin-corrected anion gap: ${gap.fmt()} mEq/L"
            }
            // The gap was reassigned above, so this cut-off of 12 tests the corrected gap whenever
            // albumin was given.
            if (gap > 12) {
                lines += "High anion gap metabolic acidosis"
                // Below 24 the divisor is positive, so the ratio never divides by zero or flips
                // sign. With gap 26 and HCO3 14, it is 14 / 10 = 1.4, which reads as pure high
                // anion gap acidosis.
                if (hco3 < 24) {
                    val ratio = (gap - 12) / (24 - hco3)
                    // The branches are checked in rising order, so each band is half-open: below
                    // 0.4, then 0.4 to below 0.8, then 0.8 to 2.0 inclusive.
                    lines += "Delta ratio: ${ratio.fmt(2)} (" + when {
                        ratio < 0.4 -> "hyperchloraemic normal anion gap acidosis"
                        ratio < 0.8 -> "combined high and normal anion gap acidosis"
                        ratio <= 2.0 -> "pure high anion gap acidosis"
                        else -> "high anion gap acidosis with metabolic alkalosis"
                    } + ")"
                }
            } else {
                lines += "Anion gap is normal"
            }
        }
        activity.showResult(R.id.tv_result_abg, lines.joinToString("\n"))
    }

    /**
     * pH is checked first and decides the heading. Within acidaemia or alkalaemia, the mixed case
     * comes before the single ones, so a low HCO3 with a high PaCO2 never reaches the compensation
     * check.
     */
    private fun interpret(ph: Double, pco2: Double, hco3: Double): String = when {
        ph < 7.35 -> "Acidaemia: " + when {
            hco3 < 22 && pco2 > 45 -> "mixed metabolic and respiratory acidosis"
            // With HCO3 14 the expected PaCO2 is 29, so the range is 27 to 31; a PaCO2 of 30 reads
            // as appropriately compensated.
            hco3 < 22 -> "metabolic acidosis" + metabolicCompensation(pco2, 1.5 * hco3 + 8)
            pco2 > 45 -> "respiratory acidosis" +
                respiratoryCompensation(hco3, 24 + 0.1 * (pco2 - 40), 24 + 0.35 * (pco2 - 40))
            else -> "no primary disorder found in PaCO2 or HCO3"
        }
        ph > 7.45 -> "Alkalaemia: " + when {
            hco3 > 26 && pco2 < 35 -> "mixed metabolic and respiratory alkalosis"
            hco3 > 26 -> "metabolic alkalosis" + metabolicCompensation(pco2, 0.7 * hco3 + 21)
            pco2 < 35 -> "respiratory alkalosis" +
                respiratoryCompensation(hco3, 24 - 0.2 * (40 - pco2), 24 - 0.5 * (40 - pco2))
            else -> "no primary disorder found in PaCO2 or HCO3"
        }
        // A normal pH with both values abnormal in opposite directions is reported as a mixed
        // disorder rather than as normal.
        pco2 > 45 && hco3 > 26 -> "Normal pH: respiratory acidosis with metabolic alkalosis"
        pco2 < 35 && hco3 < 22 -> "Normal pH: respiratory alkalosis with metabolic acidosis"
        else -> "Normal acid-base status"
    }

    /** Expected PaCO2 ± 2 (Winter's formula for acidosis, 0.7 × HCO3 + 21 for alkalosis). */
    private fun metabolicCompensation(pco2: Double, expected: Double): String =
        "\nExpected PaCO2: ${(expected - 2).fmt()}-${(expected + 2).fmt()} mmHg\n" + when {
            pco2 > expected + 2 -> "with concomitant respiratory acidosis"
            pco2 < expected - 2 -> "with concomitant respiratory alkalosis"
            else -> "appropriately compensated"
        }

    /** Expected HCO3 for acute and chronic respiratory disorders. */
    private fun respiratoryCompensation(hco3: Double, acute: Double, chronic: Double): String {
        // For alkalosis the chronic value is below the acute one, so the bounds are sorted. With
        // PaCO2 30, acute is 22 and chronic is 19, giving 19 to 22.
        val low = minOf(acute, chronic)
        val high = maxOf(acute, chronic)
        return "\nExpected HCO3: ${acute.fmt()} (acute) to ${chronic.fmt()} (chronic) mEq/L\n" + when {
            hco3 < low - 2 -> "with concomitant metabolic acidosis"
            hco3 > high + 2 -> "with concomitant metabolic alkalosis"
            // Inside the range, the nearer of the two expected values names the phase, and a tie
            // goes to acute. With PaCO2 60 and HCO3 28, acute is 26 and chronic is 31, so the
            // result is acute.
            kotlin.math.abs(hco3 - acute) <= kotlin.math.abs(hco3 - chronic) -> "acute"
            else -> "chronic"
        }
    }
}
