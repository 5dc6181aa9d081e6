/*
 * Lists the chambers of one doctor, each as its place name and phone numbers. A tap looks up the
 * doctor's specialty and sends a plain-text share of name, qualification, specialty, phones and
 * address through the system chooser, then closes the owning dialog. Each bind opens the database
 * for that row's chamber place, and each tap opens it again for the specialty; both close it in
 * finally blocks.
 */
package adapters

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrira.pdm.R
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DocChamber

/**
 * The chambers of a doctor with several; a pick shares that chamber's details in the same text
 * DoctorDetails shares for a doctor with one chamber.
 */
class ChamberShareAdapter(
    private val activity: Activity,
    private val chambers: ArrayList<DocChamber>,
    private val dialog: Dialog
) : RecyclerView.Adapter<ChamberShareAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(activity).inflate(R.layout.row_text, parent, false))

    override fun getItemCount(): Int = chambers.size

    /**
     * The place row is read at bind time, so its name and address match the row the tap will
     * share.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val chamber = chambers[position]
        val db = DataAdapter(activity)
        db.open()
        val place = try {
            // A missing chamber id is looked up as 0, and an empty result leaves place null.
            db.getChamberData(chamber.chamber_id ?: 0).firstOrNull()
        } finally {
            db.close()
        }
        // Null or empty parts are dropped, so a row with no place name shows only the phone, and a
        // row with neither shows blank.
        holder.name.text = listOf(place?.name, chamber.phone).filter { !it.isNullOrEmpty() }.joinToString("\n")
        // The address is captured at bind time; without a place it is shared as an empty line.
        holder.itemView.setOnClickListener { share(chamber, place?.address ?: "") }
    }

    private fun share(chamber: DocChamber, address: String) {
        val db = DataAdapter(activity)
        db.open()
        val specialty = try {
            // The specialty is stored as text; a value that does not parse as an integer is looked
            // up as id 0.
            db.getDocSpecialty(chamber.speciality?.toIntOrNull() ?: 0)
        } finally {
            db.close()
        }
        // Comma-separated phone numbers are shared one per line.
        val phoneNumbers = (chamber.phone ?: "").replace(",", "\n")
        val shareText = """${chamber.name}
${chamber.qualification}
$specialty

$phoneNumbers

$address

Get 'PDM' App
https://play.google.com/store/apps/details?id=com.talrira.pdm"""
        // ACTION_SEND with a text/plain type lets any app that accepts plain text receive the
        // share.
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        activity.startActivity(Intent.createChooser(sharingIntent, "Share Via"))
        // The dialog closes only after the chooser has been started, so it stays open if
        // startActivity throws.
        dialog.dismiss()
    }
}
