/*
 * Shows one stored prescription. In onCreate the screen reads the prescription id and the patient
 * fields from the launching intent, the doctor and chamber fields from PrefManager, and the drug
 * rows for that id from DataAdapter. The drug rows feed the list adapter. They are also flattened
 * into two strings: a colon-and-semicolon form in shareText and a numbered, indented form in
 * detailsText. The home icon, the two edit views and the share button each get a
 * DetailsClickListener with its own number. Back or Up replaces this screen with PrescriptionList,
 * and onResume reports the screen name to AnalyticsTracker.
 */
package com.talrira.pdm.activity

import adapters.PrescriptionAdapter
import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.Prescription
import listeners.DetailsClickListener
import prefs.PrefManager
import java.util.ArrayList

class PrescriptionDetails : AppCompatActivity() {


    /**
     * Starts empty and is only appended to, once per drug row in onCreate. With two rows it holds
     * entries numbered 1. and 2. in database order.
     */
    var detailsText = ""
    private var shareText = ""
    private var heading: String? = null
    /**
     * Replaced by the query result in onCreate. The same list object goes to PrescriptionAdapter,
     * so the list view shows the same rows used to build the two text fields.
     */
    private var prescriptions = ArrayList<Prescription>()

    private var prescriptionId: String? = null
    private lateinit var mTypeface: Typeface
    private lateinit var editButton: TextView
    private lateinit var shareButton: ImageView
    private lateinit var prescriptionListView: ListView
    private lateinit var homeIcon: TextView
    private lateinit var doctorInfoView: TextView
    private lateinit var patientInfoView: TextView
    private lateinit var doctorEditView: TextView

    // Patient Information Text
    private var patientDate: String? = null
    private var patientName: String? = null
    private var patientSex: String? = null
    private var patientAge: String? = null


