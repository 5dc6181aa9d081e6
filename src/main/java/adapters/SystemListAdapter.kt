package adapters

import android.app.Activity
import com.talrira.pdm.R
import com.talrira.pdm.db.Systemm

/** Diseases of one category; the hidden txCatId holds the disease id the row click reads. */
class SystemListAdapter(activity: Activity, diseases: ArrayList<Systemm>) :
    TextRowAdapter<Systemm>(activity, diseases, R.layout.row_system_list, R.id.txCatId, R.id.txCatName) {
    override fun texts(item: Systemm): List<CharSequence?> = listOf(item.id, item.name)
}
