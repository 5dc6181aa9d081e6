/*
 * Shows a list of related services, each opening its web address in a browser through an
 * ACTION_VIEW intent. On back and on any toolbar item, it returns to AboutUsActivity with a
 * left-slide transition.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.talrira.pdm.R

import analytics.AnalyticsTracker

class AllAppView : AppCompatActivity() {

    /**
     * After the default back handling, AboutUsActivity is started explicitly and this screen is
     * finished, so back lands there with the left-slide animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val intent = Intent(this, AboutUsActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_app_view)

        //Action Bar
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        // The home button is enabled so that onOptionsItemSelected receives its taps.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Our products"
        //End ActionBar

        findViewById<TextView>(R.id.txHome).setOnClickListener {
            // The txHome listener is set again further down, and a view keeps only its last click
            // listener, so the later one takes over.
            val intentBD = Intent(Intent.ACTION_VIEW, Uri.parse("https://main.example/view#!/home"))
            startActivity(intentBD)
        }
        findViewById<LinearLayout>(R.id.dims).setOnClickListener {
            val intentDims =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://drugs.main.example/view#!/home"))
            startActivity(intentDims)
        }
        findViewById<LinearLayout>(R.id.vet).setOnClickListener {
            val intentVet = Intent(Intent.ACTION_VIEW, Uri.parse("https://vet.main.example/view"))
            startActivity(intentVet)
        }
        findViewById<LinearLayout>(R.id.pa).setOnClickListener {
            val intentPa = Intent(Intent.ACTION_VIEW, Uri.parse("https://assistant.example/view"))
            startActivity(intentPa)
        }
        findViewById<LinearLayout>(R.id.nepal).setOnClickListener {
            val intentNep = Intent(Intent.ACTION_VIEW, Uri.parse("https://regional.example/view"))
            startActivity(intentNep)
        }
        // This is the listener txHome keeps, because it is set last.
        findViewById<TextView>(R.id.txHome).setOnClickListener {
            val intentNep = Intent(Intent.ACTION_VIEW, Uri.parse("https://main.example/view"))
            startActivity(intentNep)
        }
        findViewById<LinearLayout>(R.id.pharmacy).setOnClickListener {
            val pharmacy = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.main.example"))
            startActivity(pharmacy)
        }
        findViewById<LinearLayout>(R.id.dr_window).setOnClickListener {
            val intentDrw = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.clinic.example"))
            startActivity(intentDrw)
        }
    }

    companion object {
        const val defaultCode: Int = 0
    }

    /**
     * Every toolbar item, including up, goes back to AboutUsActivity in the same way as
     * onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intent = Intent(this, AboutUsActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish()
        return super.onOptionsItemSelected(item)

    }

    override fun onResume() {
        super.onResume()

        // Reports this screen to the analytics tracker on every resume.
        AnalyticsTracker.fragmentTips("All App View")
    }
}
