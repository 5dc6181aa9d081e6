package listeners

import android.app.Activity
import com.talrira.pdm.db.Repository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Runs one repository read that answers through a callback and waits for its list. */
private suspend fun <T> awaitList(read: suspend ((Boolean, List<T>?) -> Unit) -> Unit): List<T>? {
    val result = CompletableDeferred<List<T>?>()
    read { _, list -> result.complete(list) }
    return result.await()
}

private fun genericId(activity: Activity): Int? = activity.intent.getStringExtra("generic_id")?.toIntOrNull()

/** Fills [holder] with every value-added content Room holds. */
class SliderLoader(private val activity: Activity, private val holder: Ref.ObjectRef<Any?>, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.element = awaitList { Repository(activity).getAllValueAddedContentModel(it) } ?: emptyList<Any>()
    }
}

/** Fills [holder] with the specialty indices the monograph's generic content is aimed at. */
class SpecialityIndexLoader(private val activity: Activity, private val holder: Ref.ObjectRef<Any>, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = genericId(activity) ?: return
        holder.element = awaitList { Repository(activity).getValueAddedContentSpecialityByGenericID(id, it) }
    }
}

/** Fills [holder] with the district indices the monograph's generic content is aimed at. */
class DistrictIndexLoader(private val activity: Activity, private val holder: Ref.ObjectRef<Any>, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = genericId(activity) ?: return
        holder.element = awaitList { Repository(activity).getValueAddedContentDistrictByGenericID(id, it) }
    }
}
