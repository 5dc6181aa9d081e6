/*
 * Lets the user narrow a doctor search by district, area, specialty, hospital and gender, then
 * lists matching doctors from the local database. Each text field opens a searchable dialog whose
 * suggestions come from DataAdapter. Picking a district, through loadDistrictData, reloads the
 * area and hospital lists and stores the district ID in the shared selectedDistrictId used for
 * area lookups. The search button and the chip handlers read the current field texts, resolve the
 * hospital to a chamber ID and pass everything to searchAdvanceDoctor. Each database call is
 * bracketed by open and close, so DataAdapter is open only for a single query.
 */
package com.talrira.pdm.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.talrira.pdm.R
import com.talrira.pdm.db.DBModel
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DocInfo
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel

import adapters.DoctorResultAdapter
import adapters.SearchSuggestionAdapter
import analytics.AnalyticsTracker
import prefs.PrefManager
import selection.DistrictSelectListener

class AdvanceDocSearch : AppCompatActivity(), DistrictSelectListener {
    /**
     * These lists are shown in full when a selection dialog opens with an empty query. They start
     * empty in onCreate; specialties and districts are refilled on every onResume, and areas and
     * organizations only when a district is chosen.
     */
    private lateinit var specialties: ArrayList<DBModel>
    private lateinit var districts: ArrayList<DBModel>
    private lateinit var areas: ArrayList<DBModel>
    private lateinit var organizations: ArrayList<DBModel>
    /**
     * Holds the chamber ID resolved from the hospital field by the last search; null or 0 is sent
     * to the search as the string "0".
     */
    private var chamberId: Int? = null

    private lateinit var dbAdapter: DataAdapter
    private lateinit var apiHelper: PrefManager
    private val logTag = "AdvanceDocSearch"

    /**
     * Resolves the district name passed in to its ID, stores it in selectedDistrictId and reloads
     * that district's areas and organizations, so the next Area or Hospital dialog shows only that
     * district's entries. This activity is handed to SearchSuggestionAdapter as the listener.
     */
    override fun loadDistrictData(id: String) {
        dbAdapter.open()
        try {
            selectedDistrictId = dbAdapter.getDistrictIDByName(id)
            Log.d("DIST ID", selectedDistrictId.toString())
            areas = dbAdapter.getAreaByDistrict(selectedDistrictId)
            organizations = dbAdapter.getOrganizationList(selectedDistrictId)
        } finally {
            dbAdapter.close()
        }
    }

