/*
 * Loads the generics for the "therapitic_id" extra from the local database and lists them with
 * InvestigationListAdapter. Most of the incoming extras are only stored so that a tapped generic
 * can open DrugByBrandSimple with them passed through, along with the generic's id and name. The
 * "root" extra decides where back goes: a notification start just finishes, a root containing
 * "home" opens HomeActivity, and anything else calls onBackPressed and finishes. The up arrow
 * follows the same rule without the home case.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import adapters.InvestigationListAdapter
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import helpers.AppHelper

class TherapiticActivity : AppCompatActivity() {
    lateinit var sharedPreferences: SharedPreferences
    lateinit var sharedPreferencesMIM: SharedPreferences
    private lateinit var dbAdapter: DatabaseAdapter
    private lateinit var genericAdapter: InvestigationListAdapter
    private lateinit var listView: ListView
    private var searchKey: String? = null
    private lateinit var generics: ArrayList<IdName?>

    /**
     * These fields hold incoming extras unchanged; the query uses only therapiticId, and it and
     * most of these fields are forwarded to the brands screen under the keys they were read from.
     */
    var categoryId: String? = null
    var categoryName: String? = null
    var categoryType: String? = null
    var rootSource: String? = null
    var subId: String? = null
    private var therapiticId: String? = null
    /**
     * Read from the int extra "c_type", falling back to DEFAULT_VALUE (0) when absent, and
     * forwarded under the same key.
     */
    var type = 0
    var catName: String? = null
    var mainRoot: String? = null
    var mainId: String? = null
    var secondaryId: String? = null
    var secondaryName: String? = null
    var secondaryType: String? = null


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_therapitic)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        sharedPreferences = getSharedPreferences("PDM", MODE_PRIVATE)
        sharedPreferences.edit()
        sharedPreferencesMIM = getSharedPreferences("MIMS", MODE_PRIVATE)
        sharedPreferencesMIM.edit()
        var appHelper: AppHelper = AppHelper()

        dbAdapter = DatabaseAdapter(this)
        val intent = intent
        searchKey = intent.getStringExtra("searchKey")
        therapiticId = intent.getStringExtra("therapitic_id")
        subId = intent.getStringExtra("id1")
        categoryId = intent.getStringExtra("id")
        categoryName = intent.getStringExtra("name")
        categoryType = intent.getStringExtra("type")
        subId = intent.getStringExtra("id1")
        secondaryName = intent.getStringExtra("name1")
        secondaryId = intent.getStringExtra("s_id")
        secondaryType = intent.getStringExtra("type1")
        rootSource = intent.getStringExtra("root")
        type = intent.getIntExtra("c_type", DEFAULT_VALUE)
        catName = intent.getStringExtra("cat_nam")
        mainRoot = intent.getStringExtra("m_root")
        mainId = intent.getStringExtra("m_id")
        supportActionBar!!.setTitle("Generics List")
        // therapiticId is null here if the extra is missing, and getAllGeneric receives it as is.
        // The finally block closes the database even when the query throws.
        dbAdapter.open()
        try {
            generics = dbAdapter.getAllGeneric(therapiticId)
        } finally {
            dbAdapter.close()
        }
        listView = findViewById<View>(R.id.listView) as ListView
        genericAdapter = InvestigationListAdapter(this@TherapiticActivity, generics)
        listView.setAdapter(genericAdapter)
        listView.setFastScrollEnabled(true)
        listView.setOnItemClickListener { parent, view, position, id ->
            val genericId = (view!!.findViewById<TextView>(R.id.txCatId)).text as String
            val genericName = (view.findViewById<TextView>(R.id.txCatName)).text as String
            // The brands of the tapped generic; DrugByBrandSimple's "therapitic" back route returns
            // here with these extras.
            val brands = Intent(this, DrugByBrandSimple::class.java)
            brands.putExtra("generic_id", genericId)
            brands.putExtra("generic_name", genericName)
            brands.putExtra("therapitic_id", therapiticId)
            brands.putExtra("d_root", "therapitic")
            // The incoming root is passed on as is, while d_root records that the brands screen
            // was opened from this list.
            brands.putExtra("root", rootSource)
            brands.putExtra("id", categoryId)
            brands.putExtra("id1", subId)
            brands.putExtra("name", categoryName)
            brands.putExtra("type", categoryType)
            brands.putExtra("name1", secondaryName)
            brands.putExtra("type1", secondaryType)
            brands.putExtra("s_id", secondaryId)
            brands.putExtra("searchKey", searchKey)
            brands.putExtra("c_type", type)
            brands.putExtra("m_root", mainRoot)
            brands.putExtra("m_id", mainId)
            startActivity(brands)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back depends on rootSource. For example, "notification" only finishes; a value such
            // as "home_search" contains "home", so HomeActivity is started first; null or any
            // other value goes through onBackPressed and finish. The key is reported as handled in
            // every case.
            var homeActivity: Intent
            if (rootSource == "notification") {
                finish()
            } else if (rootSource?.contains("home") == true) {
                homeActivity = Intent(
                    this,
                    HomeActivity::class.java
                )
                startActivity(homeActivity)
                finish()
            } else {
                onBackPressed()
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up returns true for any menu item and never starts HomeActivity, even when rootSource
        // contains "home".
        if (rootSource == "notification") {
            finish()
        } else {
            onBackPressed()
            finish()
        }
        return true
    }

    companion object {
        private const val DEFAULT_VALUE = 0

    }

    override fun onResume() {
        super.onResume()
        // Reports this screen to analytics each time it comes to the foreground.
        AnalyticsTracker.trackScreen("Therapeutic")
    }
}
