/*
 * Searches a list of doctors as the user types, showing the results in a RecyclerView. When the
 * query is empty, an advanced-search image is shown instead. The query field is shared between the
 * search listener and onStart, which uses it to decide whether to focus the search box and force
 * the keyboard open. searchDoctors opens the DataAdapter, runs the query, attaches a new
 * DoctorResultAdapter and closes the data adapter in finally. Every exit path, the advanced-search
 * button and any menu item, calls ActivityNavigator.prepareToLeave before leaving.
 */
package com.talrira.pdm.activity

import adapters.DoctorResultAdapter
import analytics.ActivityNavigator
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrira.pdm.R
import com.talrira.pdm.db.DataAdapter
import helpers.AppHelper
import kotlinx.android.synthetic.main.activity_consultant_search.*

class ConsultantSearch : AppCompatActivity() {

    // Holds the latest text from the search listener and lasts for the life of this instance, so a
    // restart after typing does not force the keyboard again.
    var query = ""
    // Assigned in onCreate, which runs before onStart registers the listener that uses it through
    // searchDoctors.
    lateinit var dataAdapter: DataAdapter

    // Takes a View so it fits a click-handler signature; prepareToLeave runs before
    // AdvanceDocSearch is started.
    fun onAdvanceButtonClicked(view: View) {
        ActivityNavigator.prepareToLeave(this)
        startActivity(Intent(this,AdvanceDocSearch::class.java))
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consultant_search)

        dataAdapter = DataAdapter(this)

        val settings = getSharedPreferences("PDM", 0)
        settings.edit()

        val mimsSettings = getSharedPreferences("MIMS", 0)
        mimsSettings.edit()

        val helper = AppHelper()

        setSupportActionBar(findViewById<View>(R.id.toolbar_consultants) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("")


        // search_mag_icon is the magnifier ImageView inside the SearchView; the color filter tints
        // it.
        val mag = searchView.findViewById<View>(R.id.search_mag_icon) as ImageView
        mag.setColorFilter(Color.parseColor("#49616B"))

    }
    // This handles any menu item, not just up: each one leaves the screen through prepareToLeave,
    // onBackPressed and finish.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ActivityNavigator.prepareToLeave(this)
        onBackPressed()
        this.finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()


        AnalyticsTracker.trackScreen("Doctor Search")

    }

    override fun onStart() {
        super.onStart()

            // An empty query, as on first launch, focuses the search box and forces the soft
            // keyboard open.
            if (query == "") {
                searchView.requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }

            // Search the doctor list as the query changes
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(queryText: String?): Boolean {
                    query = queryText!!
                    // An empty submit hides the results and shows the advanced-search image; any
                    // other text runs the search. Returning false leaves SearchView's default
                    // submit handling in place.
                    if (query == "") {
                        rv_searched_doc.visibility = View.GONE
                        iv_adv_search.visibility = View.VISIBLE
                    } else {
                        rv_searched_doc.visibility = View.VISIBLE
                        iv_adv_search.visibility = View.GONE
                        searchDoctors(this@ConsultantSearch, query)
                    }
                    return false
                }

                override fun onQueryTextChange(queryText: String?): Boolean {
                    query = queryText!!
                    // This does the same as submit, so every keystroke reruns the query. Clearing
                    // the box, for example, hides the list and brings back the advanced-search
                    // image.
                    if (query == "") {
                        rv_searched_doc.visibility = View.GONE
                        iv_adv_search.visibility = View.VISIBLE
                    } else {
                        rv_searched_doc.visibility = View.VISIBLE
                        iv_adv_search.visibility = View.GONE
                        searchDoctors(this@ConsultantSearch, query)
                    }
                    return false
                }
            })


        // Setup RecyclerView
        rv_searched_doc.layoutManager = LinearLayoutManager(this)
        // setHasFixedSize tells RecyclerView that changes to its contents do not change its own
        // size.
        rv_searched_doc.setHasFixedSize(true)
    }

    companion object {

        /**
         * This receives the activity explicitly, so it can reach the data adapter and the
         * RecyclerView of that instance.
         */
        internal fun searchDoctors(search: ConsultantSearch, s: String) {
            Log.d("FLURRY", "Reports send")

            // The database is opened and closed on each call, so every keystroke pays for an open
            // and a close; finally keeps the close paired even if getDoctorList throws.
            search.dataAdapter.open()
            try {
                val doctorResults = search.dataAdapter.getDoctorList(s)
                if (doctorResults.size > 0) {
                    search.rv_searched_doc.visibility = View.VISIBLE
                    // A new adapter is built for each result set instead of the old one being
                    // updated.
                    val adapterDoctor = DoctorResultAdapter(search, doctorResults)
                    search.rv_searched_doc.adapter = adapterDoctor
                    adapterDoctor.notifyDataSetChanged()

                } else {
                    // With zero matches the list is hidden; its previous adapter stays attached
                    // but is not visible.
                    search.rv_searched_doc.visibility = View.GONE
                }

            } finally {
                search.dataAdapter.close()
            }
        }

    }
}
