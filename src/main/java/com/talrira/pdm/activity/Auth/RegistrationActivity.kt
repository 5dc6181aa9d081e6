/*
 * Runs a sign-up screen that collects a name, phone, email, password and details that depend on
 * occupation, checks them, and asks the server to send an OTP before handing the filled
 * RegistrationBodyModel to OtpActivity. onCreate binds every view, builds the phone-code and
 * speciality lists, and wires the spinners, touch listeners and sign-up button. The occupation
 * spinner decides which extra fields are shown and sets the shared occupation and isStudent
 * fields, which the sign-up handler reads later. Each validate method returns a result and also
 * puts the error and focus on its own field, and FieldValidationWatcher reruns some of them as the
 * user types. sendRegistrationOtp makes the network call asynchronously and restores the sign-up
 * button on every outcome except a 429 reply, which it retries through retryHandler until
 * onDestroy clears it.
 */
package com.talrira.pdm.activity.Auth

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import com.google.android.material.snackbar.Snackbar
import com.talrira.pdm.BuildConfig
import com.talrira.pdm.R
import com.talrira.pdm.activity.LoginActivity
import com.talrira.pdm.activity.WelcomeActivity
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import com.talrira.pdm.retrofit.apis.apiService
import com.talrira.pdm.retrofit.models.body.RegistrationBodyModel
import adapters.IdNameSpinnerAdapter
import adapters.StringSpinnerAdapter as OccupationAdapter
import adapters.StringSpinnerAdapter as PhoneCodeAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import listeners.LogUtils
import analytics.AnalyticsTracker
import utils.ToastUtils
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * Declared for API level 23 and up, so callers must only start this screen on such devices.
 */
@RequiresApi(Build.VERSION_CODES.M)
class RegistrationActivity : AppCompatActivity() {
    lateinit var firstNameEdit: AppCompatEditText
    lateinit var phoneEdit: AppCompatEditText
    lateinit var emailEdit: AppCompatEditText
    lateinit var passwordEdit: AppCompatEditText
    lateinit var confirmPasswordEdit: AppCompatEditText
    lateinit var signUpButton: Button
    lateinit var progressBar: ProgressBar
    lateinit var registrationBody: RegistrationBodyModel
    lateinit var phoneSpinner: Spinner
    lateinit var occupationSpinner: Spinner
    lateinit var phoneAdapter: PhoneCodeAdapter
    lateinit var occupationAdapter: OccupationAdapter
    /**
     * Each of these is overwritten by its matching validate method on every run, so it holds the
     * text from the last check, not necessarily what the field shows now.
     */
    var firstNameValue: String? = null
    var emailValue: String? = null
    var passwordValue: String? = null
    var phoneValue: String? = null
    lateinit var bmdcEdit: AppCompatEditText
    lateinit var bmdcText: AppCompatTextView
    lateinit var medicalCollegeEdit: AppCompatEditText
    lateinit var medicalCollegeText: AppCompatTextView
    lateinit var studentIdEdit: AppCompatEditText
    lateinit var studentIdText: AppCompatTextView
    lateinit var studentSessionEdit: AppCompatEditText
    lateinit var studentSessionText: AppCompatTextView
    lateinit var provisionalBmdcEdit: AppCompatEditText
    lateinit var provisionalBmdcText: AppCompatTextView
    lateinit var specialitySpinner : Spinner
    lateinit var specialityLayout : LinearLayout
    lateinit var specialityText : AppCompatTextView
    lateinit var specialityAdapter: IdNameSpinnerAdapter
    lateinit var databaseAdapter: DatabaseAdapter
    /**
     * Stays null until the speciality spinner reports a selection; the Doctor branch of sign-up
     * rejects null, empty or the placeholder name.
     */
    var specialityName: String? = null
    /**
     * Spinner data: the placeholder at index 0, then the database rows, so a spinner position
     * indexes this list directly.
     */
    var specialities = ArrayList<IdName>()
    /**
     * Raw speciality rows read from the database in onCreate, without the placeholder.
     */
    var doctorSpecialties = ArrayList<IdName>()
    lateinit var coordinatorLayout: RelativeLayout
    /**
     * Only the Medical Student branch of the occupation listener sets this true; every other
     * branch resets it to false.
     */
    var isStudent = false
    /**
     * The listener branches on these string values, not on positions; index 0 is the placeholder
     * that hides every extra field.
     */
    val occupations = arrayOf("Select Occupation", "Doctor", "Medical Student", "Intern Doctor")
    val phoneCodes = ArrayList<String>()
    /**
     * Used as the phone prefix until the phone spinner reports its first selection.
     */
    var selectedCode = "+880"
    /**
     * Holds one of the occupations entries; the sign-up handler picks its branch from it, and the
     * placeholder value ends in the "Please select an occupation." toast.
     */
    var occupation = "Select Occupation"


