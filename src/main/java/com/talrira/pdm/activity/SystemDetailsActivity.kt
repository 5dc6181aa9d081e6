package com.talrira.pdm.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.talrira.pdm.R
import com.talrira.pdm.db.Advirtise
import com.talrira.pdm.db.DBModel
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import com.talrira.pdm.db.Repository
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSpecialityIndex
import handlers.TouchListener
import common.BannerClickListener
import prefs.PrefManager
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.BackClickListener
import listeners.DialogCloseListener
import listeners.LayoutListener
import listeners.LayoutListenerStatic
import listeners.LoaderThread
import tasks.DelayedPopupTask

/**
 * Keeps all screen state in public mutable fields that onCreate fills in order, so later steps and
 * the inner web client read values set by earlier steps.
 */
@Suppress("DEPRECATION", "SpellCheckingInspection", "UNUSED_PARAMETER")
class SystemDetailsActivity : AppCompatActivity() {

    /**
     * Taken from the name of the first row that getSystem1 returns; it becomes the action bar
     * title and the analytics "category_name".
     */
    var categoryName: String? = null
    // views / helpers
    lateinit var prefManager: PrefManager
    /**
     * Opened only around the favourite check and the district list read.
     */
    var dataAdapter: DataAdapter? = null
    lateinit var databaseAdapter: DatabaseAdapter
    /**
     * Rows returned by getSystemDetails for diseaseId; onCreate replaces the initial empty list.
     */
    var details: ArrayList<IdName>? = ArrayList()
    /**
     * Result of getSystem1 for the resolved subject id; only its first row is read.
     */
    var systemList: ArrayList<IdName>? = ArrayList()

    // UI elements
    var listView: ListView? = null
    var nameView: TextView? = null
    var bookmarkView: TextView? = null
    var homeView: TextView? = null
    var sectionsView: TextView? = null
    var bannerView: ImageView? = null

    // fonts
    lateinit var iconTypeface: Typeface
    var textTypeface: Typeface? = null

    // data for ads
    var sponsorBanners: ArrayList<Advirtise>? = null
    var fullBanners: ArrayList<Advirtise>? = null

    // ads
    var screenWidth: Int = 230
    /**
     * Read from and written back to the "fulladdCounter" preference, so the count carries over
     * between launches of this screen.
     */
    var fullAdCounter: Int = 0
    var handler: Handler? = null
    var dismissTask: DelayedPopupTask? = null
    /**
     * Loaded from the "isAddvirtise" preference; true makes the full banner open its hdpi asset
     * directly.
     */
    var adEnabled: Boolean? = false

    var workerThread: Thread? = null
    var userName: String? = null
    var userDistrictName: String? = null
    var userProfileInfo: String? = null
    var detailsLayout: ConstraintLayout? = null
    var progressLayout: LinearLayout? = null

    /**
     * Filled from the native stringDiseaseFeedback call during onCreate.
     */
    var feedback: String = ""

    // ----- Repository -----
    lateinit var repository: Repository

    // derived user info
    var userSpeciality: String = ""
    var userDistrict: String = ""
    // selected system id
    var resolvedSystemId: String = ""

    // show card indexes
    var specialityIndexes: List<ShowCardSpecialityIndex>? = null
    var districtIndexes: List<ShowCardDistrictIndex>? = null

    // Show card data holders
    lateinit var smallShowCard: CardView
    lateinit var smallShowCardImage: ImageView
    var showCard: ShowCardModel? = null
    var showCardLoaded: Boolean = false

    /**
     * These hold this screen's launch extras. Each onCreate sets them, and DetailsWebViewClient
     * reads those of the screen whose article it shows.
     */
    var systemId: String? = null
    var systemName: String? = null
    var type: String? = null
    var subjectId: String? = null
    var diseaseId: String? = null
    var topicName: String? = null
    var type1: String? = null
    var root: String? = null
    var searchKey: String? = null
    var cType: Int = 0
    var moduleId: String? = null
    var moduleRoot: String? = null
    var catName: String? = null

