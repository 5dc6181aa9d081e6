package adapters

import android.content.Context
import com.talrira.pdm.R
import com.talrira.pdm.db.IdName

/** Hospitals of an investigation: name (id), phone (name) and address (image_link). */
class HospitalListAdapter(context: Context, hospitals: ArrayList<IdName>?) :
    TextRowAdapter<IdName>(context, hospitals ?: ArrayList(), R.layout.row_three, R.id.txName, R.id.txLine2, R.id.txLine3) {
    override fun texts(item: IdName): List<CharSequence?> = listOf(item.id, item.name, item.image_link)
}