    companion object {
        const val ZERO = 0
    }

    /**
     * Runs at construction, before onCreate; if the library cannot be found, System.loadLibrary
     * throws UnsatisfiedLinkError and the activity is never created.
     */
    init {
        System.loadLibrary("native-lib")
    }

    /**
     * Only when the view actually takes focus is the soft keyboard forced visible, so a hidden or
     * unfocusable field does not pop the keyboard.
     */
    fun requestFocus(view: View) {
        if (view.requestFocus()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }
    /**
     * Checks only that the field is not empty, not the format the message shows; the sign-up
     * button does not call it, and the Doctor branch there does its own empty check.
     */
    fun validateBmdc(): Boolean {
        if (bmdcEdit.text.toString().isEmpty()) {
            bmdcEdit.error = "Need BMDC no like A-90000"
            requestFocus(bmdcEdit)
            return false
        }
        return true
    }
    /**
     * Compares LogUtils.getText of the confirm field with the raw password text for exact
     * equality; on a mismatch the error and focus go to the confirm field.
     */
    fun validatePasswordMatch(): Boolean {
        val confirmPassword = LogUtils.getText(confirmPasswordEdit)
        if (confirmPassword != passwordEdit.text.toString()) {
            confirmPasswordEdit.error = "Confirm password does not match"
            requestFocus(confirmPasswordEdit)
            return false
        }
        return true
    }

    /**
     * Fails on null, empty, or text that Patterns.EMAIL_ADDRESS does not match in full; the text
     * read is kept in emailValue.
     */
    fun validateEmail(): Boolean {
        emailValue = LogUtils.getText(emailEdit)
        if (emailValue == null || emailValue!!.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailValue)
                .matches()
        ) {
            emailEdit.error = "Enter a valid email address"
            requestFocus(emailEdit)
            return false
        }
        return true
    }

    /**
     * Needs at least 4 characters: "Ann" (3) fails the length <= 3 test, "Anna" (4) passes.
     */
    fun validateFirstName(): Boolean {
        firstNameValue = LogUtils.getText(firstNameEdit)
        if (firstNameValue == null || firstNameValue!!.isEmpty() || firstNameValue!!.length <= 3) {
            firstNameEdit.error = "At least 4 characters"
            requestFocus(firstNameEdit)
            return false
        }
        return true
    }

