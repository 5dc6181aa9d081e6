/*
 * Routes a click first by the owning activity's type and then by index to one action. Most actions
 * start another activity, and several also finish the current one. The drug-search actions restyle
 * the brand and generic tabs. The prescription actions save the patient header, or add a drug
 * through a dialog, through the screen's dataAdapter. Every database use here opens that adapter
 * and closes it in finally. The prescription id is recordId when an existing record is being
 * edited and patientId for a new one, and both save and add-drug derive it the same way so drugs
 * attach to the header being saved.
 */
package listeners

import adapters.PrescriptionAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.talrira.pdm.R
import com.talrira.pdm.activity.AboutUsActivity
import com.talrira.pdm.activity.AllAppView
import com.talrira.pdm.activity.DrugByBrandSimple
import com.talrira.pdm.activity.DrugDetailsForGenericShow
import com.talrira.pdm.activity.DrugSearch
import com.talrira.pdm.activity.InvestigationSearch
import com.talrira.pdm.activity.PrescriptionActivity
import com.talrira.pdm.activity.PrescriptionDetails
import com.talrira.pdm.activity.PrescriptionList
import com.talrira.pdm.activity.SearchActivity
import com.talrira.pdm.db.Drugs
import tasks.DelayedStep

/**
 * Click handler of four screens; the same [index] means a different view on each, so the
 * owner's type picks the set.
 */
class ClickListener(private val activity: android.app.Activity, private val index: Int) : View.OnClickListener {

    /**
     * An owner of any other activity type matches no branch, so the click does nothing.
     */
    override fun onClick(view: View) {
        when (activity) {
            is AboutUsActivity -> aboutUs(activity)
            is DrugSearch -> drugSearch(activity)
            is PrescriptionActivity -> prescription(activity)
            is DrugDetailsForGenericShow -> drugDetails(activity)
        }
    }

    private fun aboutUs(screen: AboutUsActivity) {
        // Indexes outside 0 to 9 fall through and do nothing.
        when (index) {
            0 -> goHome(screen)
            // Indexes 1 and 2 are two views that open the same screen.
            1, 2 -> screen.startActivity(Intent(screen, AllAppView::class.java))
            3 -> openUrl(screen, "https://drugs.main.example/view#!/home")
            4 -> openUrl(screen, "https://vet.main.example/view")
            5 -> openUrl(screen, "https://regional.example/view")
            6 -> openUrl(screen, "https://assistant.example/view")
            7 -> openUrl(screen, "https://www.clinic.example")
            8 -> openUrl(screen, "https://www.main.example")
            9 -> {
                val page = "https://www.facebook.com/PDM-0000000000000000/"
                // getApplicationInfo throws NameNotFoundException when the checked package is not
                // installed, and that exception selects the web page instead of the app-scheme
                // link.
                try {
                    screen.packageManager.getApplicationInfo("com.facebook.katana", 0)
                    openUrl(screen, "fb://page/0000000000000000")
                } catch (e: PackageManager.NameNotFoundException) {
                    openUrl(screen, page)
                }
            }
        }
    }

    private fun drugSearch(screen: DrugSearch) {
        when (index) {
            // searchEdit and the tab views below must already be set when clicks arrive, or the !!
            // throws.
            0 -> screen.searchEdit!!.setText("")
            1 -> switchSearch(screen, SearchActivity::class.java)
            2 -> switchSearch(screen, InvestigationSearch::class.java)
            3 -> screen.searchEdit!!.requestFocus()
            4 -> {
                // Marks the brand tab as active and the generic tab as inactive through the
                // indicator and text colours. searchColumn sits on the DrugSearch class rather
                // than on this instance, so the brand column stays selected for any later
                // DrugSearch too.
                screen.brandIndicator!!.setBackgroundColor(screen.resources.getColor(R.color.primary_color))
                screen.genericIndicator!!.setBackgroundColor(screen.resources.getColor(R.color.transparent))
                screen.brandResultText!!.setTextColor(screen.resources.getColor(R.color.primary_light))
                screen.genericResultText!!.setTextColor(screen.resources.getColor(R.color.white))
                DrugSearch.searchColumn = "brand_name"
                DelayedStep(screen, 10).run()
            }
            5 -> screen.searchByGeneric()
        }
    }

