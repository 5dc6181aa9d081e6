/*
 * Runs the first-launch onboarding: a ViewPager shows four slide layouts through an inner
 * PagerAdapter, and a page listener keeps a row of dot views and the next and skip buttons in step
 * with the current page. At creation, a stored flag decides whether the slides are shown at all;
 * returning users go straight on to the welcome screen. Leaving through skip, through next on the
 * last page, or through the stored flag always passes through goToWelcome, which saves login info
 * and pushes the next review date five days ahead. A permission result callback opens both
 * databases and moves to the login screen once storage access is granted.
 */
package com.talrira.pdm.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import analytics.AnalyticsTracker.Tracker

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.DatabaseOpenHelper
import com.talrira.pdm.db.NotificationDatabaseAdapter
import com.talrira.pdm.db.NotificationDatabaseOpenHelper

import state.AppState

import java.io.IOException
import java.util.Calendar

import prefs.PrefManager

class MainActivity : AppCompatActivity() {
    lateinit var viewPager: ViewPager
    lateinit var adapter: SlidePagerAdapter
    lateinit var dotsLayout: LinearLayout
    /**
     * Rebuilt from scratch by updateDots on every page change, with one entry per slide; entries
     * are nullable only because arrayOfNulls creates the array before each view is made.
     */
    lateinit var dots: Array<View?>
    /**
     * Slide layouts in page order; its size drives the adapter count, the dot count and the
     * last-page check, and it is assigned only when the slides will be shown.
     */
    lateinit var slideLayouts: IntArray
    lateinit var skipButton: Button
    lateinit var nextButton: ImageButton
    lateinit var prefs: PrefManager

    /**
     * Constructed in onCreate but opened only in onRequestPermissionsResult, after storage
     * permission is granted.
     */
    lateinit var dbHelper: DatabaseOpenHelper

    lateinit var notificationDbHelper: NotificationDatabaseOpenHelper

