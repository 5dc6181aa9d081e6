/*
 * Shows the user's bookmarked drugs as a list that is rebuilt every time the screen resumes.
 * onCreate sets up the toolbar and both database adapters, and binds a BookmarkAdapter to an empty
 * bookmarkedDrugs list. onResume clears both lists and reads the favourite id/name pairs from
 * DataAdapter. It then looks up each id through DatabaseAdapter.DrugsByBrand and appends the
 * result to bookmarkedDrugs. The back key and every toolbar menu item both end in onBackPressed.
 */
package com.talrira.pdm.activity

import adapters.BookmarkAdapter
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
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import listeners.ActivityClickListener
import listeners.ItemClickListener

internal class BookmarkActivity : AppCompatActivity() {

    
    private var listView: ListView? = null
    /**
     * Holds the same bookmarkedDrugs list object, so onResume must change that list in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private var bookmarkAdapter: BookmarkAdapter? = null

    /**
     * Id/name pairs from DataAdapter; only their ids are used, to fetch the full entries that are
     * shown.
     */
    private var favouriteDrugs: ArrayList<IdName>? = null
    private var bookmarkedDrugs: ArrayList<IdName>? = null

    private var dataAdapter: DataAdapter? = null
    private var databaseAdapter: DatabaseAdapter? = null

    /**
     * Id being looked up in the onResume loop; after the loop it still holds the last id.
     */
    private var currentId: String? = null


    private var homeText: TextView? = null
    private var iconFont: Typeface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setTitle("Bookmarks")
        dataAdapter = DataAdapter(this)
        databaseAdapter = DatabaseAdapter(this)

        favouriteDrugs = ArrayList()
        bookmarkedDrugs = ArrayList()
        listView = findViewById<View>(R.id.listView) as ListView
        // The list is empty here and is filled in onResume, which runs after onCreate.
        bookmarkAdapter = BookmarkAdapter(this, bookmarkedDrugs!!)
        bookmarkAdapter!!.notifyDataSetChanged()
        listView!!.adapter = bookmarkAdapter
        listView!!.isFastScrollEnabled = true
        listView!!.onItemClickListener = ItemClickListener(this, defaultIndex)
        homeText = findViewById<View>(R.id.txHome) as TextView
        iconFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeText!!.typeface = iconFont


        homeText!!.setOnClickListener(ActivityClickListener(this, 1))

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Every menu item, not only the home arrow, is treated as back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("Bookmarks")

        // Clearing first stops entries piling up across resumes: with 3 favourites, a second
        // resume would show 6 rows without it.
        if (favouriteDrugs != null) {
            favouriteDrugs!!.clear()
        }

        if (bookmarkedDrugs != null) {
            bookmarkedDrugs!!.clear()
        }

        // The adapter is opened before the read and closed in finally, so it is closed even if the
        // read throws.
        dataAdapter?.open()

        try {
            dataAdapter?.let { favouriteDrugs?.addAll(it.fevouriteDrugs) }
        } finally {
            dataAdapter?.close()
        }

        // Look up the full drug entry for each bookmarked id
        for (idName in favouriteDrugs!!) {

            currentId = idName.id
            // Opened and closed once per id, so 3 bookmarks cost three open/close pairs.
            databaseAdapter?.open()

            try {
                val drug = databaseAdapter?.DrugsByBrand(currentId)
                // If the lookup returns null, the !! throws, and the finally still closes the
                // adapter.
                bookmarkedDrugs?.add(drug!!)
            } finally {
                databaseAdapter?.close()
            }
        }
        // Called only after both lists are fully rebuilt, so the view redraws once with the final
        // contents.
        bookmarkAdapter?.notifyDataSetChanged()

    }

    companion object {
        const val defaultIndex = 0
    }
}
