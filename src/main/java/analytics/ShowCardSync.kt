/*
 * Reads every stored show-card record, keeps those with a positive count and posts them with the
 * user id in one request. Only a response whose success is the string "true" starts the reset of
 * all stored counts.
 */
package analytics

import android.content.Context
import android.util.Log
import com.talrira.pdm.db.Repository
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordRequestModel.ShowCardRecordRequestModel
import com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordRequestModel.ShowCardRecordRequestModelData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefManager

/**
 * Uploads the show-card view counts kept in Room to api/showcard/view and, once the server has
 * saved them, sets the counts back to zero.
 */
suspend fun syncShowCardRecords(context: Context, prefManager: PrefManager) {
    val repository = Repository(context)
    repository.getAllShowCardRecords { ok, records ->
        val data = records.orEmpty().filter { (it.count ?: 0) > 0 }.map {
            // Null fields are sent as 0 or an empty string rather than dropping the record.
            ShowCardRecordRequestModelData(it.showCardID ?: 0, it.count ?: 0, it.date ?: "", it.topicName ?: "", it.systemName ?: "")
        }
        if (!ok || data.isEmpty()) {
            return@getAllShowCardRecords
        }
        // A user id that is not a number is sent as 0.
        val request = ShowCardRecordRequestModel(data, prefManager.userId.toIntOrNull() ?: 0)
        WebService.callShowCardRecordApi(request) { response, message ->
            if (response?.success == "true") {
                // The server callback does not run in a coroutine, so the reset is launched on a
                // new IO scope.
                CoroutineScope(Dispatchers.IO).launch { repository.resetALLShowCardRecordCount {} }
            } else {
                Log.e("ShowCardSync", "not saved: ${response?.message ?: message}")
            }
        }
    }
}
