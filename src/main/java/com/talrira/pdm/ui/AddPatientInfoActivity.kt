/*
 * Collects a patient's details on one screen and asks AiToolsViewModel for treatment content, then
 * opens DisplayDiagnosis with the answer. The details are a diagnosis picked from a searchable
 * list, weight, height in feet and inches, adult or not, gender and pregnancy. onCreate wires the
 * radio groups, which set the string fields and push status flags to the view model. Those flags
 * drive the error labels. The Next button runs takeInputData, which validates the form, fills
 * directionsTitle, weightValue and heightCmInt, and only then calls initTreatmentData. That method
 * builds the request map on an IO coroutine and observes treatmentData on the main thread.
 * Diagnosis names come from getDiagnosisListFormAsset into diagnosisList and categorySpinnerList,
 * which the search dialog reads.
 */
package com.talrira.pdm.ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.talrira.pdm.R
import com.talrira.pdm.activity.MainActivity
import common.GlobalData
import helpers.AppHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.PrefManager
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.round

/**
 * The activity is its own SearchView listener, so text typed in the diagnosis dialog reaches
 * onQueryTextSubmit and onQueryTextChange.
 */
class AddPatientInfoActivity : AppCompatActivity(), SearchView.OnQueryTextListener {
    /**
     * The diagnosis text copied from diagnosisText in takeInputData and sent under the key
     * "diagnosis".
     */
    var directionsTitle: String = ""

    lateinit var aiToolsViewModel: AiToolsViewModel
    val categorySpinnerList: MutableList<String> = ArrayList()
    lateinit var prefManager: PrefManager
    var age: String = "0" // 1 for adult, 0 otherwise
    /**
     * Sent only when age is "1" and gender is "female"; in every other case the request carries 0.
     */
    var pregnant: String = "0" // 0 for not pregnant and 1 for pregnant
    var gender: String = "male"
    var treatment: String = "0"
    var dd: String = "0"
    var investigation: String = "0"
    var advice: String = "0"
    private lateinit var handArrow: AppCompatImageView
    private lateinit var forwardButton: MaterialButton
    /**
     * Read from GlobalData.dateOfBirth once, when the activity object is constructed.
     */
    var dateOfBirth: String = GlobalData.dateOfBirth
    /**
     * Replaced in takeInputData by heightCmValue rounded to a whole number; "150" holds only until
     * then.
     */
    var height: String = "150"
    private lateinit var mProgressDialog: ProgressDialog
    private var dialog: Dialog? = null
    private lateinit var listView: ListView
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var notFoundLayout: ConstraintLayout
    private lateinit var queries: HashMap<String, Any> // Define queries HashMap
    /**
     * Filled by the observer in getDiagnosisListFormAsset and scanned by searchThroughDatabase on
     * each query.
     */
    private val diagnosisList: MutableList<DiagnosisItem> = ArrayList()

    /**
     * Copied from prefManager.token after getKey runs, and read again just before the treatment
     * request.
     */
    var token = ""
    /**
     * The raw weight text, stored by takeInputData before initTreatmentData reads it.
     */
    private var weightValue = ""
    private var heightCmValue = ""
    /**
     * Whole centimetres from the feet and inch fields, computed in takeInputData and sent as
     * "height".
     */
    private var heightCmInt = 0


    /**
     * Triggers the load, then replaces both lists wholesale on every emission. categorySpinnerList
     * mirrors diagnosisList name by name in the same order, duplicates included.
     */
    private fun getDiagnosisListFormAsset() {

        aiToolsViewModel.getDiagnosisListFormAsset()
        aiToolsViewModel.diagnosisItemsLiveData.observe(this) { dataMap ->
            diagnosisList.clear()
            // A map without the "Diagnosis1" key leaves both lists empty rather than failing.
            diagnosisList.addAll(dataMap["Diagnosis1"] ?: emptyList())
            categorySpinnerList.clear()
            if (diagnosisList.isNotEmpty()) {
                for (item in diagnosisList) {
                    categorySpinnerList.add(item.alcoholism)
                }
            }
            Log.d("tag", "diagnosisList -> ${diagnosisList.size}\ncategorySpinnerList -> $categorySpinnerList")
            Log.d("tag", "diagnosisList -> $diagnosisList")
        }
    }