    private fun switchSearch(screen: DrugSearch, target: Class<*>) {
        // The typed query travels as searchKey so the other search screen starts with the same
        // text. Finishing removes this search screen, so Back does not return to it.
        val intent = Intent(screen, target)
        intent.putExtra("searchKey", screen.searchEdit!!.text.toString())
        screen.startActivity(intent)
        screen.finish()
    }

    private fun prescription(screen: PrescriptionActivity) {
        when (index) {
            0 -> {
                // Interrupts the screen's thread before leaving. goHome then clears the screens
                // above home and finishes this one.
                screen.thread.interrupt()
                goHome(screen)
            }
            1 -> screen.startActivity(Intent(screen, PrescriptionList::class.java))
            2 -> savePrescription(screen)
            3 -> addDrug(screen)
        }
    }

    /** Saves the patient header (new or edited) and shows the finished prescription. */
    private fun savePrescription(screen: PrescriptionActivity) {
        // The name is trimmed, so a name of only spaces counts as empty. It shows a field error
        // and nothing is saved.
        val name = screen.patientEdit.text.toString().trim()
        if (name.isEmpty()) {
            screen.patientEdit.error = "Please enter the patient's name"
            return
        }
        val age = screen.ageEdit.text.toString().trim()
        val date = screen.dateView.text.toString()
        val id: String
        screen.dataAdapter.open()
        try {
            // An empty or null recordId means a new prescription, whose id is the current
            // patientId counter (patientId 7 gives id "7"). Otherwise the existing header is
            // updated under recordId.
            if (screen.recordId.isNullOrEmpty()) {
                id = screen.patientId.toString()
                screen.dataAdapter.Insert_Prescription(id, name, age, screen.patientSex, date)
            } else {
                id = screen.recordId!!
                screen.dataAdapter.Update_Prescription(id, name, age, screen.patientSex, date)
            }
        } finally {
            // The adapter is closed even when the insert or update throws.
            screen.dataAdapter.close()
        }
        // Only a new record advances the stored counter: patientId 7 stores 8 under patient_id in
        // "MIMS", so the next new prescription gets a fresh id. Edits leave the counter as it is.
        if (screen.recordId.isNullOrEmpty()) {
            screen.getSharedPreferences("MIMS", Context.MODE_PRIVATE).edit()
                .putInt("patient_id", screen.patientId + 1).apply()
        }
        // The details screen receives exactly the header values just stored, and this screen
        // finishes.
        val intent = Intent(screen, PrescriptionDetails::class.java)
        intent.putExtra("id", id)
        intent.putExtra("patient_name", name)
        intent.putExtra("patient_age", age)
        intent.putExtra("patient_sex", screen.patientSex)
        intent.putExtra("patient_date", date)
        screen.startActivity(intent)
        screen.finish()
    }

