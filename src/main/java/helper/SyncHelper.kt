package helper

import android.content.Context

/** Kept by PeriodicSyncWorker for its sync steps. */
class SyncHelper(val context: Context)
