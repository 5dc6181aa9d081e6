/*
 * Shows a plain status screen that can also queue one background database sync. The intent's
 * action_code decides which: 2 enqueues PeriodicSyncWorker under the unique name SYNC_WORK, and
 * any other value, or none, only shows the screen. ServiceForAutoSync enqueues under the same
 * name, so both kinds of sync share one queue slot.
 */
package com.talrira.pdm.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.talrira.pdm.R
import com.talrira.pdm.workers.PeriodicSyncWorker

/**
 * Home's sync icon. action_code 2 starts the database sync in the background (one run at a time);
 * its end is announced by the sync notification.
 */
class UpdateChecker : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Database update"
        // The layout is the web screen's, so its web view is hidden and only the status text
        // shows.
        findViewById<View>(R.id.web_view).visibility = View.GONE
        val status = findViewById<TextView>(R.id.web_status)
        if (intent.getIntExtra("action_code", 0) == 2) {
            // With KEEP, a sync already pending or running under SYNC_WORK stays as it is and this
            // request is dropped, so tapping again during a run starts nothing new.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                SYNC_WORK, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(PeriodicSyncWorker::class.java)
            )
            status.text = "Checking the server for new data. You will be notified when the database is updated."
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up only closes this screen; any work already queued keeps running in WorkManager.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val SYNC_WORK = "pdm_sync"
    }
}
