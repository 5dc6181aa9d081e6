/*
 * Searches investigations in a local database and lists the matches as the user types. onCreate
 * runs a first query when the launching intent carries a search key. Each later edit stores the
 * text in searchKey and posts a SearchRunnable to the handler, which re-queries after 500 ms and
 * refreshes the list adapter. A top banner shows the show card cached in AppState, or starts a
 * background load when none is cached. The up and back keys clear that cache and return to
 * MainActivity.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import utils.ImageHelper
import adapters.InvestigationListAdapter
import listeners.ItemClickListener
import listeners.LoadShowCardCoroutine
import listeners.OptionClickListener
import listeners.showCardFile
import analytics.ActivityNavigator
import analytics.AnalyticsTracker
import prefs.PrefManager
import state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class InvestigationSearch : AppCompatActivity() {

    var listView: ListView? = null
    var databaseAdapter: DatabaseAdapter? = null
    /**
     * Holds the query results passed to the adapter; stays empty when the screen opens without a
     * key.
     */
    var searchResults: ArrayList<IdName>? = null
    var resultsAdapter: InvestigationListAdapter? = null
    /**
     * Shared by the text watcher, which writes it, and SearchRunnable, which reads it when it runs
     * rather than when it was posted.
     */
    var searchKey: String? = null //Search term
    var imageView: ImageView? = null
    lateinit var bannerSmall: ImageView
    lateinit var prefManager: PrefManager
    lateinit var regularTypeface: Typeface
    var selectionLayout: LinearLayout? = null
    var brandText: TextView? = null
    var genericText: TextView? = null
    var indicationText: TextView? = null
    var noResultText: TextView? = null
    var closeText: TextView? = null
    var searchEditText: EditText? = null
    lateinit var fontAwesomeTypeface: Typeface
    /**
     * Created with no looper argument during activity construction, so it binds to the main
     * thread, and every posted search runs there.
     */
    val handler = Handler()

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        setContentView(R.layout.activity_investigation_search)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        prefManager = PrefManager(this)
        searchEditText?.requestFocus()
        bannerSmall = findViewById(R.id.ivShowCard_small)
        try {
            Log.d("banner", "banner inited in -> Investigation search")
            // With no cached card, LoadShowCardCoroutine runs on the IO dispatcher; otherwise the
            // cached card's file is shown at once.
            if (AppState.preloadedShowCard == null) {
                // launch LoadShowCardCoroutine in a new coroutine scope
                CoroutineScope(Dispatchers.IO).launch(block = LoadShowCardCoroutine(this, null))
            } else {
                Log.d("banner", "preloaded banner id is -> " + AppState.preloadedShowCard!!.id)
                val bannerHelper = ImageHelper
                // Both branches load the file returned by showCardFile; the extension only changes
                // the logged path.
                if (bannerHelper.getExtension(AppState.preloadedShowCard!!.image) == "gif") {
                    try {
                        Log.d("banner", "banner trying to load  -> showcard/" + AppState.preloadedShowCard!!.id + ".gif")
                        // If showCardFile returns null, the !! throws, and the inner catch logs
                        // it, leaving the banner empty.
                        bannerSmall.setImageURI(Uri.fromFile(showCardFile(this@InvestigationSearch, AppState.preloadedShowCard!!)!!))
                    } catch (e: Exception) {
                        Log.d("banner", "banner exception " + e.message)
                        e.printStackTrace()
                    }
                } else {
                    try {
                        Log.d("banner", "banner trying to load  -> showcard/" + AppState.preloadedShowCard!!.id + ".png")
                        bannerSmall.setImageURI(Uri.fromFile(showCardFile(this@InvestigationSearch, AppState.preloadedShowCard!!)!!))
                    } catch (e: Exception) {
                        Log.d("banner", "banner exception " + e.message)
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("banner", "Error -> " + e.message)
        }
        Log.d("banner", " onCreate -> Investigation search")


        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf")
        Typeface.createFromAsset(assets, "fonts/Roboto-Light.ttf")
        fontAwesomeTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        databaseAdapter = DatabaseAdapter(this)
        searchResults = ArrayList()
        //get search key from intent
        val intent = intent
        intent.getStringExtra("searchtype")
        searchKey = intent.getStringExtra("searchKey")
        selectionLayout = findViewById<View>(R.id.s2) as LinearLayout
        findViewById<View>(R.id.underline2)
        selectionLayout!!.setBackgroundResource(R.drawable.radio_button_checked_option)
        searchEditText = findViewById<View>(R.id.etSearch) as EditText
        brandText = findViewById<View>(R.id.txBrand) as TextView
        genericText = findViewById<View>(R.id.txGeneric) as TextView
        indicationText = findViewById<View>(R.id.txIndication) as TextView
        noResultText = findViewById<View>(R.id.tvNoResult) as TextView
        listView = findViewById<View>(R.id.listView) as ListView
        closeText = findViewById<View>(R.id.txClose) as TextView
        imageView = findViewById<View>(R.id.image) as ImageView
        val systemService = getSystemService(INPUT_METHOD_SERVICE)
        val imm = systemService as InputMethodManager
        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT)
        searchEditText!!.addTextChangedListener(SearchTextWatcher(searchEditText))
        // A non-empty key fills the field, moves the cursor to the end and runs a search right
        // away; setText also fires the watcher, which queues one more search.
        if (searchKey != null && (searchKey!!.isNotEmpty())) {
            searchEditText!!.setText(searchKey)
            searchEditText!!.setSelection(searchEditText!!.text.length)
            // The open and close pair brackets the query, and the finally block releases the
            // database even if searchInvestigation throws.
            databaseAdapter!!.open()
            try {
                searchResults = databaseAdapter!!.searchInvestigation(searchKey)
            } finally {
                databaseAdapter!!.close()
            }
            // This adapter exists only when a key was given; otherwise SearchRunnable creates it
            // on the first search.
            resultsAdapter = InvestigationListAdapter(this, searchResults)
            listView!!.adapter = resultsAdapter
        } else {
            searchEditText?.requestFocus()
            val imMgr = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Without a key the field gets focus and the keyboard is forced open so the user can
            // type straight away.
            imMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }


        closeText!!.setTypeface(fontAwesomeTypeface)
            // Each option view gets its own listener with a distinct index, from 0 for close to 3
            // for indication; result rows use index 10.
            closeText!!.setOnClickListener(OptionClickListener(this, 0))
            brandText!!.setOnClickListener(OptionClickListener(this, 1))
            genericText!!.setOnClickListener(OptionClickListener(this, 2))
            indicationText!!.setOnClickListener(OptionClickListener(this, 3))
            listView!!.onItemClickListener = ItemClickListener(this,10)

    }


    /**
     * Listens for edits on the search field and schedules a search after each change.
     */
    inner class SearchTextWatcher constructor(private val view: View?) : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable) {
            // Only edits to etSearch trigger a search; a watcher built with a null view throws
            // here.
            if (view!!.id == R.id.etSearch) {
                searchKey = searchEditText!!.text.toString()
                val myRunnable = SearchRunnable()
                // Earlier posts are not removed, so typing three characters queues three runs,
                // each reading the newest searchKey when it fires.
                this@InvestigationSearch.handler.postDelayed(myRunnable, 500)
            }
        }

    }

    /**
     * Up navigation clears the cached card, so the next InvestigationSearch launches
     * LoadShowCardCoroutine again, and then returns to MainActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppState.preloadedShowCard = null //clear preloaded banner
            ActivityNavigator.onScreenExit(this)
            val upIntent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead
            // of stacking a new one on top.
            upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(upIntent)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key takes the same exit path as up navigation and returns true, so the default
        // key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppState.preloadedShowCard = null //clear preloaded banner
            ActivityNavigator.onScreenExit(this)
            val upIntent = Intent(this, MainActivity::class.java)
            upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(upIntent)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onStart() {
        super.onStart()
        Log.d("banner", " onstart -> Investigation search")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the cached card after the default back handling in super.
        AppState.preloadedShowCard = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreenView("Investigation Search")
    }

    /**
     * Refreshes the result list on the main thread with a fresh query for the current searchKey.
     */
    inner class SearchRunnable : Runnable {
        override fun run() {
            // Opened without a key, the screen has no adapter until the first search.
            if (resultsAdapter == null) {
                resultsAdapter = InvestigationListAdapter(this@InvestigationSearch, searchResults)
                listView!!.adapter = resultsAdapter
            }
            resultsAdapter!!.updateList(updatedList())
        }

        /**
         * Builds a new list on each call; if the query throws, the finally block still closes the
         * database and the exception leaves run without updating the adapter.
         */
        private fun updatedList(): ArrayList<IdName?> {
            val updatedList: ArrayList<IdName?> = ArrayList<IdName?>()
            try {
                databaseAdapter!!.open()
                updatedList.addAll(databaseAdapter!!.searchInvestigation(searchKey))
            } finally {
                databaseAdapter!!.close()
            }
            return updatedList
        }

    }
}
