package b2

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import b1.context
import b1.idle
import b1.start
import com.google.android.material.chip.Chip
import com.talrira.pdm.R
import com.talrira.pdm.activity.AdvanceDocSearch
import com.talrira.pdm.activity.ConsultantSearch
import com.talrira.pdm.activity.DoctorDetails
import kotlinx.android.synthetic.main.activity_consultant_search.rv_searched_doc
import kotlinx.android.synthetic.main.activity_consultant_search.searchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Doctor search, advanced search and doctor details (issue 10), started as a paid account reaches them. */
@RunWith(RobolectricTestRunner::class)
class DoctorsTest {
    @Before
    fun seed() {
        seedDoctors()
        AdvanceDocSearch.selectedDistrictId = 0
    }

    private fun rowText(rv: RecyclerView, position: Int, id: Int = R.id.txText): Pair<RecyclerView.ViewHolder, String> {
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.onCreateViewHolder(rv, 0)
        adapter.onBindViewHolder(holder, position)
        return holder to holder.itemView.findViewById<TextView>(id).text.toString()
    }

    private fun details(id: Int, name: String, qualification: String) = Intent(context, DoctorDetails::class.java)
        .putExtra("DOCTOR_ID", id).putExtra("DOCTOR_NAME", name).putExtra("DOCTOR_TITLE", "Dr.")
        .putExtra("DOCTOR_DESIGNATION", "Consultant").putExtra("DOCTOR_ORGANIZATION", "")
        .putExtra("DOCTOR_QUALIFICATION", qualification).putExtra("DOCTOR_SPECIALTY", "Medicine")

    @Test
    fun nameSearchListsMatchesOpensDetailsAndShowsNoneForNoMatch() {
        val screen = start(ConsultantSearch::class.java)
        screen.searchView.setQuery("Rahman", false)
        assertEquals(View.VISIBLE, screen.rv_searched_doc.visibility)
        assertEquals(2, screen.rv_searched_doc.adapter!!.itemCount)
        val (row, name) = rowText(screen.rv_searched_doc, 0, R.id.txName)
        assertEquals("Dr. Anna Rahman", name)
        row.itemView.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(DoctorDetails::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra("DOCTOR_ID", 0))
        assertEquals("Medicine", opened.getStringExtra("DOCTOR_SPECIALTY"))
        assertEquals("Central Medical College", opened.getStringExtra("DOCTOR_ORGANIZATION"))

        screen.searchView.setQuery("zzz", false)
        assertEquals(View.GONE, screen.rv_searched_doc.visibility)

        screen.findViewById<View>(R.id.iv_adv_search).performClick()
        assertEquals(AdvanceDocSearch::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun advancedSearchBySpecialtyAndDistrict() {
        val screen = start(AdvanceDocSearch::class.java)
        screen.findViewById<EditText>(R.id.et_spec_adv).setText("Medicine")
        screen.findViewById<EditText>(R.id.et_dist_adv).setText("Central")
        screen.findViewById<View>(R.id.btn_search_adv).performClick()
        val results = screen.findViewById<RecyclerView>(R.id.rv_advance_search_result_adv)
        assertEquals(1, results.adapter!!.itemCount)
        assertEquals("Dr. Anna Rahman", rowText(results, 0, R.id.txName).second)

        screen.findViewById<View>(R.id.chip_sp).visibility = View.VISIBLE
        screen.onSpecialtyChipClicked(screen.findViewById(R.id.chip_sp))
        assertEquals("", screen.findViewById<EditText>(R.id.et_spec_adv).text.toString())
        assertEquals(2, results.adapter!!.itemCount)
    }

    @Test
    fun districtPickNarrowsTheAreas() {
        val screen = start(AdvanceDocSearch::class.java)
        screen.findViewById<View>(R.id.et_dist_adv).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val suggestions = picker.findViewById<RecyclerView>(R.id.rv_advance_search)
        val eastfield = (0 until suggestions.adapter!!.itemCount).map { rowText(suggestions, it) }.first { it.second == "Eastfield" }
        eastfield.first.itemView.performClick()
        assertFalse(picker.isShowing)
        assertEquals("Eastfield", screen.findViewById<EditText>(R.id.et_dist_adv).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<Chip>(R.id.chip_dis).visibility)
        assertEquals(2, AdvanceDocSearch.selectedDistrictId)

        screen.findViewById<View>(R.id.et_area_adv).performClick()
        val areas = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_advance_search)
        assertEquals(listOf("Harbour"), (0 until areas.adapter!!.itemCount).map { rowText(areas, it).second })
    }

    @Test
    fun detailsShowTwoChambersOneOpenAtATimeAndTheWalkthroughCloses() {
        val screen = start(DoctorDetails::class.java, details(1, "Anna Rahman", "MBBS, FCPS"))
        assertEquals("Dr. Anna Rahman", screen.findViewById<TextView>(R.id.tv_doc_name).text.toString())
        val chambers = screen.findViewById<ExpandableListView>(R.id.expandableListView1)
        assertEquals(2, chambers.expandableListAdapter.groupCount)
        chambers.expandGroup(0)
        chambers.expandGroup(1)
        assertFalse(chambers.isGroupExpanded(0))
        assertTrue(chambers.isGroupExpanded(1))

        idle(50)
        val hint = screen.window.decorView.findViewById<View>(R.id.tv_spotlight_hint)
        assertNotNull(hint)
        (hint.parent.parent as View).performClick()
        idle(50)
        assertNull(screen.window.decorView.findViewById<View>(R.id.tv_spotlight_hint))

        screen.findViewById<View>(R.id.btn_share_doc).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.rv_phones).adapter!!.itemCount)
    }

    @Test
    fun oneChamberDoctorIsSharedAsText() {
        val screen = start(DoctorDetails::class.java, details(2, "Karim Rahman", "MBBS, MD"))
        screen.findViewById<View>(R.id.btn_share_doc).performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Karim Rahman\nMBBS, MD\nMedicine\n\n0155\n0166\n\n1 Main Road\n"))
    }
}
