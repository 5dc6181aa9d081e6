/*
 * Shows one doctor's profile, which arrives as intent extras, and lists that doctor's chambers
 * from the local database in an expandable list. onCreate reads the extras, loads chamberInfoList,
 * fills the text views, shows a spotlight hint over the chamber label when at least one chamber
 * exists, and logs a page analytics event. onResume builds the list adapter from chamberInfoList,
 * so it relies on onCreate having filled it first. onShareClicked reads the same list: with
 * several chambers it opens a picker dialog, otherwise it builds a plain-text share from the phone
 * and address and logs a share event.
 */
package com.talrira.pdm.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrira.pdm.R
import com.talrira.pdm.db.ChamberData
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DocChamber
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import kotlinx.android.synthetic.main.activity_doctor_details.*
import params.AnalyticsParams
import adapters.ChamberShareAdapter
import adapters.DoctorChamberAdapter
import analytics.ActivityNavigator
import analytics.AnalyticsTracker
import prefs.PrefManager
import listeners.ActivityClickListener
import callbacks.ResultKt
import callbacks.AppState

class DoctorDetails : AppCompatActivity() {
    private var doctorName: String = ""
    private var doctorTitle: String = ""
    private var doctorDesignation: String = ""
    private var doctorSpecialty: String = ""
    private var doctorQualification: String = ""
    private var doctorOrganization: String = ""
    /**
     * Stays 0 when the launching intent has no DOCTOR_ID extra, and that 0 is then passed to the
     * chamber query.
     */
    private var doctorId: Int = 0
    /**
     * Filled once in onCreate and then read by onResume, to build the list, and by onShareClicked,
     * to choose between the dialog and a direct share.
     */
    private lateinit var chamberInfoList: ArrayList<DocChamber>
    /**
     * Overwritten with each chamber's rows inside onShareClicked, so it only ever holds the rows
     * of the chamber queried last.
     */
    private lateinit var chamberDetailsList: ArrayList<ChamberData>
    private lateinit var dbAdapter: DataAdapter
    private lateinit var prefManager: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doctor_details)

        prefManager = PrefManager(this)
        val toolbar = findViewById<View>(R.id.toolbar_doc_details) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = "Doctor Details"

        dbAdapter = DataAdapter(this)
        chamberDetailsList = ArrayList()
        chamberInfoList = ArrayList()

        doctorId = intent.getIntExtra("DOCTOR_ID", 0)
        intent.getIntExtra("DOCTOR_GENDER", 0)
        // Each string extra is required: the !! throws NullPointerException if the caller leaves
        // one out, so the launching intent must set all six.
        doctorName = intent.getStringExtra("DOCTOR_NAME")!!
        doctorTitle = intent.getStringExtra("DOCTOR_TITLE")!!
        doctorDesignation = intent.getStringExtra("DOCTOR_DESIGNATION")!!
        doctorOrganization = intent.getStringExtra("DOCTOR_ORGANIZATION")!!
        doctorQualification = intent.getStringExtra("DOCTOR_QUALIFICATION")!!
        doctorSpecialty = intent.getStringExtra("DOCTOR_SPECIALTY")!!
        Log.e("DoctorDetails", "DOC ID: $doctorId")

        // The adapter is opened just for this query and closed in finally, so the handle is
        // released even when getChamberInfo throws.
        dbAdapter.open()

        try {
            chamberInfoList = dbAdapter.getChamberInfo(doctorId)
        } finally {
            dbAdapter.close()
        }
        tv_doc_name.text = "$doctorTitle $doctorName"

        tv_qualification.text = doctorQualification
        tv_designation.text = doctorDesignation
        tv_specialty.text = doctorSpecialty
        // An empty organization hides the label with INVISIBLE, which keeps its space in the
        // layout rather than collapsing it as GONE would.
        if (doctorOrganization != "") {
            tv_medical.visibility = View.VISIBLE
            tv_medical.text = doctorOrganization
        } else {
            tv_medical.visibility = View.INVISIBLE
        }

        if (chamberInfoList.size > 0) {

            val inflatedView = layoutInflater.inflate(R.layout.activity_doctor_details, null)
            val mLayout = FrameLayout(this)

            // Inflating with a root returns that root, so mView is the new FrameLayout that holds
            // the overlay layout. It becomes both the overlay and the view that is tapped.
            val mView = layoutInflater.inflate(R.layout.layout_spotlight_expand, mLayout)

            val chamberInfoView = findViewById<View>(R.id.tv_chamber_info)
            // Measured once laid out: during onCreate the label has no size or place yet.
            chamberInfoView.post {
                // Spotlight target anchored at the centre of the chamber info label
                val targetBuilder = Target.Builder()
                val location = IntArray(2)
                chamberInfoView.getLocationInWindow(location)
                // The anchor is the label's centre in window coordinates. For example, a label 200
                // px wide whose left edge is at x = 40 gives centerX = 100 + 40 = 140.
                val centerX = chamberInfoView.width / 2f + location[0]
                val centerY = chamberInfoView.height / 2f + location[1]
                targetBuilder.setAnchor(PointF(centerX, centerY))
                targetBuilder.setShape(Circle(3f))
                val targetListener = ResultKt()
                targetBuilder.setOnTargetListener(targetListener)
                val mTarget = targetBuilder.setOverlay(mView).build()

                val spotlightBuilder = Spotlight.Builder(this@DoctorDetails)
                spotlightBuilder.setTargets(mTarget)
                spotlightBuilder.setBackgroundColorRes(R.color.spotlight_background)
                spotlightBuilder.setDuration(0L)
                spotlightBuilder.setAnimation(DecelerateInterpolator(2f))
                spotlightBuilder.setOnSpotlightListener(AppState())
                // The decor view is the window's top container, so the overlay also covers the
                // toolbar and not just the content area.
                spotlightBuilder.setContainer(window.decorView as ViewGroup)
                val mSpotlight = spotlightBuilder.build()

                // Fade the spotlight overlay in
                mSpotlight.start()

                // A tap anywhere on the overlay goes to ActivityClickListener, which receives the
                // running spotlight and the code 4.
                mView.setOnClickListener(ActivityClickListener(mSpotlight, 4))
            }
        }
        Log.d("FLURRY", "Reports send")

        val userInfo = "{\"name\":\"" + prefManager.getUserName() +
                "\",\"speciality\":\"" + prefManager.getUserSpecialty() +
                "\",\"occupation\":\"" + prefManager.getUserOccupation() +
                "\",\"email\":\"" + prefManager.getUserEmail() +
                "\",\"phone\":\"" + prefManager.getUserPhone() + "\"}"
        val doctorIdText = doctorId.toString()
        val name: String? = doctorName
        val qualification: String? = doctorQualification
        val specialty: String? = doctorSpecialty
        val designation: String? = doctorDesignation
        val organization: String? = doctorOrganization
        val firebaseAnalytics = AnalyticsTracker.firebaseAnalytics
        // Records the page view with the user's stored profile fields and the doctor's fields. Any
        // doctor field that is null falls back to "N/A".
        val p = AnalyticsParams(10)
        p.param("page_name", "Doctor Details")
        p.param("user_name", AnalyticsTracker.prefManager.getUserName())
        p.param("user_phone", AnalyticsTracker.prefManager.getUserPhone())
        p.param("user_email", AnalyticsTracker.prefManager.getUserEmail())
        p.param("user_occupation", AnalyticsTracker.prefManager.getUserOccupation())
        p.param("user_specialty", AnalyticsTracker.prefManager.getUserSpecialty())
        p.param("doctor_id", doctorIdText)
        p.param("doctor_name", name ?: "N/A")
        p.param("doctor_name", name ?: "N/A")
        p.param("doctor_qualification", qualification ?: "N/A")
        p.param("doctor_specialty", specialty ?: "N/A")
        p.param("doctor_designation", designation ?: "N/A")
        p.param("doctor_organization", organization ?: "N/A")
        firebaseAnalytics.logEvent("doctor_details", p.bundle as Bundle)

    }

    /**
     * Every menu item, the up arrow included, leads back and finishes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        AnalyticsTracker.pageEntry("Doctor Details")

        // The adapter is rebuilt from chamberInfoList on every resume and handed the fragment
        // manager.
        val listAdapter = DoctorChamberAdapter(this@DoctorDetails, chamberInfoList, supportFragmentManager)
        val mChamberList = findViewById<ExpandableListView>(R.id.expandableListView1)
        mChamberList.setAdapter(listAdapter)

        listAdapter.notifyDataSetChanged()

        // A new listener is set on every resume, so the record of the last expanded group starts
        // again at -1.
        mChamberList.setOnGroupExpandListener(SingleGroupExpandListener(mChamberList))
    }

    /**
     * Keeps at most one chamber group open. For example, if groups 2 and then 5 are expanded,
     * expanding 5 collapses 2 and stores 5. Expanding 5 again collapses nothing.
     */
    internal class SingleGroupExpandListener(private val view: ExpandableListView) : ExpandableListView.OnGroupExpandListener {
        private var lastExpandedGroup = -1

        override fun onGroupExpand(groupPosition: Int) {
            if (groupPosition != lastExpandedGroup) {
                view.collapseGroup(lastExpandedGroup)
            }
            lastExpandedGroup = groupPosition
        }
    }

    /**
     * More than one chamber opens a picker dialog whose adapter also gets the dialog. Zero or one
     * chamber shares directly. With zero chambers the loop never runs, so the phone and address
     * stay empty and the share still goes out.
     */
    fun onShareClicked(view: View) {
        if (chamberInfoList.size > 1) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            val w = dialog.window
            // The transparent window background means only the content layout's own drawing shows.
            w?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_phone_numbers)

            val lvPhone: RecyclerView = dialog.findViewById(R.id.rv_phones)
            val dialogTitle = dialog.findViewById<TextView>(R.id.tv_dialog_title_phone)
            dialogTitle.text = "Select Chamber to Share"
            lvPhone.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
            lvPhone.setHasFixedSize(true)
            val chamberAdapter = ChamberShareAdapter(this@DoctorDetails, chamberInfoList, dialog)
            lvPhone.adapter = chamberAdapter
            dialog.show()

        } else {
            var phoneNumbers: String = ""
            var address = ""
            for (i in chamberInfoList.indices) {
                val cell: String
                if (chamberInfoList[i].getPhone() != null) {
                    cell = chamberInfoList[i].getPhone()!!
                    // Commas become line breaks, so "111, 222" becomes "111" and " 222" on
                    // separate lines, with the space kept.
                    phoneNumbers = cell.replace(",", "\n")
                }
                // The database is opened and closed around each chamber's lookup, with close in
                // finally as in onCreate.
                dbAdapter.open()

                try {
                    chamberDetailsList = dbAdapter.getChamberData(chamberInfoList[i].getChamber_id()!!)
                } finally {
                    dbAdapter.close()
                }

                // Each row overwrites address, so only the last row's address is shared.
                for (j in chamberDetailsList.indices) {
                    // The !! throws if a row has a null address.
                    address = chamberDetailsList[j].getAddress()!!
                }
            }
            // The text is the name, qualification and specialty, a blank line, the phones, a blank
            // line, the address, then a line promoting the app and its store link.
            val shareText = """$doctorName
$doctorQualification
$doctorSpecialty

$phoneNumbers

$address

Get 'PDM' App
https://play.google.com/store/apps/details?id=com.talrira.pdm"""
            // Wrapping the intent in a chooser lets the user pick the receiving app each time.
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            startActivity(Intent.createChooser(sharingIntent, "Share Via"))

            val userInfo = "{\"name\":\"" + prefManager.getUserName() +
                    "\",\"speciality\":\"" + prefManager.getUserSpecialty() +
                    "\",\"occupation\":\"" + prefManager.getUserOccupation() +
                    "\",\"email\":\"" + prefManager.getUserEmail() +
                    "\",\"phone\":\"" + prefManager.getUserPhone() + "\"}"
            val doctorIdText = doctorId.toString()
            val name: String? = doctorName
            val qualification: String? = doctorQualification
            val specialty: String? = doctorSpecialty
            val designation: String? = doctorDesignation
            val organization: String? = doctorOrganization
            val firebaseAnalytics = AnalyticsTracker.firebaseAnalytics
            val p = AnalyticsParams(10)
            p.param("page_name", "Doctor Details")
            p.param("user_name", AnalyticsTracker.prefManager.getUserName())
            p.param("user_phone", AnalyticsTracker.prefManager.getUserPhone())
            p.param("user_email", AnalyticsTracker.prefManager.getUserEmail())
            p.param("user_occupation", AnalyticsTracker.prefManager.getUserOccupation())
            p.param("user_specialty", AnalyticsTracker.prefManager.getUserSpecialty())
            p.param("doctor_id", doctorIdText)
            p.param("doctor_name", name ?: "N/A")
            p.param("doctor_name", name ?: "N/A")
            p.param("doctor_qualification", qualification ?: "N/A")
            p.param("doctor_specialty", specialty ?: "N/A")
            p.param("doctor_designation", designation ?: "N/A")
            p.param("doctor_organization", organization ?: "N/A")
            // Logged as soon as the chooser starts, whether or not the user finishes sharing. It
            // carries the same parameters as the page event, and the dialog branch does not log it
            // here.
            firebaseAnalytics.logEvent("share_doctor_details", p.bundle as Bundle)
        }


    }


    /**
     * Only the doctor's name is passed on to the report screen.
     */
    fun onReportClicked(view: View) {
        ActivityNavigator.doctorInfoReport(this, doctorName)
    }


}
