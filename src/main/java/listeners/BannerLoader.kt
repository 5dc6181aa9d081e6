package listeners

import android.app.Activity
import android.widget.ImageView
import com.talrira.pdm.R
import kotlinx.coroutines.CoroutineScope
import state.AppState
import kotlin.coroutines.Continuation

/**
 * Loads a small show card into [view] (the search screen's ivShowCard_small when none is given)
 * and keeps it as the preloaded card for the next visit.
 */
class BannerLoader(private val activity: Activity, private val view: ImageView?, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    constructor(activity: Activity, completion: Continuation<Unit>?) : this(activity, null, completion)

    override suspend fun invoke(scope: CoroutineScope) {
        val target = view ?: activity.findViewById(R.id.ivShowCard_small)
        AppState.preloadedShowCard = showOneCard(activity, target, true) ?: return
    }
}