    /**
     * Fills the dialog's list for one field type. A non-empty query runs a name search in the
     * database for that type, while an empty query shows dbList unchanged. Each branch builds a
     * new SearchSuggestionAdapter and replaces the previous one on rv. For a type outside the four
     * listed, a non-empty query leaves rv as it was.
     */
    private fun showSearchSuggestions(
        activity: Activity,
        sQuery: String?,
        dialog: Dialog,
        dbList: ArrayList<DBModel>,
        editText: EditText, rv: RecyclerView, type: String
    ) {

        var adapter: RecyclerView.Adapter<*>
        if (sQuery != "") {
            when(type){
                "Hospital" -> {
                    dbAdapter.open()
                    try {
                        // Hospital names are matched without a district filter, unlike the
                        // organizations list loaded in loadDistrictData.
                        val cdbList = dbAdapter.getOrganizationListByName(sQuery!!)
                        adapter = SearchSuggestionAdapter(activity, cdbList, editText, dialog, type, this)
                        rv.adapter = adapter
                        adapter.notifyDataSetChanged()
                    } finally {
                        dbAdapter.close()
                    }
                }
                "Area" -> {
                    dbAdapter.open()
                    try {
                        // Area matches are limited to the district last picked; before any pick
                        // the lookup gets the initial value 0.
                        val cdbList = dbAdapter.getAreaByName(selectedDistrictId, sQuery!!)
                        adapter = SearchSuggestionAdapter(activity, cdbList, editText, dialog, type, this)
                        rv.adapter = adapter
                        adapter.notifyDataSetChanged()
                    } finally {
                        dbAdapter.close()
                    }
                }
                "Specialty" -> {
                    dbAdapter.open()
                    try {
                        val cdbList = dbAdapter.getSpecialtyByName(sQuery!!)
                        adapter = SearchSuggestionAdapter(activity, cdbList, editText, dialog, type, this)
                        rv.adapter = adapter
                        adapter.notifyDataSetChanged()
                    } finally {
                        dbAdapter.close()
                    }
                }
                "District" -> {
                    dbAdapter.open()
                    try {
                        val cdbList = dbAdapter.getDistrictListByName(sQuery!!)
                        adapter = SearchSuggestionAdapter(activity, cdbList, editText, dialog, type, this)
                        rv.adapter = adapter
                        adapter.notifyDataSetChanged()
                    } finally {
                        dbAdapter.close()
                    }
                }
            }
        } else {
            // An empty query shows the full list
            adapter = SearchSuggestionAdapter(activity, dbList, editText, dialog, type, this)
            rv.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds and runs the doctor query from the current form. A non-null genderCode overrides the
     * radio group, which is how the gender chip forces "Any".
     */
    private fun searchDoctors(genderCode: Int?): ArrayList<DocInfo> {
        val genderButtonId = findViewById<RadioGroup>(R.id.rg_gender_adv).checkedRadioButtonId
        val genderRadio = findViewById<RadioButton>(genderButtonId)
        val gen = genderRadio.text.toString()
        Log.e("Gender", gen)
        // Maps the radio label to a code: "Any" gives 0, "Male" gives 1 and any other label gives
        // 2, so a checked "Female" button yields 2.
        val selectedGender = if (gen == "Any") 0 else if (gen == "Male") 1 else 2
        Log.e("GenderPOS", genderCode.toString())

        val sQueryOrg = findViewById<EditText>(R.id.et_hospital_adv).text.toString()

        val gcode = genderCode ?: selectedGender

        dbAdapter.open()
        try {
            // The hospital text is resolved to a chamber ID and kept in chamberId for the query
            // below.
            chamberId = dbAdapter.getChamberID(sQueryOrg)
        } finally {
            dbAdapter.close()
        }
        Log.d(logTag, "getSearchedQuery: ChamberID: $chamberId")

        dbAdapter.open()
        val list = try {
            // The first argument is passed as null, and district, area and specialty go in as the
            // raw field texts. A missing or zero chamber ID becomes "0", so chamberId 0 gives "0"
            // and 17 gives "17".
            dbAdapter.searchAdvanceDoctor(null, findViewById<AppCompatEditText>(R.id.et_dist_adv).text.toString(), findViewById<EditText>(R.id.et_area_adv).text.toString(), findViewById<AppCompatEditText>(R.id.et_spec_adv).text.toString(), (if (chamberId == null || chamberId == 0) "0" else chamberId?.toString()), gcode)
        } finally {
            dbAdapter.close()
        }
        return list
    }

    /**
     * Replaces the result list's adapter with a fresh one over the given doctors.
     */
    private fun showDoctors(it: ArrayList<DocInfo>) {
        val rv = findViewById<RecyclerView>(R.id.rv_advance_search_result_adv)
        val adapter = DoctorResultAdapter(this, it)
        rv.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Opens a titled, cancelable dialog with a SearchView over a vertical list. Both typing and
     * submitting go through showSearchSuggestions, and the list is the one passed in at call time.
     */
    private fun showSelectionDialog(
        activity: Activity,
        title: String, hint: String,
        et: EditText,
        dbList: ArrayList<DBModel>, type: String
    ) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_advance_selection)
        val tv = dialog.findViewById<TextView>(R.id.tv_dialog_title)
        tv.text = title
        val sv = dialog.findViewById<SearchView>(R.id.sv_dialog)
        val rv = dialog.findViewById<RecyclerView>(R.id.rv_advance_search)
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        sv.queryHint = hint
        sv.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                showSearchSuggestions(activity, query, dialog, dbList, et, rv, type)
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                showSearchSuggestions(activity, newText, dialog, dbList, et, rv, type)
                return false
            }
        })
        // The empty query shows the complete list before the user types.
        showSearchSuggestions(activity, "", dialog, dbList, et, rv, type)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advance_doc_search)
        setSupportActionBar(findViewById<View>(R.id.toolbar_advance) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = "Advance Search"

        // The lateinit lists get empty values here, so a dialog opened before any load shows
        // nothing instead of throwing.
        specialties = ArrayList()
        districts = ArrayList()
        areas = ArrayList()
        organizations = ArrayList()
        dbAdapter = DataAdapter(this)
        ImagesBodyModel()
        apiHelper = PrefManager(this)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.fragmentTips("Advance Doctor Search")

        Log.d("onResume", "Triggered")

        // Specialties and districts are reloaded on every resume, so dialogs opened afterwards see
        // current data.
        dbAdapter.open()

        specialties = dbAdapter.getSpecialtyList()
        districts = dbAdapter.getDistrictList()
        dbAdapter.close()

        // Listeners are set again on every resume, replacing the previous ones. Each lambda reads
        // the list property when clicked, so after loadDistrictData reassigns areas or
        // organizations, the next dialog shows the new list.
        findViewById<AppCompatEditText>(R.id.et_spec_adv).setOnClickListener { showSelectionDialog(this@AdvanceDocSearch, "Select Specialty", "Ex: Medicine", findViewById(R.id.et_spec_adv), specialties, "Specialty") }
        findViewById<EditText>(R.id.et_area_adv).setOnClickListener { showSelectionDialog(this@AdvanceDocSearch, "Select Area", "Ex: Uttara", findViewById(R.id.et_area_adv), areas, "Area") }
        findViewById<AppCompatEditText>(R.id.et_dist_adv).setOnClickListener {
            showSelectionDialog(
                this@AdvanceDocSearch,
                "Select District",
                "Ex: DHAKA",
                findViewById<AppCompatEditText>(R.id.et_dist_adv),
                districts, "District"
            )
        }
        findViewById<EditText>(R.id.et_hospital_adv).setOnClickListener { showSelectionDialog(this@AdvanceDocSearch, "Select Hospital", "Ex: United", findViewById(R.id.et_hospital_adv), organizations, "Hospital") }
        findViewById<Button>(R.id.btn_search_adv).setOnClickListener {
                // Passing null lets the checked gender radio button decide the gender code.
                showDoctors(searchDoctors(null))
        }
    }

    /**
     * Any menu item, including the home/up button, opens ConsultantSearch and closes this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intent = Intent(this, ConsultantSearch::class.java)
        startActivity(intent)
        finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Kept in the companion, so the district ID is shared by all instances and survives the
         * activity being recreated while the process lives; it starts at 0.
         */
        var selectedDistrictId = 0
    }

    /**
     * The chip handlers take a View so they fit the onClick signature used by layouts. Each one
     * hides its chip, clears the matching field and reruns the search, so the results drop that
     * filter.
     */
    fun onSpecialtyChipClicked(view: View) {
        val chipSpec = findViewById<Chip>(R.id.chip_sp)
        chipSpec.visibility = View.GONE
        val edttSpecialty = findViewById<AppCompatEditText>(R.id.et_spec_adv)
        edttSpecialty.text?.clear()
        showDoctors(searchDoctors(null))
    }

    fun onAreaChipClicked(view: View) {
        val chipArea = findViewById<Chip>(R.id.chip_area)
        chipArea.visibility = View.GONE
        val edttArea = findViewById<EditText>(R.id.et_area_adv)
        edttArea.text.clear()
        showDoctors(searchDoctors(null))
    }

    fun onDistrictChipClicked(view: View) {
        val chipDistrict = findViewById<Chip>(R.id.chip_dis)
        chipDistrict.visibility = View.GONE
        val edttDistrict = findViewById<AppCompatEditText>(R.id.et_dist_adv)
        edttDistrict.text?.clear()
        showDoctors(searchDoctors(null))
    }

    fun onGenderChipClicked(view: View) {
        val chipGender = findViewById<Chip>(R.id.chip_gender)
        chipGender.visibility = View.GONE
        // The radio selection stays as it is; passing 0 makes this search use gender "Any"
        // whatever is checked.
        showDoctors(searchDoctors(0))
    }

    fun onHospitalClicked(view: View) {
        val chipHospital = findViewById<Chip>(R.id.chip_hospital)
        chipHospital.visibility = View.GONE
        val edttHospital = findViewById<EditText>(R.id.et_hospital_adv)
        edttHospital.text.clear()
        showDoctors(searchDoctors(null))
    }
}
