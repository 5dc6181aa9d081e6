package adapters

import android.app.Activity
import com.talrira.pdm.R
import com.talrira.pdm.db.Systemm

/** Investigation categories with the number of investigations in each. */
class CategoryAdapter(activity: Activity, categories: ArrayList<Systemm>?) :
    TextRowAdapter<Systemm>(activity, categories ?: ArrayList(), R.layout.row_name_count, R.id.txName, R.id.txCount) {
    override fun texts(item: Systemm): List<CharSequence?> = listOf(item.name, item.number)
}
