/*
 * Handles row taps on drug lists. On the prescription screen the row is a Prescription opened in
 * an edit dialog, and elsewhere it is a Drugs row opened as a monograph. The monograph intent
 * carries the row's own fields plus a fixed set of extras copied from the list screen's launch
 * intent. Saving and removing in the dialog both delete the stored row; Save then inserts a
 * replacement. After either, the prescription is reloaded and the list rebound.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import adapters.PrescriptionAdapter
import com.talrira.pdm.R
import com.talrira.pdm.activity.DrugDetailsForGenericShow
import com.talrira.pdm.activity.PrescriptionActivity
import com.talrira.pdm.db.Drugs
import com.talrira.pdm.db.Prescription

/**
 * Row taps on drug lists. On a brand list (DrugByBrandSimple, 0 and 1) the row opens its monograph,
 * with the list's generic when the row carries none; on the prescription (0) it opens the drug for
 * change or removal.
 */
class DrugItemClickListener(private val activity: Activity, private val index: Int) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position)
        // The cast follows the owner: the PrescriptionActivity adapter must hold Prescription
        // rows, and other owners must hold Drugs rows, or the cast throws.
        if (activity is PrescriptionActivity) {
            editDrug(activity, item as Prescription)
        } else {
            openMonograph(item as Drugs)
        }
    }

    private fun openMonograph(drug: Drugs) {
        val from = activity.intent
        val intent = Intent(activity, DrugDetailsForGenericShow::class.java)
        intent.putExtra("brand_id", drug.brand_id)
        // The brands-of-a-generic queries leave the row's generic id empty; the screen's own
        // generic_id extra names the generic it lists.
        val genericId = drug.generic_id.takeUnless { it.isNullOrEmpty() } ?: from.getStringExtra("generic_id")
        intent.putExtra("generic_id", genericId)
        intent.putExtra("company_id", drug.company_id)
        intent.putExtra("brand_name", drug.brand_name)
        intent.putExtra("generic_name", drug.generic_name)
        intent.putExtra("company_name", drug.company_name)
        intent.putExtra("price", drug.price)
        intent.putExtra("packsize", drug.packsize)
        intent.putExtra("form", drug.form)
        intent.putExtra("strength", drug.strength)
        // Extras absent from the list screen's intent are copied as null string extras.
        intent.putExtra("searchtype", from.getStringExtra("searchtype"))
        for (key in arrayOf("searchKey", "d_root", "s_id", "id", "id1", "name", "type", "name1", "type1", "root",
                "therapitic_id", "m_root", "m_id", "companyName_text")) {
            intent.putExtra(key, from.getStringExtra(key))
        }
        // c_type is read as an int extra, defaulting to 0 when absent.
        intent.putExtra("c_type", from.getIntExtra("c_type", 0))
        activity.startActivity(intent)
    }

    private fun editDrug(screen: PrescriptionActivity, drug: Prescription) {
        val layout = screen.layoutInflater.inflate(R.layout.dialog_drug_edit, null)
        val dose = layout.findViewById<EditText>(R.id.etDose)
        val duration = layout.findViewById<EditText>(R.id.etDuration)
        val notes = layout.findViewById<EditText>(R.id.etNotes)
        dose.setText(drug.dose)
        duration.setText(drug.duration)
        notes.setText(drug.notes)
        // The title joins form, brand and strength with spaces and skips nulls, e.g. form "Tab",
        // brand "X", strength "500 mg" give "Tab X 500 mg". The dialog is kept on
        // screen.alertDialog.
        screen.alertDialog = AlertDialog.Builder(screen)
            .setTitle(listOfNotNull(drug.form, drug.brand_name, drug.strength).joinToString(" "))
            .setView(layout)
            .setPositiveButton("Save") { _, _ ->
                change(screen, drug) {
                    // Save inserts a new row with the edited dose, duration and notes under the
                    // same patient_id, after change has deleted the old row. The saved drug
                    // therefore ends up in a new row rather than keeping its old one.
                    screen.dataAdapter.Insert_Prescription_drug(drug.brand_name, drug.generic_name, drug.form, drug.strength,
                        dose.text.toString(), duration.text.toString(), notes.text.toString(), drug.patient_id)
                }
            }
            .setNegativeButton("Remove") { _, _ -> change(screen, drug) {} }
            .setNeutralButton("Cancel", null)
            .create()
        screen.alertDialog.show()
    }

    /** Replaces the drug row by what [write] stores and shows the prescription again. */
    private fun change(screen: PrescriptionActivity, drug: Prescription, write: () -> Unit) {
        screen.dataAdapter.open()
        try {
            // The row is deleted before write runs. Remove passes an empty write, so it only
            // deletes. The adapter closes even if a step throws.
            screen.dataAdapter.DeleteBrand(drug.id)
            write()
            screen.prescriptions = screen.dataAdapter.getPrescriptionDrug(drug.patient_id)
        } finally {
            screen.dataAdapter.close()
        }
        screen.prescriptionAdapter = PrescriptionAdapter(screen.applicationContext, screen.prescriptions)
        screen.listView.adapter = screen.prescriptionAdapter
        // Removing the last drug hides both the list and the save button.
        val shown = if (screen.prescriptions.isNullOrEmpty()) View.GONE else View.VISIBLE
        screen.listView.visibility = shown
        screen.saveView.visibility = shown
    }
}
