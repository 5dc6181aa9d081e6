/*
 * Robolectric tests that drive the AI screens through their own views. They cover the patient
 * form's diagnosis dialog and fields, DisplayDiagnosis with its answer and follow-up chat,
 * drug-term links, and the tabs between the form and Ask AI. Before each test, the
 * AndroidViewModelFactory singleton is cleared, StandIn.url is read, StandIn.callbacksOnMainThread
 * is called and a Wi-Fi network is reported; StandIn.plainCallbacks runs afterwards. The helpers
 * build on one another. fill picks a diagnosis and enters the patient, next presses Next and
 * collects started intents, answer opens the resulting screen, and bubbles lays out the chat list
 * to read its texts.
 */
package ai

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.talrira.pdm.R
import com.talrira.pdm.activity.DrugByBrandSimple
import com.talrira.pdm.activity.DrugSearch
import com.talrira.pdm.ui.AddPatientInfoActivity
import com.talrira.pdm.ui.AsksAiActivity
import com.talrira.pdm.ui.DisplayDiagnosis
import net.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import prefs.PrefManager

/** The AI tools: patient form, the answer with its follow-up chat, and the Ask AI tab. */
@RunWith(RobolectricTestRunner::class)
class AiToolsTest {
    /**
     * The Robolectric application, also used for the connectivity shadow and for PrefManager
     * checks.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** The view-model factory keeps the first test's Application for the process; each test has its own. */
    @Before
    fun online() {
        // The field is private, so it is made accessible before being set to null on the static
        // (null) receiver.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // The value is discarded; the read only forces StandIn to initialise before any screen
        // starts.
        StandIn.url
        StandIn.callbacksOnMainThread()
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // Capabilities with a Wi-Fi transport make the active network count as connected;
        // offlineFormSaysNoInternet replaces them with empty ones.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun plainCallbacks() = StandIn.plainCallbacks()

    private fun form(): AddPatientInfoActivity =
        Robolectric.buildActivity(AddPatientInfoActivity::class.java).setup().get()

    /** The form filled through its own views, Next pressed, and the answer screen opened. */
    private fun answer(diagnosisQuery: String = "pneu"): DisplayDiagnosis {
        val form = form()
        // The form is filled only once its PrefManager holds a non-empty token.
        StandIn.await { form.prefManager.token.isNotEmpty() }
        fill(form, diagnosisQuery, "Pneumonia", "70", R.id.age_radio_button_1)
        // single() fails the test unless exactly one started intent was collected.
        val intent = next(form, "Pneumonia").single()
        assertEquals(DisplayDiagnosis::class.java.name, intent.component!!.className)
        // The captured intent is replayed into a real DisplayDiagnosis, so its extras drive the
        // answer screen.
        return Robolectric.buildActivity(DisplayDiagnosis::class.java, intent).setup().get()
    }

    /** Picks [pick], found by typing [query], and enters weight, height, [age] and male. */
    private fun fill(form: AddPatientInfoActivity, query: String, pick: String, weight: String, age: Int) {
        form.findViewById<View>(R.id.diagnosisText).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Passing false updates the query without submitting it, which filters the dialog list;
        // the first row must then equal pick, e.g. "pneu" to "Pneumonia".
        dialog.findViewById<SearchView>(R.id.searchView).setQuery(query, false)
        val list = dialog.findViewById<ListView>(R.id.list_view)
        assertEquals(pick, list.adapter.getItem(0))
        shadowOf(list).performItemClick(0)
        form.findViewById<EditText>(R.id.edTaskTitleWeightI).setText(weight)
        form.findViewById<EditText>(R.id.et_height_feet_bmi).setText("5")
        form.findViewById<EditText>(R.id.et_height_inch_bmi).setText("7")
        // age_radio_button_1 leads to "adult" queries and age_radio_button_2 to "child", as the
        // texts asserted below show.
        form.findViewById<RadioButton>(age).performClick()
        // radio_button_1 is male, as the "adult male" queries show; radio_button_2 is female.
        form.findViewById<RadioButton>(R.id.radio_button_1).performClick()
    }

    /** Presses Next; every screen the form starts until one answers about [diagnosis]. */
    private fun next(form: AddPatientInfoActivity, diagnosis: String): List<Intent> {
        form.findViewById<View>(R.id.btnNext).performClick()
        val started = mutableListOf<Intent>()
        StandIn.await {
            // generateSequence stops at the first null, so each poll moves the shadow's queue of
            // started intents into started, including any from earlier presses.
            generateSequence { shadowOf(form).nextStartedActivity }.toCollection(started)
            // The wait ends only when some intent's query starts with this diagnosis, so an intent
            // for an earlier patient does not end it.
            started.any { it.getStringExtra("diagnosisQuery").orEmpty().startsWith(diagnosis) }
        }
        return started
    }

    /** The bubble texts the chat list shows, in order. */
    private fun bubbles(screen: DisplayDiagnosis): List<TextView> {
        val list = screen.findViewById<RecyclerView>(R.id.chatRecyclerView)
        // Measuring and laying out by hand at 1080 by 20000 px gives every chat item a view
        // holder; findViewHolderForAdapterPosition returns null for items that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.adapter!!.itemCount).map {
            val item = list.findViewHolderForAdapterPosition(it)!!.itemView
            // Sent bubbles carry senderMessageText and replies carry receiverMessageText; each
            // item must hold one of them.
            item.findViewById(R.id.senderMessageText) ?: item.findViewById(R.id.receiverMessageText)
        }
    }