    /**
     * getKey and the token read share one coroutine, so prefManager.token is read only after
     * getKey returns. The scope is created here and is not cancelled with the activity.
     */
    private fun getToken() {
        CoroutineScope(Dispatchers.IO).launch {
            aiToolsViewModel.getKey()
            withContext(Dispatchers.Main) {
                token = prefManager.token
                Log.i("GCM ID", "token loaded")
            }
        }
    }


    /**
     * Hides the keyboard only while the content view or a view inside it holds focus.
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = findViewById<View>(android.R.id.content)
        if (view.hasFocus()) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Does nothing beyond a toast when offline. Otherwise it shows the progress dialog and sends
     * the request off the main thread.
     */
    private fun initTreatmentData() {


        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        // Online means the active network has a cellular, Wi-Fi or Ethernet transport. With no
        // active network the capabilities are null and every check yields false.
        val isConnected = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

        if (isConnected) {
            try {
                getToken()
                showProgressBar()
                CoroutineScope(Dispatchers.IO).launch {
                    queries = HashMap() // Initialize queries HashMap
                    var parameters = HashMap<String, Any>()

                    val sharedPref: SharedPreferences = getSharedPreferences("PDM", Context.MODE_PRIVATE)
                    sharedPref.edit()
                    val mimsPref: SharedPreferences = getSharedPreferences("MIMS", Context.MODE_PRIVATE)
                    mimsPref.edit()
                    val utils = AppHelper()
                    // With no stored "userid" the request carries an empty string.
                    val userId = sharedPref.getString("userid", "")!!


                    parameters["userid"] = userId
                    parameters["diagnosis"] = directionsTitle
                    // age is only ever "1" or "0", set by the age radio group, so toInt succeeds.
                    parameters["adult"] = age.toInt()
                    parameters["gender"] = gender
                    // For example, adult "1", "female" and pregnant "1" send 1, while a non-adult
                    // female sends 0 even if "1" was stored earlier.
                    parameters["pregnant"] = if (age == "1" && gender == "female") pregnant.toInt() else 0


                    // The four section flags are fixed at 1 and do not depend on the treatment,
                    // dd, investigation or advice fields.
                    parameters["treatment"] = 1
                    parameters["dd"] = 1
                    parameters["test"] = 1
                    parameters["advice"] = 1


                    val heightFeet = findViewById<EditText>(R.id.et_height_feet_bmi).text.toString()
                    val heightInch = findViewById<EditText>(R.id.et_height_inch_bmi).text.toString()

                    if (heightFeet.isNotEmpty() && heightInch.isNotEmpty()) {
                        parameters["height"] = heightCmInt

                    }

                   val editTextWeight =
                        findViewById<EditText>(R.id.edTaskTitleWeightI).text.toString()

                    if (editTextWeight.isNotEmpty() ) {
                        parameters["weight"] = weightValue
                    }

                    // Either field being non-empty is enough, so this covers the stricter check
                    // above. For example, 5 feet and an empty inch field send 152.
                    if (heightFeet.isNotEmpty() || heightInch.isNotEmpty()) {
                        parameters["height"] = heightCmInt
                    }


                    // Weight goes in regardless of the check above; takeInputData has already
                    // refused an empty weight before this runs.
                    parameters["weight"] = weightValue

                    var queries = parameters.toString()
                    val sharedPref2: SharedPreferences = getSharedPreferences("PDM", Context.MODE_PRIVATE)
                    sharedPref2.edit()
                    val mimsPref2: SharedPreferences = getSharedPreferences("MIMS", Context.MODE_PRIVATE)
                    mimsPref2.edit()
                    val utils2 = AppHelper()
                    val userId2 = sharedPref2.getString("userid", "")!!
                    Log.d("tag", "queries -> $queries \n UserID: $userId2")

                    // The service receives every value as text, e.g. adult 1 becomes "1" and
                    // height 152 becomes "152".
                    var map = parameters.mapValues { (key, value) -> value.toString() }
                    // The key that getKey stored when the server answered.
                    token = prefManager.token
                    aiToolsViewModel.getTreatment(map, token)
                    withContext(Dispatchers.Main) { showProgressBar() }
                    withContext(Dispatchers.Main) {
                        // One observer for the screen: a second would first get the last answer.
                        if (!aiToolsViewModel.treatmentData.hasObservers())
                        aiToolsViewModel.treatmentData.observe(
                            this@AddPatientInfoActivity
                        ) { treatmentResponse ->
                            Log.d("tag", "treatment  Data ->  ----- -> $treatmentResponse")
                            // A null response hides the dialog and shows a toast. A non-null
                            // response with success false only hides the dialog.
                            if (treatmentResponse != null) {
                                hideProgressBar()
                                if (treatmentResponse.success) {
                                    // Clears the stored "messages" entry before the new diagnosis
                                    // screen opens.
                                    prefManager.editor.remove("messages").apply()
                                    val intent =
                                        Intent(
                                            this@AddPatientInfoActivity,
                                            DisplayDiagnosis::class.java
                                        )
                                    // DisplayDiagnosis receives the answer text, the query, the
                                    // conversation id and the current time in milliseconds under
                                    // these keys.
                                    val bundle = Bundle()
                                    bundle.putString("diagnosisContent", treatmentResponse.data)
                                    bundle.putString("diagnosisQuery", treatmentResponse.query)
                                    bundle.putInt("diagnosisId", treatmentResponse.conversation_id)
                                    bundle.putLong("diagnosisDate", System.currentTimeMillis())
                                    intent.putExtras(bundle)
                                    startActivity(intent)
                                }
                            } else {
                                hideProgressBar()
                                Toast.makeText(
                                    this@AddPatientInfoActivity,
                                    "No record Found \uD83D\uDE14\uD83D\uDE14!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                hideProgressBar()
                e.printStackTrace()
            }
        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show()
        }
    }




    /**
     * Returns no creation extras, so the factory behind ViewModelProvider(this) gets none of the
     * activity's extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The order matters: the layout comes first, then the view model and the progress dialog.
     * prefManager is created before getToken reads it, and the listeners are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_patient_info)


        aiToolsViewModel = ViewModelProvider(this)[AiToolsViewModel::class.java]

        // Hides the third gender option, so only male and female can be picked.
        val dangerousButton = findViewById<RadioButton>(R.id.radio_button_3) as RadioButton
        dangerousButton.visibility = View.GONE

        // Must run before any show or hide call, because mProgressDialog is lateinit.
        progressBar()
        // This runs before the pregnancy listener is attached, so no listener fires and pregnant
        // keeps its default "0", which matches the checked option.
        findViewById<RadioButton>(R.id.radio_button_5).isChecked = true

        // getToken's main-thread block reads prefManager.token, so prefManager has to exist before
        // that call.
        prefManager = PrefManager(this)
        getToken()


        tabLayoutImplement()

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    MainActivity::class.java
                )
            )
            finish()
        }
        getDiagnosisListFormAsset()

        val diagnosisEditText = findViewById<AppCompatTextView>(R.id.diagnosisText)

        diagnosisEditText.setOnClickListener {
            searchDiagnosisList()

        }

        val edTaskTitleWeightI = findViewById<EditText>(R.id.edTaskTitleWeightI)

        edTaskTitleWeightI.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Shows the error while the weight field is empty and clears it once any text is
            // entered.
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null || editable.isEmpty()) {
                    edTaskTitleWeightI.error = "Please input weight"
                } else {
                    edTaskTitleWeightI.error = null // Clear the error
                }
            }
        })



        val ageRadioGroup = findViewById<RadioGroup>(R.id.ageRadioGroup)

        // Each age choice clears weight focus and closes the keyboard first, so the weight error
        // popup does not stay over the form.
        ageRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            edTaskTitleWeightI.clearFocus()
            hideKeyboard()
            when (checkedId) {
                R.id.age_radio_button_1 -> {
                    age = "1"
                    if(gender=="female"){
                        findViewById<ConstraintLayout>(R.id.femaleStatus).visibility =
                            View.VISIBLE
                    }
                    // The adult choice stores the view model's result for the arguments 19, 0 in
                    // GlobalData.dateOfBirth; the other choice uses 17, 0.
                    GlobalData.dateOfBirth = aiToolsViewModel.convertDurationToDateOfBirth(19, 0)
                    aiToolsViewModel.updateAgeStatus(true)
                }

                R.id.age_radio_button_2 -> {
                    age = "0"
                    // Non-adults never see the pregnancy section, whatever the gender.
                    findViewById<ConstraintLayout>(R.id.femaleStatus).visibility = View.GONE

                    GlobalData.dateOfBirth = aiToolsViewModel.convertDurationToDateOfBirth(17, 0)

                    aiToolsViewModel.updateAgeStatus(true)
                }
            }
        }

        // A false status shows the age error label and a true one hides it.
        aiToolsViewModel.ageStatus.observe(this) { isSelected ->
            if (!isSelected) {


                findViewById<TextView>(R.id.ageError).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.ageError).visibility = View.GONE
            }
        }

        val genderRadioGroup = findViewById<RadioGroup>(R.id.genderRadioGroup)
        genderRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            edTaskTitleWeightI.clearFocus()
            hideKeyboard()
            when (checkedId) {
                R.id.radio_button_1 -> {
                    gender = "male"

                    findViewById<ConstraintLayout>(R.id.femaleStatus).visibility = View.GONE
                    aiToolsViewModel.updateGenderStatus(true)
                }

                R.id.radio_button_2 -> {
                    // The pregnancy section opens only when age is already "1"; the age listener
                    // handles the reverse order.
                    gender = "female"

                    if(age=="1"){
                        findViewById<ConstraintLayout>(R.id.femaleStatus).visibility = View.VISIBLE

                    }else{
                        findViewById<ConstraintLayout>(R.id.femaleStatus).visibility = View.GONE
                        // A non-adult female has no pregnancy question, so her female status is
                        // marked as answered right away.
                        aiToolsViewModel.updateFemaleStatus(true)
                    }


                    aiToolsViewModel.updateGenderStatus(true)
                }

                R.id.radio_button_3 -> {
                    gender = "other"
                    findViewById<ConstraintLayout>(R.id.femaleStatus).visibility = View.GONE

                    aiToolsViewModel.updateGenderStatus(true)
                }

                else -> {
                    // Reached when the group is cleared or an unknown id arrives; the pregnancy
                    // section stays hidden.
                    findViewById<ConstraintLayout>(R.id.femaleStatus).visibility = View.GONE

                }
            }
        }
        aiToolsViewModel.genderStatus.observe(this) { isSelected ->
            if (!isSelected) {

                findViewById<TextView>(R.id.genderError).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.genderError).visibility = View.GONE
            }
        }

        val femaleRadioGroup = findViewById<RadioGroup>(R.id.femaleRadioGroup)
        femaleRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            edTaskTitleWeightI.clearFocus()
            hideKeyboard()
            when (checkedId) {
                R.id.radio_button_4 -> {
                    pregnant = "1"
                    aiToolsViewModel.updateFemaleStatus(true)
                }

                R.id.radio_button_5 -> {
                    pregnant = "0"
                    aiToolsViewModel.updateFemaleStatus(false)
                    aiToolsViewModel.updateFemaleStatus(true)
                }
            }
        }

        // The only path to a treatment request.
        findViewById<MaterialButton>(R.id.btnNext).setOnClickListener {
            takeInputData()

        }

    }

    /**
     * Builds the dialog once; touches outside it do not dismiss it.
     */
    private fun progressBar() {

        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setTitle("Please wait...")
        mProgressDialog.setCanceledOnTouchOutside(false)
        mProgressDialog.setMessage("Preparing data...")

    }

    fun hideProgressBar() {
        mProgressDialog.dismiss()
    }

    private fun showProgressBar() {
        mProgressDialog.show()
    }




    /**
     * Builds a fresh full-screen dialog on every tap and replaces the dialog field. The list,
     * forward button, not-found layout and hand image are looked up after show.
     */
    private fun searchDiagnosisList() {
        dialog = Dialog(this)
        dialog!!.setContentView(R.layout.dialog_searchable_spinner)
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog!!.show()
        listView = dialog!!.findViewById<View>(R.id.list_view) as ListView
         forwardButton =
            dialog!!.findViewById<View>(R.id.forwardButton) as MaterialButton
         notFoundLayout =
            dialog!!.findViewById<View>(R.id.notfoundlayout) as ConstraintLayout
        val editText = dialog!!.findViewById<View>(R.id.searchView) as SearchView
        handArrow =
            dialog!!.findViewById<View>(R.id.handArrow) as AppCompatImageView
        editText.setOnQueryTextListener(this)

        showKeyboard(this, editText)


        // The adapter wraps categorySpinnerList itself. A search that finds matches shows the
        // filtered names from a separate list, so the full list stays in place.
        adapter = ArrayAdapter(this, R.layout.dropdown_item, categorySpinnerList)
        listView.adapter = adapter

        // The forward button is visible only when nothing matches. It takes the typed query itself
        // as a free-text diagnosis.
        forwardButton.setOnClickListener {
            findViewById<AppCompatTextView>(R.id.diagnosisText).text = editText.query.toString()
            findViewById<AppCompatTextView>(R.id.diagnosisText).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_black
                )
            )
            dialog!!.dismiss()
        }
        // adapter.getItem reads whichever adapter is current, full or filtered, so the clicked
        // index matches the row shown.
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            val text: AppCompatTextView = findViewById(R.id.diagnosisText) as AppCompatTextView
            text.text = adapter.getItem(i)
            findViewById<AppCompatTextView>(R.id.diagnosisText).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_black
                )
            )
            dialog!!.dismiss()
        }

    }

