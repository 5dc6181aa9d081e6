/*
 * Handles the calculator hub's buttons. Index 2 returns to MainActivity, and indexes 0 and 1
 * restyle the two tabs, store the choice, show the matching page and set the action bar title.
 */
package listeners

import android.content.Intent
import android.view.View
import com.talrira.pdm.R
import com.talrira.pdm.activity.CalculatorActivity
import com.talrira.pdm.activity.MainActivity

/** Calculator hub clicks: 0 the Calculators tab, 1 the Charts tab, 2 home. */
internal class TabClickListener(private val activity: CalculatorActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (index == 2) {
            val intent = Intent(activity, MainActivity::class.java)
            // With CLEAR_TOP, an existing MainActivity further down the task is brought forward
            // and the activities above it are cleared.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            activity.finish()
            return
        }
        val charts = index == 1
        val selected = if (charts) activity.chart else activity.calculator
        val other = if (charts) activity.calculator else activity.chart
        selected.background = activity.resources.getDrawable(if (charts) R.drawable.selected_tab_design else R.drawable.selected_tab_2)
        // Colour 0 is fully transparent, which removes the unselected tab's background.
        other.setBackgroundColor(0)
        selected.setTextColor(activity.resources.getColor(R.color.primary))
        other.setTextColor(activity.resources.getColor(R.color.white))
        // Stores 0 for calculators or 1 for charts, so the hub can restore the last tab.
        activity.prefManager.setChartSelection(index)
        activity.calculatorPage.visibility = if (charts) View.GONE else View.VISIBLE
        activity.chartPage.visibility = if (charts) View.VISIBLE else View.GONE
        activity.supportActionBar?.title = if (charts) "Charts" else "Calculators"
    }
}
