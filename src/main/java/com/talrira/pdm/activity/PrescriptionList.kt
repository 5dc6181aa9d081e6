/*
 * Lists all stored prescriptions. onCreate loads them with a single DataAdapter query. If rows
 * come back, it binds them to the list view through PrescriptionListAdapter; if none do, it hides
 * the list and shows the empty text view. The home icon and the title each get a ListClickListener
 * with a different number, and item taps go to an ItemClickListener. Back and Up both replace this
 * screen with PrescriptionActivity, and onResume reports the screen name to AnalyticsTracker on
 * every resume.
 */
package com.talrira.pdm.activity

import adapters.PrescriptionListAdapter
import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.Prescription
import listeners.ItemClickListener
import listeners.ListClickListener
import java.util.ArrayList

class PrescriptionList : AppCompatActivity() {

    /**
     * Assigned only when the query returns at least one prescription. With zero rows it stays
     * uninitialized and must not be read.
     */
    private lateinit var prescriptionAdapter:PrescriptionListAdapter
    private var prescriptions=ArrayList<Prescription>()

    private lateinit var listView: ListView
    private lateinit var prescriptionTitle: TextView
    private lateinit var emptyView: TextView
    private lateinit var homeIcon: TextView
    private lateinit var mTypeface: Typeface
    private lateinit var dataAdapter: DataAdapter
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_prescription_list)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Prescription List"
        dataAdapter = DataAdapter(this)

        //for database
        prescriptions = ArrayList()
        homeIcon = findViewById(R.id.txHome)
        mTypeface = Typeface.createFromAsset(this.assets, "fonts/fontawesome-webfont.ttf")
        homeIcon.typeface = mTypeface
        // The two ListClickListeners receive this activity with 0 for the home icon and 1 for the
        // title.
        homeIcon.setOnClickListener(ListClickListener(this, 0))
        prescriptionTitle = findViewById(R.id.txPrescription)
        prescriptionTitle.setTypeface(mTypeface)
        emptyView = findViewById(R.id.txPres)
        listView = findViewById(R.id.listView)
        prescriptionTitle.setOnClickListener(ListClickListener(this, 1))

        // The connection stays open only for the query. The finally block closes it even when
        // getPrescription throws.
        dataAdapter.open()
        try {
            prescriptions = dataAdapter.getPrescription()
        } finally {
            dataAdapter.close()
        }
        // Exactly one of the two views is visible afterwards. With 3 rows the list shows and the
        // empty text is GONE; with 0 rows it is the reverse.
        if (prescriptions.size > 0) {
            emptyView.visibility = View.GONE
            listView.visibility = View.VISIBLE
            prescriptionAdapter = PrescriptionListAdapter(this, prescriptions)
            listView.adapter = prescriptionAdapter
        } else {
            emptyView.visibility = View.VISIBLE
            listView.visibility = View.GONE
        }
        // Attached in both branches, so the listener is set even when the list is hidden and has
        // no adapter.
        listView.onItemClickListener = ItemClickListener(this, 12)
    }

    /**
     * The back key returns to PrescriptionActivity with CLEAR_TOP and finishes this screen; other
     * keys use the default handling.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, keyEvent)
        val intent = Intent(this, PrescriptionActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        // Returning true marks the back key as handled, so the default back action does not also
        // run.
        return true
    }

    /**
     * Navigates; ids other than android.R.id.home go to the superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem)
        }
        val intent = Intent(this, PrescriptionActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        return true
    }

    companion object {
        private const val defaultValue = 0


    }


    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Prescription List")
    }
}