    /**
     * Loads the native library when the instance is built, so the external stringDiseaseFeedback
     * is bound before onCreate calls it; calling it without the library raises
     * UnsatisfiedLinkError.
     */
    init {
        System.loadLibrary("native-lib")
    }

    /**
     * Only delegates to the superclass, so the configuration is applied unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * The order of steps matters: extras are read first, then ids are resolved from the database,
     * then analytics, ads and show cards use those ids. The systemId fallback near the end has to
     * come before initShowCard2.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate, so the preferences are ready before any later step reads
        // them.
        prefManager = PrefManager(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_details)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()

        detailsLayout = this.findViewById(R.id.det)
        progressLayout = this.findViewById(R.id.progress)

        // repository init
        repository = Repository(this)
        smallShowCard = this.findViewById(R.id.cvShowCard_small)//showCardSmall
        smallShowCardImage = this.findViewById(R.id.ivShowCard_small)

        // The LayoutListener gets this activity and runs on every global layout pass of the small
        // show card.
        smallShowCard.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this))

        val layoutView: LinearLayout = this.findViewById(R.id.linearLayout2)//showCardLayout
        layoutView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListenerStatic.INSTANCE)
        Log.d("showcard", "height -> " + Unit)

        Typeface.createFromAsset(this.assets, "fonts/Roboto-Regular.ttf")
        iconTypeface = Typeface.createFromAsset(this.assets, "fonts/fontawesome-webfont.ttf")

        val i: Intent = intent
        // Each extra that the launching intent omits stays null; the branches below and
        // DetailsWebViewClient depend on which of them are present.
        systemId = i.getStringExtra("id")
        systemName = i.getStringExtra("name")
        type = i.getStringExtra("type")
        subjectId = i.getStringExtra("s_id")
        diseaseId = i.getStringExtra("id1")
        topicName = i.getStringExtra("name1")
        type1 = i.getStringExtra("type1")
        root = i.getStringExtra("root")
        searchKey = i.getStringExtra("searchKey")
        cType = i.getIntExtra("c_type", 0)
        Log.e("SOUMIK_C_TYPE", cType.toString())
        moduleId = i.getStringExtra("m_id")
        moduleRoot = i.getStringExtra("m_root")

        when (cType) {
            // Only cType values 0, 1 and 3 set catName. Any other value leaves it null.
            0 -> catName = "ITm-Disease"
            1 -> catName = "ITm-Symptom"
            3 -> catName = "ITm-Emergency"
        }

        Log.d("showcard", "system name is -> " + systemName)

        dataAdapter = DataAdapter(this)
        databaseAdapter = DatabaseAdapter(this)
        details = ArrayList()

        systemList = ArrayList()
        if (subjectId != null && subjectId!!.isNotEmpty()) {
            Log.e("TTTT", "Triggered")
            databaseAdapter.open()
            try {
                systemList = databaseAdapter.getSystem1(subjectId)
            } finally {
                databaseAdapter.close()
            }
            // If getSystem1 returns an empty list, indexing [0] throws IndexOutOfBoundsException
            // and the screen fails to start.
            categoryName = systemList!![0].name
            supportActionBar!!.setTitle(systemList!![0].name)
        } else {
            Log.e("TTTT", "else Triggered")
            databaseAdapter.open()
            try {
                subjectId = databaseAdapter.getCatagoryName(diseaseId)
            } finally {
                databaseAdapter.close()
            }
            databaseAdapter.open()
            try {
                // In this branch the database name replaces any "name1" extra that was passed in.
                topicName = databaseAdapter.getDiseaseName(diseaseId)
            } finally {
                databaseAdapter.close()
            }
            databaseAdapter.open()
            try {
                systemList = databaseAdapter.getSystem1(subjectId)
            } finally {
                databaseAdapter.close()
            }
            categoryName = systemList!![0].name
            supportActionBar!!.setTitle(systemList!![0].name)
        }

        userName = prefManager.getUserName()
        userDistrictName = prefManager.getUserSpeciality()
        userProfileInfo = prefManager.getUserProfileInfo()

        Log.e("tv", "'\"$topicName\",\"$userName\",\"$userDistrictName\",\"$userProfileInfo\",\"ITm\"'")

        // disease details analytics event
        val diseaseName = topicName!!
        val userInfo = "{\"name\":\"" + prefManager.getUserName() + "\",\"speciality\":\"" + prefManager.getUserSpeciality() +
                "\",\"occupation\":\"" + prefManager.getUserOccupation() + "\",\"email\":\"" + prefManager.getUserEmail() +
                "\",\"phone\":\"" + prefManager.getUserPhone() + "\"}"
        val category = categoryName!!
        val params = Bundle()
        params.putString("disease_name", diseaseName)
        params.putString("user_name", AnalyticsTracker.prefManager.getUserName())
        params.putString("user_phone", AnalyticsTracker.prefManager.getUserPhone())
        params.putString("user_email", AnalyticsTracker.prefManager.getUserEmail())
        params.putString("user_occupation", AnalyticsTracker.prefManager.getUserOccupation())
        params.putString("user_specialty", AnalyticsTracker.prefManager.getUserSpeciality())
        params.putString("category_name", category)
        // Fires the "disease_details" event with user fields read from AnalyticsTracker's own
        // prefManager, not from this activity's.
        AnalyticsTracker.firebaseAnalytics.logEvent("disease_details", params)

        bannerView = this.findViewById(R.id.ivBanner)
        homeView = this.findViewById(R.id.txHome)
        textTypeface = Typeface.createFromAsset(this.assets, "fonts/fontawesome-webfont.ttf")
        homeView!!.typeface = textTypeface
        homeView!!.setOnClickListener(BackClickListener(this, 0))

        // The LoaderThread gets this activity and starts at once, so it runs alongside the rest of
        // onCreate on its own thread.
        workerThread = LoaderThread(this).also {
            it.start()
        }

        // Needs the native library loaded in init.
        feedback = stringDiseaseFeedback()

        databaseAdapter.open()
        Log.e("getSystemDetails", "Disease ID: $diseaseId")
        try {
            // The adapter is closed in finally, so a failed query still releases it before the
            // exception propagates.
            details = databaseAdapter.getSystemDetails(diseaseId)
            Log.e("getSystemDetails", "Disease ID: " + diseaseId.toString() + "-> List is size -> " + details!!.size)
            Log.e("getSystemDetails", "Disease ID: " + diseaseId.toString() + "-> List is -> " + details.toString())
        } finally {
            databaseAdapter.close()
        }

        Log.e("VALUE1", details!!.size.toString())

        nameView = this.findViewById(R.id.txName)
        bookmarkView = this.findViewById(R.id.txBookmark)
        sectionsView = this.findViewById(R.id.txSections)
        listView = this.findViewById(R.id.listView)
        val recyclerView: RecyclerView = this.findViewById(R.id.rv)
        listView!!.isSmoothScrollbarEnabled = true
        nameView!!.text = topicName
        sectionsView!!.typeface  = iconTypeface
        bookmarkView!!.typeface  = iconTypeface

        sectionsView!!.setOnClickListener(BackClickListener(this,1))

        dataAdapter!!.open()
        // isFavourite may return a nullable value, and !! throws if it is null; the result decides
        // the yellow bookmark colour below.
        isFavourite = dataAdapter!!.isFavourite(diseaseId)!!

        dataAdapter!!.close()

        if (isFavourite) {
            bookmarkView!!.setTextColor(resources.getColor(R.color.yellow))
        }
        bookmarkView!!.setOnTouchListener(TouchListener(this,2))

        /*-----------------------for advertisement-----------------------*/

