/*
 * Runs a disease search screen: a text field whose edits trigger a database lookup after half a
 * second, and a list showing the matching IdName rows. onCreate wires the views. When the
 * launching intent carries a non-empty searchKey it searches at once; otherwise it opens the soft
 * keyboard. It then shows the show card already held in AppState, or starts a coroutine to load
 * one. The back key and the toolbar home both go to HomeActivity with a shared-element transition
 * on the search card, and onPause records this screen as the last active one.
 */
package com.talrira.pdm.activity

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Pair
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
import androidx.cardview.widget.CardView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName

import adapters.ResultAdapter
import analytics.ActivityNavigator
import analytics.AnalyticsTracker
import listeners.ItemClickListener
import listeners.SearchClickListener
import listeners.showCardFile
import prefs.PrefManager
import utils.ImageHelper
import state.AppState

class SearchActivity : AppCompatActivity() {
    /**
     * Current query text. onCreate sets it from the intent, SearchTextWatcher overwrites it on
     * every edit, and the delayed search reads it when that search runs.
     */
    var searchKey: String? = null
    var searchInput: EditText? = null
    var resultList: ListView? = null
    var databaseAdapter: DatabaseAdapter? = null
    /**
     * Latest search hits. Each search replaces the list object rather than updating it, so a new
     * ResultAdapter is built around each new list.
     */
    var results = ArrayList<IdName>()
    var resultAdapter: ResultAdapter? = null
    var brandText: TextView? = null
    var genericText: TextView? = null
    var indicationText: TextView? = null
    var noResultText: TextView? = null
    var firstLayout: LinearLayout? = null

    var closeText: TextView? = null

    /**
     * Created with the looper of the thread that constructs the activity, so the delayed searches
     * it posts run on that thread, where touching the ListView is allowed.
     */
    val handler = Handler()

    lateinit var robotoTypeface: Typeface
    lateinit var iconTypeface: Typeface
    lateinit var prefManager: PrefManager
    var imageView: ImageView? = null
    var smallShowCardView: ImageView? = null

