package com.talrira.pdm.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import analytics.syncShowCardRecords
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefManager

class ShowCardRecordSyncWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    var appContext: Context = context

    override suspend fun doWork(): Result {

        val context = appContext
        val prefManager = PrefManager(context)

        // The sync runs in its own scope and is not awaited, so doWork reports success at once,
        // whatever the sync's outcome.
        CoroutineScope(Dispatchers.Default).launch {
            syncShowCardRecords(context, prefManager)
        }

        return Result.success()
    }
}
