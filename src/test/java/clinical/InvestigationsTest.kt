/*
 * Steps through the investigation screens over the bundled content. It follows categories to a
 * test list to the details screen, with its bottom sheet, hospital link and Up navigation. It also
 * covers the parameter screen with its first-time popup, the hospital list's back key, the details
 * version opened from an id alone, and the typed search. Screens are started from the Intent a row
 * click returns or from one built with the same extras. The extras root, root1, c_id and i_id then
 * decide which screen each one returns to.
 */
package clinical

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import screens.clickRow
import screens.context
import screens.idle
import screens.rowTexts
import screens.start
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talrira.pdm.R
import com.talrira.pdm.activity.InvestigationActivity
import com.talrira.pdm.activity.InvestigationDetailsActivity
import com.talrira.pdm.activity.InvestigationDetailsActivity1
import com.talrira.pdm.activity.InvestigationHospital
import com.talrira.pdm.activity.InvestigationListActivity
import com.talrira.pdm.activity.InvestigationSearch
import com.talrira.pdm.activity.ParameterDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Investigations: categories, lists, both details versions, hospitals, parameters, search. */
@RunWith(RobolectricTestRunner::class)
class InvestigationsTest {
    /**
     * The list id is a parameter because these screens keep their lists under different ids, such
     * as listView, listView1 and lsHospital.
     */
    private fun list(activity: android.app.Activity, id: Int = R.id.listView) = activity.findViewById<ListView>(id)

    @Test
    fun categoriesToListToDetailsWithTheArticleShown() {
        val home = start(InvestigationActivity::class.java)
        assertEquals(listOf("Biochemistry", "Cardiology", "Haematology", "Imaging"), rowTexts(list(home), R.id.txName))
        // The third category row is started; the list screen's title joins PDM and the category
        // name.
        val category = start(InvestigationListActivity::class.java, clickRow(home, list(home), 2)!!)
        assertEquals("PDM | Haematology", category.supportActionBar!!.title)
        val toDetails = clickRow(category, list(category), 0)!!
        // Rows of a category list mark their origin with root set to list, which the Up check at
        // the end relies on.
        assertEquals("list", toDetails.getStringExtra("root"))
        val details = start(InvestigationDetailsActivity::class.java, toDetails)
        val article = details.findViewById<WebView>(R.id.wvDetails)
        assertEquals(View.VISIBLE, article.visibility)
        assertTrue(shadowOf(article).lastLoadDataWithBaseURL.data.contains("Counts and sizes of red cells"))
        assertEquals("Complete Blood Count", details.findViewById<TextView>(R.id.txName).text.toString())
        // Two rows are expected in listView1 and, once the sheet is open, three in the bottom
        // sheet list.
        assertEquals(2, list(details, R.id.listView1).adapter.count)

        val sheet = BottomSheetBehavior.from(details.findViewById<View>(R.id.btmSheet))
        // The arrow expands the bottom sheet; idle(1000) gives it time to settle before its state
        // is read.
        details.findViewById<View>(R.id.iv_arrow).performClick()
        idle(1000)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        assertEquals(3, details.findViewById<ListView>(R.id.bottom_sheet_listview).adapter.count)

        // txInvestigation opens the hospitals for this test, tagged with root1 set to inv.
        details.findViewById<View>(R.id.txInvestigation).performClick()
        val toHospitals = shadowOf(details).nextStartedActivity
        assertEquals(InvestigationHospital::class.java.name, toHospitals.component!!.className)
        assertEquals("inv", toHospitals.getStringExtra("root1"))

        // Up returns true and starts the list screen because root was list. The null check after
        // it shows that exactly one activity was started.
        assertTrue(details.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home)))
        assertEquals(InvestigationListActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(details).nextStartedActivity)
    }

    @Test
    fun parameterShowsItsValuesAndDescription() {
        // The details screen gets the same extras a list row would give, so this test does not
        // depend on the navigation in the one above.
        val details = start(InvestigationDetailsActivity::class.java, Intent(context, InvestigationDetailsActivity::class.java)
            .putExtra("c_id", "1").putExtra("c_name", "Complete Blood Count").putExtra("root", "list"))
        val parameter = start(ParameterDetailsActivity::class.java, clickRow(details, list(details), 0)!!)
        assertEquals("Complete Blood Count | Haemoglobin", parameter.supportActionBar!!.title)
        assertEquals(3, list(parameter).adapter.count)
        assertEquals(View.VISIBLE, parameter.findViewById<View>(R.id.wvDetails).visibility)

        // After idle(600) the popup is showing. Tapping its hospital link closes it, sets f_time
        // in PDM to false and opens the hospitals.
        idle(600)
        val popup = details.popupWindow!!
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(R.id.txInvestigation).performClick()
        assertFalse(popup.isShowing)
        assertFalse(context.getSharedPreferences("PDM", 0).getBoolean("f_time", true))
        assertEquals(InvestigationHospital::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
    }

    @Test
    fun hospitalsOfAnInvestigationAndBackToTheDetailsVersion() {
        // root1 set to inv1 marks the id-only details version as the caller, so the back key must
        // return to InvestigationDetailsActivity1 with the same i_id.
        val intent = Intent(context, InvestigationHospital::class.java)
            .putExtra("c_id", "1").putExtra("root1", "inv1").putExtra("root", "notification").putExtra("i_id", "1")
        val hospitals = start(InvestigationHospital::class.java, intent)
        // Both sides are sorted, so the check ignores the order in which the hospital rows arrive.
        assertEquals(listOf("Riverside General Hospital", "Lakeview Diagnostic Centre", "City Medical College Hospital").sorted(),
            rowTexts(list(hospitals, R.id.lsHospital), R.id.txName).sorted())
        // The back key is sent straight to onKeyDown; the screen answers by starting its caller,
        // which the next lines check.
        hospitals.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        val back = shadowOf(hospitals).nextStartedActivity
        assertEquals(InvestigationDetailsActivity1::class.java.name, back.component!!.className)
        assertEquals("1", back.getStringExtra("i_id"))
    }

    @Test
    fun deepLinkVersionLooksTheInvestigationUpFromItsIdAlone() {
        // Only i_id is given, so the category title, the test name and its rows are all looked up
        // from that id.
        val details = start(InvestigationDetailsActivity1::class.java, Intent(context, InvestigationDetailsActivity1::class.java)
            .putExtra("i_id", "5").putExtra("root", "notification"))
        assertEquals("Biochemistry", details.supportActionBar!!.title)
        assertEquals("Lipid Profile", details.findViewById<TextView>(R.id.txName).text.toString())
        assertEquals(4, list(details).adapter.count)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.wvDetails).visibility)
    }

    @Test
    fun searchByTypingWithNoKeyAndWithNoMatch() {
        val search = start(InvestigationSearch::class.java)
        search.findViewById<EditText>(R.id.etSearch).setText("Glucose")
        // The list is read only after idle(600) lets the search started by the new text run.
        idle(600)
        assertEquals(listOf("Fasting Blood Glucose"), rowTexts(list(search), R.id.txCatName))
        val toDetails = clickRow(search, list(search), 0)!!
        // Rows from the search carry root set to search_inv and the test's c_id.
        assertEquals("search_inv", toDetails.getStringExtra("root"))
        assertEquals("3", toDetails.getStringExtra("c_id"))

        search.findViewById<EditText>(R.id.etSearch).setText("zzzz")
        idle(600)
        // A query with no match leaves the adapter in place with zero rows.
        assertEquals(0, list(search).adapter.count)
    }
}
