/*
 * Shows an edit form for the signed-in user's profile, filled from values stored in PrefManager
 * and from the intent that opened it. onCreate reads the stored values, binds the views and fills
 * the text fields, mapping the literal string "null" to an empty field. It then selects the stored
 * occupation and shows only the fields that belong to it. It fills the speciality spinner from the
 * database and wires listeners that copy each new choice or typed value back into the public
 * fields. Back and Up both return to the home screen or to the prescription screen, depending on
 * the "root" extra.
 */
package com.talrira.pdm.activity

import adapters.IdNameSpinnerAdapter
import adapters.StringSpinnerAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import analytics.AnalyticsTracker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import com.talrira.pdm.retrofit.models.body.UpdateProfileBodyModel
import okhttp3.OkHttpClient
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import listeners.ActivityClickListener
import prefs.PrefManager

class EditMyProfile : AppCompatActivity() {
    /**
     * Profile values loaded from PrefManager in onCreate; the spinner listeners and
     * ValidationWatcher overwrite them as the user edits, so they hold the latest input even when
     * it fails validation.
     */
    var name: String? = null
    var email: String? = null
    var phone: String? = null
    var occupation: String? = null
    var speciality: String? = null
    /**
     * Like the patient fields further down, this comes from the launching intent and is only read
     * when it is put back into the intent that returns to PrescriptionDetails.
     */
    var patientPath: String? = null
    var bmdc: String? = null
    var organization: String? = null
    var qualification: String? = null
    var designation: String? = null
    var address: String? = null
    var applicationNo: String? = null
    var root: String? = null
    var session: String? = null
    var provisionalBmdc: String? = null
    lateinit var spnOccupation: Spinner
    lateinit var spnSpeciality: Spinner

    /**
     * Backs the speciality spinner, so a spinner position is an index into this list; entry 0 is
     * the stored speciality or a placeholder, followed by the database rows.
     */
    private var specialityItems: ArrayList<IdName> = ArrayList()
    private var doctorSpecialties: ArrayList<IdName> = ArrayList()
    /**
     * The order matters: onCreate selects positions 1, 2 and 3 for the matching stored occupation,
     * and the spinner listener maps a position back to its string by index.
     */
    private val occupationOptions = arrayOf(
        "Select Occupation",
        "Doctor",
        "Medical Student",
        "Intern Doctor"
    )
    private lateinit var databaseAdapter: DatabaseAdapter
    private lateinit var specialityAdapter: IdNameSpinnerAdapter
    private lateinit var occupationAdapter: StringSpinnerAdapter
    lateinit var btnDone: Button
    lateinit var coordinatorLayout: RelativeLayout

    //UI
    lateinit var etName: EditText
    /**
     * Declared as a TextView rather than an EditText, but it still gets a ValidationWatcher.
     */
    lateinit var et_email: TextView
    lateinit var etPhone: EditText
    lateinit var etOrganization: EditText
    lateinit var etQualification: EditText
    lateinit var etDesignation: EditText
    lateinit var etBmdc: EditText
    var etAddress: EditText? = null
    var etApplicationNo: EditText? = null
    private var patientId: String? = null
    private var patientName: String? = null
    private var patientSex: String? = null
    private var patientDate: String? = null
    var patientAge: String? = null
    private var medicalCollege: String? = null
    private var studentId: String? = null
    /**
     * Starts as the placeholder text, is replaced by the stored occupation in onCreate, and is
     * then reset by whichever occupation branch runs.
     */
    private var occupationType: String? = "Select Occupation"
    lateinit var progressBar: ProgressBar
    var updateProfileBody: UpdateProfileBodyModel? = null
    lateinit var etMedicalCollege: EditText
    lateinit var etStudentId: EditText
    lateinit var etSession: EditText
    lateinit var etProBMDC: EditText
    /**
     * Only the occupation spinner listener sets this, and it is true only for "Medical Student".
     */
    private var isMedicalStudent: Boolean = false

    lateinit var prefManager: PrefManager

