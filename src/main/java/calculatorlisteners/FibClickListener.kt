/*
 * Reads four positive numbers in form order, computes FIB-4 and shows it with a fibrosis band; any
 * missing field stops the calculation with a toast.
 */
package calculatorlisteners

import android.view.View
import calculators.fmt
import calculators.goBack
import calculators.readNumbers
import calculators.showResult
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.hepatology.FIB4Calculator
import kotlin.math.sqrt

/** FIB-4 = age × AST / (platelets [10^9/L] × √ALT): 0 = home icon, 1 = calculate. */
class FibClickListener(private val activity: FIB4Calculator, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val (age, ast, alt, platelets) = activity.readNumbers(
            R.id.tv_result_fib, R.id.et_age_fib to "the age", R.id.et_ast_fib to "the AST",
            R.id.et_alt_fib to "the ALT", R.id.et_platelet_fib to "the platelet count"
        ) ?: return
        // Example: age 50, AST 40, ALT 25 and platelets 200 give 50 × 40 / (200 × 5) = 2.00, which
        // falls in the indeterminate band.
        val fib4 = age * ast / (platelets * sqrt(alt))
        val band = when {
            fib4 < 1.45 -> "Advanced fibrosis unlikely (F0-F2)"
            // A score of exactly 1.45 is indeterminate, and so is exactly 3.25.
            fib4 <= 3.25 -> "Indeterminate: further assessment needed"
            else -> "Advanced fibrosis likely (F3-F4)"
        }
        activity.showResult(R.id.tv_result_fib, "FIB-4: ${fib4.fmt(2)}\n$band")
    }
}
