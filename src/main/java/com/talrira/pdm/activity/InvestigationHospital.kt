/*
 * Loads the hospitals for the category id passed in the "c_id" extra and shows them in a list
 * whose row taps go to ItemClickListener. onCreate first copies about twenty intent extras into
 * fields. The back key and the toolbar up arrow later read those fields to rebuild an intent for
 * InvestigationDetailsActivity or InvestigationDetailsActivity1. The "root1" extra, stored as
 * rootType, chooses which of the two. The fields therefore have to be filled in onCreate before
 * either navigation path can send the original state back.
 */
package com.talrira.pdm.activity

import android.content.Context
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
import analytics.AnalyticsTracker
import adapters.HospitalListAdapter
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import helpers.AppHelper
import listeners.ActivityClickListener
import listeners.ItemClickListener

class InvestigationHospital : AppCompatActivity() {
    /**
     * Fields from here down to name hold copies of the incoming extras. They are kept only so that
     * onKeyDown and onOptionsItemSelected can send them back out unchanged.
     */
    var mainRoot: String? = null
    var  mainId: String? = null
    var categoryDetails: String? = null
    var categoryId: String? = null
    var categoryName: String? = null
    var root: String? = null
    var rootType: String? = null
    var searchId: String? = null
    var searchKey: String? = null

    var investigationId: String? = null
    var extraId1: String?=null
    var type: String? = null

