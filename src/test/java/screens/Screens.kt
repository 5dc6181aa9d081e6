/*
 * Helpers for Robolectric screen tests. start drives an activity through its lifecycle with setup,
 * click and clickRow return the next intent the activity started, and idle and settle run the
 * paused main looper so that posted work actually executes. Lists are read and tapped by asking
 * the adapter for a fresh row view rather than an on-screen child, so rows need not have been laid
 * out. addDrug drives PrescriptionActivity's add-drug dialog from search to confirm.
 */
package screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.talrira.pdm.activity.PrescriptionActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

val context: Context get() = ApplicationProvider.getApplicationContext()

fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(context, type)): T =
    Robolectric.buildActivity(type, intent).setup().get()

/**
 * idleFor also advances the clock by millis, so delayed posts due within that span run too; with 0
 * it runs only what is already due.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Lets background threads and IO coroutines finish, running what they post to the main thread. */
fun settle() {
    // 20 rounds of 50 ms give background work about a second in all, and each round runs whatever
    // that work posted meanwhile.
    repeat(20) {
        Thread.sleep(50)
        idle()
    }
}

fun list(activity: Activity, id: Int): ListView = activity.findViewById(id)

fun rowTexts(list: ListView, id: Int): List<String> = (0 until list.adapter.count).map {
    list.adapter.getView(it, null, list).findViewById<TextView>(id).text.toString()
}

/** Taps row [position] and returns the intent it started (null when none). */
fun clickRow(activity: Activity, list: ListView, position: Int): Intent? {
    list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    // nextStartedActivity removes the intent from the shadow's queue, so a second call gives the
    // next started intent or null.
    return shadowOf(activity).nextStartedActivity
}

fun click(activity: Activity, id: Int): Intent? {
    activity.findViewById<View>(id).performClick()
    return shadowOf(activity).nextStartedActivity
}

/** The text shown under section [group] of a monograph. */
fun sectionText(activity: Activity, group: Int): String {
    val sections = activity.findViewById<ExpandableListView>(com.talrira.pdm.R.id.expandableListView)
    val adapter = sections.expandableListAdapter
    return adapter.getChildView(group, 0, true, null, sections).findViewById<TextView>(com.talrira.pdm.R.id.tvName).text.toString()
}

fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

/** Adds the first brand matching [key] to a prescription through the add-drug dialog. */
fun addDrug(screen: PrescriptionActivity, key: String, dose: String, duration: String) {
    screen.findViewById<View>(com.talrira.pdm.R.id.btn_add).performClick()
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<EditText>(com.talrira.pdm.R.id.etBrandSearch).setText(key)
    val brands = dialog.findViewById<ListView>(com.talrira.pdm.R.id.lvBrands)
    brands.performItemClick(brands.adapter.getView(0, null, brands), 0, 0)
    dialog.findViewById<EditText>(com.talrira.pdm.R.id.etDose).setText(dose)
    dialog.findViewById<EditText>(com.talrira.pdm.R.id.etDuration).setText(duration)
    dialog.findViewById<Button>(com.talrira.pdm.R.id.btnAddDrug).performClick()
}
