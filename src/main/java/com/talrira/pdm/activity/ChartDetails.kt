/*
 * Displays one chart image in a zoomable PhotoView. The chart name and the image path come from
 * the "name" and "image_link" extras of the launching intent. The path is opened from the app's
 * assets and decoded into a Bitmap. The screen also reads the banner records from the database,
 * using the same open, read and close-in-finally pattern as the chart list. Back and up both call
 * onBackPressed, and onResume logs the screen.
 */
package com.talrira.pdm.activity

import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.github.chrisbanes.photoview.PhotoView
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Drugs
import java.io.IOException
import java.util.Random
import listeners.ActivityClickListener

class ChartDetails : AppCompatActivity() {

    private var chartName: String? = null
    private var imageLink: String? = null

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    private var photoView: PhotoView? = null
    /**
     * lateinit: this is set only when the link is non-empty and the asset opens, so reading it in
     * any other case throws.
     */
    private lateinit var bitmap:Bitmap
    private var homeText: TextView? = null
    private var iconTypeface: Typeface? = null

    lateinit var dbAdapter: DatabaseAdapter
    /**
     * This is filled in onCreate. If allAddBanner throws, the exception propagates after the
     * finally block has closed the adapter.
     */
    lateinit var addBanners: ArrayList<Drugs>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_details)

        val intent = intent

        chartName = intent.getStringExtra("name")
        imageLink = intent.getStringExtra("image_link")
        Log.e("image link", imageLink!! + "<- link")

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        // The title is the chart name followed by " | Chart", so a name "Dosage" gives "Dosage |
        // Chart".
        supportActionBar!!.title = chartName!! + " | Chart"

        photoView = findViewById<View>(R.id.imageView3) as PhotoView
        homeText = findViewById<View>(R.id.txHome) as TextView

        val adView = findViewById<View>(R.id.ivBanner) as ImageView

        dbAdapter = DatabaseAdapter(this)

        // Add Banner
        dbAdapter.open()
        try {
            addBanners = dbAdapter.allAddBanner
        } finally {
            dbAdapter.close()
        }
        val r = Random()
        // Random.nextInt needs a positive bound and throws IllegalArgumentException for 0, so an
        // empty banner list must skip the call.
        if (addBanners.size > 0) {
            r.nextInt(addBanners.size)
        }

        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeText!!.typeface = iconTypeface
        homeText!!.setOnClickListener(ActivityClickListener(this, 3))

        // Skipping null or empty links means assets.open is only called with a real path.
        if (!imageLink.isNullOrEmpty()) {
            try {
                Log.e("imglink","$imageLink")
                // The link is a path relative to the assets root, not a URL or file path.
                val stream = assets.open(imageLink!!)

                // use closes the asset stream after decoding, including when decoding throws.
                bitmap = stream.use { BitmapFactory.decodeStream(it) }
                // DENSITY_NONE stops Android from scaling the bitmap by screen density, so it is
                // drawn at its own pixel size.
                bitmap.density = Bitmap.DENSITY_NONE
                photoView!!.setImageBitmap(bitmap)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }


        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("Chart Details")
    }
}