    /** Dialog to pick a brand and write its dose, duration and notes into this prescription. */
    private fun addDrug(screen: PrescriptionActivity) {
        val layout = screen.layoutInflater.inflate(R.layout.dialog_add_drug, null)
        val brandEdit = layout.findViewById<EditText>(R.id.etBrandSearch)
        val brandList = layout.findViewById<ListView>(R.id.lvBrands)
        val doseEdit = layout.findViewById<EditText>(R.id.etDose)
        val durationEdit = layout.findViewById<EditText>(R.id.etDuration)
        val notesEdit = layout.findViewById<EditText>(R.id.etNotes)
        val dialog = AlertDialog.Builder(screen).setTitle("Add drug").setView(layout).create()
        // The watcher, the list click and the add button all capture these two variables and share
        // them.
        var matches = ArrayList<Drugs>()
        var chosen: Drugs? = null
        brandEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val key = s.toString().trim()
                // Picking from the list calls setText, which fires this watcher. Returning early
                // when the text equals the chosen brand keeps that pick. Any other edit drops it.
                if (chosen?.brand_name == key) return
                chosen = null
                // Brand names are matched by prefix, ignoring case, and capped at 50 matches; "ab"
                // matches "Abc" and "ABx". An empty key matches nothing, which hides the list.
                matches = ArrayList(screen.drugs.orEmpty()
                    .filter { key.isNotEmpty() && it.brand_name?.startsWith(key, true) == true }.take(50))
                brandList.adapter = screen.DrugListAdapter(screen, matches)
                brandList.visibility = if (matches.isEmpty()) View.GONE else View.VISIBLE
            }
        })
        brandList.setOnItemClickListener { _, _, position, _ ->
            chosen = matches[position]
            brandEdit.setText(matches[position].brand_name)
            brandList.visibility = View.GONE
        }
        layout.findViewById<Button>(R.id.btnAddDrug).setOnClickListener {
            val drug = chosen
            // A brand that was typed but never picked from the list is refused.
            if (drug == null) {
                brandEdit.error = "Please choose a brand from the list"
                return@setOnClickListener
            }
            // Uses the same id rule as savePrescription, so a drug added before the header is
            // saved attaches to the id that the save will use.
            val prescriptionId = if (screen.recordId.isNullOrEmpty()) screen.patientId.toString() else screen.recordId!!
            screen.dataAdapter.open()
            try {
                screen.dataAdapter.Insert_Prescription_drug(drug.brand_name, drug.generic_name, drug.form, drug.strength,
                    doseEdit.text.toString(), durationEdit.text.toString(), notesEdit.text.toString(), prescriptionId)
                // The drug list is reloaded from the database after the insert, inside the same
                // open/close pair.
                screen.prescriptions = screen.dataAdapter.getPrescriptionDrug(prescriptionId)
            } finally {
                screen.dataAdapter.close()
            }
            // The list and the save button are made visible unconditionally after an add.
            screen.prescriptionAdapter = PrescriptionAdapter(screen.applicationContext, screen.prescriptions)
            screen.listView.adapter = screen.prescriptionAdapter
            screen.listView.visibility = View.VISIBLE
            screen.saveView.visibility = View.VISIBLE
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun drugDetails(screen: DrugDetailsForGenericShow) {
        when (index) {
            0 -> goHome(screen)
            1 -> {
                // The brand list screen receives all of this screen's launch extras plus ob=true,
                // and this screen finishes.
                val intent = Intent(screen, DrugByBrandSimple::class.java).putExtras(screen.intent)
                intent.putExtra("ob", true)
                screen.startActivity(intent)
                screen.finish()
            }
            2 -> screen.hideFullContent()
            3 -> {
                // Switches to the full-content layout: the title and full panel appear (the panel
                // animated), the half panel and section list are hidden, and the web view is
                // shown.
                screen.findViewById<View>(R.id.cl_mainTitleFullContent).visibility = View.VISIBLE
                val full = screen.findViewById<View>(R.id.clFull)
                full.visibility = View.VISIBLE
                full.startAnimation(AnimationUtils.loadAnimation(screen, R.anim.add_value_content_show))
                screen.findViewById<View>(R.id.clHalf).visibility = View.GONE
                screen.findViewById<WebView>(R.id.wvSliderData).visibility = View.VISIBLE
                screen.findViewById<View>(R.id.expandableListView).visibility = View.GONE
            }
            // The link comes from the view's tag. A missing, non-String or empty tag opens
            // nothing.
            4 -> (screen.findViewById<View>(R.id.cv_readMore_sliderView).tag as? String)
                ?.takeIf { it.isNotEmpty() }?.let { openUrl(screen, it) }
        }
    }
}