    private var prf: PrefManager? = null
    private lateinit var dataAdapter: DataAdapter
    private lateinit var prescriptionAdapter: PrescriptionAdapter


    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_prescription_details)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Prescription Details"

        // Shared preferance manager for Hospital/Clinic information and Doctor Information
        prf = PrefManager(this)

        // Click event for Home Icon
        homeIcon = findViewById(R.id.txHome)
        // The home icon's text is drawn with this font, which is loaded from the app's assets.
        mTypeface = Typeface.createFromAsset(this.assets, "fonts/fontawesome-webfont.ttf")
        homeIcon.typeface = mTypeface
        // Each DetailsClickListener gets this activity and a number: 0 here, 1 and 2 for the edit
        // views, 3 for share. The four listeners differ only in that number.
        homeIcon.setOnClickListener(DetailsClickListener(this, 0))

        Log.e("Position", "I am here")

        // Information Text View
        doctorInfoView = findViewById(R.id.txDoctor)
        doctorEditView = findViewById(R.id.txDoctorEdit)
        patientInfoView = findViewById(R.id.txPatient)

        // Edit/Share Prescription Text View
        editButton = findViewById(R.id.txEdit)
        shareButton = findViewById(R.id.txShare)

        prescriptionListView = findViewById(R.id.listView)

        // Getting Prescription Id from previous activity through intent.
        val intent = intent
        // getStringExtra yields null for any key the launching intent did not put. A null id is
        // passed to getPrescriptionDrug as is.
        prescriptionId = intent.getStringExtra("id")
        //pantient information
        patientName = intent.getStringExtra("patient_name")
        patientAge = intent.getStringExtra("patient_age")
        patientSex = intent.getStringExtra("patient_sex")
        patientDate = intent.getStringExtra("patient_date")


        // Getting Doctor information from preferences
        doctorName = prf!!.getDoctorName()
        // These values go into the companion fields, not into the instance, so every onCreate
        // overwrites them.
        doctorSpecialty = prf!!.getSpecialty()
        doctorDegree = prf!!.getDoctorDegree()
        doctorDesignation = prf!!.getDoctorDesignation()
        doctorSpecialty = prf!!.getDoctorSpecialty()
        doctorRegNo = prf!!.getRegNo()
        doctorRegNo = prf!!.getBmdcRegNo()

        // Getting Prefences informatio of chamber
        chamberName = prf!!.preferences.getString("chamber_name","")!!
        chamberAddress = prf!!.getChamberAddress()
        chamberPhone = prf!!.getChamberPhone()

        // Getting time from Pref manager
        val time = prf!!.preferences.getString("time","")!!


        // Lintener for edit option of patient information
        editButton.setOnClickListener(DetailsClickListener(this, 1))
        doctorEditView.setOnClickListener(DetailsClickListener(this, 2))


        // Prescription Information database
        prescriptions = ArrayList()
        dataAdapter = DataAdapter(this)

        // The connection stays open only for this one query. The finally block closes it even if
        // getPrescriptionDrug throws, and the exception still leaves onCreate.
        dataAdapter.open()
        try {
            prescriptions = dataAdapter.getPrescriptionDrug(prescriptionId)
        } finally {
            dataAdapter.close()
        }

        // Creating text for prescription show to viewaer and for share.
        var index = 1
        // Example: form Tab, brand X, strength 500mg, dose 1+0+1, duration 7 days, notes none adds
        // "Tab:X:500mg:1+0+1:7 days:none;" to shareText. A second row appends its own segment
        // after the semicolon.
        for (prescription in prescriptions) {
            shareText = (shareText + prescription.form + ":" + prescription.brand_name + ":" + prescription.strength + ":"
                    + prescription.dose + ":" + prescription.duration + ":" + prescription.notes + ";")
            // The same first row adds "1.Tab\t X 500mg \n\t1+0+1\t\t---7 days \n none" and a blank
            // line to detailsText. index then becomes 2 for the next row.
            detailsText = (detailsText + index + "." + prescription.form + "\t " + prescription.brand_name + " "
                    + prescription.strength + " \n\t" + prescription.dose + "\t\t---" + prescription.duration + " \n "
                    + prescription.notes + "\n\n")
            index++
        }

        // Share fuction for prescription
        shareButton.setOnClickListener(DetailsClickListener(this, 3))

        // Setting text of header
        doctorInfoView.text = ((doctorName + "\n" + doctorSpecialty + "\n" + doctorDesignation + "\nBMDC Reg. No. : "
                + doctorRegNo) + "\nChamber Address: "
                + chamberAddress + "\nPhone number : " + chamberPhone)
        // Kotlin string concatenation prints a null as the text "null". A missing extra therefore
        // shows up as, for example, "Sex: null" rather than failing.
        patientInfoView.text = ("Date: " + patientDate + "\nPatient Name: " + patientName + "\nSex: " + patientSex
                + "  Age : " + patientAge)


        // The adapter is built with the application context rather than this activity.
        prescriptionAdapter = PrescriptionAdapter(applicationContext, prescriptions)
        prescriptionListView.adapter = prescriptionAdapter


    }

    /**
     * Only the back key is handled; other keys go to the default handling. CLEAR_TOP brings back an
     * existing PrescriptionList and drops the activities above it, and finish removes this screen.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent)
        }
        val intent = Intent(this, PrescriptionList::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        // Returning true consumes the key, so no default back handling runs after the new activity
        // is started.
        return true
    }

    /**
     * Only the Up item navigates, to the list screen; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem)
        }
        val intent = Intent(this, PrescriptionList::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        return true
    }

    /**
     * Because these live in the companion, they belong to the class and are shared by every
     * instance of this screen. Reading one before any onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var doctorName: String
        private lateinit var doctorSpecialty: String
        private lateinit var doctorDegree: String
        private lateinit var doctorDesignation: String
        private lateinit var doctorRegNo: String
        private lateinit var chamberName: String
        private lateinit var chamberAddress: String
        private lateinit var chamberPhone: String
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only after onCreate, so the screen name is
        // reported once per resume.
        AnalyticsTracker.Tracker.trackScreen("Prescription Details")
    }
}