    var secondName: String? = null
    var secondType: String? = null
    /**
     * The only numeric extra; getIntExtra leaves it at 0 when "c_type" is absent.
     */
    var contentType: Int = 0
    var id:String?=null
    var name: String? = null
    /**
     * These lateinit views and helpers are assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeText: TextView
    lateinit var iconTypeface: Typeface
    lateinit var hospitalList:ListView
    lateinit var hospitalAdapter:HospitalListAdapter
    lateinit var database:DatabaseAdapter
    /**
     * Replaced at the query in onCreate by whatever list getInvestigationHospital returns, so the
     * empty ArrayList assigned just before it is never shown.
     */
    var hospitals: ArrayList< IdName>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_investigation_hospital)
        val pref = getSharedPreferences("PDM", Context.MODE_PRIVATE)
        val editor = pref.edit()
        val pdmPref=getSharedPreferences("MIMS",Context.MODE_PRIVATE)
        val pdmEditor=pdmPref.edit()
        val helper = AppHelper();
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Hospital List")

        homeText = findViewById<TextView>(R.id.txHome)
        // The home text view is drawn with the bundled icon font, so its text renders as an icon
        // glyph rather than as letters.
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeText.setTypeface(iconTypeface);
        homeText.setOnClickListener(ActivityClickListener(this,11))
        val intent = intent

        // The "root" extra is stored as root, and the "root1" extra is stored as rootType; only
        // rootType decides the back destination.
        root = intent.getStringExtra("root")
        rootType = intent.getStringExtra("root1")
        searchKey = intent.getStringExtra("searchKey")
        id = intent.getStringExtra("id")

        name = intent.getStringExtra("name")
        categoryId = intent.getStringExtra("c_id")
        categoryName = intent.getStringExtra("c_name")
        categoryDetails = intent.getStringExtra("c_details")
        investigationId=intent.getStringExtra("i_id")
        extraId1=intent.getStringExtra("id1")
        type=intent.getStringExtra("type")
        extraId1=intent.getStringExtra("id1")
        Log.e("root1", rootType!! + "<- value root")
        secondName = intent.getStringExtra("name1")
        secondType = intent.getStringExtra("type1")
        searchId=intent.getStringExtra("s_id")
        contentType = intent.getIntExtra("c_type", 0)
        mainId = intent.getStringExtra("m_id")
        mainRoot = intent.getStringExtra("m_root")

        hospitalList=findViewById<ListView>(R.id.lsHospital)
        hospitals= ArrayList()
        // The database is open only for this single query and is closed before the adapter is
        // built, so the adapter works from the returned list, not from a live connection.
        database= DatabaseAdapter(this)
        database.open()
        hospitals=database.getInvestigationHospital(categoryId)
        database.close()
        // The adapter is given the application context, not the activity.
        hospitalAdapter= HospitalListAdapter(applicationContext,hospitals)
        hospitalList.setAdapter(hospitalAdapter)
        hospitalList.setOnItemClickListener(ItemClickListener(this,8));
    }

    /**
     * Back key handling: a rootType of "inv" restarts InvestigationDetailsActivity, and "inv1"
     * restarts InvestigationDetailsActivity1. For example, root1 = "inv1" takes the second branch.
     * Any other value, including null, starts nothing but still consumes the key, so the screen
     * stays open.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rootType == "inv") {

                val intent = Intent(this, InvestigationDetailsActivity::class.java)
                // With CLEAR_TOP, if the target is already in the task, the activities above it
                // (this one included) are finished and the existing one is brought forward instead
                // of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Each value goes back under the same key onCreate read it from. Repeating a key
                // such as "id" or "name" later simply overwrites it with the same value.
                intent.putExtra("c_id",categoryId)
                intent.putExtra("c_name",categoryName)
                intent.putExtra("c_details",categoryDetails)
                intent.putExtra("id",id)
                intent.putExtra("name",name)
                intent.putExtra("s_id",searchId)

                intent.putExtra("root", root)
                intent.putExtra("i_id",investigationId)
                intent.putExtra("id", id)
                intent.putExtra("id1", extraId1)
                intent.putExtra("name", name)
                intent.putExtra("type", type)
                intent.putExtra("name1", secondName)
                intent.putExtra("type1", secondType)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("c_type",contentType)
                intent.putExtra("m_root", mainRoot)
                intent.putExtra("m_id", mainId)


                startActivity(intent)


            } else if (rootType == "inv1") {
                // Identical to the "inv" branch except for the target class; extras are a key map,
                // so the different ordering has no effect.
                val intent = Intent(this, InvestigationDetailsActivity1::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("c_id",categoryId)
                intent.putExtra("c_name",categoryName)
                intent.putExtra("c_details",categoryDetails)
                intent.putExtra("s_id",searchId)
                intent.putExtra("id",id)
                intent.putExtra("name",name)
                intent.putExtra("root", root)
                intent.putExtra("i_id",investigationId)
                intent.putExtra("id", id)
                intent.putExtra("id1", extraId1)
                intent.putExtra("name", name)
                intent.putExtra("type", type)
                intent.putExtra("name1", secondName)
                intent.putExtra("type1", secondType)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("c_type",contentType)

                intent.putExtra("m_root", mainRoot)
                intent.putExtra("m_id", mainId)

                startActivity(intent)


            }




            // Returning true for every back press keeps super.onKeyDown from running, so the
            // activity is never finished by the default back behaviour.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The up arrow repeats the back-key branching exactly, so any change to the extras or the
     * targets must be made in both methods.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->

                if (rootType == "inv") {

                    val intent = Intent(this, InvestigationDetailsActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("c_id",categoryId)
                    intent.putExtra("c_name",categoryName)
                    intent.putExtra("c_details",categoryDetails)
                    intent.putExtra("id",id)
                    intent.putExtra("name",name)
                    intent.putExtra("s_id",searchId)

                    intent.putExtra("root", root)
                    intent.putExtra("i_id",investigationId)
                    intent.putExtra("id", id)
                    intent.putExtra("id1", extraId1)
                    intent.putExtra("name", name)
                    intent.putExtra("type", type)
                    intent.putExtra("name1", secondName)
                    intent.putExtra("type1", secondType)
                    intent.putExtra("searchKey", searchKey)
                    intent.putExtra("c_type",contentType)
                    intent.putExtra("m_root", mainRoot)
                    intent.putExtra("m_id", mainId)

                    startActivity(intent)


                } else if (rootType == "inv1") {
                    val intent = Intent(this, InvestigationDetailsActivity1::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("c_id",categoryId)
                    intent.putExtra("c_name",categoryName)
                    intent.putExtra("c_details",categoryDetails)
                    intent.putExtra("s_id",searchId)
                    intent.putExtra("id",id)
                    intent.putExtra("name",name)
                    intent.putExtra("root", root)
                    intent.putExtra("i_id",investigationId)
                    intent.putExtra("id", id)
                    intent.putExtra("id1", extraId1)
                    intent.putExtra("name", name)
                    intent.putExtra("type", type)
                    intent.putExtra("name1", secondName)
                    intent.putExtra("type1", secondType)
                    intent.putExtra("searchKey", searchKey)
                    intent.putExtra("c_type",contentType)
                    intent.putExtra("m_root", mainRoot)
                    intent.putExtra("m_id", mainId)

                    startActivity(intent)


                }



            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for the home item, which reports the event handled even when rootType
        // matched neither branch.
        return true
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs another screen view.
        AnalyticsTracker.Tracker.trackScreen("Investigation Hospital")
    }

    companion object {
        val DEFAULT_CODE = 0
    }
}
