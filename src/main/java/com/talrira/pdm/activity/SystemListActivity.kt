/*
 * Loads the systems for the "id" extra from the local database and shows them, using the "name"
 * extra as both the action bar title and the header text. All the work happens in onCreate: the
 * extras are read, the database is opened, queried and closed, and only then is the list bound to
 * SystemListAdapter. A row tap builds the next screen's extras from the text of that row's views.
 * Back and up both call onBackPressed and then finish, and onResume reports the screen to
 * analytics.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import adapters.SystemListAdapter
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Systemm

/**
 * Lists the systems under the "id" extra. A tapped row opens the disease details with that
 * row's id (as "id1") and name, carries listType forward and marks root as "system".
 */
class SystemListActivity : AppCompatActivity() {
    /**
     * Taken from the "id" extra and force-unwrapped for the query, so starting this screen without
     * that extra throws a NullPointerException.
     */
    private var systemId: String? = null
    private var systemName: String? = null
    private lateinit var dbAdapter: DatabaseAdapter
    private lateinit var systems: ArrayList<Systemm>
    private lateinit var listView: ListView
    private lateinit var systemAdapter: SystemListAdapter
    private lateinit var nameView: TextView
    private lateinit var homeView: TextView
    /**
     * From the "type" extra; it is not used here except to be passed on as "type" to
     * SystemDetailsActivity.
     */
    private  var listType: String? = null
    private lateinit var iconTypeface: Typeface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_list)
        var toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val intent = intent
        systemId = intent.getStringExtra("id")
        systemName = intent.getStringExtra("name")
        listType = intent.getStringExtra("type")

        val rootSource = intent.getStringExtra("root")
        val type = intent.getIntExtra("c_type", DEFAULT_VALUE)

        supportActionBar!!.setTitle(systemName)

        // home button
        homeView = findViewById(R.id.txHome)
        // The home TextView is drawn with the Font Awesome asset font; tapping it starts
        // HomeActivity and finishes this screen.
        iconTypeface = Typeface.createFromAsset(
            assets,
            "fonts/fontawesome-webfont.ttf"
        )
        homeView.setTypeface(iconTypeface)
        homeView.setOnClickListener {
            val gotoHome = Intent(applicationContext, HomeActivity::class.java)
            startActivity(gotoHome)
            finish()
        }

        dbAdapter = DatabaseAdapter(this)
        systems = ArrayList<Systemm>()
        dbAdapter.open()
        // The finally block closes the database even when systemList throws, and the exception
        // still propagates out of onCreate.
        try {
            systems = dbAdapter.systemList(systemId!!)
        } finally {
            dbAdapter.close()
        }

        listView = findViewById(R.id.listView)
        nameView = findViewById(R.id.txName)
        systemAdapter = SystemListAdapter(this, systems)
        nameView.setText(systemName)
        listView.setAdapter(systemAdapter)
        listView.isFastScrollEnabled = true
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val systemId = (view!!.findViewById<View>(R.id.txCatId) as TextView).text as String
            val systemName =
                (view.findViewById<View>(R.id.txCatName) as TextView).text as String
            val intent: Intent = Intent(applicationContext, SystemDetailsActivity::class.java)
            intent.putExtra("id1", systemId)
            intent.putExtra("name", systemName)
            intent.putExtra("type", listType)
            intent.putExtra("root", "system")
            startActivity(intent)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true marks the back key as handled, so super.onKeyDown never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item, not only the up arrow, goes back and finishes the screen.
        onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("Disease Category")
    }

}