        adEnabled = prefManager.pref.getBoolean("isAddvirtise", false)
        prefManager.pref.getBoolean("Addvirtise", false)
        fullAdCounter = prefManager.pref.getInt("fulladdCounter", 0)
        prefManager.pref.getInt("addCounter", 0)

        handler = Handler()

        databaseAdapter.open()
        // Sponsor banners are chosen by subjectId, although the guard tests diseaseId.
        if (diseaseId != null) {
            try {
                sponsorBanners = databaseAdapter.getSponsorbanner(subjectId)
            } finally {
                databaseAdapter.close()
            }

            if (sponsorBanners!!.size > 0) {

                Log.e("ADVIRTISES : ", "$sponsorBanners<- addvertisement")
                val r = Random()
                // n is uniformly random in 0 until size; with 3 banners, n is 0, 1 or 2.
                val n = r.nextInt(sponsorBanners!!.size)
                Log.e("size", "${sponsorBanners!!.size}<- add size")
                Log.e("n_value", "$n<- value of n")
                // Throws if the chosen row has a null banner path.
                val adImage:String = sponsorBanners!![n].banner!!
                Log.e("image", "$adImage<- image banner")

                // A banner value of "0" means the xhdpi asset path is used instead of the banner
                // path. A row whose company has no xhdpi image shows no banner.
                if (adImage != "0") {
                    bannerView!!.visibility = View.VISIBLE
                    try {
                        Log.d("Sponsor", "Opening " + sponsorBanners!![n].banner)
                        val myBitmap: AssetManager = this.assets
                        // The path is resolved against the APK's assets folder; a missing file
                        // lands in the IOException catch and the banner stays visible but empty.
                        val myImage: InputStream = myBitmap.open(adImage)
                        val d = Drawable.createFromStream(myImage, null)
                        bannerView!!.setImageDrawable(d)
                        myImage.close()
                    } catch (ex: IOException) {
                        Log.d("Sponsor", "Exception on Opening: " + ex.localizedMessage)
                        ex.printStackTrace()
                    }
                } else if (adImage == "0" && sponsorBanners!![n].xhdpi != null) {
                    bannerView!!.visibility = View.VISIBLE
                    try {
                        val mngr: AssetManager = this.assets
                        val adImage_4k: String = sponsorBanners!![n].xhdpi!!
                        val ims = mngr.open(adImage_4k)
                        val d: Bitmap = ims.use { BitmapFactory.decodeStream(it) }
                        // DENSITY_NONE stops the ImageView from rescaling the bitmap for screen
                        // density, so it is drawn at its pixel size.
                        d.density = Bitmap.DENSITY_NONE
                        bannerView!!.setImageBitmap(d)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
            } else {
                bannerView!!.visibility = View.GONE
            }

        }

        /* Full banner advertisement */

        handler = Handler()

        databaseAdapter.open()
        try {
            // Loads the full-screen banners stored under the "1" argument.
            fullBanners = databaseAdapter.getAdvirtises("1")
        } finally {
            databaseAdapter.close()
        }

        // Shown only while the stored counter is below 3; a stored 2 shows the dialog and saves 3,
        // so the next launch skips it. If fullBanners is null, size!! throws.
        if (fullAdCounter < 3 && fullBanners?.size!! > 0) {
            fullAdCounter++
            prefManager.editor.putInt("fulladdCounter", fullAdCounter).commit()

            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.advirtise_dialog_layout)

            val closeButton: ImageView = dialog.findViewById(R.id.ivClose)
            val fullAdBanner: ImageView = dialog.findViewById(R.id.ivFullBanner)

            val x = Random()
            val fn = x.nextInt(fullBanners!!.size)

            val link: String? = fullBanners!![fn].url
            Log.i("FULL ADVIRTISES : ", "FULL ADVIRTISES NO: $fn")

            // Throws if the "isAddvirtise" read left adEnabled null; it is false by default.
            if (adEnabled!!) {
                try {
                    // get input stream
                    val adStream: AssetManager = this.assets
                    val ims: InputStream = adStream.open(fullBanners!![fn].hdpi!!)
                    // load image as Drawable
                    val d = ims.use { Drawable.createFromStream(it, null) }
                    // set image to ImageView
                    fullAdBanner.setImageDrawable(d)
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                }

            } else {
                try {
                    val mngr2 = this.assets

                    var ims2 = mngr2.open(fullBanners!![fn].hdpi!!)


                    // Every nested branch closes the stream and reopens the same hdpi path, so the
                    // picture shown is the same at every screenWidth.
                    if (screenWidth >= 320) {
                        ims2.close()
                        ims2 = mngr2.open(fullBanners!![fn].hdpi!!)
                        if (screenWidth >= 480) {
                            ims2.close()
                            ims2 = mngr2.open(fullBanners!![fn].hdpi!!)
                            if (screenWidth >= 300) {
                                ims2.close()
                                ims2 = mngr2.open(fullBanners!![fn].hdpi!!)
                                if (screenWidth >= 720) {
                                    ims2.close()
                                    ims2 = mngr2.open(fullBanners!![fn].hdpi!!)
                                }
                            }
                        }
                    }
                    val d2 = ims2.use { Drawable.createFromStream(it, null) }
                    fullAdBanner.setImageDrawable(d2)

                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

            }

            // A click listener is attached only for a non-empty URL; without one, taps on the
            // banner do nothing.
            if (link != null && link != "") {
                fullAdBanner.setOnClickListener(BannerClickListener(link, this, 3))
            }

            closeButton.setOnClickListener(DialogCloseListener(dialog, 0))

            dismissTask = DelayedPopupTask(dialog, this, 18)
            // The DelayedPopupTask built around the dialog runs on this Handler after 4 × 1000 =
            // 4000 ms.
            handler!!.postDelayed(dismissTask!!, 1000L * 4)

        }

        // If the "id" extra is missing, the system id falls back to the subject id resolved above.
        // This has to happen before initShowCard2, which reads systemId with !!.
        if (systemId == null) {
            systemId = subjectId
            databaseAdapter.open()
            // Without this lookup, systemName would stay null for the show-card log and for links
            // forwarded by DetailsWebViewClient.
            systemName = databaseAdapter.getSystemNameBySystemId(systemId!!)
            databaseAdapter.close()
        }

        Log.d("showcard", "system name -> " + systemName + " :: topic name -> " + topicName + " ")

        initShowCard2()
    }

    var isFavourite: Boolean = false

    /**
     * The back key leaves the screen at once and consumes the event; all other keys go to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onBackPressed()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Any menu item, including the Up arrow enabled in onCreate, closes this screen before the
     * default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onBackPressed()
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen name is sent again each time the user comes back.
        AnalyticsTracker.pushEventScreenName("Disease Details")
    }

    /**
     * Turns the user's saved speciality and district names into numeric ids, then starts three
     * independent IO coroutines: two store index lists in fields and one posts the chosen show
     * cards to the main looper. The surrounding try catches only exceptions thrown before the
     * coroutines start; anything thrown inside a launched block does not reach this catch.
     */
    fun initShowCard2() {
        try {
            // read preference values
            userSpeciality = prefManager.getUserSpeciality()
            userDistrict = prefManager.getUserDistrict()

            // Throws if systemId is null, so onCreate sets it from subjectId before this call.
            resolvedSystemId = systemId!!

            dataAdapter?.open()
            databaseAdapter.open()


            val specialityList: ArrayList<IdName>? = databaseAdapter.getDoctorSpecialty()

            databaseAdapter.close()


            val districtList: ArrayList<DBModel>? = dataAdapter?.districtList

            dataAdapter?.close()

            // fetch speciality index
            var specialityIndex = 0
            var districtIndex = 0



            if (prefManager.getUserSpeciality().isNotEmpty()) {
                Log.d("speciality", "specialityList size -> " + specialityList!!.size)

                // The loop does not stop at the first match, so the last matching row wins; with
                // [(4, "Cardiology"), (9, "Cardiology")], specialityIndex ends as 9. It stays 0 if
                // no name matches, and a non-numeric id throws NumberFormatException.
                for (item in specialityList!!) {
                    Log.d("speciality", "specialityList -> " + item.id + " :: " + item.name)

                    if (userSpeciality == item.name) {
                        Log.d("showcard", "Speciality Matched -> user-> $userSpeciality :: api-> ${item.name} ")
                        specialityIndex = item.id!!.toInt()
                    }
                }

            } else {
                Log.d("speciality", "specialityList empty")
            }

            // The same last-match rule applies to districts; a null list or an empty saved
            // district leaves districtIndex at 0.
            if (prefManager.getUserDistrict().isNotEmpty() && districtList!=null) {
                for(item in districtList){
                    if(userDistrict==item.name){
                        districtIndex = item.id!!
                    }
                }
            }

            CoroutineScope(Dispatchers.IO).launch {
                // The callback sets the field only for a non-empty result, so an empty or failed
                // lookup keeps the previous value.
                repository.getShowCardSpecialityIndexByID(specialityIndex) { success: Boolean, showCardSpecialityIndex: List<ShowCardSpecialityIndex>? ->

                    if (showCardSpecialityIndex?.isNotEmpty() == true) {
                        specialityIndexes = showCardSpecialityIndex
                    }
                }
            }

            CoroutineScope(Dispatchers.IO).launch {
                repository.getShowCardDistrictIndexByID(districtIndex) { success: Boolean, showCardDistrictIndex: List<ShowCardDistrictIndex>? ->

                    if (showCardDistrictIndex?.isNotEmpty() == true) {
                        districtIndexes = showCardDistrictIndex
                    }
                }
            }

            Log.d("showcard", "Speciality Index is -> $specialityIndex :: name $userSpeciality")

            Log.d("showcard", "District Index is -> $districtIndex :: user district -> $userDistrict")

            Log.d("showcard", "SystemID  is -> $resolvedSystemId :: system name -> $systemName")

            databaseAdapter.close()

            CoroutineScope(Dispatchers.IO).launch {
                // resolvedSystemId.toInt() runs inside the coroutine; a non-numeric id fails there
                // and not in the outer try.
                repository.getDesiredShowCardsWithoutDistrict(specialityIndex, resolvedSystemId.toInt()) { success: Boolean, showCards: List<ShowCardModel>? ->
                    Log.d("showcard", "Disered Show card id -> ${showCards?.size}")
                    var cards: List<ShowCardModel> = emptyList()
                    if (showCards?.isNotEmpty() == true) {
                        cards = showCards
                    } else {
                        Log.d("showcard", "Disered Show card list is empty")
                    }
                    // Posting through the main looper moves the result onto the UI thread. An
                    // empty or null result still posts, with an empty list.
                    Handler(Looper.getMainLooper()).post(DelayedPopupTask(this@SystemDetailsActivity, cards, 19))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Implemented in native-lib; returns the text stored in feedback.
     */
    external fun stringDiseaseFeedback(): String

    /**
     * Only delegates to the superclass.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * This is an inner class, so its links carry the extras of the screen that created it.
     */
    inner class DetailsWebViewClient(val ctx: Context) : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.e("URL679", "$url< url")

            val generic_item_name: String = url.take(9)
            // value after the first "=", cut at the first quote
            val generic_item_value: String = url.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().getOrElse(1) { "" }
            val generic_item_parts = generic_item_value.split("\"+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (generic_item_parts.isNotEmpty()) {
                val specific_generic_item_value = generic_item_parts[0]
                Log.d("boss", "shouldOverrideUrlLoading: " + generic_item_name + "ss1 " + specific_generic_item_value)
                when (generic_item_name) {
                    "app://gn?" -> {
                        val intent: Intent = Intent(ctx, DrugDetailsForGenericShow::class.java)
                        intent.putExtra("generic_id", specific_generic_item_value)
                        Log.e("generic_id: ", "$specific_generic_item_value<-generic value")
                        intent.putExtra("id", systemId)
                        intent.putExtra("id1", diseaseId)
                        // Throws if diseaseId is null, and that happens before the activity
                        // starts.
                        Log.e("id1", diseaseId!! + "<- generic value")
                        intent.putExtra("name", systemName)
                        intent.putExtra("type", type)
                        intent.putExtra("s_id", subjectId)
                        intent.putExtra("name1", topicName)
                        intent.putExtra("type1", type1)
                        intent.putExtra("root", root)
                        intent.putExtra("searchKey", searchKey)
                        // Generic links always send c_type 0 and d_root "system", whatever this
                        // screen's cType is.
                        intent.putExtra("d_root", "system")
                        intent.putExtra("c_type", 0)
                        intent.putExtra("m_id", moduleId)
                        intent.putExtra("m_root", moduleRoot)
                        ctx.startActivity(intent)
                        return true
                    }
                    "app://dd?" -> {
                        // Opens another instance of this screen for the linked disease. Because
                        // "s_id" is empty, the new screen resolves its subject from this id.
                        val intent: Intent = Intent(ctx, SystemDetailsActivity::class.java)
                        intent.putExtra("generic_id", specific_generic_item_value)
                        Log.e("generic_id: ", "$specific_generic_item_value<- generic item")
                        intent.putExtra("id", systemId)
                        intent.putExtra("id1", specific_generic_item_value)
                        Log.e("id1", diseaseId!! + "< generic item")
                        intent.putExtra("name", systemName)
                        intent.putExtra("type", type)
                        intent.putExtra("s_id", "")
                        intent.putExtra("name1", topicName)
                        intent.putExtra("type1", type1)
                        intent.putExtra("root", root)
                        intent.putExtra("searchKey", searchKey)
                        intent.putExtra("d_root", "system")
                        intent.putExtra("c_type", 0)
                        // The new screen receives this screen's disease id and root as its module
                        // extras, not the module values this screen was given.
                        intent.putExtra("m_id", diseaseId)
                        intent.putExtra("m_root", root)
                        ctx.startActivity(intent)
                        return true
                    }
                    "app://in?" -> {
                        val intent: Intent = Intent(ctx, InvestigationDetailsActivity1::class.java)
                        intent.putExtra("i_id", specific_generic_item_value)
                        intent.putExtra("id", systemId)
                        intent.putExtra("id1", diseaseId)
                        intent.putExtra("s_id", subjectId)
                        intent.putExtra("name", systemName)
                        intent.putExtra("type", type)
                        intent.putExtra("name1", topicName)
                        intent.putExtra("type1", type1)
                        intent.putExtra("root", root)
                        intent.putExtra("searchKey", searchKey)
                        // Investigation and therapeutic links forward this screen's own cType.
                        // Only the therapeutic link also sends catName, which is null unless cType
                        // was 0, 1 or 3.
                        intent.putExtra("c_type", cType)
                        intent.putExtra("m_id", moduleId)
                        intent.putExtra("m_root", moduleRoot)
                        ctx.startActivity(intent)
                        return true
                    }
                    "app://th?" -> {
                        val intent: Intent = Intent(ctx, TherapiticActivity::class.java)
                        intent.putExtra("therapitic_id", specific_generic_item_value)
                        intent.putExtra("id", systemId)
                        intent.putExtra("id1", diseaseId)
                        intent.putExtra("name", systemName)
                        intent.putExtra("type", type)
                        intent.putExtra("name1", topicName)
                        intent.putExtra("type1", type1)
                        intent.putExtra("s_id", subjectId)
                        intent.putExtra("root", root)
                        intent.putExtra("searchKey", searchKey)
                        intent.putExtra("c_type", cType)
                        intent.putExtra("cat_nam", catName)
                        intent.putExtra("m_id", moduleId)
                        intent.putExtra("m_root", moduleRoot)
                        ctx.startActivity(intent)
                        return true
                    }
                    else -> {
                    }
                }
            }


            // Unmatched links go to the default WebViewClient behaviour, which returns false and
            // lets the WebView load the URL.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
