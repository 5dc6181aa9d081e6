/*
 * Shows the signed-in user's stored profile and sends the user back to the screen that opened it.
 * `onCreate` copies each profile value from `PrefManager` into the companion fields, then binds
 * the views. It fills each value view or hides it when the value is missing, applies the two
 * typefaces, and attaches the edit link's click listener. `onKeyDown` and `onOptionsItemSelected`
 * route the back key and the toolbar up arrow the same way, choosing the destination from the
 * `p_path` extra held in `sourcePath`. `onResume` reports the screen to analytics each time the
 * activity returns to the foreground.
 */
package com.talrira.pdm.activity

import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import listeners.ActivityClickListener
import prefs.PrefManager

class MyProffile : AppCompatActivity() {

    /**
     * Shown in the icon font and wired to an `ActivityClickListener` built with this activity and
     * the code 13.
     */
    private lateinit var editLink: TextView
    private lateinit var userNameView: TextView

    /**
     * The value views: each one is either given its profile text or set to `GONE` in `onCreate`.
     */
    private lateinit var specialityView: TextView
    private lateinit var occupationView: TextView
    private lateinit var  nameIcon: TextView
    private lateinit var  occupationIcon: TextView
    private lateinit var  organizationView: TextView
    private lateinit var  emailView: TextView
    private lateinit var  phoneView: TextView
    private lateinit var  qualificationView: TextView
    private lateinit var  designationView: TextView
    private lateinit var  bmdcView: TextView
    private lateinit var  addressView: TextView
    private lateinit var  appNoView: TextView

    /**
     * The icon views only receive the icon typeface; they are never hidden, so an icon stays
     * visible even when its value view is gone.
     */
    private lateinit var  userNameIcon: TextView
    private lateinit var  specialityIcon: TextView
    private lateinit var  emailIcon: TextView
    private lateinit var  phoneIcon: TextView
    private lateinit var  qualificationIcon: TextView
    private lateinit var  designationIcon: TextView
    private lateinit var  bmdcIcon: TextView
    private lateinit var  addressIcon: TextView
    private lateinit var  appNoIcon: TextView



    private lateinit var prefManager: PrefManager
    private lateinit var regularFont: Typeface
    private lateinit var iconFont: Typeface


    companion object {
        @JvmStatic var userName: String? = null

        @JvmStatic var phone: String? = null
        @JvmStatic var email: String? = null
        @JvmStatic var occupation: String? = null

        @JvmStatic var qualification: String? = null
        @JvmStatic var address: String? = null
        @JvmStatic var appNo: String? = null
        /**
         * Declared non-null with an empty default, so its visibility check uses `isEmpty()` where
         * the other fields use `isNullOrEmpty()`.
         */
        @JvmStatic var speciality: String = ""

        @JvmStatic var organization: String? = null
        @JvmStatic var designation: String? = null
        @JvmStatic var bmdc: String? = null

        /**
         * Holds the `p_path` extra: `"0"` returns to `HomeActivity` and `"1"` to
         * `PrescriptionList`. `null` or any other value starts no activity on back or up.
         */
        @JvmStatic var sourcePath: String? = null

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_proffile)

         // Both fonts come from the app's assets folder; the icon font renders the glyph
         // characters stored in the icon `TextView`s.
         regularFont = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        iconFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        prefManager = PrefManager(this)
       userName = prefManager.getUserName()
        occupation = prefManager.getOccupation()
        speciality = prefManager.getSpeciality()

        email = prefManager.getEmail()
        phone = prefManager.getPhone()
        // Read straight from the shared preferences with an empty-string default instead of
        // through a `PrefManager` getter; with that default, `getString` returns `""` rather than
        // `null` when the key is absent.
        organization = prefManager.preferences.getString("organization","")!!

        qualification = prefManager.getQualification()
        designation = prefManager.getDesignation()
        bmdc = prefManager.getBmdc()
        address = prefManager.getAddress()
        appNo = prefManager.getAppNo()
        // The toolbar has to be installed with `setSupportActionBar` before `supportActionBar`
        // returns it; the `!!` on the action bar depends on this order.
        val myChatToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(myChatToolbar)

        // Get a support ActionBar corresponding to this toolbar
        val actionBar = supportActionBar
        actionBar!!.show()
        actionBar.setTitle("My Profile Information")
        actionBar.setDisplayHomeAsUpEnabled(true)

        // `getStringExtra` yields `null` when the caller passed no `p_path`, which leaves both
        // navigation branches untaken.
        sourcePath = intent.getStringExtra("p_path")

        editLink = findViewById(R.id.txEdit) as TextView


        userNameView = findViewById(R.id.txUserName) as TextView
        specialityView= findViewById(R.id.txUserSpeciality) as TextView
        userNameIcon = findViewById(R.id.txUserName1) as TextView
        specialityIcon = findViewById(R.id.txUserSpeciality1) as TextView

