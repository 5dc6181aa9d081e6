package adapters

import android.app.Activity
import android.content.Context
import com.talrira.pdm.db.Prescription

/** Drug lines of a prescription: form, brand and strength, then dose, duration and notes. */
class PrescriptionAdapter(context: Context, list: ArrayList<Prescription>?) :
    LineRowAdapter<Prescription>(context, list ?: ArrayList()) {

    override fun title(item: Prescription) = listOfNotNull(item.form, item.brand_name, item.strength).joinToString(" ")

    override fun subtitle(item: Prescription) =
        listOf(item.dose, item.duration, item.notes).filter { !it.isNullOrEmpty() }.joinToString("  ---  ")
}

/** Saved prescriptions: the patient's name, then sex, age and date. */
class PrescriptionListAdapter(activity: Activity, list: ArrayList<Prescription>) :
    LineRowAdapter<Prescription>(activity, list) {

    override fun title(item: Prescription) = item.patient_name

    override fun subtitle(item: Prescription) =
        item.patient_sex + ", Age: " + item.patient_age + "    " + item.patient_date
}
