/*
 * Lists doctors in three-line rows: title and name, qualification, then specialty and designation.
 * Specialty and organization are stored as ids, so each bind opens the database to resolve both
 * names. The same names go into the extras of the DoctorDetails screen that a tap opens.
 */
package adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrira.pdm.R
import com.talrira.pdm.activity.DoctorDetails
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DocInfo

/**
 * Doctor rows of the consultant and advanced searches. A row opens DoctorDetails with the extras it
 * requires; specialty and organization are stored as ids, so their names are looked up here.
 */
class DoctorResultAdapter(private val activity: Activity, private val doctors: ArrayList<DocInfo>) :
    RecyclerView.Adapter<DoctorResultAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txName)
        val qualification: TextView = view.findViewById(R.id.txLine2)
        val specialty: TextView = view.findViewById(R.id.txLine3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.row_three, parent, false))

    override fun getItemCount(): Int = doctors.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val doctor = doctors[position]
        // The names are resolved at every bind and captured by the click listener, so the details
        // screen gets the same text the row shows.
        val (specialty, organization) = namesOf(doctor)
        // Missing parts are skipped, so a doctor with no title shows only the name, with no
        // leading space.
        holder.name.text = listOf(doctor.title, doctor.name).filter { !it.isNullOrEmpty() }.joinToString(" ")
        holder.qualification.text = doctor.qualification
        // Specialty and designation join with " | ", and either one alone shows without the
        // separator.
        holder.specialty.text = listOf(specialty, doctor.designation).filter { !it.isNullOrEmpty() }.joinToString(" | ")
        holder.itemView.setOnClickListener { openDetails(doctor, specialty, organization) }
    }

    private fun namesOf(doctor: DocInfo): Pair<String, String> {
        val db = DataAdapter(activity)
        db.open()
        try {
            // A null id is looked up as 0, and the database is closed in finally even if a lookup
            // throws.
            return Pair(db.getDocSpecialty(doctor.speciality ?: 0), db.getOrganizationName(doctor.organization ?: 0))
        } finally {
            db.close()
        }
    }

    /**
     * Every extra is put, with "" or 0 for missing values, so the details screen always finds each
     * key.
     */
    private fun openDetails(doctor: DocInfo, specialty: String, organization: String) {
        val intent = Intent(activity, DoctorDetails::class.java)
        intent.putExtra("DOCTOR_ID", doctor.id ?: 0)
        intent.putExtra("DOCTOR_GENDER", doctor.gender ?: 0)
        intent.putExtra("DOCTOR_NAME", doctor.name ?: "")
        intent.putExtra("DOCTOR_TITLE", doctor.title ?: "")
        intent.putExtra("DOCTOR_DESIGNATION", doctor.designation ?: "")
        intent.putExtra("DOCTOR_ORGANIZATION", organization)
        intent.putExtra("DOCTOR_QUALIFICATION", doctor.qualification ?: "")
        intent.putExtra("DOCTOR_SPECIALTY", specialty)
        activity.startActivity(intent)
    }
}
