/*
 * Shows a scrollable list of charts read from the local database. onCreate opens the
 * DatabaseAdapter, reads the chart list, closes the adapter in a finally block, and hands the list
 * to a ChartAdapter bound to the ListView. Row taps go to an ItemClickListener, and the home icon
 * text goes to an ActivityClickListener. The Back key and the toolbar up arrow both call
 * onBackPressed, and onResume records the screen view.
 */
package com.talrira.pdm.activity

import adapters.ChartAdapter
import analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import listeners.ActivityClickListener
import listeners.ItemClickListener

class ChartActivity : AppCompatActivity() {

    private var iconTypeface: Typeface? = null
    private var adapter: ChartAdapter? = null

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    private var listView: ListView? = null
    private var homeText: TextView? = null

    var dbAdapter: DatabaseAdapter? = null
    var charts: ArrayList<IdName>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Charts"

        dbAdapter = DatabaseAdapter(this)

        // Starts as an empty list so the field is non-null before the query runs; the database
        // result then replaces it.
        charts = ArrayList()
        dbAdapter!!.open()
        // The finally block closes the adapter even when the query throws, so the open at 48 is
        // always paired with a close.
        try {
            charts = dbAdapter!!.chart
        } finally {
            dbAdapter!!.close()
        }
        listView = findViewById<View>(R.id.listView) as ListView
        // The list is read once per onCreate, so database changes made later do not show until the
        // activity is created again.
        adapter = ChartAdapter(this, charts!!)

        homeText = findViewById<View>(R.id.txHome) as TextView
        // The home TextView draws an icon glyph from the bundled icon font, so its text only looks
        // right with this typeface applied.
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeText!!.typeface = iconTypeface
        homeText!!.setOnClickListener(ActivityClickListener(this, 2))


        listView!!.adapter = adapter
        listView!!.isFastScrollEnabled = true
        listView!!.onItemClickListener = ItemClickListener(this, 1)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed here and routed to onBackPressed; returning true stops the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled at 41.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen counts as another view.
        AnalyticsTracker.trackScreen("Chart")
    }
}