    @Test
    fun fullFormShowsTheServersAnswer() {
        // The capitalised query must find the same first row as the default "pneu".
        val screen = answer("Pneu")
        val texts = bubbles(screen)
        // One bubble for the query and one for the server's answer.
        assertEquals(2, texts.size)
        assertTrue(texts[0].text.startsWith("Pneumonia in an adult male"))
        val answer = texts[1].text.toString()
        // No "$" may remain in the shown answer; raw content wraps terms in it, as "Use $Amox$
        // now" does below.
        assertTrue(answer, answer.contains("Treatment") && answer.contains("Amoxicillin") && !answer.contains("$"))
    }

    @Test
    fun followUpReplyIsShownAndKept() {
        val screen = answer()
        screen.findViewById<EditText>(R.id.messageEditText).setText("Is amoxicillin safe?")
        screen.findViewById<View>(R.id.sendButton).performClick()
        // Four messages: the query, the answer, the follow-up question and its reply.
        StandIn.await { screen.messages.size == 4 }
        val texts = bubbles(screen)
        assertEquals("Is amoxicillin safe?", texts[2].text.toString())
        assertTrue(texts[3].text.contains("Dose:"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.errorText).visibility)
        // Coming back from a drug screen (no extras) shows the same conversation.
        val again = Robolectric.buildActivity(DisplayDiagnosis::class.java).setup().get()
        assertEquals(4, bubbles(again).size)
    }

    @Test
    fun failedFollowUpShowsTheError() {
        val intent = Intent(context, DisplayDiagnosis::class.java)
            .putExtra("diagnosisContent", "Answer").putExtra("diagnosisQuery", "Q").putExtra("diagnosisId", 999)
        // The screen is opened straight from extras, without going through the form.
        val screen = Robolectric.buildActivity(DisplayDiagnosis::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.sendButton).performClick()
        // An empty question only sets the field error and sends nothing.
        assertEquals("Please write a question", screen.findViewById<EditText>(R.id.messageEditText).error)
        screen.findViewById<EditText>(R.id.messageEditText).setText("Anything else?")
        screen.findViewById<View>(R.id.sendButton).performClick()
        val error = screen.findViewById<TextView>(R.id.errorText)
        StandIn.await { error.visibility == View.VISIBLE }
        assertTrue(error.text.startsWith("Failed to fetch conversation"))
        // The failed question still counts as a message although no reply was added.
        assertEquals(3, screen.messages.size)
    }

