/*
 * Applies Young's rule on the PediatricYoung screen: the button reads the age and the adult dose,
 * and the home icon leaves the screen.
 */
package handlers

import android.view.View
import calculators.fmt
import calculators.goBack
import calculators.readNumbers
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.pediatric_nenotal.PediatricYoung

/** Young's rule: child dose = adult dose × age / (age + 12). 0 = home icon, 1 = calculate. */
class YoungClickHandler(private val activity: PediatricYoung, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val (age, adult) = activity.readNumbers(
            R.id.tv_result_pdy, R.id.et_age_pdy to "the age", R.id.et_adult_dose_pdy to "the adult dose"
        ) ?: return
        // Example: age 6 and an adult dose of 500 mg give 500 × 6 / 18 ≈ 166.7 mg.
        activity.showResult(R.id.tv_result_pdy, "Child dose: ${(adult * age / (age + 12)).fmt(1)} mg")
    }
}