    companion object {
        /**
         * Page whose dot is highlighted before the pager reports any selection.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Only onPageSelected does work: on the last index (3 with four slides) next shows the done
     * icon and skip is hidden, and any other page restores the next icon and shows skip.
     */
    val pageChangeListener: ViewPager.OnPageChangeListener =
        object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {}

            override fun onPageSelected(position: Int) {
                updateDots(position)
                if (position == slideLayouts.size - 1) {
                    nextButton.setImageResource(R.drawable.ic_done)
                    skipButton.visibility = View.GONE
                } else {
                    nextButton.setImageResource(R.drawable.ic_next)
                    skipButton.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

    /**
     * Discards all dots, adds a fresh inactive dot per slide, then marks currentPage active; with
     * four slides and currentPage 2, four views are added and the third gets dot_active.
     * currentPage must lie within slideLayouts' indices.
     */
    fun updateDots(currentPage: Int) {
        dots = arrayOfNulls(slideLayouts.size)
        val activeColours = resources.getIntArray(R.array.array_dot_active)
        val inactiveColours = resources.getIntArray(R.array.array_dot_inactive)
        dotsLayout.removeAllViews()
        val width = resources.getDimensionPixelSize(R.dimen.dot_size_width)
        val height = resources.getDimensionPixelSize(R.dimen.dot_size_height)
        for (i in dots.indices) {
            val layoutParams = LinearLayout.LayoutParams(width, height)
            // setMargins takes raw pixels, so this spacing is not scaled for screen density.
            layoutParams.setMargins(8, 0, 8, 0)
            dots[i] = View(this)
            dots[i]!!.layoutParams = layoutParams
            dots[i]!!.setBackgroundResource(R.drawable.dot_inactive)
            dotsLayout.addView(dots[i])
        }
        // Skips the highlight when the slide list is empty, since there is then no dot to mark.
        if (dots.isNotEmpty()) {
            dots[currentPage]!!.setBackgroundResource(R.drawable.dot_active)
        }
    }

    /**
     * Shared exit from the onboarding: saves login info, sets nextReviewShowDate to five days from
     * now so the review check in onCreate stays quiet until then, commits synchronously, then
     * replaces this activity with the welcome screen.
     */
    fun goToWelcome() {
        prefs.setLoginInfo()
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, 5)
        val time = c.timeInMillis
        prefs.editor.putLong("nextReviewShowDate", time).commit()

        startActivity(Intent(this@MainActivity, WelcomeActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        viewPager = findViewById(R.id.view_pager)
        dotsLayout = findViewById(R.id.layoutDots)
        skipButton = findViewById(R.id.btn_skip)
        nextButton = findViewById(R.id.btn_next)
        prefs = PrefManager(this)

        // The flag defaults to true, so a missing key counts as a first launch; a stored false
        // sends the user on without building the pager or the databases and without a review
        // prompt.
        if (!prefs.preferences.getBoolean("IsFirstTimeLaunch", true)) {
            goToWelcome()
            finish()
            return
        }

        // Clears shared app state and constructs both database adapters and helpers before the
        // slides appear; the helpers are opened later, in the permission callback.
        AppState.current = null
        DatabaseAdapter(this)
        dbHelper = DatabaseOpenHelper(this)
        NotificationDatabaseAdapter(this)
        notificationDbHelper = NotificationDatabaseOpenHelper(this)
        slideLayouts =
            intArrayOf(
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3,
                R.layout.welcome_slide4,
            )
        // The page listener is added only afterwards, so the first page's dots need this explicit
        // call.
        updateDots(DEFAULT_INDEX)
        adapter = SlidePagerAdapter()
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(pageChangeListener)
        skipButton.setOnClickListener {
            goToWelcome()
        }

        nextButton.setOnClickListener {
            // Advances one page, or leaves the onboarding on the last page, where currentItem 3
            // plus 1 equals the size 4.
            val nextPage = viewPager.currentItem + 1
            if (nextPage < slideLayouts.size) {
                viewPager.currentItem = nextPage
            } else {
                goToWelcome()
            }
        }

        // Ask for an in-app review at most once every five days
        val nextReviewShowDate = prefs.preferences.getLong("nextReviewShowDate", 0L)
        // A stored 0 (no date yet) is always in the past, so the first time through here a review
        // is requested; the new date is saved before the request, so a failed or declined flow
        // still waits five days.
        val currentDate = Calendar.getInstance()
        if (currentDate.timeInMillis > nextReviewShowDate) {
            val c = Calendar.getInstance()
            c.add(Calendar.DATE, 5)
            val time = c.timeInMillis
            prefs.editor.putLong("nextReviewShowDate", time).commit()
            // requestReviewFlow completes asynchronously; only on success is the flow launched
            // against this activity, and its completion result is ignored.
            val manager = ReviewManagerFactory.create(applicationContext ?: this)
            Log.d("tagApp", "showInAppReview")
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener { }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Stays false for any request code other than 123, so those results fall through to the
        // rationale branch.
        var permissionGranted = false
        when (requestCode) {
            123 -> {
                if (grantResults.isNotEmpty()) {
                    val storagePermisssion = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    // Results are read in WRITE then READ order, matching the permission array the
                    // dialog below requests; both must be granted.
                    val readPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                    permissionGranted = storagePermisssion && readPermission
                } else {
                    // Android returns empty results when the request is interrupted, and this code
                    // counts that as not granted.
                    permissionGranted = false
                }
            }
        }

        // On a grant, both databases are opened, with an IOException rethrown as an Error rather
        // than handled, then login info is saved and the login screen replaces this one.
        if (permissionGranted) {
            try {
                dbHelper.open()
                notificationDbHelper.open()
            } catch (e: IOException) {
                throw Error("Unable to create database")
            }
            prefs.setLoginInfo()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            // The dialog appears only when the system asks for a rationale for both permissions,
            // and its OK button repeats the request with code 123 so the answer returns here; if
            // either check is false, nothing further happens.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                val dialog = AlertDialog.Builder(this)
                dialog.setTitle(getText(R.string.app_name))
                dialog.setMessage("Need permission")
                dialog.setPositiveButton(
                    "OK",
                    DialogInterface.OnClickListener { _, _ ->
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                            ),
                            123,
                        )
                    },
                )
                dialog.show()
            }
        }
    }

    /**
     * Each page is inflated from slideLayouts and added to the container, and the view itself is
     * the page's key object, so isViewFromObject compares by identity and destroyItem removes that
     * same view.
     */
    inner class SlidePagerAdapter : PagerAdapter() {
        override fun instantiateItem(
            container: ViewGroup,
            position: Int,
        ): Any {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false because the adapter adds the view itself on the next line.
            val view = inflater.inflate(slideLayouts[position], container, false)
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return slideLayouts.size
        }

        override fun isViewFromObject(
            view: View,
            obj: Any,
        ): Boolean {
            return view === obj
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            obj: Any,
        ) {
            val view = obj as View
            container.removeView(view)
        }
    }

    override fun onResume() {
        super.onResume()
        // Records the landing screen each time the activity resumes.
        Tracker.trackScreen("Landing Page")
    }
}