    // Loads the 'native-lib' library when the activity is instantiated.
    init {
        // Runs when the activity is constructed, before onCreate; if the library can't be loaded,
        // System.loadLibrary throws UnsatisfiedLinkError and the activity is never created.
        System.loadLibrary("native-lib")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_my_profile)
        prefManager = PrefManager(this@EditMyProfile)
        updateProfileBody = UpdateProfileBodyModel()
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.show()
        actionBar.setTitle("Edit Profile Information")
        actionBar.setDisplayHomeAsUpEnabled(true)
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(90L, TimeUnit.SECONDS)
        builder.readTimeout(90L, TimeUnit.SECONDS)
        builder.writeTimeout(90L, TimeUnit.SECONDS)
        builder.build()
        // getStringExtra returns null for any extra the caller didn't put, so every patient field
        // and root may be null here.
        val i2 = getIntent()
        patientPath = i2.getStringExtra("p_path")
        val visiting = i2.getStringExtra("visiting")
        patientId = i2.getStringExtra("id")
        patientName = i2.getStringExtra("patient_name")
        patientSex = i2.getStringExtra("patient_sex")
        patientAge = i2.getStringExtra("patient_age")
        patientDate = i2.getStringExtra("patient_date")
        root = i2.getStringExtra("root")
        name = prefManager.getName()
        occupation = prefManager.getOccupation()
        speciality = prefManager.getSpeciality()
        email = prefManager.getEmail()
        phone = prefManager.getPhone()
        // Read straight from the shared preferences with "" as the default, unlike most of the
        // neighbouring values, which go through PrefManager getters.
        var org = prefManager.sharedPreferences.getString("organization", "")!!
        organization = org
        qualification = prefManager.getQualification()
        designation = prefManager.getDesignation()
        bmdc = prefManager.getBmdc()
        address = prefManager.getAddress()
        applicationNo = prefManager.getApplicationNo()
        occupation = prefManager.getOccupation()
        medicalCollege = prefManager.getMedicalCollege()
        studentId = prefManager.sharedPreferences.getString("student_id", "")!!
        occupationType = occupation
        session = prefManager.sharedPreferences.getString("session", "")
        provisionalBmdc = prefManager.sharedPreferences.getString("pro_bmdc", "")

        // The adapter is opened and closed around each query further down, so it is not left open
        // between calls.
        databaseAdapter = DatabaseAdapter(this@EditMyProfile)
        doctorSpecialties = ArrayList<IdName>()
        specialityItems = ArrayList()



        spnOccupation = findViewById(R.id.spnOccupation)
        spnSpeciality = findViewById(R.id.spnSpeciality)
        coordinatorLayout = findViewById(R.id.coordinatorLayout)

        etName = findViewById<EditText>(R.id.et_name)
        et_email = findViewById<TextView>(R.id.et_email)
        etPhone = findViewById<EditText>(R.id.et_phone)
        etOrganization = findViewById<EditText>(R.id.et_Organization)
        etQualification = findViewById<EditText>(R.id.et_Qualification)
        etDesignation = findViewById<EditText>(R.id.et_Designation)
        etBmdc = findViewById<EditText>(R.id.et_Bmdc)
        btnDone = findViewById<Button>(R.id.btnDone)
        // This local shadows the root field, so inside onCreate the name means the layout;
        // onKeyDown and onOptionsItemSelected use this.root to read the intent extra.
        val root = findViewById<View>(R.id.ss2) as LinearLayout
        etAddress = findViewById<EditText>(R.id.et_Address)
        etApplicationNo = findViewById<EditText>(R.id.et_app_no2)
        progressBar = findViewById(R.id.progress)
        etMedicalCollege = findViewById(R.id.et_medical_college)
        etStudentId = findViewById(R.id.et_student_id)
        etSession = findViewById(R.id.et_student_session)
        etProBMDC = findViewById(R.id.et_provisional_bmdc)


        etMedicalCollege.setText(medicalCollege)
        etStudentId.setText(studentId)

