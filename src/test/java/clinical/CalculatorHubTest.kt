/*
 * Drives the older calculators hub through Robolectric. It reads the titles of the calculator list
 * and checks which titles start which calculator activity, and that one title starts nothing. It
 * then switches to the charts tab and checks its page, its title, the stored selection and its
 * list.
 */
package clinical

import android.view.View
import android.widget.ListView
import screens.clickRow
import screens.rowTexts
import screens.start
import com.talrira.pdm.R
import com.talrira.pdm.activity.CalculatorActivity
import com.talrira.pdm.activity.calculators.examination.BodySurfaceArea
import com.talrira.pdm.activity.calculators.neurology.GlasgowComaScale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older calculators hub: its tabs, and titles opening their calculators (or nothing). */
@RunWith(RobolectricTestRunner::class)
class CalculatorHubTest {
    @Test
    fun tabsSwitchAndTitlesOpenTheirCalculators() {
        val hub = start(CalculatorActivity::class.java)
        val calculators = hub.findViewById<ListView>(R.id.listView)
        val titles = rowTexts(calculators, R.id.txText)
        assertEquals(26, titles.size)
        // Rows are looked up by title rather than by position, so these checks follow the titles
        // even if rows are reordered.
        assertEquals(BodySurfaceArea::class.java.name, clickRow(hub, calculators, titles.indexOf("BSA (Body Surface Area)"))!!.component!!.className)
        assertEquals(GlasgowComaScale::class.java.name, clickRow(hub, calculators, titles.indexOf("Glasgow Coma Score"))!!.component!!.className)
        val apgar = titles.indexOf("APGAR Score")
        // The APGAR row is clicked straight on the ListView with a freshly built row view, so
        // nothing here depends on an activity being returned. The next line checks that none was
        // started.
        calculators.performItemClick(calculators.adapter.getView(apgar, null, calculators), apgar, 0)
        assertNull(shadowOf(hub).nextStartedActivity)

        hub.findViewById<View>(R.id.chart).performClick()
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.chart_page).visibility)
        assertEquals("Charts", hub.supportActionBar!!.title)
        // The tab choice is stored in the chart settings preferences. With 0 as the default, an
        // unset key fails this check, which expects 1 for the charts tab.
        assertEquals(1, hub.prefManager.chartSettings.getInt("chart_selection", 0))
        assertEquals(3, hub.findViewById<ListView>(R.id.listView2).adapter.count)
    }
}
