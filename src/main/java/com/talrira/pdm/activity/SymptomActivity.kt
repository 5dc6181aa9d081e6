/*
 * Shows every symptom from the database in a fast-scrolling list whose row taps go to
 * ItemClickListener. The rows are read once in onCreate, with the database opened before the read
 * and closed after it. Both the back key and the toolbar home return to MainActivity with
 * CLEAR_TOP and end this activity.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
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

class SymptomActivity : AppCompatActivity() {
    var symptomList: ListView? = null
    var symptomAdapter: SymptomAdapter? = null
    /**
     * Replaced by the list the database returns; the adapter is built around that returned list.
     */
    var symptoms = ArrayList<IdName>()
    var databaseAdapter: DatabaseAdapter? = null
    var homeText: TextView? = null
    var iconTypeface: Typeface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_symptom)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportActionBar!!.show()
        supportActionBar!!.title = "Symptoms"
        homeText = findViewById(R.id.txHome)
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeText!!.typeface = iconTypeface
        // The label is drawn with the icon font, and ActivityClickListener handles its taps.
        homeText!!.setOnClickListener(ActivityClickListener(this, 16))

        databaseAdapter = DatabaseAdapter(this)
        symptoms = ArrayList()
        databaseAdapter!!.open()
        // The read runs synchronously on the main thread; close in finally releases the database
        // even if reading symptoms throws.
        symptoms = try {
            databaseAdapter!!.symptoms
        } finally {
            databaseAdapter!!.close()
        }

        symptomList = findViewById(R.id.listView)
        symptomAdapter = SymptomAdapter(this, symptoms)
        symptomList!!.adapter = symptomAdapter
        // Fast scroll adds a draggable thumb for moving through a long list quickly.
        symptomList!!.isFastScrollEnabled = true
        symptomList!!.onItemClickListener = ItemClickListener(this, 14)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP removes any activities stacked above an existing MainActivity in the task,
            // and finish ends this one in either case.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Same exit as the back key, so both routes reach MainActivity the same way.
        return if (item.itemId == android.R.id.home) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            true
        } else super.onOptionsItemSelected(item)

    }
}
