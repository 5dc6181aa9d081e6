/*
 * Shows the About Us screen. onCreate inflates the layout, sets up the toolbar with an up arrow,
 * loads three font assets onto the text views and appends string resources to two of them. It then
 * gives each clickable view a ClickListener built from this activity and an index from 0 to 9.
 * Views looked up through findCachedViewById are kept in viewCache, so repeated lookups skip
 * findViewById. The back key and the toolbar home button both start MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finish this screen, and onResume reports the screen to
 * AnalyticsTracker.
 */
package com.talrira.pdm.activity

import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import listeners.ClickListener
import java.util.LinkedHashMap

class AboutUsActivity : AppCompatActivity() {
    /**
     * Maps a view id to the View found for it. Only findCachedViewById fills it, and nothing
     * clears it, so entries last as long as the activity.
     */
    val viewCache = LinkedHashMap<Int, View>()
    lateinit var regularTypeface: Typeface
    lateinit var lightTypeface: Typeface
    lateinit var headingView: TextView
    lateinit var aboutTextView: TextView
    lateinit var labelOne: TextView
    lateinit var talriraView: TextView
    lateinit var labelThree: TextView
    lateinit var labelFour: TextView
    /**
     * Unlike the other views this one is nullable, but onCreate dereferences it with !! after the
     * lookup, so the layout must contain R.id.facebook.
     */
    var facebookLayout: LinearLayout? = null
    lateinit var homeIcon: TextView
    lateinit var iconTypeface: Typeface

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // supportActionBar is only non-null after setSupportActionBar above, so these calls must
        // come after it.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("About Us")

        regularTypeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")
        lightTypeface = Typeface.createFromAsset(assets, "fonts/Roboto-Light.ttf")

        headingView = findViewById<View>(R.id.textView2) as TextView
        aboutTextView = findViewById<View>(R.id.textView1) as TextView
        labelOne = findViewById<View>(R.id.TextView01) as TextView
        talriraView = findViewById<View>(R.id.TextView02) as TextView
        labelThree = findViewById<View>(R.id.TextView03) as TextView
        labelFour = findViewById<View>(R.id.TextView04) as TextView
        facebookLayout = findViewById<View>(R.id.facebook) as LinearLayout?

        homeIcon = findViewById<View>(R.id.txHome) as TextView
        // Only txHome gets the icon font; the other views use the two Roboto faces loaded above.
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeIcon.setTypeface(iconTypeface)

        // The index tells the shared listener which action to run.
        homeIcon.setOnClickListener(ClickListener(this, 0))
        // Appends the resource string to the text the layout already put in the view, so the
        // displayed text is the layout text followed by R.string.talrira2.
        talriraView.text = talriraView.text.toString() + resources.getString(R.string.talrira2)
        aboutTextView.text = aboutTextView.text.toString() + resources.getString(R.string.aboutustext2)
        headingView.setTypeface(regularTypeface)
        labelOne.setTypeface(regularTypeface)
        aboutTextView.setTypeface(lightTypeface)
        talriraView.setTypeface(lightTypeface)
        labelThree.setTypeface(lightTypeface)
        labelFour.setTypeface(lightTypeface)

        (findCachedViewById(R.id.more_btn) as ImageView).setOnClickListener(ClickListener(this, 1))
        (findCachedViewById(R.id.board_more) as LinearLayout).setOnClickListener(ClickListener(this, 2))
        (findCachedViewById(R.id.dims) as LinearLayout).setOnClickListener(ClickListener(this, 3))
        (findCachedViewById(R.id.dims_vet) as LinearLayout).setOnClickListener(ClickListener(this, 4))
        (findCachedViewById(R.id.dims_nepal) as LinearLayout).setOnClickListener(ClickListener(this, 5))
        (findCachedViewById(R.id.patient_aid) as LinearLayout).setOnClickListener(ClickListener(this, 6))
        (findCachedViewById(R.id.dr_window) as LinearLayout).setOnClickListener(ClickListener(this, 7))
        (findCachedViewById(R.id.pharmacy) as LinearLayout).setOnClickListener(ClickListener(this, 8))
        facebookLayout!!.setOnClickListener(ClickListener(this, 9))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // CLEAR_TOP removes any activities stacked above an existing MainActivity instead
                // of adding another copy, and finish() removes this screen either way.
                val i = Intent(this@AboutUsActivity, MainActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(i)
                finish()
                // Returning true consumes the key, so the default back handling does not also run.
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            android.R.id.home -> {

                // Uses the same target and flag as the back key, so up and back both lead to the
                // same place.
                val upIntent = Intent(this, MainActivity::class.java)


                upIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(upIntent)
                finish()
                return true
            }

        }
        // Every other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    public override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to this screen from another activity reports it again.
        AnalyticsTracker.trackScreen("About us")
    }

    // Looks a view up once and keeps it by id for later calls.
    fun findCachedViewById(id: Int): View? {
        // On the first call for R.id.dims the view is found and stored, and a second call returns
        // the stored view. A null result is not stored, so a missing id is searched again on every
        // call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object
}
