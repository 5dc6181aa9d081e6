package adapters

import android.app.Activity
import android.content.Context
import com.talrira.pdm.db.IdName

/** Company suggestions of the brands screen. */
class CompanyListAdapter(context: Context, list: ArrayList<IdName>) : LineRowAdapter<IdName>(context, list) {
    override fun title(item: IdName) = item.name
}

/** Disease search hits, and generic suggestions of the interaction checker. */
class ResultAdapter(activity: Activity, list: ArrayList<IdName>) : LineRowAdapter<IdName>(activity, list) {
    override fun title(item: IdName) = item.name
}

/** Bookmarked disease articles. */
class BookmarkAdapter(activity: Activity, list: ArrayList<IdName>) : LineRowAdapter<IdName>(activity, list) {
    override fun title(item: IdName) = item.name
}

/** Chart names. */
class ChartAdapter(context: Context, list: ArrayList<IdName>) : LineRowAdapter<IdName>(context, list) {
    override fun title(item: IdName) = item.name
}

/** Generics chosen in the interaction checker; a tap removes one. */
class InteractionAdapter(activity: Activity, list: List<IdName>) : LineRowAdapter<IdName>(activity, list) {
    override fun title(item: IdName) = item.name
    override fun subtitle(item: IdName) = "Tap to remove"
}

/** Interactions found: the two generics (id and name) and the stored result (image_link). */
class HelperAdapter(activity: Activity, list: List<IdName>) : LineRowAdapter<IdName>(activity, list) {
    override fun title(item: IdName) = item.id + " + " + item.name
    override fun subtitle(item: IdName) = item.image_link
}
