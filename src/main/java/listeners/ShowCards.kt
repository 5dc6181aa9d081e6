package listeners

import android.app.Activity
import android.net.Uri
import android.widget.ImageView
import com.talrira.pdm.db.Repository
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import utils.ImageHelper
import java.io.File

/** The cached file of a show card: showcard/<id>.gif for gif images, showcard/<id>.png otherwise. */
internal fun showCardFile(activity: Activity, card: ShowCardModel): File? {
    val dir = activity.getExternalFilesDir("showcard") ?: return null
    val ext = if (ImageHelper.getExtension(card.image) == "gif") ".gif" else ".png"
    return File(dir, card.id.toString() + ext)
}

/** Room's small show cards (or, with [small] false, the untargeted ones); empty when none or on failure. */
internal suspend fun loadShowCards(activity: Activity, small: Boolean): List<ShowCardModel> {
    val result = CompletableDeferred<List<ShowCardModel>>()
    val done = { _: Boolean, cards: List<ShowCardModel>? -> result.complete(cards.orEmpty()); Unit }
    if (small) Repository(activity).getAllSmallShowCards(done) else Repository(activity).getALlGeneralShowCardModels(done)
    return result.await()
}

/**
 * Picks one show card, makes sure its image is cached under showcard/ (downloading it once), and
 * shows it in [view] on the main thread. Returns the card, or null when Room holds none.
 */
internal suspend fun showOneCard(activity: Activity, view: ImageView?, small: Boolean): ShowCardModel? {
    val card = loadShowCards(activity, small).randomOrNull() ?: return null
    val file = showCardFile(activity, card) ?: return null
    if (!file.exists()) {
        try {
            OkHttpClient().newCall(Request.Builder().url(card.image).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return card
                file.outputStream().use { body.byteStream().copyTo(it) }
            }
        } catch (e: Exception) {
            file.delete()
            return card
        }
    }
    if (view != null) {
        withContext(Dispatchers.Main) { view.setImageURI(Uri.fromFile(file)) }
    }
    return card
}