    /**
     * Matches names that begin with the query. For example, "dia" finds "Diabetes" but not "Type 2
     * diabetes". An empty query matches every name.
     */
    private fun searchThroughDatabase(searchText: String) {

        var searchList = ArrayList<DiagnosisItem>()
        for (diseaseName in diagnosisList) {

            // Both the name and the query are lowercased, so the match ignores case.
            if (diseaseName.alcoholism.lowercase().startsWith(searchText.lowercase(), false)) {
                searchList.add(diseaseName)

            }
        }

        // Keeps the first item for each name, so a name stored twice appears once in the results.
        searchList = searchList.distinctBy { it.alcoholism } as ArrayList<DiagnosisItem>


        Log.d("tag", "searchList -> $searchList")


        // No match swaps the list for the not-found layout. It animates the forward button and
        // plays the click GIF into handArrow with a 300 ms crossfade.
        if (searchList.isEmpty()) {
            val animation: Animation = AnimationUtils.loadAnimation(
                this,
                R.anim.focus_animation
            )

            forwardButton.startAnimation(animation)
            forwardButton.visibility = View.VISIBLE
            notFoundLayout.visibility = View.VISIBLE
            listView.visibility = View.GONE
            Glide.with(this)
                .asGif()
                .load(R.drawable.click)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(handArrow)
        } else {
            // Show the matching results
            forwardButton.visibility = View.GONE
            notFoundLayout.visibility = View.GONE
            listView.visibility = View.VISIBLE

            val filteredNames: MutableList<String> = ArrayList()
            searchList.forEach { category ->
                filteredNames.add(category.alcoholism)
            }
            // Each query that has matches installs a new adapter over a new list. The item click
            // handler then reads from that adapter.
            adapter = ArrayAdapter(this, R.layout.dropdown_item, filteredNames)

            listView.adapter = adapter
        }


    }


