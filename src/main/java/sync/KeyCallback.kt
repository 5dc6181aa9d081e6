package sync

import android.util.Log
import com.talrira.pdm.db.Repository
import com.talrira.pdm.retrofit.models.allModels.Tok
import com.talrira.pdm.retrofit.models.responses.ResponseGetKey
import com.talrira.pdm.workers.SyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Result of api/getkey for SyncWorker: keeps the key as the worker's pending X-Auth-Token, in the
 * "X_Token" preference and in Room's "tok" row, then runs the sync steps. Without a key the
 * loading flags are cleared. Either way the worker learns whether the sync went through.
 */
class KeyCallback(private val worker: SyncWorker) : (ResponseGetKey?, String?) -> Unit {

    override fun invoke(response: ResponseGetKey?, message: String?) {
        if (response?.success != "true") {
            Log.e("Worker_Sync", "getkey failed: $message")
            worker.prefManager.isLoading = false
            worker.prefManager.setLoadingFlag(false)
            worker.prefManager.BusyStatus = false
            worker.finished.complete(false)
            return
        }
        val key = response.`private`
        worker.pendingAuthToken = key
        worker.prefManager.editor.putString("X_Token", key).apply()
        CoroutineScope(Dispatchers.IO).launch {
            Repository(worker.applicationContext).insertTok(Tok("tok", key)) {}
            worker.finished.complete(runCatching { worker.runSyncSteps() }.isSuccess)
        }
    }
}
