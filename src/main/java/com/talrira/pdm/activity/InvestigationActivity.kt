/*
 * Lists the investigation categories read from the local database. onCreate opens DatabaseAdapter,
 * copies the categories into a list and closes the adapter, then binds that list to the ListView
 * through CategoryAdapter. Taps on rows go to ItemClickListener, and taps on the icon-font home
 * label go to ActivityClickListener. The back key and the toolbar's up arrow both use plain
 * onBackPressed, so they return to whatever screen is below this one.
 */
package com.talrira.pdm.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsTracker
import adapters.CategoryAdapter
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Systemm
import listeners.ActivityClickListener
import listeners.ItemClickListener

class InvestigationActivity : AppCompatActivity() {
    var categories: ArrayList<Systemm>? = null
    private var homeButton: TextView? = null
    private var iconFont: Typeface? = null

    companion object {
        const val DEFAULT_ID = 0
    }

    private var databaseAdapter: DatabaseAdapter? = null
    var listView: ListView? = null
    var categoryAdapter: CategoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_investigation)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "PDM | Investigation"


        homeButton = findViewById<View>(R.id.txHome) as TextView


        iconFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeButton!!.typeface = iconFont


        // The listener receives this activity and the code 9.
        homeButton!!.setOnClickListener(ActivityClickListener(this, 9))


        databaseAdapter = DatabaseAdapter(this)
        // This empty list is replaced by the getCategory result. If that call throws, onCreate
        // fails before the list reaches the adapter.
        categories = ArrayList()
        databaseAdapter!!.open()
        // finally closes the database even when getCategory throws, so the connection is not left
        // open.
        try {
            categories = databaseAdapter!!.getCategory()
        } finally {
            databaseAdapter!!.close()
        }


        listView = findViewById<View>(R.id.listView) as ListView
        categoryAdapter = CategoryAdapter(this, categories)
        listView!!.adapter = categoryAdapter
        // Fast scroll adds a draggable thumb, which helps with long category lists.
        listView!!.isFastScrollEnabled = true
        // Row taps go to ItemClickListener with code 5.
        listView!!.onItemClickListener = ItemClickListener(this, 5)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.tracker.trackScreen("Investigation Home")
    }

}
