/*
 * Opens the screen that a hub row stands for. Chart rows (index 0) pass their name and image link
 * to the chart details screen, and rows of other lists map their title through calculatorScreens
 * to an activity class.
 */
package listeners

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.talrira.pdm.activity.CalculatorActivity
import com.talrira.pdm.activity.ChartDetails
import com.talrira.pdm.db.IdName

/**
 * Calculator hub rows: 0 a chart opens ChartDetails; 1 a calculator title opens its screen (titles
 * with no screen in the app open nothing).
 */
internal class CalculatorItemClickListener(private val activity: CalculatorActivity, private val index: Int) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val row = parent.getItemAtPosition(position)
        if (index == 0) {
            // A row that is not an IdName is ignored instead of failing the cast.
            val chart = row as? IdName ?: return
            val intent = Intent(activity, ChartDetails::class.java)
            intent.putExtra("name", chart.name)
            intent.putExtra("image_link", chart.image_link)
            activity.startActivity(intent)
            return
        }
        val title = row as String
        // An exact title key wins. Otherwise the first key that starts with the tapped title is
        // used, so a title "BMI" would pick a key "BMI adult" if it comes first in the map. No
        // match leaves screen null, and nothing opens.
        val screen = calculatorScreens[title] ?: calculatorScreens.entries.firstOrNull { it.key.startsWith(title) }?.value
        screen?.let { activity.startActivity(Intent(activity, it)) }
    }
}