    /**
     * Exposes the current search dialog, which is null until the diagnosis field is first tapped.
     */
    fun getDialog(): Dialog? {
        return dialog
    }

    fun setDialog(dialog: Dialog?) {
        this.dialog = dialog
    }

    /**
     * Submit and each keystroke run the same search. Returning true marks the event as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (query != null) {
            searchThroughDatabase(query)

        }

        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        if (newText != null) {
            searchThroughDatabase(newText)

        }
        return true
    }

    /**
     * Focuses the search field and asks for the keyboard with SHOW_IMPLICIT, which the system may
     * decline.
     */
    private fun showKeyboard(mContext: Context, editText: SearchView) {
        editText.requestFocus()
        val inputMethodManager =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun tabLayoutImplement() {
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tab 0 restarts this screen with no transition and finishes the current one, which
            // clears every field entered so far. Tab 1 switches to the Ask AI screen the same way.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        startActivity(
                            Intent(
                                this@AddPatientInfoActivity,
                                AddPatientInfoActivity::class.java
                            )
                        )
                        overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
                        finish()
                    }
                    1 -> {
                        startActivity(Intent(this@AddPatientInfoActivity, AsksAiActivity::class.java))
                        overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
                        finish()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Checks run in order: diagnosis, weight, age, gender. The first failure marks its field and
     * returns, so no request is sent. Pregnancy is not checked here.
     */
    private fun takeInputData() {
        val diagnosisEditText = findViewById<AppCompatTextView>(R.id.diagnosisText)

         directionsTitle = diagnosisEditText.text.toString()
        val edTaskTitleWeightI = findViewById<EditText>(R.id.edTaskTitleWeightI)

        weightValue = edTaskTitleWeightI.text.toString()

        val heightFeet = findViewById<EditText>(R.id.et_height_feet_bmi).text.toString()
        val heightInch = findViewById<EditText>(R.id.et_height_inch_bmi).text.toString()



        val ageRadioGroup = findViewById<RadioGroup>(R.id.ageRadioGroup)
        val genderRadioGroup = findViewById<RadioGroup>(R.id.genderRadioGroup)
        val femaleRadioGroup = findViewById<RadioGroup>(R.id.femaleRadioGroup)

        // Validate directionsTitle
        if (TextUtils.isEmpty(directionsTitle)) {
            diagnosisEditText.error = "Please give diagnosis disease name"
            return
        }

        // Validate edTaskTitleWeightI
        if (TextUtils.isEmpty(weightValue)) {
            edTaskTitleWeightI.error = "Please input weight"
            return
        }

        // Validate ageRadioGroup
        if (ageRadioGroup.checkedRadioButtonId == -1) {
            findViewById<TextView>(R.id.ageError).visibility = View.VISIBLE

            return
        }

        // Validate genderRadioGroup
        if (genderRadioGroup.checkedRadioButtonId == -1) {
            findViewById<TextView>(R.id.genderError).visibility = View.VISIBLE
            return
        }
        hideKeyboard()
        edTaskTitleWeightI.error = null
        Log.d("tag", "date of birth -> $dateOfBirth")


        // An empty or non-numeric heightCmValue becomes 0, giving "0".
        height =
            (round(heightCmValue.toFloatOrNull() ?: 0.0f).toInt()).toString()
        val heightFeetValue = heightFeet.toIntOrNull() ?: 0
        // Empty or non-numeric fields count as 0. For example, 5 feet 7 inches gives 152.4 + 17.78
        // = 170.18, and toInt truncates that to 170.
        val heightInchValue = heightInch.toIntOrNull() ?: 0

        // Convert feet and inch to centimeters
        heightCmInt = (heightFeetValue * 30.48 + heightInchValue * 2.54).toInt()

        // Must come last, because initTreatmentData reads directionsTitle, weightValue and
        // heightCmInt, which are set just above.
        initTreatmentData()
    }

}
