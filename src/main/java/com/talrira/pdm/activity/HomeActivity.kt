/*
 * Runs the app's home screen: a dashboard of cards, a navigation drawer, a rotating banner pager
 * and a subscription status header, with most destinations gated by SubscriptionUtils.isPremium
 * and falling back to showSubscriptionDialog. onCreate builds everything in one pass. It reports
 * the app version and FCM token to WebService, starts a chain that uploads unsent feedback rows,
 * starts two bookmark maintenance threads, subscribes to FCM topics, sets analytics user
 * properties and seeds notifications once. The feedback chain shares feedbackValues,
 * feedbackPosition and feedbackDiseaseId between sendSystemFeedback, processFeedbackAt and
 * feedbackHandler, so only one row is in flight at a time. onStart re-verifies the subscription on
 * an IO coroutine and then posts sendInitialSubscription to the main thread to redraw the drawer
 * header.
 */
package com.talrira.pdm.activity

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.CalculatorCategoryList
import com.talrira.pdm.db.Advertise
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import com.talrira.pdm.db.NotificationDatabaseAdapter
import com.talrira.pdm.db.Repository
import com.talrira.pdm.notification_utilities.NotificationList
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel
import com.talrira.pdm.retrofit.models.body.SaveFcmBodyModel
import com.talrira.pdm.retrofit.models.body.SaveVersionBodyModel
import com.talrira.pdm.utils.SubscriptionUtils
import appinit.ActivitySetup
import state.AppState as SharedCache
import common.BannerPagerAdapter
import prefs.PrefManager
import mailing.EmailSender
import analytics.AnalyticsTracker
import support.ResultCallback
import utils.TimeUtils as DateHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * Acts as the NavigationView listener, so every drawer item lands in onNavigationItemSelected;
 * dashboard cards and the header status row go through onCardClick with an integer action code
 * instead.
 */
