/*
 * Drives the drug screens through Robolectric over the bundled content database. Each test starts
 * an activity with the extras a calling screen would send, reads rows and text views through the
 * screens helpers, and checks the Intent that a click starts. Value-added content is written into
 * Room, the specialty table and preferences before the monograph opens. Expected names and counts
 * are rows of that content, so they change when it does.
 */
package drugs

import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import com.talrira.pdm.R
import com.talrira.pdm.activity.DrugByBrandSimple
import com.talrira.pdm.activity.DrugDetails
import com.talrira.pdm.activity.DrugDetailsForGenericShow
import com.talrira.pdm.activity.DrugSearch
import com.talrira.pdm.activity.InteractionActivity
import com.talrira.pdm.activity.InvestigationSearch
import com.talrira.pdm.activity.SearchActivity
import com.talrira.pdm.activity.SystemDetailsActivity
import com.talrira.pdm.activity.TherapiticActivity
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Repository
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentSpecialityIndex
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PrefManager
import screens.click
import screens.clickRow
import screens.context
import screens.idle
import screens.list
import screens.rowTexts
import screens.sectionText
import screens.settle
import screens.start
import screens.text

/** Drug search, monographs, brands of a generic, therapeutic classes, interactions, disease search. */
@RunWith(RobolectricTestRunner::class)
class DrugsTest {

    /**
     * A null key starts the search with no query, which the empty-state test relies on.
     */
    private fun search(key: String?) = start(DrugSearch::class.java, Intent(context, DrugSearch::class.java).putExtra("searchKey", key))

    /** The extras a brand row of the drug search sends (Feverol 500 mg of Northwind Pharma). */
    private fun feverol(type: Class<*>) = Intent(context, type).putExtra("brand_id", "1").putExtra("generic_id", "1")
        .putExtra("company_id", "1").putExtra("brand_name", "Feverol").putExtra("generic_name", "Paracetamol")
        .putExtra("company_name", "Northwind Pharma").putExtra("price", "1.20").putExtra("packsize", "10 x 10")
        .putExtra("form", "Tablet").putExtra("strength", "500 mg").putExtra("searchKey", "Fe")
        .putExtra("searchtype", "brand").putExtra("d_root", "bsearch")

    /**
     * A null generic id lists brands with no generic filter, as the threaded test below uses.
     */
    private fun brands(genericId: String?) =
        start(DrugByBrandSimple::class.java, Intent(context, DrugByBrandSimple::class.java).putExtra("generic_id", genericId))

    @Test
    fun brandSearchListsBrandsWithPriceAndOpensTheMonograph() {
        // Key "A" gives five brand rows in this order, with one name appearing as two separate
        // rows. Each price line joins pack size, price and currency, e.g. "200 doses 250.00 BDT".
        val screen = search("A")
        val rows = list(screen, R.id.listView)
        assertEquals(listOf("Airvent", "Allercet", "Amlopress", "Amoxon", "Amoxon"), rowTexts(rows, R.id.tvName))
        assertEquals("200 doses 250.00 BDT", rowTexts(rows, R.id.tvPrice)[0])
        // Tapping the first row opens the generic monograph carrying that row's brand id, 15 here.
        val opened = clickRow(screen, rows, 0)!!
        assertEquals(DrugDetailsForGenericShow::class.java.name, opened.component!!.className)
        assertEquals("15", opened.getStringExtra("brand_id"))
    }