    /**
     * Binds views, fills the spinners and wires every listener; the sign-up handler depends on the
     * occupation, phone and speciality listeners set here to keep its fields current.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.show()
        actionBar.setDisplayShowTitleEnabled(false)
        val arrowDrawable = toolbar.navigationIcon
        arrowDrawable?.setTint(ContextCompat.getColor(this, R.color.color_black))
        val sharedPreferences = getSharedPreferences("PDM", Context.MODE_PRIVATE)
        sharedPreferences.edit()
        val userDetails = getSharedPreferences("MIMS", Context.MODE_PRIVATE)
        userDetails.edit()
        val appHelper = Gson()
        // Created once and reused on every sign-up tap; each branch below rewrites every
        // occupation field, so values from an earlier tap with another occupation do not carry
        // over.
        registrationBody = RegistrationBodyModel()
        coordinatorLayout = findViewById<View>(R.id.coordinatorLayout) as RelativeLayout
        firstNameEdit = findViewById(R.id.et_firstname)
        phoneEdit = findViewById(R.id.et_phone)
        emailEdit = findViewById(R.id.et_email)
        confirmPasswordEdit = findViewById(R.id.et_confirm_password)
        passwordEdit = findViewById(R.id.et_password)
        signUpButton = findViewById(R.id.btn_signup)
        bmdcEdit = findViewById(R.id.et_bmdc)
        bmdcText = findViewById(R.id.et_bmdc_text)
        medicalCollegeEdit = findViewById(R.id.et_medical_college)
        medicalCollegeText = findViewById(R.id.et_medical_college_text)
        studentIdEdit = findViewById(R.id.et_student_id)
        studentIdText = findViewById(R.id.et_student_id_txt)
        studentSessionEdit = findViewById(R.id.et_student_session)
        studentSessionText = findViewById(R.id.et_student_session_txt)
        provisionalBmdcEdit = findViewById(R.id.et_provisional_bmdc)
        provisionalBmdcText = findViewById(R.id.et_provisional_bmdc_text)
        progressBar = findViewById(R.id.progress)

        // Builds phoneCodes so that every entry starts with a sign.
        var phoneCodeArray =  resources.getStringArray(R.array.phone_codes);
        // Reads exactly the first 230 entries, so the phone_codes array must hold at least 230
        // items or indexing throws.
        for(i in 0..229){
            val phoneCode = phoneCodeArray[i].toString()
            // Splitting on an empty regex gives a leading empty string and one element per
            // character; dropLastWhile removes the trailing empty one, so index 1 is the first
            // character. For "880": ["", "8", "8", "0"].
            val phoneCodeStringArray = phoneCode.split("".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Keeps the code as it is when it starts with "+" or "-", otherwise prefixes "+":
            // "880" becomes "+880", while "+44" stays "+44".
            val phoneCodeFinal = if (phoneCodeStringArray[1] == "+" || phoneCodeStringArray[1] == "-") phoneCode else "+" + phoneCodeArray[i].toString()
            phoneCodes.add(phoneCodeFinal)
        }

        phoneSpinner = findViewById(R.id.et_phone1)
        phoneAdapter = PhoneCodeAdapter(applicationContext, phoneCodes)
        // The adapter shows phoneCodes itself, so a spinner position is also a valid index into
        // phoneCodes.
        phoneSpinner.adapter = phoneAdapter
        val signIn = findViewById<TextView>(R.id.sign_in)
        // Opens the login screen with extra "login" set to "0", slides it in, and finishes this
        // activity so Back does not return here.
        signIn.setOnClickListener { view: View? ->

            val intent = Intent(this@RegistrationActivity, LoginActivity::class.java)
            intent.putExtra("login", "0")
            startActivity(intent)
            overridePendingTransition(R.anim.right_in, R.anim.left_out)
            finish()
        }
        // Keeps selectedCode in step with the spinner; the sign-up handler prefixes it to the
        // typed number.
        phoneSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, l: Long) {
                selectedCode = phoneCodes[i]
                Log.e("val", phoneCodes[i])
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // Looks up the generated view binder for this class and runs it
        try {
            ButterKnife.inject(this)
        } catch (e: RuntimeException) {
            // Runtime exceptions pass through unchanged; any other exception is wrapped so the
            // message names this activity.
            throw e
        } catch (e: Exception) {
            throw RuntimeException("Unable to inject views for $this", e)
        }
        databaseAdapter = DatabaseAdapter(this)
        specialities = ArrayList<IdName>()
        doctorSpecialties = ArrayList<IdName>()
        specialitySpinner = findViewById<View>(R.id.spnSpeciality) as Spinner
        specialityLayout  = findViewById(R.id.spnSpecialityLayout)
        specialityText = findViewById(R.id.spnSpecialityTxt)

        occupationSpinner = findViewById(R.id.spnOccupation)
        occupationAdapter = OccupationAdapter(applicationContext, occupations)
        occupationSpinner.adapter = occupationAdapter

        // Each of the four branches sets every extra field and label, so switching occupation
        // never leaves fields from the previous choice visible. Android reports position 0 after
        // the first layout, so the form starts in the last branch with all extras hidden.
        occupationSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, l: Long) {
                if (occupations[i] == "Medical Student") {
                    medicalCollegeEdit.visibility = View.VISIBLE
                    medicalCollegeText.visibility = View.VISIBLE
                    studentIdEdit.visibility = View.VISIBLE
                    studentIdText.visibility = View.VISIBLE
                    studentSessionEdit.visibility = View.VISIBLE
                    studentSessionText.visibility = View.VISIBLE

                    provisionalBmdcEdit.visibility = View.GONE
                    provisionalBmdcText.visibility = View.GONE
                    bmdcEdit.visibility = View.GONE
                    bmdcText.visibility = View.GONE

                    // The flag and the occupation string are read later by the sign-up handler,
                    // not here.
                    isStudent = true
                    occupation = "Medical Student"

                    // The speciality picker is shown only in the Doctor branch; every other branch
                    // hides it.
                    specialityText.visibility = View.GONE
                    specialitySpinner.visibility = View.GONE
                    specialityLayout.visibility = View.GONE

                } else if (occupations[i] == "Doctor") {
                    isStudent = false
                    studentIdEdit.visibility = View.GONE
                    studentIdText.visibility = View.GONE
                    medicalCollegeEdit.visibility = View.GONE
                    medicalCollegeText.visibility = View.GONE
                    bmdcEdit.visibility = View.VISIBLE
                    bmdcText.visibility = View.VISIBLE
                    studentSessionEdit.visibility = View.GONE
                    studentSessionText.visibility = View.GONE

                    provisionalBmdcEdit.visibility = View.GONE
                    provisionalBmdcText.visibility = View.GONE

                    occupation = "Doctor"

                    specialityText.visibility = View.VISIBLE
                    specialitySpinner.visibility = View.VISIBLE
                    specialityLayout.visibility = View.VISIBLE

                } else if (occupations[i] == "Intern Doctor") {
                    isStudent = false
                    studentIdEdit.visibility = View.GONE
                    studentIdText.visibility = View.GONE
                    medicalCollegeEdit.visibility = View.GONE
                    medicalCollegeText.visibility = View.GONE
                    bmdcEdit.visibility = View.GONE
                    bmdcText.visibility = View.GONE
                    studentSessionEdit.visibility = View.GONE
                    studentSessionText.visibility = View.GONE

                    provisionalBmdcEdit.visibility = View.VISIBLE
                    provisionalBmdcText.visibility = View.VISIBLE

                    occupation = "Intern Doctor"

                    specialityText.visibility = View.GONE
                    specialitySpinner.visibility = View.GONE
                    specialityLayout.visibility = View.GONE

                } else {
                    isStudent = false
                    bmdcEdit.visibility = View.GONE
                    bmdcText.visibility = View.GONE
                    medicalCollegeEdit.visibility = View.GONE
                    medicalCollegeText.visibility = View.GONE
                    studentIdEdit.visibility = View.GONE
                    studentIdText.visibility = View.GONE
                    studentSessionEdit.visibility = View.GONE
                    studentSessionText.visibility = View.GONE
                    provisionalBmdcEdit.visibility = View.GONE
                    provisionalBmdcText.visibility = View.GONE
                    occupation = "Select Occupation";

                    specialityText.visibility = View.GONE
                    specialitySpinner.visibility = View.GONE
                    specialityLayout.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // The database is opened only around the single read and closed right after, so no
        // connection stays open while the screen is shown.
        databaseAdapter.open()
        doctorSpecialties = databaseAdapter.getDoctorSpecialty()
        Log.i("EVENT TYPES : ", doctorSpecialties.toString() + "")
        databaseAdapter.close()
        // Placeholder with id "0" is inserted first so it is the default spinner row and the
        // positions of real specialities shift by one.
        val specialityItem = IdName("0", "Select Speciality")
        specialities.add(specialityItem)
        for (i in doctorSpecialties.indices) {
            specialities.add(doctorSpecialties[i])
        }
        Log.i("blood : ", specialities.toString() + "")
        specialityAdapter = IdNameSpinnerAdapter(applicationContext, specialities)
        specialitySpinner.adapter = specialityAdapter
        // Choosing the placeholder row sets specialityName to "Select Speciality", which the
        // Doctor branch of sign-up treats as no choice.
        specialitySpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, i: Int, l: Long) {
                specialityName = specialities[i].getName()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        val typefaceRegular = Typeface.createFromAsset(this.assets, "fonts/Roboto-Regular.ttf")
        val typefaceIcon = Typeface.createFromAsset(this.assets, "fonts/fontawesome-webfont.ttf")
        // Only these four fields get live checks; the two password fields are checked only when
        // sign-up is tapped.
        firstNameEdit.addTextChangedListener(FieldValidationWatcher(firstNameEdit))
        phoneEdit.addTextChangedListener(FieldValidationWatcher(phoneEdit))
        emailEdit.addTextChangedListener(FieldValidationWatcher(emailEdit))
        bmdcEdit.addTextChangedListener(FieldValidationWatcher(bmdcEdit))
         // Toggles between masked and plain text when a press lands on the end (right) compound
         // drawable.
         passwordEdit.setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Compares the raw touch x with the view's right edge minus the drawable's width:
                // with right at 1000 and a 60-wide icon, a press at x 940 or more toggles.
                if (event.rawX >= (passwordEdit.right - passwordEdit.compoundDrawables[2].bounds.width())) {
                    if (passwordEdit.getTransformationMethod()
                            .equals(HideReturnsTransformationMethod.getInstance())
                    ) {
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    } else {
                        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    }
                    // Moves the cursor to the end, since swapping the transformation method can
                    // reset the selection.
                    passwordEdit.setSelection(passwordEdit.length())
                }
            }
            // Hands the event to the field's own handling and returns its result, so taps
            // elsewhere still place the cursor and open the keyboard.
            v.onTouchEvent(event)
        })
        // Same show/hide toggle for the confirm field, driven by its own end drawable.
        confirmPasswordEdit.setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (event.rawX >= (confirmPasswordEdit.right - confirmPasswordEdit.compoundDrawables[2].bounds.width())) {
                    if (confirmPasswordEdit.getTransformationMethod()
                            .equals(HideReturnsTransformationMethod.getInstance())
                    ) {
                        confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    } else {
                        confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    }
                    confirmPasswordEdit.setSelection(confirmPasswordEdit.length())
                }
            }
            v.onTouchEvent(event)
        })
        // The checks are chained with ||, so they stop at the first failure and only that field
        // gets its error and focus before the snackbar shows.
        signUpButton.setOnClickListener { view: View? ->
            if (!validateFirstName() || !validatePhone() || !validateEmail() || !validatePassword() || !validatePasswordMatch()) {
                Snackbar.make(
                    coordinatorLayout,
                    "You have some validation errors. Please fix them.",
                    Snackbar.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }

            // Username, last name and registration id are always sent empty; name copies the first
            // name.
            registrationBody.username = ""
            // trim with it <= ' ' strips leading and trailing spaces and control characters.
            registrationBody.first_name = firstNameEdit.text.toString().trim { it <= ' ' }
            registrationBody.name = registrationBody.first_name
            registrationBody.last_name = ""
            registrationBody.occupation = occupation
            registrationBody.is_student = isStudent
            // Joins the selected prefix with the typed digits, e.g. "+880" and "1234567890" give
            // "+8801234567890".
            registrationBody.phone =
                selectedCode + phoneEdit.text?.toString()?.trim() ?: ""
            registrationBody.password = passwordEdit.text.toString().trim { it <= ' ' }
            registrationBody.confirm_password =
                confirmPasswordEdit.text.toString().trim { it <= ' ' }
            registrationBody.email = emailEdit.text.toString().trim { it <= ' ' }
            registrationBody.registration_id = ""

            // Each occupation branch fills its own fields and blanks the rest before running its
            // extra checks.
            if (occupation === "Doctor") {
                registrationBody.bmdc = bmdcEdit.text.toString().trim()
                registrationBody.provisional_bmdc = ""
                registrationBody.specialty = specialityName
                registrationBody.student_id = ""
                registrationBody.medical_college = ""
                registrationBody.session = ""

                // Rejects an empty BMDC or a missing, empty or placeholder speciality and returns
                // before any network call.
                if (registrationBody.bmdc!!.isEmpty() || specialityName == null || specialityName!!.isEmpty() || specialityName == "Select Speciality" || registrationBody.bmdc == null) {
                    Toast.makeText(this@RegistrationActivity, "Please fill out the necessary fields and select a specialty.", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

            } else if (occupation === "Medical Student") {
                // The student fields are checked only after all three have been trimmed.
                registrationBody.student_id = studentIdEdit.text.toString().trim()
                registrationBody.medical_college =
                    medicalCollegeEdit.text.toString().trim()
                registrationBody.session =
                    studentSessionEdit.text.toString().trim()
                registrationBody.bmdc = ""
                registrationBody.provisional_bmdc = ""
                registrationBody.specialty = ""

                if (TextUtils.isEmpty(registrationBody.medical_college) || TextUtils.isEmpty(registrationBody.session)
                    || TextUtils.isEmpty(registrationBody.student_id)
                ) {
                    Toast.makeText(this@RegistrationActivity, "Please fill out all necessary fields.", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

            } else if (occupation === "Intern Doctor") {
                // Interns send only the provisional BMDC; every other occupation field is blanked.
                registrationBody.specialty = ""
                registrationBody.bmdc = ""
                registrationBody.student_id = ""
                registrationBody.medical_college = ""
                registrationBody.session = ""
                registrationBody.provisional_bmdc =
                    provisionalBmdcEdit.text.toString().trim()

                if (TextUtils.isEmpty(registrationBody.provisional_bmdc)) {
                    Toast.makeText(this@RegistrationActivity, "Please fill out all necessary fields.", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            } else {
                // Reached when the occupation is still the placeholder.
                Toast.makeText(this@RegistrationActivity, "Please select an occupation.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // user_role is always "Patient", whatever occupation was chosen.
            registrationBody.user_role = "Patient"
            // App version goes into both app_version and version; the device fields come from
            // Build.
            val versionName = BuildConfig.VERSION_NAME
            val deviceName = Build.DEVICE
            val deviceOs = "Android " + Build.VERSION.RELEASE
            val deviceType = "Android"
            registrationBody.app_version = versionName
            registrationBody.version = versionName
            registrationBody.app_device_os = deviceOs
            registrationBody.app_device_name = deviceName
            registrationBody.app_device_type = deviceType
            // The button stays hidden until a callback in sendRegistrationOtp restores it, which
            // blocks a second tap while the request is in flight.
            signUpButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            sendRegistrationOtp(registrationBody)
        }
    }

    /**
     * Back does not simply close this screen: it opens WelcomeActivity with CLEAR_TOP, clearing
     * activities above an existing instance, and then finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(this@RegistrationActivity, WelcomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The toolbar up arrow takes the same route to WelcomeActivity as the Back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val intent = Intent(this@RegistrationActivity, WelcomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Request code that onRequestPermissionsResult checks before it counts grant results.
     */
    val PERMISSION_REQUEST = 123

