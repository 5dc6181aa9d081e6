/*
 * Shows and edits one patient's prescription. It reads patient details from the launching intent
 * into the form, loads the prescribed drugs through DataAdapter, lists them with
 * PrescriptionAdapter and fills in a visit date. Loading uses the record id when one is given and
 * the stored patient id otherwise. It starts a PrescriptionThread and hands click, check and item
 * events to listener classes that receive this activity. Back and the toolbar home button
 * interrupt that thread and return to HomeActivity with the patient fields as they are now.
 * Profile fields from the "MIMS" preferences live in the companion object, and DrugListAdapter
 * renders drug rows using the activity's typefaces and fields.
 */
package com.talrira.pdm.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talrira.pdm.R
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Drugs
import com.talrira.pdm.db.Prescription

import okhttp3.OkHttpClient

import helpers.AppHelper

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

import adapters.PrescriptionAdapter

import analytics.AnalyticsTracker

import listeners.CheckedChangeListener
import listeners.ClickListener
import listeners.DrugItemClickListener
import listeners.PrescriptionThread
import listeners.ProfileDoneListener


class PrescriptionActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything can interrupt it, so the interrupt calls in onKeyDown and
     * onOptionsItemSelected always find it initialized.
     */
    lateinit var thread: Thread
    lateinit var calendar: Calendar
    lateinit var dateView: TextView
    lateinit var prescriptionView: TextView
    lateinit var saveView: TextView
    lateinit var patientEdit: EditText
    lateinit var ageEdit: EditText
    lateinit var addButton: FloatingActionButton
    lateinit var listView: ListView
    lateinit var nameView: TextView
    lateinit var strengthView: TextView
    lateinit var genericView: TextView
    lateinit var companyView: TextView
    lateinit var priceView: TextView
    lateinit var pregnancyView: TextView
    lateinit var formView: TextView
    lateinit var formImage: ImageView
    lateinit var radioGroup: RadioGroup
    lateinit var regularTypeface: Typeface
    lateinit var lightTypeface: Typeface
    lateinit var iconTypeface: Typeface
    lateinit var databaseAdapter: DatabaseAdapter
    lateinit var dataAdapter: DataAdapter
    lateinit var drugListAdapter: DrugListAdapter
    lateinit var prescriptionAdapter: PrescriptionAdapter
    lateinit var homeView: TextView
    /**
     * Read from the "MIMS" preferences with a default of 1, and used as the lookup key when no
     * record id arrives.
     */
    var patientId: Int = 0
    var patientName: String? = null
    var patientAge: String? = null
    var patientSex: String? = null
    var patientDate: String? = null
    /**
     * packSize and price are overwritten by DrugListAdapter.getView for each row it binds, so they
     * hold the values of the last row drawn.
     */
    var packSize: String? = null
    var price: String? = null
    var drugCompany: String? = null
    var recordId: String? = null
    // Drugs of the prescription, each as "form:brand:strength:dose:duration:notes;"
    var prescriptionText = ""
    /**
     * year is set on every onCreate, but month and day only when the intent carries no date.
     */
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var brandName: String? = null
    lateinit var profileDialog: AlertDialog
    lateinit var alertDialog: AlertDialog
    /**
     * Replaced in onCreate by the query result, and dereferenced with !! after that.
     */
    var prescriptions: ArrayList<Prescription>? = null
    var drugs: ArrayList<Drugs>? = null

    /**
     * Runs when the instance is constructed, before onCreate, and throws UnsatisfiedLinkError if
     * the library cannot be found.
     */
    init {
        System.loadLibrary("native-lib")
    }

    /**
     * The steps run in a fixed order: views are bound, the thread starts, intent values fill the
     * form, the profile dialog may open, drugs load, and only then are the listeners attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prescription)

        val pref = getSharedPreferences("PDM", Context.MODE_PRIVATE)
        val edit = pref.edit()

        val pre = getSharedPreferences("MIMS", Context.MODE_PRIVATE)
        val pEdit = pre.edit()


        val appHelper = AppHelper()


        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = "Prescription"

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.connectTimeout(90L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(90L, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(90L, TimeUnit.SECONDS)
        val client = clientBuilder.build()


        Log.e("Activity", "PA")

        val sPref = getSharedPreferences("PDM", Context.MODE_PRIVATE)


        homeView = findViewById(R.id.txHome)
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeView.typeface = iconTypeface
        // One ClickListener class serves several views, told apart by the integer code: 0 here,
        // then 1, 2 and 3 for the prescription icon, save and add.
        homeView.setOnClickListener(ClickListener(this, 0))

        regularTypeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        lightTypeface = Typeface.createFromAsset(assets, "fonts/Roboto-Light.ttf")

        // Any of these extras may be absent and so null, and each use below checks for that.
        val intent = intent
        recordId = intent.getStringExtra("id")
        patientName = intent.getStringExtra("patient_name")
        patientAge = intent.getStringExtra("patient_age")
        patientSex = intent.getStringExtra("patient_sex")
        patientDate = intent.getStringExtra("patient_date")

        prescriptionView = findViewById(R.id.txPrescription1)
        dateView = findViewById(R.id.txDate)
        saveView = findViewById(R.id.txSave)
        patientEdit = findViewById(R.id.etPatient)
        ageEdit = findViewById(R.id.etAge)
        val spinner = findViewById<Spinner>(R.id.spinner1)
        radioGroup = findViewById(R.id.radioGroup)
        val maleButton = findViewById<RadioButton>(R.id.radio_button_1)
        val femaleButton = findViewById<RadioButton>(R.id.radio_button_2)
        addButton = findViewById(R.id.btn_add)
        listView = findViewById(R.id.listView)
        val mainLayout = findViewById<RelativeLayout>(R.id.main_layout)



        databaseAdapter = DatabaseAdapter(this)
        dataAdapter = DataAdapter(this)
        // Starts as an empty list, so it already exists when the thread that uses this activity
        // begins.
        drugs = arrayListOf()

        // Started on every onCreate, once the adapter and list it fills are set, and interrupted
        // when leaving by back or home. Interrupt only sets a flag, so the thread stops only if it
        // checks for it.
        thread = PrescriptionThread(this)
        thread.start()

        prescriptionView.typeface = iconTypeface
        prescriptions= arrayListOf()
        val prescriptionStatus = ArrayList<Prescription>()
        calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)

        // Only non-empty values replace what the layout shows by default.
        if (patientName != null && patientName!!.isNotEmpty()) {
            patientEdit.setText(patientName)
        }
        if (patientAge != null && patientAge!!.isNotEmpty()) {
            ageEdit.setText(patientAge)
        }

        // After this default patientSex is never null or empty, so the check below always passes.
        // Only the exact string "Male" selects the first button; any other value, such as "male",
        // selects the second.
        if (patientSex == null || patientSex!!.isEmpty()) {
            patientSex = "Male"
        }

        if (patientSex != null && patientSex!!.isNotEmpty()) {
            Log.d("Select", "patient_sex " + patientSex)
            if (patientSex == "Male") {
                radioGroup.check(R.id.radio_button_1)
                Log.d("Select", "Male")

            } else {
                Log.d("Select", "Female")

                radioGroup.check(R.id.radio_button_2)
            }
        }

        val mPref: SharedPreferences = getSharedPreferences("MIMS", Context.MODE_PRIVATE)

        // These values go into the companion object, so every instance of this activity shares
        // them.
        patientId = mPref.getInt("patient_id", 1)
        occupation = mPref.getString("occupation", "")
        specialty = mPref.getString("speciality", "")
        qualification = mPref.getString("qualification", "")
        designation = mPref.getString("designation", "")
        bmdc = mPref.getString("bmdc", "")
        chamberName = mPref.getString("chamber_name", "")
        address = mPref.getString("address", "")
        mPref.getString("serial_phone", "")
        mPref.getString("time", "")

        // The dialog opens only when occupation equals "Doctor" exactly and no qualification is
        // stored.
        if (occupation == "Doctor" && (qualification == null || qualification!!.isEmpty())) {
            val inflater = layoutInflater
            @SuppressLint("InflateParams") val dialoglayout = inflater.inflate(R.layout.update_profile_list, null)
            val qulificationEdt: EditText = dialoglayout.findViewById(R.id.et_Qualification)
            val designationEdt: EditText = dialoglayout.findViewById(R.id.et_Designation)
            val bmdcEdit: EditText = dialoglayout.findViewById(R.id.et_Bmdc)
            val profileDone: Button = dialoglayout.findViewById(R.id.btnDone)
            // Done stores all three fields, so the ones already known are shown for keeping or change.
            designationEdt.setText(designation)
            bmdcEdit.setText(bmdc)

            val profileBuilder = AlertDialog.Builder(this)
            profileBuilder.setIcon(R.mipmap.ic_launcher)
            profileBuilder.setTitle("Update profile information")
            profileBuilder.setView(dialoglayout)
            profileDialog = profileBuilder.create()



            // profileDialog is created before this listener is attached and before the dialog is
            // shown. It is initialized only on this branch.
            profileDone.setOnClickListener(ProfileDoneListener(bmdcEdit, qulificationEdt, designationEdt,this));

            profileDialog.show()

        }


        // A record id loads that record's drugs as they are. Only the patient-id path also builds
        // prescriptionText.
        if (recordId != null && recordId!!.isNotEmpty()) {
            // The try/finally closes the adapter even when the query throws.
            dataAdapter.open()
            try {
                prescriptions = dataAdapter.getPrescriptionDrug(recordId!!)
            } finally {
                dataAdapter.close()
            }
        } else {
            dataAdapter.open()
            try {
                prescriptions = dataAdapter.getPrescriptionDrug(patientId.toString())
            } finally {
                dataAdapter.close()
            }

            // Each drug adds one entry to the string. For example, form "Tablet", brand "X",
            // strength "500 mg", dose "1+0+1", duration "5 days" and empty notes give
            // "Tablet:X:500 mg:1+0+1:5 days:;". A null field would show up as the text "null".
            for (b in prescriptions!!) {
                prescriptionText += b.form.toString() + ":" + b.brand_name + ":" + b.strength + ":" + b.dose + ":" + b.duration + ":" + b.notes + ";"
            }
        }

        // With no drugs, both the list and the save view are hidden and no adapter is set.
        if (prescriptions!!.size > 0) {
            prescriptionAdapter = PrescriptionAdapter(getApplicationContext(), prescriptions)
            listView.adapter = prescriptionAdapter
            prescriptionAdapter.notifyDataSetChanged()
        } else {
            listView.visibility = View.GONE
            saveView.visibility = View.GONE
        }

        // A date passed in is shown exactly as received. Otherwise today's date is built as
        // year-month-day, with zero padding.
        if (patientDate != null && patientDate!!.isNotEmpty()) {
            dateView.text = patientDate
            dateView.typeface = regularTypeface
        } else {

            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)

            var mon = ""
            var dat = ""

            // Calendar.MONTH counts from 0, so 1 is added. MONTH 2 with day 7 gives the ending
            // "-03-07".
            if ((month + 1) <= 9) {
                mon = "0" + (month + 1)
            } else {
                mon = (month + 1).toString()
            }

            if (day <= 9) {
                dat = "0" + day
            } else {
                dat = day.toString()
            }
            dateView.text = "$year-$mon-$dat"
            dateView.typeface = regularTypeface
        }

        // These listeners are attached last, after the list, adapter and fields they may read are
        // in place.
        listView.onItemClickListener = DrugItemClickListener(this,0)

        prescriptionView.setOnClickListener(ClickListener(this,1))

        radioGroup.setOnCheckedChangeListener(CheckedChangeListener(this,0))

        saveView.setOnClickListener(ClickListener(this, 2))

        addButton.setOnClickListener(ClickListener(this, 3))

    }

    /**
     * Only the back key is handled here; every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {


        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {


                // Any exception from interrupt is printed and ignored, so leaving the screen still
                // goes ahead.
                try {
                    thread.interrupt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val li = Intent(this, HomeActivity::class.java)
                // The name and age come from the edit fields as the user left them. Sex, id and
                // date are the values this activity holds.
                li.putExtra("patient_name", patientEdit.text.toString())
                li.putExtra("patient_age", ageEdit.text.toString())
                li.putExtra("patient_sex", patientSex)
                li.putExtra("id", recordId)
                li.putExtra("patient_date", patientDate)
                // FLAG_ACTIVITY_CLEAR_TOP sends the user back to an existing HomeActivity in the
                // task and removes the activities above it. The home-button path below does not
                // set this flag.
                li.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(li)


                finish()
                return true
            }
        }


        return super.onKeyDown(keyCode, event)
    }

    /**
     * Does the same as the back key for the toolbar home item, with a left transition and without
     * the clear-top flag. All other items go to the default handling.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId

        if (id == android.R.id.home) {
            Log.d("prescription", "onOptionsItemSelected :: home")

            try {
                thread.interrupt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val li = Intent(this, HomeActivity::class.java)
            li.putExtra("patient_name", patientEdit.text.toString())
            li.putExtra("patient_age", ageEdit.text.toString())
            li.putExtra("patient_sex", patientSex)
            li.putExtra("id", recordId)
            li.putExtra("patient_date", patientDate)
            overridePendingTransition(R.anim.left_in, R.anim.left_out)
            startActivity(li)

            finish()
            return true
        }


        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Reports the screen to analytics each time it returns to the foreground.
     */
    public override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("Prescription Home")
    }


    /**
     * The list is passed to ArrayAdapter with !!, so a null list throws while the adapter is being
     * built. getView reads rows from this same list.
     */
    inner class DrugListAdapter(context: Context, private val lists: ArrayList<Drugs>?) : ArrayAdapter<Drugs>(context, R.layout.brand_list, R.id.tvName, lists!!) {

        @SuppressLint("ResourceType")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            // A recycled row is reused and only newly needed rows are inflated, so every field
            // below must be reset on each call.
            var view = convertView
            if (view == null) {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater.inflate(R.layout.brand_list, parent, false)
            }

            // The found views are stored in activity fields rather than locals, so after binding
            // they point at the most recently bound row.
            nameView = view!!.findViewById(R.id.tvName)
            strengthView = view.findViewById(R.id.tvStrength)
            formView = view.findViewById(R.id.tvForm)
            formImage = view.findViewById(R.id.ivForm)
            genericView = view.findViewById(R.id.tvGeneric)
            companyView = view.findViewById(R.id.tvCompany)
            priceView = view.findViewById(R.id.tvPrice)
            pregnancyView = view.findViewById(R.id.txPreg)

            val drug = this.lists!![position]

            // Cleared first so a reused row does not keep the previous drug's icon when this form
            // matches none of the cases.
            formImage.setImageResource(android.R.color.transparent)
            // Matching ignores case. Syrup and Suspension share one icon, Gel uses the ointment
            // icon, and form is dereferenced with !!.
            if (drug.form!!.equals("Tablet", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.tablet)
            } else if (drug.form!!.equals("Capsule", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.capsule)
            } else if (drug.form!!.equals("Ointment", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.ointment)
            } else if (drug.form!!.equals("Injection", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.injection)
            } else if (drug.form!!.equals("Powder For Suspension", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.powder)
            } else if (drug.form!!.equals("Syrup", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.syrap)
            } else if (drug.form!!.equals("Suspension", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.syrap)
            } else if (drug.form!!.equals("Gel", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.ointment)
            } else if (drug.form!!.equals("Paediatric Drop", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.drop)
            } else if (drug.form!!.equals("Cream", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.cream)
            } else if (drug.form!!.equals("Inhaler", ignoreCase = true)) {
                formImage.setImageResource(R.drawable.inhaler)
            }
            nameView.text = drug.brand_name
            strengthView.text = drug.strength
            formView.text = drug.form
            genericView.text = drug.generic_name
            companyView.text = drug.company_name

            // A missing value becomes a single space, which the check below reads as absent.
            if (drug.packsize != null) {
                packSize = drug.packsize
            } else {
                packSize = " "
            }

            if (drug.price != null) {
                price = " " + drug.price + " BDT"
            } else {
                price = " "
            }

            // The price line shows only when both parts exist. For example, pack size "10's" and
            // price "20" give "10's 20 BDT"; if either is missing, the line is hidden.
            if (packSize!!.equals(" ", ignoreCase = true) || price!!.equals(" ", ignoreCase = true)) {
                priceView.visibility = View.GONE
            } else {
                priceView.visibility = View.VISIBLE
                priceView.text = packSize!! + price!!
            }

            // Brand names use the regular face and the detail lines use the light face, both
            // loaded in onCreate.
            nameView.typeface = regularTypeface
            strengthView.typeface = lightTypeface
            genericView.typeface = lightTypeface
            companyView.typeface = lightTypeface
            priceView.typeface = lightTypeface
            pregnancyView.typeface = lightTypeface


            return view
        }
    }

    /**
     * Shared by all instances and overwritten from preferences in each onCreate.
     */
    companion object {

        var specialty: String? = null
        var occupation: String? = null
        var qualification: String? = null
        var designation: String? = null
        var bmdc: String? = null
        var chamberName: String? = null
        var address: String? = null
    }


}
