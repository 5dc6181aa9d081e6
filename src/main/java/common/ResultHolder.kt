package common

import android.content.Context

/** Kept by SyncWorker for its sync steps. */
class ResultHolder(val context: Context)
