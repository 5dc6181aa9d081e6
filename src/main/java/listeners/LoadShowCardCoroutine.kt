package listeners

import android.net.Uri
import com.talrira.pdm.activity.InvestigationSearch
import com.talrira.pdm.db.Repository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import state.AppState
import utils.ImageHelper

/**
 * Picks one of the small show cards Room holds, keeps it as the preloaded card, and shows its
 * downloaded image in the investigation search banner. Nothing is shown while Room holds none.
 */
class LoadShowCardCoroutine(private val activity: InvestigationSearch, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Repository(activity).getAllSmallShowCards { _, cards ->
            val card = cards?.randomOrNull() ?: return@getAllSmallShowCards
            AppState.preloadedShowCard = card
            val ext = if (ImageHelper.getExtension(card.image) == "gif") ".gif" else ".png"
            activity.runOnUiThread {
                activity.bannerSmall.setImageURI(Uri.fromFile(activity.getExternalFilesDir("showcard/" + card.id + ext)))
            }
        }
    }
}