        // Stored values can be the literal text "null", which is shown as an empty field; a null
        // or empty value skips the block and leaves the layout's text.
        if (!name.isNullOrEmpty()) {
            if (name == "null") etName.setText("") else etName.setText(name)
        }
        if (!email.isNullOrEmpty()) {
            if (email == "null") et_email.setText("") else et_email.setText(email)
        }
        if (!bmdc.isNullOrEmpty()) {
            if (bmdc == "null") etBmdc.setText("") else etBmdc.setText(bmdc)
        }
        if (!phone.isNullOrEmpty()) {
            if (phone == "null" || phone == "") etPhone.setText("") else etPhone.setText(phone)
        }
        if (!organization.isNullOrEmpty()) {
            if (organization == "null" || organization == "") etOrganization.setText("") else etOrganization.setText(
                organization
            )
        }
        if (!qualification.isNullOrEmpty()) {
            if (qualification == "null" || qualification == "") etQualification.setText("") else etQualification.setText(
                qualification
            )
        }
        if (!designation.isNullOrEmpty()) {
            if (designation == "null" || designation == "") etDesignation.setText("") else etDesignation.setText(
                designation
            )
        }
        if (!address.isNullOrEmpty()) {
            if (address == "null" || address == "") etAddress!!.setText("") else etAddress!!.setText(
                address
            )
        }
        if (!applicationNo.isNullOrEmpty()) {
            if (applicationNo == "null" || applicationNo == "") etApplicationNo!!.setText("") else etApplicationNo!!.setText(
                applicationNo
            )
        }

        // Same null and "null" handling as above, written with nested checks: "null" gives an
        // empty field and any other non-empty value is shown.
        if (!session.isNullOrEmpty()) {
            if (!session.equals("null")) {
                if (session == "")
                    etSession.setText("") else etSession.setText(this.session)
            } else
                etSession.setText("")
        }

        if (!provisionalBmdc.isNullOrEmpty()) {
            if (!provisionalBmdc.equals("null")) {
                if (provisionalBmdc == "")
                    etProBMDC.setText("") else etProBMDC.setText(this.provisionalBmdc)
            } else
                etProBMDC.setText("")
        }

        // The adapter holds occupationOptions, so its positions match the array indices used by
        // setSelection below.
        occupationAdapter = StringSpinnerAdapter(applicationContext, occupationOptions)
        spnOccupation.adapter = occupationAdapter
        // Sets the first visibility state to match the stored occupation: "Doctor" shows BMDC and
        // speciality, "Medical Student" shows college, student ID and session, "Intern Doctor"
        // shows provisional BMDC, and anything else hides all of them.
        if (occupation == "Doctor") {
            spnOccupation.setSelection(1)
            etBmdc.visibility = (View.VISIBLE)
            etStudentId.visibility = (View.GONE)
            etMedicalCollege.visibility = (View.GONE)
            etSession.visibility = View.GONE
            etProBMDC.visibility = View.GONE
            occupationType = "Doctor"
            spnSpeciality.visibility = View.VISIBLE
        } else if (occupation == "Medical Student") {
            spnOccupation.setSelection(2)
            etBmdc.visibility = View.GONE
            etStudentId.visibility = View.VISIBLE
            etMedicalCollege.visibility = (View.VISIBLE)
            occupationType = "Medical Student"
            etSession.visibility = View.VISIBLE
            etProBMDC.visibility = View.GONE
            spnSpeciality.visibility = View.GONE
        } else if (occupation!!.equals("Intern Doctor")) {
            spnOccupation.setSelection(3)
            etBmdc.visibility = (View.GONE)
            etStudentId.visibility = (View.GONE)
            etMedicalCollege.visibility = (View.GONE)
            occupationType = "Intern Doctor"
            etSession.visibility = View.GONE
            etProBMDC.visibility = View.VISIBLE
            spnSpeciality.visibility = View.GONE
        } else {
            spnOccupation.setSelection(0)
            occupationType = "Select Occupation"
            etBmdc.visibility = (View.GONE)
            etStudentId.visibility = (View.GONE)
            etMedicalCollege.visibility = (View.GONE)
            etSession.visibility = View.GONE
            etProBMDC.visibility = View.GONE
            spnSpeciality.visibility = View.GONE
        }