    /**
     * Bound to the main looper, so delayed retries run on the UI thread and may touch views.
     */
    private val retryHandler = Handler(Looper.getMainLooper())

    /**
     * allGranted is true only for PERMISSION_REQUEST with every result granted; an empty result
     * array under that code also counts as granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var allGranted = false

        if (requestCode == PERMISSION_REQUEST) {
            allGranted = true
            for (result in grantResults) {
                allGranted = allGranted and (result == PackageManager.PERMISSION_GRANTED)
            }
        }
        // The dialog appears only when something was denied and the system still allows a
        // rationale for external-storage writes; its OK button just dismisses it.
        if (!allGranted && shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(getText(R.string.app_name))
            alertDialog.setMessage("Need permission your EXTERNAL STORAGE")
            alertDialog.setPositiveButton(
                "OK"
            ) { dialog, which ->
            }
            alertDialog.show()
        }
    }

    /**
     * Reports the screen to AnalyticsTracker each time it comes to the foreground, not only on
     * first creation.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("Registration")
    }

    override fun onDestroy() {
        // A null token removes every pending retry, so no retry posted by sendRegistrationOtp runs
        // after destruction.
        retryHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    /**
     * Checks only the length: 7 characters fail, 8 pass; the kind of characters is not checked.
     */
    fun validatePassword(): Boolean {
        passwordValue = LogUtils.getText(passwordEdit)
        if (passwordValue == null || passwordValue!!.length < 8) {
            passwordEdit.error = "Minimum 8 alphanumeric characters"
            requestFocus(passwordEdit)
            return false
        }
        return true
    }
    /**
     * The length must be exactly 10, since it has to be both <= 10 and >= 10: "123456789" fails,
     * "1234567890" passes; the country code comes from the spinner.
     */
    fun validatePhone(): Boolean {
        phoneValue = LogUtils.getText(phoneEdit)
        if (phoneValue == null || !(phoneValue!!.length <= 10 && phoneValue!!.length >= 10)) {
            phoneEdit.error = "Enter your valid phone number"
            requestFocus(phoneEdit)
            return false
        }
        return true
    }

