/*
 * Sets up the drug interaction checker screen. It inflates the layout, looks up its lists, labels,
 * card and buttons, and hands the home label and the floating button to InteractionClickListener
 * instances that receive this activity. Many lists and views are public or lateinit and are open
 * to outside code; a lateinit one throws if it is read before it is assigned. currentMode lives in
 * the companion, so every instance shares it. Leaving by the back key or the toolbar's up arrow
 * first interrupts workerThread and then runs the normal back handling.
 */
package com.talrira.pdm.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import analytics.AnalyticsTracker
import adapters.HelperAdapter
import adapters.InteractionAdapter
import adapters.ResultAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import prefs.PrefManager
import listeners.InteractionClickListener
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class InteractionActivity : AppCompatActivity() {

    var noDrugText: TextView? = null
    var drugList: ArrayList<IdName>? = null
    var selectedDrugs: ArrayList<IdName>? = null
    var resultList: ArrayList<IdName>? = null

    private var ids: ArrayList<String> = ArrayList()
    private var bids: ArrayList<String> = ArrayList()
    private lateinit var databaseAdapter: DatabaseAdapter
    private lateinit var resultAdapter: ResultAdapter
    private var searchText: String? = null
    lateinit var suggestionList: ListView
    lateinit var workerThread: Thread
    lateinit var listView: ListView
    private lateinit var interactionAdapter: InteractionAdapter
    private var homeButton: TextView? = null
    private lateinit var checkButton: TextView
    private var iconFont: Typeface? = null
    lateinit var firstInteraction: IdName
    private lateinit var helperAdapter: HelperAdapter
    private lateinit var helper: PrefManager
    private var floatingButton: FloatingActionButton? = null
    private lateinit var noDrugResultCard: MaterialCardView
    private var drugName: String? = null
    lateinit var dialog: AlertDialog
    lateinit var contentInteraction: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interaction)
        helper = PrefManager(this)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Drug Interactions Checker"
        val client = OkHttpClient.Builder()
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS)
            .writeTimeout(90, TimeUnit.SECONDS)
            .build()

        val isActive = getSharedPreferences("PDM", Context.MODE_PRIVATE).getBoolean("activation", false)
        val intent = intent

        // Because currentMode is shared through the companion, each new screen resets it to 1 no
        // matter what an earlier instance left in it.
        currentMode = 1

        val bid = intent.getStringExtra("id")
        val bname = intent.getStringExtra("name")
        databaseAdapter = DatabaseAdapter(this)
        drugList = ArrayList()
        selectedDrugs = ArrayList()
        contentInteraction = findViewById(R.id.content_interaction)

        noDrugText = findViewById<View>(R.id.txNoDrug) as TextView
        suggestionList = findViewById<View>(R.id.listView1) as ListView
        listView = findViewById<View>(R.id.listView) as ListView

        homeButton = findViewById<View>(R.id.txHome) as TextView
        floatingButton = findViewById<View>(R.id.fab) as FloatingActionButton
        checkButton = findViewById<View>(R.id.btnCheck) as TextView
        noDrugResultCard = findViewById<View>(R.id.txNoDrugResult) as MaterialCardView
        val mainLayout: CoordinatorLayout = findViewById(R.id.main_layout)

        // The label draws a glyph from the bundled icon font, so its text is an icon code rather
        // than readable words.
        iconFont = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeButton!!.typeface = iconFont

        // Each listener gets this activity plus an int code: 0 for the home label and 1 for the
        // floating button.
        homeButton!!.setOnClickListener(InteractionClickListener(this, 0))
        floatingButton!!.setOnClickListener(InteractionClickListener(this, 1))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                try {
                    // If workerThread was never assigned, reading it throws
                    // UninitializedPropertyAccessException, which is caught here so the back
                    // navigation still runs. interrupt() only sets a flag, so the thread stops
                    // only if its own code checks for it.
                    workerThread.interrupt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onBackPressed()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                try {
                    // Same guard as the back key: a missing thread is tolerated before navigating
                    // back.
                    workerThread.interrupt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onBackPressed()

                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the screen is counted each time it is
        // resumed, not only when it is created.
        AnalyticsTracker.tracker.trackScreen("Interaction")
    }

    companion object {
        var currentMode = 1

        init {
            // Runs once, when the class's companion is first initialized, loading the native
            // library before currentMode can be used.
            System.loadLibrary("native-lib")
        }
    }
}
