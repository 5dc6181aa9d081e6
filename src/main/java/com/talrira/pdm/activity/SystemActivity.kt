/*
 * Lists Systemm rows read from the database. Row taps go to ItemClickListener, and taps on the
 * icon-font label go to ActivityClickListener. onCreate builds PrefManager first and logs its base
 * URL. It then sets up the toolbar and loads the list once, with the database opened before
 * getSystem and closed after it. The back key and any menu item leave through onBackPressed
 * followed by finish.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Systemm

import adapters.SystemAdapter
import analytics.AnalyticsTracker
import listeners.ActivityClickListener
import listeners.ItemClickListener
import prefs.PrefManager

class SystemActivity : AppCompatActivity() {
    var systemList: ListView? = null
    var systemAdapter: SystemAdapter? = null
    var systems = ArrayList<Systemm>()
    var databaseAdapter: DatabaseAdapter? = null
    var homeText: TextView? = null
    var iconTypeface: Typeface? = null
    lateinit var prefManager: PrefManager


    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate; it is read only for the base URL log below.
        prefManager = PrefManager(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system)

        Log.d("image_url", "base url -> " + prefManager.baseUrl)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportActionBar!!.show()
        supportActionBar!!.title = "Disease"


        val intent = intent
        intent!!.getIntExtra("c_type", 0)
        homeText = findViewById(R.id.txHome)
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeText!!.typeface = iconTypeface
        homeText!!.setOnClickListener(ActivityClickListener(this, 17))

        databaseAdapter = DatabaseAdapter(this)
        systems = ArrayList<Systemm>()
        databaseAdapter!!.open()
        // close in finally runs even if getSystem throws, and the read blocks the main thread
        // until it finishes.
        systems = try {
            databaseAdapter!!.getSystem()
        } finally {
            databaseAdapter!!.close()
        }
        systemList = findViewById<ListView>(R.id.listView)
        systemAdapter = SystemAdapter(this, systems)
        systemList!!.adapter = systemAdapter
        systemList!!.isFastScrollEnabled = true
        // Row taps are handled by ItemClickListener, created with the value 15.
        systemList!!.onItemClickListener = ItemClickListener(this, 15)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consumes the key after running the standard back handling and then finishing.
            onBackPressed()
            finish()
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Every menu item, not only the toolbar home, leaves the screen here before super is called.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is logged again.
        AnalyticsTracker.tracker.logScreen("Disease Home")

    }
}