class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private var searchCard: MaterialCardView? = null
    private var systemCard: MaterialCardView? = null
    private var calculatorCard: MaterialCardView? = null
    private var investigationCard: MaterialCardView? = null
    private var chartCard: MaterialCardView? = null
    private var prescriptionCard: MaterialCardView? = null
    private var interactionCard: MaterialCardView? = null
    private var practicalUpdateCard: MaterialCardView? = null
    /**
     * Banner rows read from the database in init; BannerPagerAdapter is given this list, and its
     * size sets the wrap point of the page rotation.
     */
    private var banners: ArrayList<Advertise>? = null
    /**
     * Opened and closed around each use (init, onSyncClick, card codes 4 and 5) rather than held
     * open.
     */
    private var databaseAdapter: DatabaseAdapter? = null
    /**
     * Opened only for the duration of each call: the unread count, the show-status update and the
     * seeded notifications.
     */
    private var notificationDatabaseAdapter: NotificationDatabaseAdapter? = null
    private var syncTextView: TextView? = null
    private var dbUpdateTextView: TextView? = null
    private var iconTypeface: Typeface? = null
    /**
     * Declared but never assigned anywhere in this class.
     */
    private var progressDialog: ProgressDialog? = null
    private val handler = Handler()
    /**
     * Set from PrefManager in onCreate, or from currentDate when nothing is stored; the first 10
     * characters are shown in two places.
     */
    private var lastDbUpdateDate: String? = null
    private var relativeLayout: ConstraintLayout? = null
    private var rotateAnimation: Animation? = null
    private var notificationLayout: RelativeLayout? = null
    private var moveLayout: LinearLayout? = null
    private var txNotification: TextView? = null
    private var notificationCountView: TextView? = null
    var pendingString: String? = null
    /**
     * Feedback and bookmark store used both by the main thread and by the two background threads,
     * each of which opens and closes it around its own work.
     */
    private var dataAdapter: DataAdapter? = null
    /**
     * Read once in onCreate and shown in both the card badge and the drawer menu badge; zero hides
     * or blanks them.
     */
    private var unreadCount = 0
    private var prefManager: PrefManager? = null
    private var lastSavedVersion: String? = null
    private var feedbackDiseaseId: String? = null
    /**
     * The default only lasts until onCreate overwrites it with PrefManager.getOccupation().
     */
    private var occupation = "Select Occupation" //by default.

    /**
     * Built in onCreate with 90-second connect, read and write timeouts.
     */
    private var httpClient: OkHttpClient? = null
    /**
     * Unsent feedback rows from dataAdapter; indexed by feedbackPosition and cleared by
     * feedbackHandler once the last row succeeds.
     */
    private var feedbackValues: ArrayList<IdName>? = null
    /**
     * Replaced in init after cancelling any previous timer, and cancelled in onDestroy so the
     * timer thread stops posting page changes.
     */
    private var bannerTimer: Timer? = null

    /**
     * Kept so onDestroy can interrupt the thread started in onCreate; the getter behind it builds
     * a new Thread on every read, so this field is the only handle on the running one.
     */
    private var primaryThread: Thread? = null
    private var secondaryThread: Thread? = null
    private var patientName: String? = null
    private var patientAge: String? = null
    private var patientSex: String? = null
    private var patientDate: String? = null

    /**
     * Request bodies are filled field by field in onCreate just before their WebService calls.
     */
    private var saveVersionBodyModel: SaveVersionBodyModel? = null
    private var saveFcmBodyModel: SaveFcmBodyModel? = null
    private var tvToolbarTitle: TextView? = null

    /**
     * Set to 123 by the init block and passed to both startUpdateFlowForResult calls.
     */
    private val requestCode: Int

    // Feedback
    var feedbackHandler: Handler? = null
    /**
     * Set to 1 by the init block; feedbackHandler treats only a message with this what as a
     * successful upload.
     */
    private val systemFeedbackWhat: Int
    /**
     * Index in feedbackValues of the row currently being uploaded; written by sendSystemFeedback
     * and read by feedbackHandler to decide whether to stop or move on.
     */
    private var feedbackPosition = 0

    /**
     * Each branch starts a screen, shows a dialog or launches work; after the when, the drawer is
     * closed and true is returned for every item. Branches that call finish() replace this screen,
     * so returning to home goes through onCreate again.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.notification -> {
                // The adapter is opened only around updateShowStatus, and the list is started
                // before this activity finishes.
                notificationDatabaseAdapter!!.open()
                notificationDatabaseAdapter!!.updateShowStatus()
                notificationDatabaseAdapter!!.close()
                startActivity(Intent(this, NotificationList::class.java))
                finish()
            }

            // Non-premium users get the subscription dialog instead of the consultant search.
            R.id.consultants -> if (SubscriptionUtils.isPremium(this@HomeActivity)) {
                stopSecondaryThread()
                // The dialog cannot be cancelled, so only the btn_wait button dismisses it. The
                // consultant search opens only when "VV" is true, which the sync sets once the
                // doctors' chambers are in. The secondary thread is interrupted first in either
                // case.
                if (!prefManager!!.MIMS_PREF.getBoolean("VV", false)) {
                    val popUpDialog = Dialog(this@HomeActivity)
                    popUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    popUpDialog.setCancelable(false)
                    val window = popUpDialog.window
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    popUpDialog.setContentView(R.layout.dialog_waiting)
                    val btnLater = popUpDialog.findViewById<Button>(R.id.btn_wait)
                    btnLater.setOnClickListener { popUpDialog.dismiss() }
                    popUpDialog.show()
                } else {
                    startActivity(Intent(this@HomeActivity, ConsultantSearch::class.java))
                }
            } else {
                showSubscriptionDialog()
            }


            // The "root" extra of "home" is passed to EditMyProfile, and this activity finishes.
            R.id.my_profile -> {
                startActivity(Intent(this, EditMyProfile::class.java).putExtra("root", "home"))
                finish()
            }

            // Premium only; the "last" extra is sent with value true, and home finishes after
            // starting the bookmark screen.
            R.id.bookmark -> if (SubscriptionUtils.isPremium(this@HomeActivity)) {
                startActivity(Intent(this, BookmarkActivity::class.java).putExtra("last", true))
                finish()
            } else {
                showSubscriptionDialog()
            }


            // Shares the store link as plain text through the system chooser, so the user picks
            // the target app.
            R.id.share -> {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                val shareBody =
                    "https://play.google.com/store/apps/details?id=com.talrira.pdm&hl=en"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "PDM download link")
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sharingIntent, "Sharing PDM"))
            }

            R.id.rateus -> {
                prefManager!!.getName()
                prefManager!!.getSpecialty()
                prefManager!!.getUserId()
                val uri = "https://play.google.com/store/apps/details?id=com.talrira.pdm"
                // The market URI opens the Play Store app; when no app handles it,
                // ActivityNotFoundException drops through to the web URL in a browser.
                try {
                    val marketUri = Uri.parse("market://details?id=com.talrira.pdm")
                    val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
                    startActivity(marketIntent)
                } catch (exp: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                }
            }

            R.id.feedback -> run {
                prefManager!!.getName()
                prefManager!!.getSpecialty()
                prefManager!!.getUserId()
                EmailSender.send(
                    this,
                    getString(R.string.complain_email),
                    "Feedback to PDM",
                    ""
                )
            }

            R.id.claimPremium -> {
                // checkTrial runs in a new IO coroutine so its work stays off the main thread; the
                // drawer closes without waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    SubscriptionUtils.checkTrial(this@HomeActivity)
                }
            }
            R.id.buyPremium -> {
                showSubscriptionDialog()
            }

            R.id.aboutus -> {
                startActivity(Intent(this, AboutUsActivity::class.java).putExtra("last", true))
                finish()
            }

            // Opens the Facebook page in the Facebook app when it is installed, otherwise in a
            // browser.
            R.id.facebook -> {
                prefManager!!.getName()
                prefManager!!.getSpecialty()
                prefManager!!.getUserId()
                var installed = false
                val uri = "https://www.facebook.com/PDM-0000000000000000/"
                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // which is how installed is set to false.
                    applicationContext.packageManager.getApplicationInfo(
                        "com.facebook.katana",
                        0
                    )
                    installed = true
                } catch (e: PackageManager.NameNotFoundException) {
                    installed = false
                }
                // Any exception while starting the app intent, such as no handler for the URI, is
                // caught and the web page is opened instead.
                if (installed) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        var pageUri = ""
                        try {
                            packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                            pageUri = "fb://page/0000000000000000"
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                        intent.data = Uri.parse(pageUri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        // falls back to the page in a browser
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(uri)
                            )
                        )
                    }
                } else {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                }
            }

            // Logout runs only after the user confirms with Yes; No just dismisses the dialog.
            R.id.logout -> run {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Logout")
                builder.setMessage("Are you sure you want to logout?")
                builder.setPositiveButton("Yes") { dialogInterface, i -> logoutConfirmed() }
                builder.setNegativeButton("No") { dialogInterface, i -> dialogInterface.dismiss() }
                val dialog = builder.create()
                dialog.show()
            }

            // Transactions is started without finishing home, unlike most other drawer items.
            R.id.transactions -> startActivity(Intent(this, Transactions::class.java))
        }
        // Reached after every branch, including those that already called finish().
        val drawer =
            findViewById<View>(R.id.drawer_layout) as DrawerLayout
        drawer.closeDrawers()
        return true
    }

    /**
     * Only the state flag is written before the activity finishes; no other preference is touched
     * here.
     */
    private fun logoutConfirmed() {
        prefManager!!.setStateFlag("false")
        finish()
    }

    /**
     * Builds the subscription dialog from the "package_values" JSON in preferences, falling back
     * to DEFAULT_PACKAGE_VALUES. Only the first two entries of the "subscriptions" array are
     * shown, in slots 1 and 2; further entries are only printed. For the default JSON, entry 0
     * sets package_validity1 to "SILVER" and package_price1 to "150 BDT".
     */
    private fun showSubscriptionDialog() {
        val subscriptionPrefs = PrefManager(this)
        val sp: SharedPreferences = subscriptionPrefs.pref
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_subscription_required, null, false)
        dialog.setView(dialogView)
        val dialog1 = dialog.create()
        dialog1.show()


        //making dialog box size-resizable
        val window = dialog1.window
        // The window size is set after show(), since the dialog window only takes these dimensions
        // once it exists.
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        Log.d("tag", "trial check time -> " + sp.getString("package_values", DEFAULT_PACKAGE_VALUES))

        val packageValidity1=dialogView.findViewById<TextView>(R.id.package_validity1)
        val packageValidity2=dialogView.findViewById<TextView>(R.id.package_validity2)
        val packagePrice1=dialogView.findViewById<TextView>(R.id.package_price1)
        val packagePrice2=dialogView.findViewById<TextView>(R.id.package_price2)
        val packageDetails1=dialogView.findViewById<TextView>(R.id.package_details1)
        val packageDetails2=dialogView.findViewById<TextView>(R.id.package_details2)
        // Same lookup as the log line above; the fallback applies only when the key is missing.
        val packageInfos = sp.getString("package_values", DEFAULT_PACKAGE_VALUES)

        // A missing key or malformed JSON throws a JSONException from org.json, which the general
        // Exception branch catches; the dialog still opens, with whatever the slots held before
        // the failure.
        try {
            // Parse the JSON string into a JSONObject
            val jsonObject = JSONObject(packageInfos.toString())

            // Extract the "subscriptions" array
            val subscriptionsArray = jsonObject.getJSONArray("subscriptions")

            // Iterate over the array and extract the details
            for (i in 0 until subscriptionsArray.length()) {
                val subscription = subscriptionsArray.getJSONObject(i)

                val productName = subscription.getString("product_name")
                val duration = subscription.getString("duration")
                val price = subscription.getString("price")

                println("Product Name: $productName")
                println("Duration: $duration")
                println("Price: $price")
                println("---------------")

                // The index selects the slot: 0 fills the first package views, 1 the second;
                // "duration" is printed but not shown.
                if(i==0){
                    packageValidity1.text= productName
                    packagePrice1.text= "$price BDT"
                }else if(i==1){
                    packageValidity2.text= productName
                    packagePrice2.text= "$price BDT"
                }
            }
        } catch (e: JsonSyntaxException) {
            Log.e("JSON Parsing Error", "Failed to parse JSON: ${e.message}")
            e.printStackTrace()
        } catch (e: Exception) {
            Log.e("Unknown Error", "An unknown error occurred: ${e.message}")
            e.printStackTrace()
        }


        // The link text comes from "premiumPurchaseUrl", falling back to the literal default when
        // the key is absent.
        val tvWebsite = dialogView.findViewById<TextView>(R.id.tvWebsite)
        val subscribeWebsite:String= sp.getString("premiumPurchaseUrl","https://app.example/")!!
        tvWebsite.text =   subscribeWebsite
        // The URL opened is whatever the view currently displays, so it matches the text set just
        // above.
        dialogView.findViewById<TextView>(R.id.tvWebsite).setOnClickListener {
            val website = dialogView.findViewById<TextView>(R.id.tvWebsite).text.toString()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(website)))
        }
        // Both premium_trail and the rl_dialog_quit3 layout only dismiss the dialog.
        dialogView.findViewById<View>(R.id.premium_trail)
            .setOnClickListener { dialog1.dismiss() }
        dialogView.findViewById<ConstraintLayout>(R.id.rl_dialog_quit3)
            .setOnClickListener { dialog1.dismiss() }
        // The footer re-reads "premiumPurchaseUrl" through a new PrefManager at click time rather
        // than using subscribeWebsite.
        dialogView.findViewById<TextView>(R.id.tv_premium_dialog_footer)
            .setOnClickListener {
                val purchaseUrl = PrefManager(this).pref.getString("premiumPurchaseUrl", "https://app.example/")
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(purchaseUrl)))
            }
    }

    /**
     * Implemented in the native library loaded by the init block; its result is the id argument of
     * every sendSystemFeedback call.
     */
    external fun stringDiseaseFeedback(): String

    /**
     * Runs top to bottom: preferences and adapters, view lookups, network work (feedback, in-app
     * update, version, FCM), background threads, topic subscriptions, seeded notifications, click
     * wiring, banners, drawer and the subscription header.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that this and every later callback, including onStart,
        // can dereference prefManager.
        prefManager = PrefManager(this)
        super.onCreate(savedInstanceState)
        Log.d("Triggerd", "onCreate")
        setContentView(R.layout.activity_home)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setTitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
        val sharedPreferences = getSharedPreferences("PDM", MODE_PRIVATE)
        saveVersionBodyModel = SaveVersionBodyModel()
        saveFcmBodyModel = SaveFcmBodyModel()
        ImagesBodyModel()
        DatabaseAdapter(this)
        prefManager!!.setStateFlag("false")
        SharedCache.current = null
        // One-time seed: "lau18" marks that "lastAdUpdate18" was written, so later launches leave
        // the stored value alone.
        if (!sharedPreferences.getBoolean("lau18", false)) {
            val editor = sharedPreferences.edit()
            editor.putString("lastAdUpdate18", "2017-01-13")
            editor.putBoolean("lau18", true)
            editor.apply()
        }
        dataAdapter = DataAdapter(this)
        val intent = intent
        val unit = TimeUnit.SECONDS
        httpClient = OkHttpClient.Builder()
            .connectTimeout(90L, unit)
            .readTimeout(90L, unit)
            .writeTimeout(90L, unit)
            .build()
        // Starts empty so the size checks below do not dereference null if the database read
        // fails.
        feedbackValues = ArrayList()
        // Patient extras are read if present; a missing extra leaves the field null.
        patientName = intent.getStringExtra("patient_name")
        patientAge = intent.getStringExtra("patient_age")
        patientSex = intent.getStringExtra("patient_sex")
        patientDate = intent.getStringExtra("patient_date")
        databaseAdapter = DatabaseAdapter(this)
        banners = ArrayList()
        notificationDatabaseAdapter = NotificationDatabaseAdapter(this)
        notificationDatabaseAdapter!!.open()
        // The count falls back to 0 on any database error, and the finally block closes the
        // adapter on both paths.
        unreadCount = try {
            notificationDatabaseAdapter!!.unreadMessageCount
        } catch (e: Exception) {
            0
        } finally {
            notificationDatabaseAdapter!!.close()
        }
        // Icon font used by the sync text view and by the sync popup message.
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        searchCard = findViewById<View>(R.id.btnSearch) as MaterialCardView
        systemCard = findViewById<View>(R.id.btnSystem) as MaterialCardView
        calculatorCard = findViewById<View>(R.id.btn_calculator) as MaterialCardView
        investigationCard = findViewById<View>(R.id.btnInvestigation) as MaterialCardView
        chartCard = findViewById<View>(R.id.btn_chart) as MaterialCardView
        prescriptionCard = findViewById<View>(R.id.btnPrescription) as MaterialCardView
        interactionCard = findViewById<View>(R.id.btnInteraction) as MaterialCardView
        practicalUpdateCard = findViewById<View>(R.id.btn_practicalUpdate) as MaterialCardView
        syncTextView = findViewById<View>(R.id.txSync) as TextView
        dbUpdateTextView = findViewById<View>(R.id.txMove2) as TextView
        relativeLayout = findViewById<View>(R.id.relative_layout) as ConstraintLayout
        notificationLayout = findViewById<View>(R.id.notification) as RelativeLayout
        notificationCountView = findViewById<View>(R.id.notification_count) as TextView
        moveLayout = findViewById<LinearLayout>(R.id.lvmove)
        val txMove = findViewById<TextView>(R.id.txMove)
        tvToolbarTitle = findViewById<TextView>(R.id.tvToolbarTitle2)
        // Compared with the hard-coded version string further down to decide whether the version
        // must be reported again.
        lastSavedVersion = prefManager!!.pref.getString("phone_version", "")!!
        occupation = prefManager!!.getOccupation()
        val appContext = applicationContext
        try {
            Log.e("FCM", "FCM Inited")
            val tokenPrefManager = PrefManager(appContext)
            // The token arrives asynchronously and is stored only on success; the save-FCM request
            // later in onCreate reads whatever token PrefManager already holds at that moment.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    tokenPrefManager.setFcmToken(task.result)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // All of this block is skipped offline: feedback upload and the in-app update check wait
        // for the next onCreate with a network.
        if (isNetworkAvailable) {
            try {
                // The finally block closes dataAdapter even when allUnsendFeedback throws; the
                // outer catch then leaves feedbackValues as the empty list.
                dataAdapter!!.open()
                try {
                    feedbackValues = dataAdapter!!.allUnsendFeedback
                    Log.e("fsize", "" + feedbackValues!!.size)
                } finally {
                    dataAdapter!!.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val hasFeedback = try {
                feedbackValues!!.size > 0
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // Starts the upload chain. Row 0 is sent directly when its status is "1"; otherwise
            // processFeedbackAt(1) scans forward. With statuses "0", "0", "1", the scan skips
            // index 1 and sends index 2.
            if (hasFeedback) {
                if (feedbackValues!!.size > 0) {
                    if (feedbackValues!![0].status == "1") {
                        sendSystemFeedback(
                            stringDiseaseFeedback(),
                            0,
                            feedbackValues!![0].user_id,
                            feedbackValues!![0].disease_id,
                            feedbackValues!![0].rating,
                            feedbackValues!![0].note
                        )
                    } else {
                        processFeedbackAt(1)
                    }
                } else {
                    Log.e("feed", "No value for feedback")
                }
            }
            // An update that is available and allowed as IMMEDIATE starts the full-screen Play
            // update flow, tagged with requestCode.
            val updateManager = appUpdateManager
            val appUpdateInfoTask = updateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    try {
                        updateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            requestCode
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        Log.e("save_version", "last saved version " + lastSavedVersion + " :: buildConfig Version 2.7.20")
        // Reports the version only when the stored "phone_version" differs; the callback stores
        // the new value, so later launches skip the call once it has run.
        if (lastSavedVersion != "2.7.20") {
            saveVersionBodyModel!!.userid = prefManager!!.getUserId()
            saveVersionBodyModel!!.version = "2.7.20"
            WebService.callSaveVersionAPI(saveVersionBodyModel!!) { _, _ ->
                prefManager!!.pref.edit().putString("phone_version", "2.7.20").apply()
            }
        }
        // Fire-and-forget: the callback ignores both arguments.
        WebService.callGetVersionAPI { _, _ -> }
        Log.e("fcm", prefManager!!.getFcmToken())
        prefManager!!.pref.getBoolean("regToServer", false)
        // The request pairs the stored FCM token with the user id; the callback then sets
        // "regToServer" to true.
        saveFcmBodyModel!!.fcm = prefManager!!.getFcmToken()
        saveFcmBodyModel!!.userid = prefManager!!.getUserId()
        Log.d("FCM", "fcm -> " + saveFcmBodyModel!!.fcm + " :: userid -> " + saveFcmBodyModel!!.userid)
        Log.d("FCM", "save fcm inited")
        Log.e("FCM", "fcm -> " + saveFcmBodyModel!!.fcm + " :: user id -> " + prefManager!!.getUserId())
        WebService.callSaveFCMAPI(saveFcmBodyModel!!) { _, _ ->
            prefManager!!.pref.edit().putBoolean("regToServer", true).apply()
        }
        // Zero hides the card badge entirely instead of showing "0".
        if (unreadCount == 0) {
            notificationCountView!!.visibility = View.GONE
        } else {
            notificationCountView!!.text = "" + unreadCount
        }
        syncTextView!!.typeface = iconTypeface
        // Each getter read builds a new Thread, so the instance started here must be the one
        // stored in the field for onDestroy to interrupt it.
        primaryThread = primaryRunnable
        primaryThread!!.start()
        secondaryThread = secondaryRunnable
        secondaryThread!!.start()
        // Topic subscriptions and analytics properties are refreshed on every online onCreate, and
        // only while the "register" preference is true, which is its default.
        if (isNetworkAvailable) {
            subscribeTopic(getString(R.string.topic_global))
            if (prefManager!!.pref.getBoolean("register", true)) {
                // Each profile value is sanitized the same way: spaces become underscores, then
                // commas and ampersands are removed. "Chest & Heart, Adult" becomes
                // "Chest__Heart_Adult". setUserProperty skips values that end up empty.
                setUserProperty(
                    getString(R.string.property_name),
                    prefManager!!.getName().replace(" ", "_").replace(",", "").replace("&", "")
                )
                setUserProperty(
                    getString(R.string.property_email),
                    prefManager!!.getEmail().replace(" ", "_").replace(",", "").replace("&", "")
                )
                setUserProperty(
                    getString(R.string.property_phone),
                    prefManager!!.getPhone().replace(" ", "_").replace(",", "").replace("&", "")
                )
                setUserProperty(
                    getString(R.string.property_qualification),
                    prefManager!!.getQualification().replace(" ", "_").replace(",", "").replace("&", "")
                )
                setUserProperty(
                    getString(R.string.property_designation),
                    prefManager!!.getDesignation().replace(" ", "_").replace(",", "").replace("&", "")
                )
                setUserProperty(
                    getString(R.string.property_address),
                    prefManager!!.getAddress().replace(" ", "_").replace(",", "").replace("&", "")
                )
                setUserProperty(
                    getString(R.string.property_occupation),
                    prefManager!!.getOccupation().replace(" ", "_").replace(",", "").replace("&", "")
                )
                // For each known occupation, the topic of at most one other role is dropped (the
                // first matching else-if flag) before the own role's topic is subscribed. An
                // occupation outside these three strings subscribes to no role topic.
                when (prefManager!!.getOccupation()) {
                    "Doctor" -> {
                        if (prefManager!!.isInternDoctor()) {
                            unsubscribeTopic(getString(R.string.topic_intern_doctor))
                        } else if (prefManager!!.isMedicalStudent()) {
                            unsubscribeTopic(getString(R.string.topic_medical_student))
                        }
                        subscribeTopic(getString(R.string.topic_doctor))
                        setUserProperty(
                            getString(R.string.property_bmdc),
                            prefManager!!.getBmdc().replace(" ", "_")
                        )
                        setUserProperty(
                            getString(R.string.property_specialty),
                            prefManager!!.getSpecialty().replace(" ", "_")
                        )
                        // The specialty also becomes a topic of its own, using the same sanitizing
                        // as above; an empty specialty is skipped.
                        if (prefManager!!.getSpecialty().length > 0) {
                            subscribeTopic(
                                prefManager!!.getSpecialty().replace(" ", "_").replace(",", "").replace("&", "")
                            )
                        }
                    }

                    "Medical Student" -> {
                        if (prefManager!!.isInternDoctor()) {
                            unsubscribeTopic(getString(R.string.topic_intern_doctor))
                        } else if (prefManager!!.isDoctor()) {
                            unsubscribeTopic(getString(R.string.topic_doctor))
                        }
                        subscribeTopic(getString(R.string.topic_medical_student))
                        setUserProperty(
                            getString(R.string.property_medical_college),
                            prefManager!!.getMedicalCollege().replace(" ", "_")
                        )
                    }

                    "Intern Doctor" -> {
                        if (prefManager!!.isMedicalStudent()) {
                            unsubscribeTopic(getString(R.string.topic_medical_student))
                        } else if (prefManager!!.isDoctor()) {
                            unsubscribeTopic(getString(R.string.topic_doctor))
                        }
                        subscribeTopic(getString(R.string.topic_intern_doctor))
                        setUserProperty(
                            getString(R.string.property_provisional_bmdc),
                            prefManager!!.getProvisionalBmdc()!!.replace(" ", "_")
                        )
                    }
                }
                // Any email containing the substring also joins the team topic, on top of the role
                // topic.
                if (prefManager!!.getEmail().contains("examplecorp")) {
                    subscribeTopic(getString(R.string.topic_talrira_team))
                }
            }
        }
        // The rotate animation is loaded here and again in onRestart and onResume.
        rotateAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_center)
        // The seed runs while "notification_db_update_version" reads true, its default.
        // setNotificationDbUpdated is called before the inserts, so a failed insert does not rerun
        // the seed block.
        if (prefManager!!.pref.getBoolean("notification_db_update_version", true)) {
            prefManager!!.setNotificationDbUpdated()
            notificationDatabaseAdapter!!.open()
            try {
                // Each seeded notification opens and closes the adapter separately. Only the third
                // insert catches its exceptions; a failure in the first two propagates after its
                // finally block closes the adapter.
                notificationDatabaseAdapter!!.insertNotification(
                    DateHelper.currentDateTime(),
                    "Follow us on facebook",
                    0,
                    0,
                    "notification/follow_us_on_facebook.jpg",
                    currentDate(),
                    0,
                    "Like PDM",
                    "PDM://fb?id=0000000000000000",
                    "We are social"
                )
            } finally {
                notificationDatabaseAdapter?.close()
            }
            notificationDatabaseAdapter?.open()
            try {
                notificationDatabaseAdapter!!.insertNotification(
                    DateHelper.currentDateTime(),
                    "PDM\nDiagnosis & Treatment of most common medical diseases.\nVery handy and useful for-Practicing Doctor\u2019s & Medical Students.\nHelps Doctor to treat the patient confidently & efficiently. ",
                    0,
                    0,
                    "notification/noti_2.png",
                    currentDate(),
                    0,
                    "Go Home",
                    "",
                    "Practical Diagnosis & Management (PDM)"
                )
            } finally {
                notificationDatabaseAdapter?.close()
            }
            notificationDatabaseAdapter?.open()
            try {
                notificationDatabaseAdapter!!.insertNotification(
                    DateHelper.currentDateTime(),
                    "Cause of antibiotic resistance-\nOver prescribing of antibiotics\nPatients not finishing their treatments\nPoor infections control in hospitals & clinics\nLack of hygiene and poor sanitation\n\nDoctor's to follow-\nDo you only prescribe antibiotics when they are needed?\nDo you use diagnostic tools to make informed treatment decisions?\nDo you inform patients about taking antibiotics correctly & accordingly\nDo you inform patients about danger of antibiotic misuse & resistance?\nDo you inform patients about infection prevention like hand washing, vaccination, wearing mask, covering nose & mouth when sneezing?",
                    0,
                    0,
                    "notification/noti_1.png",
                    currentDate(),
                    0,
                    "Go Home",
                    "",
                    "Antibiotic Resistance"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                notificationDatabaseAdapter!!.close()
            }
        }
        // One-time bulk update of the stored notifications, guarded by its own PrefManager flag.
        if (!prefManager!!.isNotificationsUpdated()) {
            prefManager!!.setNotificationsUpdated()
            notificationDatabaseAdapter!!.open()
            notificationDatabaseAdapter!!.updateAllNotification()
            notificationDatabaseAdapter!!.close()
        }
        // Action codes for onCardClick: 0 is notifications and 3 is sync; codes 1, 2 and 4 to 11
        // are wired to the dashboard cards below.
        notificationLayout!!.setOnClickListener { onCardClick(0) }
        syncTextView!!.setOnClickListener { onCardClick(3) }
        getSharedPreferences("PDM", MODE_PRIVATE)
        lastDbUpdateDate = prefManager!!.getLastUpdateDate()
        // Only the first 10 characters are shown. When nothing is stored, currentDate supplies a
        // "yyyy-MM-dd" string, which is exactly 10 characters.
        if (lastDbUpdateDate!!.length > 0) {
            dbUpdateTextView!!.text = "Database last updated on : " + lastDbUpdateDate!!.substring(0, 10)
        } else {
            lastDbUpdateDate = currentDate()
            dbUpdateTextView!!.text = "Database last updated on : " + lastDbUpdateDate!!.substring(0, 10)
        }
        searchCard!!.setOnClickListener { onCardClick(4) }
        systemCard!!.setOnClickListener { onCardClick(5) }
        calculatorCard!!.setOnClickListener { onCardClick(6) }
        investigationCard!!.setOnClickListener { onCardClick(7) }
        chartCard!!.setOnClickListener { onCardClick(8) }
        findViewById<MaterialCardView>(R.id.btnAiDiagonosis).setOnClickListener { onCardClick(9) }
        findViewById<MaterialCardView>(R.id.btnBookmarks).setOnClickListener { onCardClick(10) }
        prescriptionCard!!.setOnClickListener { onCardClick(11) }
        interactionCard!!.setOnClickListener { onCardClick(1) }
        practicalUpdateCard!!.setOnClickListener { onCardClick(2) }
        // Banners must be set up after setContentView, because init looks up the pager and its
        // parent card.
        init()
        val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        // The toggle links the toolbar's hamburger icon to the drawer; syncState draws the icon in
        // the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.setDrawerListener(toggle)
        toggle.syncState()
        val navigationView = findViewById<View>(R.id.nav_view) as NavigationView
        // Header fields show the stored profile and the same truncated update date as the
        // dashboard.
        val headerView = navigationView.getHeaderView(0)
        val loggedUserName = headerView.findViewById<View>(R.id.logged_user_name) as TextView
        val loggedUserEmail = headerView.findViewById<View>(R.id.logged_user_email) as TextView
        val loggedUserNumber = headerView.findViewById<View>(R.id.logged_user_number) as TextView
        val dbUpdate = headerView.findViewById<TextView>(R.id.db_update)
        headerView.findViewById<TextView>(R.id.version).text = "Version: 2.7.20"
        loggedUserName.text = prefManager!!.getName()
        loggedUserEmail.text = prefManager!!.getEmail()
        loggedUserNumber.text = prefManager!!.getPhone()
        dbUpdate.text = "Database last updated on : " + lastDbUpdateDate!!.substring(0, 10)
        // The badge is the action view of the notification menu item, so the drawer layout must
        // give that item a TextView action view.
        txNotification = navigationView.menu.findItem(R.id.notification).actionView as TextView
        updateNotificationBadge()
        navigationView.setNavigationItemSelectedListener(this)
        ActivitySetup.apply(this)
        // Draws the premium or trial state into the header now; onStart draws it again after the
        // subscription check.
        sendInitialSubscription()
    }

    /**
     * Loads type "3" banners, sizes the pager card, binds the adapter and starts a timer that
     * flips pages. It is public and may run again; the previous timer is cancelled first, so only
     * one rotation runs at a time.
     */
    fun init() {
        databaseAdapter!!.open() //opening db
        try {
            banners = databaseAdapter!!.getBanner("3")
            Log.d("BANNERS", "Banners are -> " + banners!!.size + " ")
        } finally {
            databaseAdapter!!.close()
        }
        // Stored in the companion's viewPager, so the pager reference outlives this activity
        // instance until it is reassigned.
        viewPager = findViewById<View?>(R.id.pager) as ViewPager
        val viewPagerParent = findViewById<MaterialCardView>(R.id.linearLayout4)
        // The card height is 0.632 of its layout width; a width of 1000 px gives a height of 632
        // px.
        val h = (viewPagerParent.layoutParams.width * 0.632).toInt()
        viewPagerParent.layoutParams.height = h

        val mWidth = viewPager!!.layoutParams.width
        var heightPixels = 0
        var widthPixels = 0
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        heightPixels = metrics.heightPixels
        widthPixels = metrics.widthPixels
        Log.d(
            "pager",
            "display Width -> $widthPixels :: Height -> $heightPixels -> dynamic height -> " + widthPixels * 0.632
        )
        Log.d(
            "pager",
            "viewpager parent Width -> " + viewPagerParent.layoutParams.width + " :: Height -> " + viewPagerParent.layoutParams.height + " -> dynamic height -> " + viewPagerParent.layoutParams.width * 0.632
        )
        Log.d(
            "pager",
            "Width -> " + viewPager!!.layoutParams.width + " :: Height -> " + viewPager!!
                .layoutParams.height + " -> dynamic height -> " + viewPager!!
                .layoutParams.width * 0.632
        )
        viewPager!!.adapter = BannerPagerAdapter(this, banners!!, this)
        viewPager!!.setOnClickListener(View.OnClickListener { })
        // The page count is fixed when init runs; banners added later are not part of the wrap
        // point.
        val dotsCount = banners!!.size
        var currentPage = 0
        // Created on the main thread, so the timer's posts run pageUpdate on the UI thread, where
        // the ViewPager may be touched.
        val pageHandler = Handler()
        // advances the banner pager, wrapping around after the last page
        val pageUpdate = Runnable {
            if (currentPage == dotsCount) {
                currentPage = 0
            }
            viewPager!!.setCurrentItem(currentPage++, true)
        }

        // Runs every 60 seconds after a first 60-second delay. With 3 banners the pages shown are
        // 0, 1, 2, then currentPage reaches 3, resets to 0, and the cycle repeats.
        bannerTimer?.cancel()
        bannerTimer = Timer()
        bannerTimer!!.schedule(object : TimerTask() {
            override fun run() {
                pageHandler.post(pageUpdate)
            }
        }, 60000L, 60000L)
    }

    /**
     * Called before opening consultants and from onDestroy. interrupt only signals the thread; it
     * has no effect once run() has returned.
     */
    fun stopSecondaryThread() {
        secondaryThread!!.interrupt()
    }

    /**
     * Closes an open drawer first; otherwise it defers to the default back behaviour.
     */
    override fun onBackPressed() {
        val drawer =
            findViewById<View>(R.id.drawer_layout) as DrawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * True whenever there is an active network, without checking that it is connected or
     * reachable.
     */
    private val isNetworkAvailable: Boolean
        private get() {
            val connectivityManager =
                applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetworkInfo != null
        }
    /**
     * Each read creates a new AppUpdateManager, so the two reads in onResume use two separate
     * instances.
     */
    private val appUpdateManager: AppUpdateManager
        private get() = AppUpdateManagerFactory.create(this)

    /**
     * Records the row's position and disease id in fields, where feedbackHandler reads them when
     * the result arrives, then asks Repository.getTok on an IO coroutine. ResultHandler receives
     * the row values, and ResultCallback receives this activity.
     */
    private fun sendSystemFeedback(
        id: String?,
        position: Int,
        user_id: String?,
        disease_id: String?,
        rating: String?,
        note: String?
    ) {
        feedbackPosition = position
        feedbackDiseaseId = disease_id
        Log.e("details", "uId: $user_id" + "id: $disease_id" + "value:" + rating+" note"+note)

        CoroutineScope(Dispatchers.IO).launch {
            val resultHandler = ResultHandler(this@HomeActivity, id, user_id, disease_id, rating, note)
            val repository = Repository(this@HomeActivity)
            repository.getTok(ResultCallback(resultHandler, this@HomeActivity))
        }
    }

    /**
     * Dispatches a dashboard or header action by code. Codes 1 to 4 and 0 need no subscription; 5
     * to 11 require premium; 12 and 13 always show the subscription dialog. Only codes 4 and 5
     * finish this activity.
     */
    private fun onCardClick(actionCode: Int) {
        when (actionCode) {
            0 -> onNotificationClick()
            1 -> startActivity(Intent(this@HomeActivity, InteractionActivity::class.java))
            2 -> startActivity(Intent(this@HomeActivity, Direct_htmlview::class.java))
            3 -> onSyncClick()
            4 -> {
                prefManager!!.getName()
                prefManager!!.getSpecialty()
                prefManager!!.getUserId()
                databaseAdapter!!.open()
                databaseAdapter!!.close()
                startActivity(Intent(this@HomeActivity, SearchActivity::class.java))
                finish()
            }

            5 -> if (SubscriptionUtils.isPremium(this@HomeActivity)) {
                prefManager!!.getName()
                prefManager!!.getSpecialty()
                prefManager!!.getUserId()
                databaseAdapter!!.open()
                databaseAdapter!!.close()
                startActivity(Intent(this@HomeActivity, SystemActivity::class.java))
                finish()
            } else {
                showSubscriptionDialog()
            }

            6 -> if (SubscriptionUtils.isPremium(this@HomeActivity)) {
                startActivity(Intent(this@HomeActivity, CalculatorCategoryList::class.java))
            } else {
                showSubscriptionDialog()
            }

            7 -> if (SubscriptionUtils.isPremium(this@HomeActivity)) {
                startActivity(Intent(this@HomeActivity, InvestigationActivity::class.java))
            } else {
                showSubscriptionDialog()
            }

            8 -> if (SubscriptionUtils.isPremium(this@HomeActivity)) {
                startActivity(Intent(this@HomeActivity, ChartActivity::class.java))
            } else {
                showSubscriptionDialog()
            }

            // Opens an external web page for code 9; a failure to start the intent, such as no
            // browser, is only logged.
            9 -> if (SubscriptionUtils.isPremium(this@HomeActivity)) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://diagnosis.example/"))
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showSubscriptionDialog()
            }

            10 -> if (SubscriptionUtils.isPremium(this@HomeActivity)) {
                startActivity(Intent(this@HomeActivity, BookmarkActivity::class.java))
            } else {
                showSubscriptionDialog()
            }

            11 -> if (SubscriptionUtils.isPremium(this@HomeActivity)) {
                startActivity(Intent(this@HomeActivity, PrescriptionActivity::class.java))
            } else {
                showSubscriptionDialog()
            }

            12 -> {
                showSubscriptionDialog()
            }

            13 -> {
                showSubscriptionDialog()
            }
        }
    }

    /**
     * Unlike the drawer item, this leaves the notification show status as it is and keeps home
     * running.
     */
    private fun onNotificationClick() {
        startActivity(Intent(this@HomeActivity, NotificationList::class.java))
    }

    // Shows a notice when the database was already updated today, otherwise starts the update check
    private fun onSyncClick() {
        // isAlreadyUpdatedToday and lastUpdatedDateFromDb are read without opening the adapter,
        // unlike the else branch, which opens it around starting UpdateChecker.
        if (databaseAdapter!!.isAlreadyUpdatedToday) {
            val d = Dialog(this@HomeActivity, R.style.Theme_Custom)
            d.requestWindowFeature(Window.FEATURE_NO_TITLE)
            d.setContentView(R.layout.new_custom_popup)
            d.setCancelable(true)
            d.window!!.setGravity(Gravity.BOTTOM)
            d.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            val popUpMessage = d.findViewById<TextView>(R.id.message)
            popUpMessage.typeface = iconTypeface
            popUpMessage.textSize = 50.toFloat()
            // The popup shows the first 10 characters of the database's last update date, under
            // the fixed guidance text.
            popUpMessage.text = """


                Search for any new update.
                Check for updated disease contents or if there is any possibility of new disease updates.
                Only check the database 2-3 time a day at most.
                We ensure always you will receive the latest updates as soon as possible.

                Checked for new update today
                Last updated on ${
                databaseAdapter!!.lastUpdatedDateFromDb.substring(
                    0,
                    10
                )
            }"""
            val btnLater = d.findViewById<Button>(R.id.btn_later)
            btnLater.text = "come back later"
            btnLater.setOnClickListener { d.dismiss() }
            // Both paths start UpdateChecker with action_code 2; this one only after the user
            // dismisses the notice via "UPDATE AGAIN".
            val btnCheck = d.findViewById<Button>(R.id.btn_check_update)
            btnCheck.text = "UPDATE AGAIN"
            btnCheck.setOnClickListener {
                d.dismiss()
                val i = Intent(this@HomeActivity, UpdateChecker::class.java)
                i.putExtra("action_code", 2)
                startActivity(i)
            }
            d.show()
        } else {
            databaseAdapter!!.open()
            try {
                val i = Intent(this@HomeActivity, UpdateChecker::class.java)
                i.putExtra("action_code", 2)
                startActivity(i)
            } finally {
                databaseAdapter!!.close()
            }
        }
    }

    /**
     * Stops background work before the activity goes: both bookmark threads are interrupted and
     * the banner timer is cancelled, so no page change is posted to a destroyed pager.
     */
    override fun onDestroy() {
        primaryThread!!.interrupt()
        stopSecondaryThread()
        bannerTimer?.cancel()
        Log.d("HomeActivity", "onDestroy Triggered")
        // onPause writes this activity's class name under "lastActivity"; onDestroy runs after it
        // and overwrites that value with the splash string.
        val sharedPreferences =
            getSharedPreferences("X", MODE_PRIVATE)
        sharedPreferences.edit().putString("lastActivity", "class com.talrira.pdm2.SplashActivity").apply()
        prefManager!!.setHomeActive(false)
        // Cleared in the companion, so any code checking isActivityVisible sees false once home is
        // destroyed.
        isActivityVisible = false
        super.onDestroy()
    }

    // App back button
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key first closes an open drawer; otherwise it is consumed here with a leave
        // confirmation. Returning true stops further handling of this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val drawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawers()
                return true
            }
            val dialog = androidx.appcompat.app.AlertDialog.Builder(this@HomeActivity)
            dialog.setIcon(R.drawable.app_icon)
            dialog.setTitle(getString(R.string.app_name))
            dialog.setMessage("Are you sure you want to leave this app?")
            dialog.setPositiveButton("Yes") { dialogInterface, i -> finish() }
            dialog.setNegativeButton("No") { dialogInterface, i -> dialogInterface.dismiss() }
            dialog.setIcon(R.drawable.app_icon)
            dialog.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        Log.d("Triggered", "onPause")
        val sharedPreferences: SharedPreferences =
            getSharedPreferences("X", MODE_PRIVATE)
        // Written on every pause so the "X" preferences name home as the last activity while it is
        // only in the background.
        sharedPreferences.edit().putString("lastActivity", HomeActivity::class.java.name).apply()
    }

    /**
     * The animation is reloaded on restart and again in onResume; the field holds the latest
     * instance.
     */
    override fun onRestart() {
        super.onRestart()
        Log.d("Triggered", "onRestart")
        rotateAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_center)
    }

    override fun onResume() {
        super.onResume()
        Log.d("Triggered", "onResume")
        rotateAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_center)
        AnalyticsTracker.logScreen("Home")
        // When an immediate update was started earlier and is still in progress, the update flow
        // is relaunched so the user returns to it.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // resumes an update that was already started
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        requestCode
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Styles the drawer's notification badge; zero unread gives empty text instead of "0".
     */
    private fun updateNotificationBadge() {
        txNotification!!.gravity = Gravity.CENTER_VERTICAL
        txNotification!!.setTypeface(null, Typeface.BOLD)
        txNotification!!.setTextColor(resources.getColor(R.color.primary))
        if (unreadCount == 0) {
            txNotification!!.text = ""
        } else {
            txNotification!!.text = "" + unreadCount
        }
    }

    /**
     * Tops up random bookmarks on a background thread. When maxValue's first element is 0, 5 are
     * inserted. Otherwise the integer quotient of the second by the first decides: [4, 12] gives
     * 3, so 2 are inserted; [3, 14] gives 4, so 1 is inserted; quotients of 5 or more insert none.
     */
    private val primaryRunnable: Thread
        private get() = object : Thread() {
            override fun run() {
                Log.e("thread1", "'0-5' bookmark update in inited.")
                dataAdapter!!.open()
                try {
                    val bookmark = dataAdapter!!.maxValue
                    Log.e("bookmark", "'0-5' value: $bookmark")
                    if (bookmark[0] == 0) {
                        //insert random values
                        dataAdapter!!.insertRandomBookmark(5)
                    } else {
                        val avg = bookmark[1] / bookmark[0]
                        if (avg < 5) {
                            dataAdapter!!.insertRandomBookmark(5 - avg)
                        }
                    }
                } finally {
                    dataAdapter!!.close()
                }
            }
        }

    /**
     * Failures are only logged through the completion listener; an exception thrown while
     * subscribing is swallowed.
     */
    private fun subscribeTopic(topic: String) {
        try {
            FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d("FCM", "subscribed to $topic")
                    } else {
                        Log.d("FCM", "Failed to subscribe to $topic")
                    }
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Same error handling as subscribeTopic, for removing a topic.
     */
    private fun unsubscribeTopic(topic: String) {
        try {
            FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(topic)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Log.d("FCM", "unsubscribed from $topic")
                    } else {
                        Log.d("FCM", "Failed to unsubscribe from $topic")
                    }
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Draws the subscription state into the header, the toolbar suffix and the drawer menu. It
     * runs from onCreate and again from onStart's coroutine, posted to the main thread, since it
     * touches views.
     */
    private fun sendInitialSubscription() {
        val navigationView =
            findViewById<NavigationView>(R.id.nav_view)
        val menu = navigationView.menu
        val headerView: View = navigationView.getHeaderView(0)
        val ivPremiumStatus: ImageView = headerView.findViewById(R.id.ivPremiumStatus)
        val tvPremiumStatus: TextView = headerView.findViewById(R.id.tvPremiumStatus)
        val clPremiumStatus: ConstraintLayout = headerView.findViewById(R.id.clPremiumStatus)


        // Three outcomes: premium with status 999 is a trial, premium with any other status is a
        // paid subscription, and not premium is unsubscribed. The remaining-day counts fall back
        // to 999 when their keys are missing.
        if (SubscriptionUtils.isPremium(this@HomeActivity)) {
            findViewById<ImageView>(R.id.ivPremiumLogo).visibility = View.VISIBLE
            menu.findItem(R.id.claimPremium).isVisible =
                false // Hide claimTrial when premium is active
            ivPremiumStatus.setImageResource(R.drawable.ic_premium_icon_dims)
            if (prefManager!!.getPremiumStatus() == 999L) {
                menu.findItem(R.id.claimPremium).isVisible = true
                // User has free trial
                tvPremiumStatus.text =
                    "Trial Remaining : " + prefManager!!.pref.getInt(
                        "trialRemainingDays",
                        999
                    ) + " Days"
                tvToolbarTitle!!.text = "( Free Trial )"
                clPremiumStatus.setOnClickListener {
                    onCardClick(12)
                }

            } else {
                // User has premium subscription
                menu.findItem(R.id.claimPremium).isVisible = false
                tvPremiumStatus.text =
                    "Subscription Remaining : " + prefManager!!.pref.getInt(
                        "premiumSSLRemainingDays",
                        999
                    ) + " Days"
                tvToolbarTitle!!.text = "( Premium )"
            }
        } else {
            // User has neither premium nor trial
            tvToolbarTitle!!.text = ""
            menu.findItem(R.id.claimPremium).isVisible = true
            ivPremiumStatus.setImageResource(R.drawable.ic_info)
            tvPremiumStatus.text = "Not Subscribed"
            findViewById<ImageView>(R.id.ivPremiumLogo).visibility = View.GONE
            clPremiumStatus.setOnClickListener {
                onCardClick(13)
            }
        }
        // Set visible in every state, so buying stays reachable even during an active
        // subscription.
        menu.findItem(R.id.buyPremium).isVisible = true

    }

    /**
     * Trims random bookmarks on a background thread: when bookmarkSize is above 4,
     * removeFirstRandom(4) runs; a size of 5 triggers it, a size of 4 does not.
     */
    private val secondaryRunnable: Thread
        private get() = object : Thread() {
            override fun run() {
                dataAdapter!!.open()
                try {
                    if (dataAdapter!!.bookmarkSize() > 4) {
                        dataAdapter!!.removeFirstRandom(4)
                    }
                } finally {
                    dataAdapter!!.close()
                }
            }
        }

    /**
     * Finds the next row at or after i with status "1" and uploads it, skipping other rows by
     * recursion. Each success makes feedbackHandler call this with the next index, so the chain
     * walks the list one upload at a time.
     */
    fun processFeedbackAt(i: Int) {
        // An index past the end stops the chain, which is also what an empty list does.
        if (i >= feedbackValues!!.size) {
            return
        }
        if (feedbackValues!![i].status == "1") {
            sendSystemFeedback(
                stringDiseaseFeedback(),
                i,
                feedbackValues!![i].user_id,
                feedbackValues!![i].disease_id,
                feedbackValues!![i].rating,
                feedbackValues!![i].note
            )
            Log.e("disease-id", "${feedbackValues!![i].id} note ${feedbackValues!![i].note}")
        } else {
            processFeedbackAt(i + 1)
        }
    }

    /**
     * Re-verifies the subscription at most once per hour (3600000 ms) on an IO coroutine. A
     * negative elapsed time, from a stored check time later than the clock, resets the stored time
     * instead. Offline, the coroutine returns before any check or header refresh.
     */
    override fun onStart() {
        super.onStart()
        Log.d(
            "tag",
            "user id -> " + prefManager!!.getUserId()
        )
        CoroutineScope(Dispatchers.IO).launch {
            if (!isNetworkAvailable)
                return@launch
            val subscriptionPrefs = PrefManager(this@HomeActivity)
            // The long literal is the fallback when no check time has been stored.
            if (System.currentTimeMillis() - subscriptionPrefs.pref.getLong(
                    "lastSubscriptionCheckTime",
                    1648721214232L
                ) >= 3600000L
            ) {
                // The check time is stored only inside the callback, so a verification that never
                // calls back is tried again on the next onStart.
                SubscriptionUtils.verifySubscription(this@HomeActivity) {
                    subscriptionPrefs.setLastSubscriptionCheckTime(System.currentTimeMillis())
                }
            } else {
                if (System.currentTimeMillis() - subscriptionPrefs.pref.getLong(
                        "lastSubscriptionCheckTime",
                        1648721214232L
                    ) < 0L
                ) {
                    subscriptionPrefs.setLastSubscriptionCheckTime(System.currentTimeMillis())
                    Log.d("tag", "premium will check later, time reset")
                } else {
                    Log.d("tag", "premium will check later")
                }
            }

            // Check trial only if user is not premium.
            if (prefManager!!.getPremiumStatus() == 0L) {
                SubscriptionUtils.checkTrial(this@HomeActivity)
            }

            // The header is redrawn on the main looper because this coroutine runs on an IO
            // thread.
            val newHandler = Handler(Looper.getMainLooper())
            newHandler.post { sendInitialSubscription() }
        }
    }

    /**
     * An empty value is skipped, so a blank profile field sets no analytics property.
     */
    private fun setUserProperty(name: String, value: String) {
        if (value != "") {
            FirebaseAnalytics.getInstance(this)
                .setUserProperty(name, value)
        }
    }


    /**
     * Shared across instances: the banner pager and a visibility flag that onDestroy sets to
     * false.
     */
    companion object {
        var viewPager: ViewPager? = null
        var isActivityVisible = true

        /**
         * Fallback for the "package_values" preference, in the same shape showSubscriptionDialog
         * parses: a "subscriptions" array whose entries carry product_name, duration and price.
         */
        private const val DEFAULT_PACKAGE_VALUES =
            "{\n  \"subscriptions\": [\n    {\n      \"product_name\": \"SILVER\",\n      \"product_id\": \"1\",\n      \"duration\": \"6 month\",\n      \"des\": \"\u2022 Full Access\\n\u2022 6 Months\",\n      \"price\": \"150\"\n    },\n    {\n      \"product_name\": \"DIMOND\",\n      \"product_id\": \"2\",\n      \"duration\": \"12 months\",\n      \"des\": \"\u2022 Full Access\\n\u2022 12 Months\",\n      \"price\": \"200\"\n    }\n  ]\n}"

        /**
         * Formats today's date as "yyyy-MM-dd", a 10-character string that fits the substring(0,
         * 10) calls above.
         */
        fun currentDate(): String {
            val c = Calendar.getInstance()
            val df = SimpleDateFormat("yyyy-MM-dd")
            return df.format(c.time)
        }
    }


    /**
     * Runs when the activity object is constructed, before onCreate. It loads the native library,
     * so stringDiseaseFeedback can be called, and it fixes the request code and the success
     * message code.
     */
    init {
        System.loadLibrary("native-lib")
        requestCode = 123
        systemFeedbackWhat = 1
        // Created during construction on the main thread, so it handles messages on the main
        // looper and may open dataAdapter there.
        feedbackHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == systemFeedbackWhat) {
                    Log.e("sysf", "system feedback success")
                    // With 3 rows, position 2 is the last: its status is updated and the list is
                    // cleared. At position 0, the row's status is updated and processFeedbackAt(1)
                    // looks for the next row to send.
                    if (feedbackValues!!.size - 1 == feedbackPosition) {
                        Log.e("pos", "I am in last position")
                        Log.e("d_id", feedbackDiseaseId!!)
                        dataAdapter!!.open()
                        try {
                            dataAdapter!!.updateStatus(
                                feedbackValues!![feedbackPosition].type!!,
                                feedbackDiseaseId!!.toInt(),
                                0
                            )
                            feedbackValues!!.clear()
                        } finally {
                            dataAdapter!!.close()
                        }
                    } else {
                        // updateStatus receives the row's type, the disease id parsed as an Int
                        // and 0; a non-numeric disease id throws NumberFormatException here.
                        Log.e("d_id", feedbackDiseaseId!!)
                        dataAdapter!!.open()
                        try {
                            dataAdapter!!.updateStatus(
                                feedbackValues!![feedbackPosition].type!!,
                                feedbackDiseaseId!!.toInt(),
                                0
                            )
                        } finally {
                            dataAdapter!!.close()
                        }
                        // Continues the chain; any other message what is only logged and stops it.
                        processFeedbackAt(feedbackPosition + 1)
                    }
                } else Log.e("sysf", "system feedback unsuccess")
            }
        }
    }
}
