/*
 * Shows a fast-scrolling list of emergency entries loaded from the local database. Taps on an item
 * go to ItemClickListener with the code 3, and the icon-font home label goes to
 * ActivityClickListener with the code 8. Both the hardware back key and the toolbar up arrow
 * return to MainActivity with CLEAR_TOP and finish this screen, so each leaves it the same way.
 */
package com.talrira.pdm.activity

import android.content.Intent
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
import adapters.SymptomAdapter
import listeners.ActivityClickListener
import listeners.ItemClickListener

class EmergencyActivity : AppCompatActivity() {
    private var emergencyList: ArrayList<IdName>? = null
    private var dbAdapter: DatabaseAdapter? = null
    private var iconTypeface: Typeface? = null
    private var homeButton: TextView? = null
    private var listView: ListView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emergency)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = "Medical Emergency"

        homeButton = findViewById<View>(R.id.txHome) as TextView
        // The font is loaded from assets so that the home label's text is drawn as an icon glyph.
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeButton!!.typeface = iconTypeface
        homeButton!!.setOnClickListener(ActivityClickListener(this@EmergencyActivity, 8))

        dbAdapter = DatabaseAdapter(this)
        emergencyList = ArrayList()

        // The adapter is opened for this one read and closed in finally, so it is released even if
        // reading the entries throws.
        dbAdapter!!.open()

        try {
            emergencyList = dbAdapter!!.emergency

        } finally {
            dbAdapter!!.close()
        }
        listView = findViewById<View>(R.id.listView) as ListView
        listView!!.adapter = SymptomAdapter(this, emergencyList!!)
        listView!!.isFastScrollEnabled = true
        listView!!.onItemClickListener = ItemClickListener(this@EmergencyActivity, 3)

    }

    /**
     * CLEAR_TOP removes any activities that sit above an existing MainActivity in the task.
     * Returning true consumes the back key, so the default back handling does not also run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            true
        } else super.onKeyDown(keyCode, event)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Only the up arrow is handled here, and every other item goes to the superclass.
        if (id == android.R.id.home) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