    /**
     * Sends only the combined phone string; the whole model travels to OtpActivity when the server
     * reports success.
     */
    fun sendRegistrationOtp(registrationBody: RegistrationBodyModel) {

        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they can update views.
        apiService.registerWithOTP(registrationBody.phone.toString()).enqueue(object : Callback<JsonObject> {
            // Network failure: the button comes back so the user can try again.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                signUpButton.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                ToastUtils.showError(this@RegistrationActivity,"Failed to connect to the server. Please check your network connection")
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                // An HTTP success still needs the body's "success" flag to be true before moving
                // on.
                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    // The Gson object is reparsed as org.json to read "success"; getBoolean throws
                    // if the key is absent.
                    val sendOtpResponse = JSONObject(body.toString())
                    val status = sendOtpResponse.getBoolean("success")
                    if (status) {
                        ToastUtils.showSuccess(this@RegistrationActivity, "OTP sent successfully")
                        signUpButton.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        // This activity is not finished, so Back from the OTP screen returns here
                        // with the button already restored.
                        val intent = Intent(this@RegistrationActivity, OtpActivity::class.java)
                        intent.putExtra("is_signup", true)
                        intent.putExtra("registration_model", registrationBody)
                        startActivity(intent)
                    } else {
                        signUpButton.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        // On success false, the server's "message" text is shown as the error.
                        val message = response.body()!!.get("message").asString

                        ToastUtils.showError(this@RegistrationActivity, message)
                    }
                } else if (response.code() == 429){
                    // retry-after is read as whole seconds; a missing or non-numeric header gives
                    // 1. "5" schedules a retry after 5000 ms. Button and progress bar stay as they
                    // are, and a retry is scheduled after every 429 reply.
                    val xRate = response.headers()["retry-after"]
                    val delayMs =  xRate?.toIntOrNull() ?: 1
                    // No retry is posted once the activity is destroyed; retries already pending
                    // are cleared in onDestroy.
                    if (!isDestroyed) retryHandler.postDelayed(
                        { sendRegistrationOtp(registrationBody) },
                        delayMs * 1000L
                    )

                } else {
                    // Any other HTTP failure shows the error body's "message", or "Unknown error"
                    // when that key is absent.
                    signUpButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        try {
                            // errorBody.string() reads the stream once; a body that is not JSON
                            // falls to the catch and shows "Unexpected error".
                            val jsonObject = JSONObject(errorBody.string())
                            val errorMessage = jsonObject.optString("message", "Unknown error")
                            Log.d("ErrorMessage", errorMessage)
                            ToastUtils.showError(this@RegistrationActivity,errorMessage)
                        } catch (e: Exception) {
                            Log.e("ErrorParsing", "Failed to parse error body", e)
                            ToastUtils.showError(this@RegistrationActivity,"Unexpected error")
                        }
                    } else {
                        ToastUtils.showError(this@RegistrationActivity,"Unknown server error")
                    }
                }
            }
        })
    }

    /**
     * Reruns the validator that matches the watched view after every edit, so errors appear and
     * clear as the user types.
     */
    inner class FieldValidationWatcher internal constructor(val view: View) :
        TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Dispatches on the view id; a view whose id is not listed is ignored.
            when (view.id) {
                R.id.et_firstname -> validateFirstName()
                R.id.et_email -> validateEmail()
                R.id.et_password -> validatePassword()
                R.id.et_confirm_password -> validatePasswordMatch()
                R.id.et_bmdc -> validateBmdc()
                R.id.et_phone -> validatePhone()
            }
        }
    }
}
