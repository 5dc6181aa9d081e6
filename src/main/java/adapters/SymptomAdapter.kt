package adapters

import android.app.Activity
import com.talrira.pdm.R
import com.talrira.pdm.db.IdName

/** Symptom or emergency categories: name, and the article count held in image_link. */
class SymptomAdapter(activity: Activity, symptoms: ArrayList<IdName>) :
    TextRowAdapter<IdName>(activity, symptoms, R.layout.row_name_count, R.id.txName, R.id.txCount) {
    override fun texts(item: IdName): List<CharSequence?> = listOf(item.name, item.image_link)
}