        // Spinner reports its initial selection to this listener after layout, so it runs once
        // with the position chosen above and again on every user choice. This makes it the only
        // place isMedicalStudent gets set.
        spnOccupation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Maps the position back to text; for example, position 2 gives "Medical Student",
                // which shows college, student ID and session and hides BMDC, provisional BMDC and
                // speciality.
                occupation = occupationOptions[position]
                Log.e("oc", occupation + "<- occupation")
                if (occupation == "Medical Student") {
                    etMedicalCollege.visibility = View.VISIBLE
                    etStudentId.visibility = View.VISIBLE
                    etBmdc.visibility = View.GONE
                    isMedicalStudent = true
                    occupationType = "Medical Student"
                    etSession.visibility = View.VISIBLE
                    etProBMDC.visibility = View.GONE
                    spnSpeciality.visibility = View.GONE
                } else if (occupation == "Doctor") {
                    isMedicalStudent = false
                    etStudentId.visibility = View.GONE
                    etMedicalCollege.visibility = View.GONE
                    etBmdc.visibility = View.VISIBLE
                    etSession.visibility = View.GONE
                    etProBMDC.visibility = View.GONE
                    spnSpeciality.visibility = View.VISIBLE
                    occupationType = "Doctor"
                } else if (occupation!!.equals("Intern Doctor")) {
                    isMedicalStudent = false
                    etStudentId.visibility = View.GONE
                    etMedicalCollege.visibility = View.GONE
                    etBmdc.visibility = View.GONE
                    etSession.visibility = View.GONE
                    etProBMDC.visibility = View.VISIBLE
                    occupationType = "Intern Doctor"
                    spnSpeciality.visibility = View.GONE
                } else {
                    isMedicalStudent = false
                    etBmdc.visibility = View.GONE
                    etMedicalCollege.visibility = View.GONE
                    etStudentId.visibility = View.GONE
                    etSession.visibility = View.GONE
                    etProBMDC.visibility = View.GONE
                    occupationType = "Select Occupation"
                    spnSpeciality.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }






        // With a stored speciality such as "Cardiology", the list becomes that name at position 0
        // followed by every database specialty, so the spinner opens on the saved value; the else
        // branch is reached when the stored speciality is exactly "".
        if ((speciality != null && speciality!!.isNotEmpty()) || speciality != "") {
            doctorSpecialties = ArrayList()
            databaseAdapter.open()
            // The finally block closes the database even if the query throws, so no open handle is
            // left behind.
            try {
                doctorSpecialties = databaseAdapter.getDoctorSpecialty()
            } finally {
                databaseAdapter.close()
            }

            // The id "0" marks this entry as the stored value rather than a database row; the same
            // name can also appear again among the rows added below.
            val professionName: IdName = IdName("0", speciality!!)
            specialityItems.add(professionName)

            for (i in doctorSpecialties.indices) {
                specialityItems.add(doctorSpecialties[i])
            }

            Log.i("blood : ", specialityItems.toString())


            specialityAdapter = IdNameSpinnerAdapter(applicationContext, specialityItems)
            spnSpeciality.adapter = specialityAdapter

            spnSpeciality.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Picking position 0 puts the stored name back into speciality; any other
                    // position takes that database row's name.
                    speciality = specialityItems[position].name
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        } else {

            doctorSpecialties = ArrayList<IdName>()
            databaseAdapter.open()
            try {
                doctorSpecialties = databaseAdapter.getDoctorSpecialty()
            } finally {
                databaseAdapter.close()
            }
            // With no stored speciality, position 0 is a placeholder, so leaving it selected makes
            // speciality equal to the text "Select Speciality".
            val professionName: IdName = IdName("0", "Select Speciality")
            specialityItems.add(professionName)


            for (i in doctorSpecialties.indices) {
                specialityItems.add(doctorSpecialties[i])
            }
            Log.i("blood : ", specialityItems.toString())
            specialityAdapter = IdNameSpinnerAdapter(applicationContext, specialityItems)
            spnSpeciality.adapter = specialityAdapter

            spnSpeciality.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    speciality = specialityItems[position].name
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }




        // Only phone, name and email are checked while typing; the other fields are read only from
        // their views.
        etPhone.addTextChangedListener(ValidationWatcher(etPhone))

        etName.addTextChangedListener(ValidationWatcher(etName))
        et_email.addTextChangedListener(ValidationWatcher(et_email))
        // Done clicks are handled by ActivityClickListener with code 7; the public fields and
        // views of this activity are readable from there.
        btnDone.setOnClickListener(ActivityClickListener(this, 7))
    }

    /**
     * Intercepts the hardware back key so it goes to an explicit screen instead of the default
     * back stack. The same logic is repeated in onOptionsItemSelected, so the two must be changed
     * together.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // root comes from the launching intent; "home" goes back to HomeActivity, and any
            // other value, including null, goes to PrescriptionDetails.
            if (this.root == "home") {
                startActivity(Intent(this@EditMyProfile, HomeActivity::class.java))
                finish()
            } else {
                // Passes the patient extras this screen received back to PrescriptionDetails so it
                // can show the same patient again.
                val intent: Intent = Intent(this@EditMyProfile, PrescriptionDetails::class.java)
                intent.putExtra("p_path", patientPath)
                intent.putExtra("id", patientId)
                intent.putExtra("patient_name", patientName)
                intent.putExtra("patient_sex", patientSex)
                intent.putExtra("patient_age", patientAge)
                intent.putExtra("patient_date", patientDate)
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing PrescriptionDetails from the
                // task and closes the activities above it instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }
            // Returning true consumes the back key, so super is not called for it; all other keys
            // go to the default handling.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar Up arrow enabled in onCreate.
        if (item.itemId == android.R.id.home) {
            if (this.root == "home") {
                startActivity(Intent(this@EditMyProfile, HomeActivity::class.java))
                finish()
            } else {
                val intent = Intent(this@EditMyProfile, PrescriptionDetails::class.java)
                intent.putExtra("p_path", patientPath)
                intent.putExtra("id", patientId)
                intent.putExtra("patient_name", patientName)
                intent.putExtra("patient_sex", patientSex)
                intent.putExtra("patient_age", patientAge)
                intent.putExtra("patient_date", patientDate)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, not only the first time, so returning to this screen counts
        // again.
        AnalyticsTracker.trackScreen("Profile Edit")
    }

    /**
     * One instance is created per watched field, and watchedView's id picks the check that runs
     * after each change. Each check first copies the text into the matching field.
     */
    inner class ValidationWatcher(private val watchedView: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val id = watchedView.id
            if (id == R.id.et_email) {
                val phoneText = et_email.text.toString()
                email = phoneText

                if (phoneText.isEmpty() || TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(
                        email!!
                    ).matches()
                ) {
                    et_email.setError("Enter a valid email address")
                    focusAndShowKeyboard(et_email)
                }

            } else if (id == R.id.et_name) {
                validateName()
            } else if (id == R.id.et_phone) {
                val bloodText = etPhone.text.toString()
                phone = bloodText
                // Accepts 4 to 20 characters of any kind; for example, "123" (length 3) shows the
                // error and "1234" passes. Only the length is checked, not digits.
                if (phone!!.isEmpty() || phone!!.length < 4 || phone!!.length > 20) {
                    etPhone.setError("Enter your valid phone number")
                    focusAndShowKeyboard(etPhone)
                }
            }
        }


    }


    /**
     * The soft-input mode is set only when the view actually took focus; it applies to the whole
     * window and stays set after this call.
     */
    fun focusAndShowKeyboard(view: View) {
        if (view.requestFocus()) {
            window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * Also returns the result, so it can be used outside the watcher; for example, "Al" fails and
     * "Ali" passes. In either case name keeps the typed text.
     */
    fun validateName(): Boolean {
        name = etName.text.toString()
        if (name!!.isEmpty() || name!!.length < 3) {
            etName.setError("At least 3 characters")
            focusAndShowKeyboard(etName)
            return false
        }
        return true
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

}
