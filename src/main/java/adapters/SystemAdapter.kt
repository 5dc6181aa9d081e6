package adapters

import android.app.Activity
import com.talrira.pdm.R
import com.talrira.pdm.db.Systemm

/** Disease categories (systems) with the number of diseases in each. */
class SystemAdapter(activity: Activity, systems: ArrayList<Systemm>) :
    TextRowAdapter<Systemm>(activity, systems, R.layout.row_name_count, R.id.txName, R.id.txCount) {
    override fun texts(item: Systemm): List<CharSequence?> = listOf(item.name, item.number)
}