    @Test
    fun drugLinkOpensTheBrandsOfThatGeneric() {
        val screen = answer()
        val text = bubbles(screen)[1]
        val spanned = text.text as Spanned
        // first throws unless some span covers exactly the text "Amoxicillin".
        val link = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() == "Amoxicillin" }
        link.onClick(text)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DrugByBrandSimple::class.java.name, next.component!!.className)
        assertEquals("Amoxicillin", next.getStringExtra("generic_name"))
        // The from-where value records that the brand list was opened from the AI answer.
        assertEquals("brand_List_AI", PrefManager(context).getFromWhere())
        // The answer screen finishes itself, so returning to it needs a new start.
        assertTrue(screen.isFinishing)
        val brands = Robolectric.buildActivity(DrugByBrandSimple::class.java, next).setup().get()
        // Back on the brand list must start DisplayDiagnosis again instead of only closing.
        brands.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(DisplayDiagnosis::class.java.name, shadowOf(brands).nextStartedActivity.component!!.className)
    }

    @Test
    fun unknownTermOpensTheGenericSearch() {
        val intent = Intent(context, DisplayDiagnosis::class.java).putExtra("diagnosisContent", "Use \$Amox\$ now")
        val screen = Robolectric.buildActivity(DisplayDiagnosis::class.java, intent).setup().get()
        // The term click is called directly rather than through a span in the text.
        screen.handleTermClick("Amox")
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(DrugSearch::class.java.name, next.component!!.className)
        assertEquals("Amox", next.getStringExtra("searchKey"))
        // Unlike a drug link, an unmatched term records "generic_List_AI" and opens the generic
        // search with the term as key.
        assertEquals("generic_List_AI", PrefManager(context).getFromWhere())
    }

    @Test
    fun secondPatientGetsOneScreenWithTheirOwnAnswer() {
        val controller = Robolectric.buildActivity(AddPatientInfoActivity::class.java).setup()
        val form = controller.get()
        StandIn.await { form.prefManager.token.isNotEmpty() }
        fill(form, "pneu", "Pneumonia", "72", R.id.age_radio_button_1)
        assertEquals(1, next(form, "Pneumonia").size)
        // The same form instance is stopped and resumed; the second Next must start only one new
        // screen for the new patient.
        controller.pause().stop().restart().resume()
        fill(form, "otit", "Otitis Media", "18", R.id.age_radio_button_2)
        val started = next(form, "Otitis Media")
        assertEquals(1, started.size)
        val answer = started[0].getStringExtra("diagnosisContent")!!
        // The answer must describe the second patient, a child of 18 kg, not the first one.
        assertTrue(answer, answer.startsWith("# Otitis Media\n\nPatient: a child male") && answer.contains("18 kg"))
    }

    @Test
    fun diagnosisNotInTheListIsTakenAsTyped() {
        val form = form()
        StandIn.await { form.prefManager.token.isNotEmpty() }
        form.findViewById<View>(R.id.diagnosisText).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<SearchView>(R.id.searchView).setQuery("Kala-azar", false)
        // A query with no match in the list shows the forward button.
        val forward = dialog.findViewById<View>(R.id.forwardButton)
        assertEquals(View.VISIBLE, forward.visibility)
        // Glide shows the pointing hand on the main looper, with its transition.
        val hand = dialog.findViewById<ImageView>(R.id.handArrow)
        StandIn.await { hand.drawable != null }
        forward.performClick()
        // The forward button takes the typed text as the diagnosis.
        assertEquals("Kala-azar", form.findViewById<TextView>(R.id.diagnosisText).text.toString())
        // Height is left empty here; diagnosis, weight, age and sex are enough for Next.
        form.findViewById<EditText>(R.id.edTaskTitleWeightI).setText("60")
        form.findViewById<RadioButton>(R.id.age_radio_button_1).performClick()
        form.findViewById<RadioButton>(R.id.radio_button_1).performClick()
        val started = next(form, "Kala-azar")
        assertEquals(1, started.size)
        val answer = started[0].getStringExtra("diagnosisContent")!!
        assertTrue(answer, answer.contains("Kala-azar is not in the reference data."))
    }

    @Test
    fun formRefusesMissingDiagnosisWeightAndAge() {
        val form = form()
        val next = form.findViewById<View>(R.id.btnNext)
        next.performClick()
        // Each press reports only the first missing field: diagnosis, then weight, then age.
        assertEquals("Please give diagnosis disease name", form.findViewById<TextView>(R.id.diagnosisText).error)
        form.findViewById<TextView>(R.id.diagnosisText).text = "Asthma"
        next.performClick()
        assertEquals("Please input weight", form.findViewById<EditText>(R.id.edTaskTitleWeightI).error)
        form.findViewById<EditText>(R.id.edTaskTitleWeightI).setText("20")
        next.performClick()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.ageError).visibility)
        // None of the three refused presses started a screen.
        assertNull(shadowOf(form).nextStartedActivity)
    }

    @Test
    fun offlineFormSaysNoInternet() {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities, with no transport, make the form treat the device as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val form = form()
        form.findViewById<TextView>(R.id.diagnosisText).text = "Asthma"
        form.findViewById<EditText>(R.id.edTaskTitleWeightI).setText("20")
        form.findViewById<RadioButton>(R.id.age_radio_button_2).performClick()
        form.findViewById<RadioButton>(R.id.radio_button_2).performClick()
        form.findViewById<View>(R.id.btnNext).performClick()
        // Even with every field filled, no screen starts while offline.
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(form).nextStartedActivity)
    }

    @Test
    fun pregnancyQuestionOnlyForAdultFemale() {
        val form = form()
        val box = form.findViewById<View>(R.id.femaleStatus)
        // Choosing female before any age keeps the pregnancy box hidden.
        form.findViewById<RadioButton>(R.id.radio_button_2).performClick()
        assertEquals(View.GONE, box.visibility)
        // The box appears only when adult and female are both chosen; switching to child hides it
        // again.
        form.findViewById<RadioButton>(R.id.age_radio_button_1).performClick()
        assertEquals(View.VISIBLE, box.visibility)
        form.findViewById<RadioButton>(R.id.age_radio_button_2).performClick()
        assertEquals(View.GONE, box.visibility)
    }

    @Test
    fun pregnancyAnsweredForAFemaleIsNotSentForAMale() {
        val form = form()
        StandIn.await { form.prefManager.token.isNotEmpty() }
        fill(form, "pneu", "Pneumonia", "70", R.id.age_radio_button_1)
        form.findViewById<RadioButton>(R.id.radio_button_2).performClick()
        // radio_button_4 is answered while female; switching back to male must drop that answer
        // from the query.
        form.findViewById<RadioButton>(R.id.radio_button_4).performClick()
        form.findViewById<RadioButton>(R.id.radio_button_1).performClick()
        val query = next(form, "Pneumonia").single().getStringExtra("diagnosisQuery")!!
        assertTrue(query, query.startsWith("Pneumonia in an adult male") && !query.contains("pregnant"))
    }

    @Test
    fun tabsSwitchBetweenFormAndAskAi() {
        val ask = Robolectric.buildActivity(AsksAiActivity::class.java).setup().get()
        val tabs = ask.findViewById<TabLayout>(R.id.tab_layout)
        // Ask AI opens with its second tab selected.
        assertEquals(1, tabs.selectedTabPosition)
        // Each screen's other tab starts the opposite activity, so the two screens switch back and
        // forth through their tabs.
        tabs.getTabAt(0)!!.select()
        assertEquals(AddPatientInfoActivity::class.java.name, shadowOf(ask).nextStartedActivity.component!!.className)
        val form = form()
        form.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertEquals(AsksAiActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
    }
}