    @Test
    fun genericSwitchSearchesGenericsAndTypingSearchesAgain() {
        val screen = search("A")
        // Switching to generics queries again with the same key and fills txName rows instead of
        // tvName rows.
        screen.findViewById<View>(R.id.tx_generic_result).performClick()
        assertEquals(listOf("Amoxicillin", "Amlodipine", "Aspirin"), rowTexts(list(screen, R.id.listView), R.id.txName))
        // The search follows text changes; the looper is advanced 600 ms before the rows are read,
        // so any delay the screen applies has passed. A key with no match shows tvNoResult.
        screen.findViewById<EditText>(R.id.etSearch).setText("Wa")
        idle(600)
        assertEquals(listOf("Warfarin"), rowTexts(list(screen, R.id.listView), R.id.txName))
        screen.findViewById<EditText>(R.id.etSearch).setText("Zz")
        idle(600)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvNoResult).visibility)
    }

    @Test
    fun emptyKeyShowsTheEmptyStateWithTheFieldFocused() {
        // With no key the list stays empty, the no-result text stays hidden, and the search field
        // takes focus.
        val screen = search(null)
        assertEquals(0, list(screen, R.id.listView).adapter?.count ?: 0)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvNoResult).visibility)
        assertTrue(screen.findViewById<View>(R.id.etSearch).hasFocus())
    }

    @Test
    fun searchTabsAndClear() {
        val screen = search("Fe")
        // A fresh screen is started for each check, so each click is read from a screen that has
        // started nothing else.
        assertEquals(SearchActivity::class.java.name, click(screen, R.id.txBrand)!!.component!!.className)
        val drugs = search("Fe")
        assertEquals(InvestigationSearch::class.java.name, click(drugs, R.id.txGeneric)!!.component!!.className)
        val again = search("Fe")
        again.findViewById<View>(R.id.txClose).performClick()
        assertEquals("", text(again, R.id.etSearch))
    }

    @Test
    fun genericMonographShowsHeaderSectionsAndPackSize() {
        // The monograph sections are read by index out of 16. Section 15 shows the packsize and
        // price extras joined as "Pack Size : … Price : … /-".
        val screen = start(DrugDetailsForGenericShow::class.java, feverol(DrugDetailsForGenericShow::class.java))
        assertEquals("Feverol", text(screen, R.id.tvName))
        assertEquals("Northwind Pharma", text(screen, R.id.tvCompany))
        assertEquals(16, screen.findViewById<ExpandableListView>(R.id.expandableListView).expandableListAdapter.groupCount)
        assertEquals("Mild to moderate pain; fever.", sectionText(screen, 0))
        assertEquals("Analgesic and antipyretic", sectionText(screen, 12))
        assertEquals("Pack Size : 10 x 10\nPrice : 1.20 /-", sectionText(screen, 15))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivBanner).visibility)
    }

    @Test
    fun genericMonographFromADiseaseLinkHasNoBrandHeader() {
        // Only a generic id and d_root "system" are passed, with no brand extras. The pack-size
        // section then reads "Not Available" and error_message is shown.
        val intent = Intent(context, DrugDetailsForGenericShow::class.java).putExtra("generic_id", "8")
            .putExtra("d_root", "system").putExtra("c_type", 0)
        val screen = start(DrugDetailsForGenericShow::class.java, intent)
        assertEquals("Warfarin", text(screen, R.id.tvGeneric))
        assertEquals("Not Available", sectionText(screen, 15))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.error_message).visibility)
    }

    @Test
    fun otherBrandsOpensTheBrandsOfTheGeneric() {
        val screen = start(DrugDetailsForGenericShow::class.java, feverol(DrugDetailsForGenericShow::class.java))
        // The other-brands link sends the ob flag. The brand list it starts titles itself after
        // the generic and lists its brands, one name appearing in two rows.
        val opened = click(screen, R.id.other_brand)!!
        assertTrue(opened.getBooleanExtra("ob", false))
        val others = start(DrugByBrandSimple::class.java, opened)
        assertEquals(listOf("Calmadol", "Feverol", "Feverol"), rowTexts(list(others, R.id.listView), R.id.tvName))
        assertEquals("Brands of Paracetamol", others.supportActionBar!!.title)
    }

    /**
     * Passes the write a callback that completes a deferred, then blocks until it does. Unlike the
     * helper in RepositoryTest there is no timeout, so a callback that never fires hangs the test.
     */
    private fun <T> await(write: suspend ((Boolean) -> Unit) -> T) = runBlocking {
        val done = CompletableDeferred<Boolean>()
        write { done.complete(it) }
        done.await()
    }

    /** Value-added content for Paracetamol, aimed at the specialty with index 2 (Cardiology). */
    private fun sliderFor(userSpecialty: String): DrugDetailsForGenericShow {
        // Stores one content item tied to specialty index 2, then names indexes 1 and 2 in the
        // doctor-specialty table. The user's specialty preference is stored by name, so a name
        // that maps to index 2 shows the slider and any other name does not.
        val repository = Repository(context)
        await { repository.insertValueAddedContentModel(ValueAddedContentModel("Read more", "<p>Dosing update</p>",
            null, "2099-01-01", 1, "Paracetamol", "https://example.org/update", "2000-01-01", "Paracetamol update", null), it) }
        await { repository.insertValueAddedContentSpeciality(ValueAddedContentSpecialityIndex(1, 1, 2), it) }
        val data = DataAdapter(context)
        data.open()
        try {
            data.insertDocSpecialty(1, "Medicine", "")
            data.insertDocSpecialty(2, "Cardiology", "")
        } finally {
            data.close()
        }
        // commit writes synchronously, so the preference is in place before the screen starts.
        PrefManager(context).editor.putString("specialty", userSpecialty).commit()
        val screen = start(DrugDetailsForGenericShow::class.java, feverol(DrugDetailsForGenericShow::class.java))
        settle()
        return screen
    }

    @Test
    fun valueAddedSliderShowsForTheTargetedSpecialty() {
        val screen = sliderFor("Cardiology")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.clHalf).visibility)
        assertEquals("Paracetamol update", text(screen, R.id.tv_mainTitle_sliderbar_halfLayout))
    }

    @Test
    fun valueAddedSliderStaysHiddenForAnotherSpecialty() {
        // For a specialty other than the targeted one the half slider stays hidden and the
        // show-card view is shown instead.
        val screen = sliderFor("Medicine")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.clHalf).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cv_showCard).visibility)
    }

    @Test
    fun brandMonographSectionsStarAndBackRoute() {
        // DrugDetails numbers its sections differently from the generic monograph: pack size is
        // section 9 and the class text is section 6.
        val screen = start(DrugDetails::class.java, feverol(DrugDetails::class.java))
        assertEquals("Pack Size : 10 x 10\nPrice : 1.20 /-", sectionText(screen, 9))
        assertEquals("Analgesic and antipyretic", sectionText(screen, 6))
        val star = screen.findViewById<View>(R.id.ivStar1)
        // A single ACTION_UP touch sets the star. The test then opens its own DataAdapter to
        // confirm brand 1 is stored as a favourite.
        star.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        val data = DataAdapter(context)
        data.open()
        try {
            assertTrue(data.isFavourite("1"))
        } finally {
            data.close()
        }
        // With d_root "bsearch" in the extras, back starts DrugSearch.
        screen.onBackPressed()
        assertEquals(DrugSearch::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun companyFilterSuggestsCompaniesAndKeepsTheirBrands() {
        // Typing a prefix into the company field shows matching companies. Picking one starts a
        // new brand list limited to that company, with the company list hidden.
        val screen = brands("1")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivBanner).visibility)
        screen.findViewById<EditText>(R.id.et_Company).setText("North")
        val companies = list(screen, R.id.lsCompany)
        assertEquals(View.VISIBLE, companies.visibility)
        assertEquals(listOf("Northwind Pharma"), rowTexts(companies, R.id.txTitle))
        val filtered = start(DrugByBrandSimple::class.java, clickRow(screen, companies, 0)!!)
        val rows = list(filtered, R.id.listView)
        assertEquals(View.VISIBLE, rows.visibility)
        assertEquals(View.GONE, list(filtered, R.id.lsCompany).visibility)
        assertEquals(listOf("Feverol", "Feverol"), rowTexts(rows, R.id.tvName))
        val opened = clickRow(filtered, rows, 0)!!
        assertEquals(DrugDetailsForGenericShow::class.java.name, opened.component!!.className)
        assertEquals("1", opened.getStringExtra("company_id"))
        // the company's rows carry no generic id; the list's generic goes on to the monograph
        assertEquals("1", opened.getStringExtra("generic_id"))
    }

    @Test
    fun withoutAGenericAllBrandsLoadOnTheThread() {
        // the content database is copied on first use; here the screen's thread is not the first
        DatabaseAdapter(context).run { open(); close() }
        // With no generic id the brands load on a background thread, so the test waits until the
        // adapter is set. 21 is the number of brand rows in the content.
        val screen = brands(null)
        net.StandIn.await { list(screen, R.id.listView).adapter != null }
        assertEquals(21, list(screen, R.id.listView).adapter.count)
        assertEquals("Drugs By Brand", screen.supportActionBar!!.title)
    }

    @Test
    fun therapeuticClassListsGenericsAndOpensTheirBrands() {
        // The generic rows come back in alphabetical order, and the third, Paracetamol, carries
        // generic id 1 and d_root "therapitic" to the brand list.
        val intent = Intent(context, TherapiticActivity::class.java).putExtra("therapitic_id", "1").putExtra("root", "home")
        val screen = start(TherapiticActivity::class.java, intent)
        val rows = list(screen, R.id.listView)
        assertEquals(listOf("Aspirin", "Ibuprofen", "Paracetamol"), rowTexts(rows, R.id.txCatName))
        val opened = clickRow(screen, rows, 2)!!
        assertEquals(DrugByBrandSimple::class.java.name, opened.component!!.className)
        assertEquals("1", opened.getStringExtra("generic_id"))
        assertEquals("therapitic", opened.getStringExtra("d_root"))
        val brands = start(DrugByBrandSimple::class.java, opened)
        // A back key on a brand list reached with d_root "therapitic" returns to
        // TherapiticActivity.
        brands.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(TherapiticActivity::class.java.name, shadowOf(brands).nextStartedActivity.component!!.className)
    }

    /**
     * Opens the picker with the fab, types the key and picks the first suggestion, which adds that
     * generic to the selected list.
     */
    private fun pick(screen: InteractionActivity, key: String) {
        screen.findViewById<View>(R.id.fab).performClick()
        screen.findViewById<EditText>(R.id.etDrug).setText(key)
        clickRow(screen, list(screen, R.id.listView1), 0)
    }

    /**
     * The interaction check runs on workerThread; joining it and then idling the looper lets its
     * result reach the views before the assertions.
     */
    private fun checked(screen: InteractionActivity): InteractionActivity {
        screen.workerThread.join()
        idle()
        return screen
    }

    @Test
    fun interactionFoundForTwoGenerics() {
        val screen = start(InteractionActivity::class.java)
        pick(screen, "War")
        pick(screen, "Asp")
        assertEquals(listOf("Warfarin", "Aspirin"), rowTexts(list(screen, R.id.listView), R.id.txTitle))
        checked(screen)
        val results = list(screen, R.id.listView2)
        // One stored pair gives one result row, titled with both names joined by " + ".
        assertEquals(listOf("Warfarin + Aspirin"), rowTexts(results, R.id.txTitle))
        assertTrue(rowTexts(results, R.id.txSubtitle)[0].startsWith("Major"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txNoDrugResult).visibility)
    }

    @Test
    fun noInteractionStoredShowsTheEmptyResult() {
        val screen = start(InteractionActivity::class.java)
        pick(screen, "Amox")
        pick(screen, "Cet")
        checked(screen)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txNoDrugResult).visibility)
        // Tapping a selected drug removes it. With one drug left no check result is shown, so the
        // empty text hides again.
        clickRow(screen, list(screen, R.id.listView), 0)
        assertEquals(listOf("Cetirizine"), rowTexts(list(screen, R.id.listView), R.id.txTitle))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txNoDrugResult).visibility)
    }

    @Test
    fun diseaseSearchListsMatchesAndOpensTheDisease() {
        // Key "Hyper" lists one disease; its row opens SystemDetailsActivity, and the indication
        // tab opens DrugSearch.
        val screen = start(SearchActivity::class.java, Intent(context, SearchActivity::class.java).putExtra("searchKey", "Hyper"))
        val rows = list(screen, R.id.listView)
        assertEquals(listOf("Hypertension"), rowTexts(rows, R.id.txTitle))
        assertEquals(SystemDetailsActivity::class.java.name, clickRow(screen, rows, 0)!!.component!!.className)
        assertEquals(DrugSearch::class.java.name, click(screen, R.id.txIndication)!!.component!!.className)
        val again = start(SearchActivity::class.java, Intent(context, SearchActivity::class.java).putExtra("searchKey", "Hyper"))
        // txClose clears the field; after the looper runs the list holds no rows.
        again.findViewById<View>(R.id.txClose).performClick()
        idle(600)
        assertEquals("", text(again, R.id.etSearch))
        assertFalse((list(again, R.id.listView).adapter?.count ?: 0) > 0)
    }
}
