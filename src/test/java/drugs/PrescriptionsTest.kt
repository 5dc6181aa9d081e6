/*
 * Covers writing, saving and reopening prescriptions, plus bookmarks and charts, on Robolectric.
 * Every prescription screen comes from prescription(), which waits for the screen's loading thread
 * and idles the looper before use. Drug lines are added through addDrug, the save click's Intent
 * is started as PrescriptionDetails, and saved records are checked both on screen and by reading
 * the DataAdapter store directly.
 */
package drugs

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.talrira.pdm.R
import com.talrira.pdm.activity.BookmarkActivity
import com.talrira.pdm.activity.ChartActivity
import com.talrira.pdm.activity.ChartDetails
import com.talrira.pdm.activity.EditMyProfile
import com.talrira.pdm.activity.PrescriptionActivity
import com.talrira.pdm.activity.PrescriptionDetails
import com.talrira.pdm.activity.PrescriptionList
import com.talrira.pdm.activity.SystemDetailsActivity
import com.talrira.pdm.db.DataAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import screens.addDrug
import screens.click
import screens.clickRow
import screens.context
import screens.idle
import screens.list
import screens.rowTexts
import screens.start
import screens.text

/** Prescriptions (write, list, details), bookmarks and charts, opened as a paid account reaches them. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionsTest {

    /**
     * Joining thread before idling means work it posts to the main looper has run before the test
     * touches the screen.
     */
    private fun prescription(): PrescriptionActivity {
        val screen = start(PrescriptionActivity::class.java)
        screen.thread.join()
        idle()
        return screen
    }

    /** The brand of each drug line shown (titles read "form brand strength"). */
    private fun brands(list: ListView) = rowTexts(list, R.id.txTitle).map { it.split(" ")[1] }

    /**
     * Reads the saved prescriptions with a short-lived adapter that is closed even if the read
     * throws.
     */
    private fun savedPrescriptions() = DataAdapter(context).run {
        open()
        try { prescription } finally { close() }
    }

    @Test
    fun prescriptionWithTwoDrugsIsSavedListedAndShown() {
        val screen = prescription()
        // Save is hidden on a fresh screen; once drugs are added, the save click below starts the
        // details screen.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txSave).visibility)
        addDrug(screen, "Fev", "1+0+1", "5 days")
        addDrug(screen, "Amox", "1+1+1", "7 days")
        assertEquals(listOf("Feverol", "Amoxon"), brands(screen.listView))
        screen.patientEdit.setText("John Doe")
        screen.ageEdit.setText("40")
        // radio_button_2 sets the sex that the details screen shows as Female.
        screen.findViewById<View>(R.id.radio_button_2).performClick()
        val opened = click(screen, R.id.txSave)!!
        val details = start(PrescriptionDetails::class.java, opened)
        assertEquals(2, list(details, R.id.listView).adapter.count)
        assertTrue(text(details, R.id.txPatient).contains("Patient Name: John Doe\nSex: Female  Age : 40"))
        // Share starts a chooser, so the shared text sits in the Intent carried as its
        // EXTRA_INTENT.
        val shared = click(details, R.id.txShare)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Feverol"))
        val saved = start(PrescriptionList::class.java)
        val rows = list(saved, R.id.listView)
        assertEquals(listOf("John Doe"), rowTexts(rows, R.id.txTitle))
        assertEquals(PrescriptionDetails::class.java.name, clickRow(saved, rows, 0)!!.component!!.className)
    }

    @Test
    fun savingWithoutAPatientNameStoresNothing() {
        val screen = prescription()
        addDrug(screen, "Fev", "1+0+1", "5 days")
        // With no patient name the save click starts nothing, sets an error on the field and
        // stores no record.
        assertNull(click(screen, R.id.txSave))
        assertNotNull(screen.patientEdit.error)
        assertTrue(savedPrescriptions().isEmpty())
    }

    @Test
    fun removedDrugIsGoneFromTheSavedRecord() {
        val screen = prescription()
        addDrug(screen, "Fev", "1+0+1", "5 days")
        addDrug(screen, "Amox", "1+1+1", "7 days")
        // Tapping a drug line opens a dialog whose negative button removes the line, so the saved
        // record holds only the other drug.
        clickRow(screen, screen.listView, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("Amoxon"), brands(screen.listView))
        screen.patientEdit.setText("Jane")
        val details = start(PrescriptionDetails::class.java, click(screen, R.id.txSave)!!)
        assertEquals(listOf("Amoxon"), brands(list(details, R.id.listView)))
    }

    @Test
    fun changedDoseIsStored() {
        val screen = prescription()
        addDrug(screen, "Fev", "1+0+1", "5 days")
        // The same dialog's positive button stores the edited dose. The subtitle reads dose, "
        // ---  ", then duration.
        clickRow(screen, screen.listView, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etDose)!!.setText("0+0+1")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("0+0+1  ---  5 days"), rowTexts(screen.listView, R.id.txSubtitle))
    }

    @Test
    fun detailsLinksEditThePrescriptionAndTheProfile() {
        // Only an id and a patient name are passed. Edit reopens the writer with that id, and the
        // doctor link opens the profile editor carrying the patient name.
        val intent = Intent(context, PrescriptionDetails::class.java).putExtra("id", "3").putExtra("patient_name", "Ann")
        val details = start(PrescriptionDetails::class.java, intent)
        val edit = click(details, R.id.txEdit)!!
        assertEquals(PrescriptionActivity::class.java.name, edit.component!!.className)
        assertEquals("3", edit.getStringExtra("id"))
        val profile = start(PrescriptionDetails::class.java, intent)
        val opened = click(profile, R.id.txDoctorEdit)!!
        assertEquals(EditMyProfile::class.java.name, opened.component!!.className)
        assertEquals("Ann", opened.getStringExtra("patient_name"))
        // The saved list shows txPres and a link that starts a new prescription.
        val list = start(PrescriptionList::class.java)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.txPres).visibility)
        assertEquals(PrescriptionActivity::class.java.name, click(list, R.id.txPrescription)!!.component!!.className)
    }

    @Test
    fun doctorWithoutQualificationCompletesTheProfile() {
        // Doctor details come from the MIMS preferences and are read into static fields of
        // PrescriptionActivity. Without a qualification the screen opens the profile dialog, and
        // Done writes the qualification back to MIMS.
        context.getSharedPreferences("MIMS", Context.MODE_PRIVATE).edit().putString("occupation", "Doctor")
            .putString("speciality", "Medicine").putString("chamber_name", "City Clinic").putString("address", "1 Main Road").commit()
        val screen = prescription()
        assertEquals("Medicine", PrescriptionActivity.specialty)
        assertEquals("1 Main Road", PrescriptionActivity.address)
        assertTrue(screen.profileDialog.isShowing)
        screen.profileDialog.findViewById<EditText>(R.id.et_Qualification)!!.setText("MBBS")
        screen.profileDialog.findViewById<View>(R.id.btnDone)!!.performClick()
        assertFalse(screen.profileDialog.isShowing)
        assertEquals("MBBS", context.getSharedPreferences("MIMS", Context.MODE_PRIVATE).getString("qualification", ""))
    }

    @Test
    fun bookmarkIsListedAndOpensTheArticle() {
        val data = DataAdapter(context)
        data.open()
        try {
            // Marks item 1 as a favourite directly in the store; the bookmark screen then lists it
            // by title.
            data.Update_T_FAVOURITE_DRUGS("1")
        } finally {
            data.close()
        }
        val screen = start(BookmarkActivity::class.java, Intent(context, BookmarkActivity::class.java).putExtra("last", true))
        val rows = list(screen, R.id.listView)
        assertEquals(listOf("Hypertension"), rowTexts(rows, R.id.txTitle))
        assertEquals(SystemDetailsActivity::class.java.name, clickRow(screen, rows, 0)!!.component!!.className)
        // A volume key must leave the screen open.
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun chartOpensWithItsTitleAndImage() {
        val screen = start(ChartActivity::class.java)
        val rows = list(screen, R.id.listView)
        // The third chart opens ChartDetails titled "name | Chart", with an image set.
        assertEquals(listOf("Body Mass Index Chart", "Paediatric Growth Chart", "Peak Flow Chart"), rowTexts(rows, R.id.txTitle))
        val chart = start(ChartDetails::class.java, clickRow(screen, rows, 2)!!)
        assertEquals("Peak Flow Chart | Chart", chart.supportActionBar!!.title)
        assertNotNull(chart.findViewById<ImageView>(R.id.imageView3).drawable)
    }
}
