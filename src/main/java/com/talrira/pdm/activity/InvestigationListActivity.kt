/*
 * Lists the investigations stored under the id passed in the "id" extra. The rows are loaded once
 * in onCreate and shown in a fast-scrolling list whose taps go to ItemClickListener. The toolbar
 * title comes from the "name" extra. The back key and the up arrow both fall through to
 * onBackPressed, so each behaves like the system back.
 */
package com.talrira.pdm.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsTracker
import adapters.InvestigationListAdapter
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import listeners.ActivityClickListener
import listeners.ItemClickListener

class InvestigationListActivity : AppCompatActivity() {
    lateinit var listView: ListView
    lateinit var investigationAdapter: InvestigationListAdapter
    var investigations: ArrayList<IdName>? = null
    lateinit var database: DatabaseAdapter
    var id:String?=null
    var name: String?=null
    lateinit var homeText: TextView
    lateinit var iconTypeface: Typeface
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_investigation_list)
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        homeText = findViewById<TextView>(R.id.txHome)
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeText.setTypeface(iconTypeface);
        homeText.setOnClickListener(ActivityClickListener(this,12))


        val intent=intent

        id= intent.getStringExtra("id")
        name= intent.getStringExtra("name")
        // A null or empty name gives "Investigation Category"; a name of "Blood" gives "PDM |
        // Blood".
        if(name==null||name!!.isEmpty())
        {
            supportActionBar!!.setTitle("Investigation Category")
        }
        else{
            supportActionBar!!.setTitle("PDM | $name")
        }

        database= DatabaseAdapter(this)
        // Replaced by the query result below, so this empty list is only a placeholder until the
        // query returns.
        investigations= ArrayList()
        database.open()
        // The finally block closes the database even if getInvestigation throws; the exception
        // still propagates out of onCreate.
        try{
            investigations=database.getInvestigation(id)


        }
        finally {
            database.close()
        }

        listView=findViewById<ListView>(R.id.listView)
        investigationAdapter= InvestigationListAdapter(this,investigations)
        listView.setAdapter(investigationAdapter)
        // Fast scrolling adds a draggable thumb for moving through long lists.
        listView.setFastScrollEnabled(true);
        listView.setOnItemClickListener(ItemClickListener(this,9));

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Delegating to onBackPressed and returning true keeps super.onKeyDown from handling
            // the same event a second time.
            onBackPressed()

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow performs the same step as the hardware back key rather than starting a
            // parent activity.
            android.R.id.home ->  onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only on first creation.
        AnalyticsTracker.Tracker.trackScreen("Investigation Category List")
    }

    companion object {
        val DEFAULT_CODE = 0
    }

}