    override fun onBackPressed() {

        // With no show card held, the next SearchActivity onCreate loads a fresh one instead of
        // reusing this one.
        AppState.currentShowCard = null

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportActionBar!!.show()

        prefManager = PrefManager(this)
        searchInput?.requestFocus()

        Log.d("banner", " onCreate -> Search Activity")



        smallShowCardView = findViewById(R.id.ivShowCard_small)


        robotoTypeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        Typeface.createFromAsset(assets, "fonts/Roboto-Light.ttf")
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")

        val intent = intent
        intent.getStringExtra("searchtype")
        // A null or empty key takes the keyboard branch below instead of searching.
        searchKey = intent.getStringExtra("searchKey")

        databaseAdapter = DatabaseAdapter(this)
        results = ArrayList()
        val s2 = findViewById<View>(R.id.s2) as LinearLayout
        val s3 = findViewById<View>(R.id.s3) as LinearLayout

        firstLayout = findViewById(R.id.s1)
        firstLayout!!.setBackgroundResource(R.drawable.radio_button_checked_option)


        searchInput = findViewById<EditText>(R.id.etSearch)
        brandText = findViewById(R.id.txBrand)
        brandText!!.setTextColor(resources.getColor(R.color.white))
        genericText = findViewById(R.id.txGeneric)
        indicationText = findViewById(R.id.txIndication)
        noResultText = findViewById(R.id.tvNoResult)
        resultList = findViewById(R.id.listView)
        closeText = findViewById(R.id.txClose)
        imageView = findViewById(R.id.image)

        closeText!!.typeface = iconTypeface
        closeText!!.setOnClickListener(SearchClickListener(this, 0))

        // The watcher is registered before setText below, so prefilling the key also fires it and
        // queues one delayed repeat of the same search.
        searchInput!!.addTextChangedListener(SearchTextWatcher(searchInput))

        if (searchKey != null && searchKey!!.length != 0) {
            try {
                searchInput!!.setText(searchKey)
                // Puts the cursor after the prefilled text so typing extends the query, for
                // example at index 3 for the key "fev".
                searchInput!!.setSelection(searchInput!!.text.length)
                // close runs in finally, so the database is released even when searchDisease
                // throws; the exception still propagates out of onCreate.
                databaseAdapter!!.open()
                results = databaseAdapter!!.searchDisease(searchKey)

            } finally {
                databaseAdapter!!.close()

            }

            resultAdapter = ResultAdapter(this, results)
            resultList!!.adapter = resultAdapter
        } else {
            searchInput?.requestFocus()
            // With no key to show, the keyboard is forced open so the user can type at once.
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }

        closeText!!.typeface = iconTypeface
        closeText!!.setOnClickListener(SearchClickListener(this, 1))

        // The brand, generic and indication labels each get a SearchClickListener with a different
        // integer.
        brandText!!.setOnClickListener(SearchClickListener(this, 2))
        genericText!!.setOnClickListener(SearchClickListener(this, 3))
        indicationText!!.setOnClickListener(SearchClickListener(this, 4))


        resultList!!.onItemClickListener = ItemClickListener(this, 13)


        try {
            Log.d("banner", "banner inited in -> Investigation search")


            //load a show card only if none is preloaded yet
            if (AppState.currentShowCard === null) {
                // The coroutine runs on the main dispatcher after onCreate returns, and the return
                // below skips displaying a card in this call.
                CoroutineScope(Dispatchers.Main).launch {
                    loadShowCard(this@SearchActivity)
                }

                return
            }

            Log.d("banner", "preloaded banner id is -> ${AppState.currentShowCard!!.id}")


            // The extension only changes the logged file name: both branches load the same
            // showCardFile into the small image view.
            val isGif = ImageHelper.extension(AppState.currentShowCard!!.image) == "gif"

            try {
                if (isGif) {
                    //GIF Image

                    Log.d("banner", "banner trying to load  -> showcard/" + AppState.currentShowCard!!.id + ".gif")
                    // If showCardFile returns null, the !! throws and the inner catch logs the
                    // message.
                    smallShowCardView!!.setImageURI(Uri.fromFile(showCardFile(this@SearchActivity, AppState.currentShowCard!!)!!))
                } else
                //PNG JPG Image
                {
                    Log.d("banner", "banner trying to load  -> showcard/" + AppState.currentShowCard!!.id + ".png")
                    smallShowCardView!!.setImageURI(Uri.fromFile(showCardFile(this@SearchActivity, AppState.currentShowCard!!)!!))
                }


            } catch (e: Exception) {
                Log.d("banner", "banner exception " + e.message)
                e.printStackTrace()

            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.d("banner", "Error -> " + e.message)
        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key: saves navigator state and opens HomeActivity with the cvSearch
        // card as the shared element named "search". Unlike the toolbar home, it leaves
        // AppState.currentShowCard set.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {

            ActivityNavigator.saveState(this)
            val intent = Intent(this, HomeActivity::class.java)
            val options = ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(findViewById<CardView>(R.id.cvSearch) as View?, "search"))

            startActivity(intent, options.toBundle())
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == android.R.id.home) {

            // The toolbar home clears the show card before leaving, unlike the back key.
            AppState.currentShowCard = null


            val options = ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(findViewById<CardView>(R.id.cvSearch) as View?, "search"))
            val intent = Intent(this, HomeActivity::class.java)


            startActivity(intent, options.toBundle())
            true
        } else super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        super.onPause()
        ActivityNavigator.saveState(this)
        //store last active screen
        val prefs = getSharedPreferences("X", MODE_PRIVATE)
        // commit writes synchronously, so the entry is stored before onPause returns.
        prefs.edit().putString("lastActivity", SearchActivity::class.java.name).commit()
    }



    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is logged again.
        AnalyticsTracker.tracker.logScreen("Disease Search")
    }

    /**
     * Attached only to etSearch in onCreate; the id check in afterTextChanged ignores any other
     * view.
     */
    inner class SearchTextWatcher(val view: View?) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            if (view!!.id == R.id.etSearch) {
                // The delayed block reads this field when it runs, not the value at posting time.
                // Typing "a" then "ab" within 500 ms runs two searches, both for "ab".
                searchKey = searchInput!!.text.toString()
                // search again shortly after the input changed
                handler.postDelayed({
                    try {
                        databaseAdapter!!.open()
                        results = databaseAdapter!!.searchDisease(searchKey)
                    } finally {
                        databaseAdapter!!.close()
                    }
                    // Each run swaps in a new adapter, so the last queued search decides what the
                    // list shows.
                    resultAdapter = ResultAdapter(this@SearchActivity, results)
                    resultList!!.adapter = resultAdapter
                }, 500)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d("banner", " onstart -> Search Activity")

    }
}
