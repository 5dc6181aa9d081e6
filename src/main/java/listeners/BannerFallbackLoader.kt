package listeners

import android.app.Activity
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The monograph's show card when it was not opened from a brand search: an untargeted card. */
class BannerFallbackLoader(private val activity: Activity, private val view: ImageView, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        showOneCard(activity, view, false)
    }
}
