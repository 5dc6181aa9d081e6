package sync

import android.util.Log
import com.talrira.pdm.retrofit.models.allModels.Tok
import com.talrira.pdm.retrofit.models.responses.ResponseGetKey
import com.talrira.pdm.workers.PeriodicSyncWorker
import com.talrira.pdm.workers.endFailedRun
import com.talrira.pdm.workers.startSteps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Result of api/getkey for PeriodicSyncWorker: keeps the key as the worker's X-Auth-Token, in the
 * "X_Token" preference and in Room's "tok" row, then runs the sync chain. Without a key the sync
 * flags are cleared.
 */
class GetKeyCallback(private val worker: PeriodicSyncWorker) : (ResponseGetKey?, String?) -> Unit {

    override fun invoke(response: ResponseGetKey?, message: String?) {
        if (response?.success != "true") {
            Log.e("Worker_Sync", "getkey failed: $message")
            worker.endFailedRun()
            return
        }
        val key = response.`private`
        worker.prefManager.editor.putString("X_Token", key).apply()
        CoroutineScope(Dispatchers.IO).launch {
            worker.repository.insertTok(Tok("tok", key)) {}
            worker.startSteps(key)
        }
    }
}