        occupationView= findViewById(R.id.tvOccupation) as TextView
        nameIcon = findViewById(R.id.TextView02) as TextView
        occupationIcon = findViewById(R.id.TextView12) as TextView
organizationView = findViewById(R.id.tvOrganization) as TextView
        emailIcon = findViewById(R.id.TextView13) as TextView
        emailView= findViewById(R.id.tvEmail) as TextView
        phoneIcon = findViewById(R.id.TextView08) as TextView
        addressIcon = findViewById(R.id.TextView09) as TextView
        appNoIcon = findViewById(R.id.tx_app_no) as TextView
        qualificationView= findViewById(R.id.txQualification1) as TextView
        qualificationIcon= findViewById(R.id.txQualification) as TextView
        designationIcon= findViewById(R.id.txDesignation) as TextView
        designationView= findViewById(R.id.txDesignation1) as TextView
        bmdcIcon= findViewById(R.id.txBmdc) as TextView
        bmdcView= findViewById(R.id.txBmdc1) as TextView
       phoneView= findViewById(R.id.tvPhone) as TextView
        addressView= findViewById(R.id.tv_address) as TextView
        appNoView= findViewById(R.id.tx_app_no2) as TextView

        // Each field is hidden when it is null, empty, or the literal text `"null"`, since stored
        // values may contain that word as text. For example, a phone saved as `"null"` makes
        // `phoneView` `GONE`, while `"0123"` is shown as is.
        if (userName.isNullOrEmpty() || userName == "null") {
            userNameView.visibility = View.GONE
        } else {
            userNameView.text = userName
        }
        if (email.isNullOrEmpty() || email == "null") {
            emailView.visibility = View.GONE
        } else {
            emailView.text = email
        }
        if (phone.isNullOrEmpty() || phone == "null") {
            phoneView.visibility = View.GONE
        } else {
            phoneView.text = phone
        }
        if (occupation.isNullOrEmpty() || occupation == "null") {
            occupationView.visibility = View.GONE
        } else {
            occupationView.text = occupation
        }
        // `speciality` cannot be null here, so only the empty and `"null"` cases apply.
        if (speciality.isEmpty() || speciality == "null") {
            specialityView.visibility = View.GONE
        } else {
            specialityView.text = speciality
        }
        if (organization.isNullOrEmpty() || organization == "null") {
            organizationView.visibility = View.GONE
        } else {
            organizationView.text = organization
        }
        if (qualification.isNullOrEmpty() || qualification == "null") {
            qualificationView.visibility = View.GONE
        } else {
            qualificationView.text = qualification
        }
        if (designation.isNullOrEmpty() || designation == "null") {
            designationView.visibility = View.GONE
        } else {
            designationView.text = designation
        }
        if (bmdc.isNullOrEmpty() || bmdc == "null") {
            bmdcView.visibility = View.GONE
        } else {
            bmdcView.text = bmdc
        }
        if (address.isNullOrEmpty() || address == "null") {
            addressView.visibility = View.GONE
        } else {
            addressView.text = address
        }
        if (appNo.isNullOrEmpty() || appNo == "null") {
            appNoView.visibility = View.GONE
        } else {
            appNoView.text = appNo
        }
        (editLink.typeface)  = iconFont
        (nameIcon.typeface) = iconFont
        (occupationIcon.typeface) = iconFont
        (emailIcon.typeface) = iconFont
        (phoneIcon.typeface) = iconFont
        (addressIcon.typeface) = iconFont
        (userNameIcon.typeface)= iconFont
       (specialityIcon.typeface) = iconFont
        (qualificationIcon.typeface) = iconFont
        (designationIcon.typeface) = iconFont
        (bmdcIcon.typeface) = iconFont
        (appNoIcon.typeface) = iconFont
        (userNameView.typeface) = regularFont
        (emailView.typeface) = regularFont
        (phoneView.typeface) = regularFont
        (occupationView.typeface) = regularFont
        (specialityView.typeface) = regularFont
        (organizationView.typeface) = regularFont
        (qualificationView.typeface) = regularFont
        (designationView.typeface) = regularFont
        (bmdcView.typeface) = regularFont
        (addressView.typeface) = regularFont
        (appNoView.typeface) = regularFont
        (editLink).setOnClickListener(ActivityClickListener(this, 13))

    }
    /**
     * Handles the hardware back key; every other key goes to the default handling below.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode ==KeyEvent.KEYCODE_BACK) {

            // `"0"` and `"1"` pick the destination. For any other value, no activity is started
            // and the activity is not finished.
            if (sourcePath == "0") {
                val intent = Intent(this@MyProffile, HomeActivity::class.java)
                // `CLEAR_TOP` removes the activities stacked above an existing `HomeActivity` in
                // the task, and `finish()` then closes this screen, so going back does not pile up
                // new copies.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            } else if (sourcePath == "1") {
                val intent = Intent(this@MyProffile, PrescriptionList::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }

            // Returns `true` whether or not a branch ran, so `super.onKeyDown` never sees the back
            // key.
            return true
        }

        return super.onKeyDown(keyCode, event)

    }
    /**
     * Runs when a toolbar item is chosen; `android.R.id.home` is the up arrow enabled by
     * `setDisplayHomeAsUpEnabled(true)` in `onCreate`.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {

            // Uses the same `sourcePath` routing as `onKeyDown`; a new destination value has to be
            // added to both methods so back and up stay consistent.
            if (sourcePath == "0") {
                val intent = Intent(this@MyProffile, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            } else if (sourcePath == "1") {
                val intent = Intent(this@MyProffile, PrescriptionList::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }

            // The up press counts as handled even when `sourcePath` matched neither value.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Called on first start and again on every return to the foreground.
     */
    override fun onResume() {

        super.onResume()

        // Logs the `"Profile"` screen on every resume, so the count includes returns from other
        // apps or screens, not only fresh launches.
        AnalyticsTracker.tracker.trackScreen("Profile")
    }
}
