package com.talrira.pdm.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import analytics.syncShowCardRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefManager

class ShowCardRecordSyncWorker(context: Context, workerParameters: WorkerParameters) : CoroutineWorker(context, workerParameters) {

    var appContext: Context = context

    override suspend fun doWork(): Result {

        val context = appContext
        val prefManager = PrefManager(context)

        // The sync is awaited, so doWork reports success only once it has finished,
        // and asks for a retry if it fails.
        return try {
            withContext(Dispatchers.Default) {
                syncShowCardRecords(context, prefManager)
            }
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }
}
