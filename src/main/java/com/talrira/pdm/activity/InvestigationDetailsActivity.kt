/*
 * Shows one investigation category: a title, a list of parameters, a list of values, an HTML
 * description in a WebView and, when organizations are listed for the category, a bottom sheet of
 * hospitals with an optional first-run popup. onCreate does all the work in one pass: it reads
 * Intent extras, runs a series of DatabaseAdapter queries, each opened and closed on its own, and
 * then shows or hides each view depending on whether its data came back empty. The "root" extra is
 * kept and decides where Up navigation goes. SheetStateCallback only keeps the sheet's arrow icon
 * in step with whether the sheet is expanded or collapsed.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.talrira.pdm.R
import com.talrira.pdm.classes.BottomSheetListView
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Drugs
import com.talrira.pdm.db.IdName
import adapters.HospitalListAdapter
import adapters.InvestigationListAdapter
import adapters.InvestigationValueAdapter
import analytics.AnalyticsTracker
import prefs.PrefManager
import listeners.ActivityClickListener
import listeners.CalculatorItemClickHandler
import listeners.IndexedClickListener
import listeners.ItemClickListener
import tasks.DelayedPopupTask
import java.io.IOException
import java.util.Random

/**
 * All list fields start empty and are replaced by query results in onCreate, so later steps only
 * test their sizes; a list that stays empty hides its view rather than leaving it blank.
 */
class InvestigationDetailsActivity : AppCompatActivity() {
    /**
     * Holds the "root" extra. The value "notification" loads data by category in onCreate, and
     * onOptionsItemSelected uses the value again to pick the screen that Up returns to.
     */
    private var sourceRoot: String? = null
    private var searchKey: String? = null
    private var investigationId: String? = null
    private lateinit var parameterListView: ListView
    private lateinit var valueListView: ListView
    private lateinit var parameterAdapter: InvestigationListAdapter
    private lateinit var valueAdapter: InvestigationValueAdapter
    /**
     * Filled either by the notification lookup or by the parameter query for categoryId; whichever
     * ran last decides what the parameter list shows.
     */
    private var parameters: ArrayList<IdName> = ArrayList()
    private var categoryNames: ArrayList<IdName>? = ArrayList()
    private var investigationValues: ArrayList<IdName> = ArrayList()
    private var organizations: ArrayList<IdName> = ArrayList()
    private lateinit var databaseAdapter: DatabaseAdapter
    private lateinit var homeIcon: TextView
    private lateinit var iconTypeface: Typeface
    /**
     * Read from the "PDM" preferences key "f_time", defaulting to true when the key is absent; the
     * hospital popup is built only while this is true.
     */
    private var firstTime = true
    /**
     * Stays null unless organizations exist for the category and firstTime is true, because the
     * PopupWindow is created only inside that branch.
     */
    var popupWindow: PopupWindow? = null
    private lateinit var titleView: TextView
    private var realName: String? = null
    private var specialty: String? = null
    private var userId: String? = null
    lateinit var bannerView: ImageView
    lateinit var banners: ArrayList<Drugs>
    lateinit var prefManager: PrefManager
    private lateinit var nameView: TextView
    private lateinit var investigationTextView: TextView
    private lateinit var detailsWebView : WebView
    /**
     * itemId and itemName come from the "id" and "name" extras and are passed back unchanged when
     * Up returns to InvestigationListActivity.
     */
    var itemId: String? = null
    var itemName: String? = null
    /**
     * HTML body for the WebView; comes from the "c_details" extra or, for notifications, from the
     * image_link of the first looked-up row.
     */
    var details: String? = null
    /**
     * When this "c_id" extra is present and non-empty, the parameters, values and organizations
     * for the category are loaded from the database.
     */
    private var categoryId: String? = null
    private var categoryName: String? = null

    /**
     * The steps run in a fixed order: extras are read first, then the notification lookup may
     * override categoryName and details, then the title and analytics use categoryName, and only
     * after that are the lists and the WebView filled. Moving the analytics call above the
     * notification lookup would log the extra's name instead of the looked-up one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_investigation_details)
        prefManager = PrefManager(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The lists are reset to empty here, so a recreated activity never shows rows from an
        // earlier pass.
        organizations = ArrayList()
        databaseAdapter = DatabaseAdapter(this)
        parameters = ArrayList()
        categoryNames = ArrayList()
        investigationValues = ArrayList()
        firstTime = getSharedPreferences("PDM", 0)
            .getBoolean("f_time", true)
        val intent = intent
        sourceRoot = intent.getStringExtra("root")
        searchKey = intent.getStringExtra("searchKey")
        itemId = intent.getStringExtra("id")
        itemName = intent.getStringExtra("name")
        investigationId = intent.getStringExtra("i_id")
        categoryId = intent.getStringExtra("c_id")
        categoryName = intent.getStringExtra("c_name")
        details = intent.getStringExtra("c_details")
        val catagory = intent.getStringExtra("catagory")
        titleView = findViewById(R.id.title)
        // For notifications, the "catagory" extra selects the investigation rows. The first row's
        // name and image_link replace categoryName and details, and the whole result becomes the
        // parameter list unless a "c_id" query replaces it later.
        if (sourceRoot == "notification") {
            // Each query gets its own open/close pair inside try/finally, so the connection is
            // closed even when the query throws.
            databaseAdapter.open()
            try {
                parameters = databaseAdapter.getInvestigation(catagory)
                categoryName = parameters[0].name
                details = parameters[0].image_link
            } finally {
                databaseAdapter.close()
            }
        }
        homeIcon = findViewById(R.id.txHome)
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeIcon.typeface = iconTypeface
        homeIcon.setOnClickListener(IndexedClickListener(this, 0))
        // Without an "i_id" extra the title is simply the "name" extra; otherwise it is the name
        // that categoryName(investigationId) looks up.
        if (investigationId == null || investigationId!!.length == 0) {
            titleView.text = itemName
        } else {
            databaseAdapter.open()
            try {
                // categoryNames is used below only for its size in a log line.
                categoryNames =
                    databaseAdapter.getCategoryName(investigationId)
            } finally {
                databaseAdapter.close()
            }
            databaseAdapter.open()
            try {
                // The looked-up name becomes the toolbar title, and titleView.text is later sent
                // as the third analytics argument.
                val g_id = databaseAdapter.categoryName(investigationId!!)
                Log.d("SYSTEM_LIST", categoryNames?.size.toString())
                Log.d("SYSTEM_LIST", g_id)
                Log.d("SYSTEM_LIST", categoryName!!)
                titleView.text = g_id
            } finally {
                databaseAdapter.close()
            }
        }
        // The same "PDM" preferences supply realname, specialty and userid, each defaulting to an
        // empty string, for the log line below.
        val sharedPreferences = getSharedPreferences("PDM", 0)
        realName = sharedPreferences.getString("realname", "")
        specialty = sharedPreferences.getString("specialty", "")
        userId = sharedPreferences.getString("userid", "")
        Log.e(
            "tv",
            "class name: " + titleView.text + "'\"" + categoryName + "\"," +
                    "\"" + realName + "\",\"" + specialty + "\",\"" + userId + "\",\"ITm\"'"
        )
        // categoryName is used as the event name. The profile fields from PrefManager are joined
        // into a JSON object by string concatenation, and the current title is passed as the last
        // argument.
        AnalyticsTracker.logEvent(categoryName!!, "{\"name\":\"" + prefManager.getName() + "\",\"speciality\":\"" + prefManager.getSpeciality() + "\",\"occupation\":\"" + prefManager.getOccupation() + "\",\"email\":\"" + prefManager.getEmail() + "\",\"phone\":\"" + prefManager.getPhone() + "\"}", titleView.text.toString())
        nameView = findViewById(R.id.txName)
        detailsWebView = findViewById(R.id.wvDetails)
        parameterListView = findViewById(R.id.listView)
        valueListView = findViewById(R.id.listView1)
        investigationTextView = findViewById(R.id.txInvestigation)
        investigationTextView.typeface = iconTypeface
        bannerView = findViewById(R.id.ivBanner)
        // All ad banners are loaded; one is picked at random below and shown until a parameter
        // list replaces it.
        databaseAdapter.open()
        try {
            banners = databaseAdapter.allAddBanner
        } finally {
            databaseAdapter.close()
        }
        // nextInt(size) returns an index from 0 up to size minus 1; with 4 banners the index is 0,
        // 1, 2 or 3.
        val random = Random()
        val imageIndex = random.nextInt(banners.size)
        try {
            // brand_id is used as a path inside the app's assets folder.
            val ims = assets.open(banners[imageIndex].brand_id!!)
            // use closes the asset stream once decoding finishes, whether or not decoding
            // succeeds.
            val bitmap = ims.use { BitmapFactory.decodeStream(it) }
            // DENSITY_NONE stops the ImageView from rescaling the bitmap by screen density, so the
            // image is drawn at its pixel size.
            bitmap.density = Bitmap.DENSITY_NONE
            bannerView.setImageBitmap(bitmap)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        investigationTextView.setOnClickListener(IndexedClickListener(this, 1))
        nameView.text = categoryName
        // The parameter, value and organization queries for the category run as three separate
        // open/close rounds.
        if (categoryId != null && categoryId!!.length > 0) {
            Log.e("C_ID", categoryId!!)
            databaseAdapter.open()
            try {
                parameters = databaseAdapter.getInvestigationParameter(categoryId)
            } finally {
                databaseAdapter.close()
            }
            databaseAdapter.open()
            try {
                investigationValues = databaseAdapter.getInvestigationValue(categoryId)
                Log.e("inves_v", "" + investigationValues.size)
                Log.e("system", "" + parameters.size)
            } finally {
                databaseAdapter.close()
            }
            databaseAdapter.open()
            try {
                organizations =
                    databaseAdapter.getInvestigationOrganization(categoryId)
            } finally {
                databaseAdapter.close()
            }
            // Any organization for the category makes the hospital label and the bottom sheet
            // visible; with none, the else branch hides both of them and the investigation text as
            // well.
            if (organizations!!.size > 0) {
                findViewById<View>(R.id.tv_hospital).visibility =
                    View.VISIBLE
                val bottomSheet = findViewById<View>(R.id.btmSheet)

                bottomSheet.visibility = View.VISIBLE
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // The callback is given the same behavior object so that it can read the sheet's
                // current state when that state changes.
                val callback: SheetStateCallback = SheetStateCallback(behavior, this)
                behavior.setBottomSheetCallback(callback)
                val imageView = findViewById<ImageView>(R.id.iv_arrow)
                imageView.setOnClickListener(ActivityClickListener(behavior, 10))
                val listView = findViewById<BottomSheetListView>(R.id.bottom_sheet_listview)
                // The same hospitals list backs both the adapter and the click handler, so a
                // clicked position refers to the same row in both.
                databaseAdapter.open()
                try {
                    val hospitals = databaseAdapter.getInvestigationHospital(categoryId)
                    val adapter = HospitalListAdapter(
                        applicationContext,
                        hospitals
                    )
                    listView!!.adapter = adapter
                    listView.setOnItemClickListener(
                        CalculatorItemClickHandler(
                            this,
                            hospitals
                        )
                    )
                } finally {
                    databaseAdapter.close()
                }
                // The popup is built only on a first run, as recorded by "f_time"; this class
                // reads that flag but never writes it.
                if (firstTime) {
                    try {
                        val layoutInflater =
                            layoutInflater
                        val fontFaWeb = Typeface.createFromAsset(
                            this.assets, "fonts/fontawesome-webfont.ttf"
                        )
                        val container: ViewGroup? =
                            findViewById(R.id.popup_window)
                        val popView =
                            layoutInflater.inflate(R.layout.available_at_pop_up, container)
                        // The popup is sized to the default display's full width and height in
                        // pixels. The last PopupWindow argument, true, makes it focusable, so it
                        // takes key and touch input while it is shown.
                        val width = 0 + windowManager.defaultDisplay.width
                        val height = 0 + windowManager.defaultDisplay.height
                        popupWindow = PopupWindow(popView, width, height, true)
                        // The task and popView are posted to run 500 ms later on this thread's
                        // queue, which is after onCreate has returned; that is why the listeners
                        // wired below are already in place when it runs.
                        Handler().postDelayed(
                            DelayedPopupTask(this, popView, 14),
                            500
                        )
                        val imgClose = popView.findViewById<View>(R.id.close) as ImageView
                        val btnClose = imgClose
                        val button = popView.findViewById<TextView>(R.id.txInvestigation)
                        button.typeface = fontFaWeb
                        button.setOnClickListener(
                            IndexedClickListener(
                                this,
                                2
                            )
                        )
                        btnClose.setOnClickListener(
                            IndexedClickListener(
                                this,
                                3
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                investigationTextView.visibility = View.GONE
                findViewById<View>(R.id.tv_hospital).visibility =
                    View.GONE
                findViewById<View>(R.id.btmSheet).visibility = View.GONE
            }
        }
        // A non-empty parameter list takes the banner's place. For example, a notification lookup
        // that returns 3 rows with no "c_id" extra shows those 3 rows and hides the banner.
        if (parameters!!.size > 0) {
            bannerView.visibility = View.GONE
            parameterAdapter = InvestigationListAdapter(
                this,
                parameters
            )
            parameterListView.adapter = parameterAdapter
            parameterListView.visibility = View.VISIBLE
            parameterListView.onItemClickListener =
                ItemClickListener(this, 6)
        } else {
            parameterListView.visibility = View.GONE
        }
        Log.e("size", "" + investigationValues!!.size)
        // The value list is shown only when the category query returned rows; without "c_id" it
        // stays empty and hidden.
        if (investigationValues!!.size > 0) {
            Log.e("pos", "I am in investigation value")
            valueAdapter = InvestigationValueAdapter(this, investigationValues)
            valueListView.adapter = valueAdapter
            valueListView.visibility = View.VISIBLE
        } else {
            valueListView.visibility = View.GONE
        }
        
        // Null or empty details hide the WebView entirely; otherwise the style block below is put
        // in front of the HTML.
        if (details == null || details!!.length == 0) {
            detailsWebView.visibility = View.GONE
        } else {
            // The styles target the class names used inside the details HTML, such as article,
            // article-investigation and table rows, plus list-bullet classes, so the fragment is
            // styled without any outside stylesheet.
            val header =
                "<style> " +
                        ".article{font-family: Raleway;}" +
                        ".article.card{ " +
                        "\tbox-shadow: none;" +
                        "\tmargin: 5px 0px;" +
                        "\tpadding-bottom: 30px;" +
                        "}" +
                        ".article.card > * {" +
                        "\tmargin: 0px 5px 5px 5px;" +
                        "}" +
                        "h1 {" +
                        "\tfont-size: 20px;" +
                        "\ttext-align: center;" +
                        "\ttext-transform: capitalize;" +
                        "\tfont-weight: bold;" +
                        "\tmargin-top: 15px !important;" +
                        "}" +
                        "h2 {" +
                        "\tfont-size: 18px;" +
                        "\tcolor: #fff;" +
                        "\tfont-weight: bold;" +
                        "\tbackground-color: #886aea;" +
                        "\tmargin: 25px 0px 15px 0px !important;" +
                        "\tpadding: 6px 5px;" +
                        "    background-image: -webkit-gradient(linear,left top,left bottom,color-stop(0.51, #0EB4F0),color-stop(1, #10A8E0));" +
                        "    background-image: -o-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);" +
                        "    background-image: -moz-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);" +
                        "    background-image: -webkitsystem-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);" +
                        "    background-image: -ms-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);" +
                        "    background-image: linear-gradient(to bottom, #0EB4F0 51%, #10A8E0 100%);" +
                        "}" +
                        "h1 {" +
                        "\tcolor: #020202;" +
                        "/*color: #6633cc;*/" +
                        "\tfont-size: 28px;" +
                        "\tfont-weight:bold;" +
                        "\t}" +
                        "h3 {" +
                        "\tfont-size: 15px;" +
                        "\tcolor: #000;" +
                        "\tmargin-bottom: 5px !important;" +
                        "\ttext-decoration: underline;" +
                        "\tfont-weight: bold;" +
                        "}" +
                        "* {" +
                        "\tfont-size: 16px;" +
                        "}" +
                        "sub, sup {    font-size: 75% !important;}" +
                        "p.img{" +
                        "\ttext-align: center;" +
                        "}" +
                        "p.img img{" +
                        "\tmax-width: 100%;" +
                        "\theight: auto;" +
                        "}" +
                        "address{" +
                        "    /*border: 2px solid #94192b;*/" +
                        "    border: 2px solid #ff8a00;" +
                        "}" +
                        "code{" +
                        "    font-style: italic;" +
                        "    font-family: inherit;" +
                        "    font-size: 12px;" +
                        "    text-align: right;" +
                        "}" +
                        ".article.table, article-investigation {border: 1px solid #020202; width:97%;overflow:scroll;}" +
                        ".article.table tr td,.article.table tr th,.article.table td ul li,.article.table *,.article.table td em{" +
                        "\tfont-size: 12px;" +
                        "\tvertical-align: middle;" +
                        "}" +
                        ".largefont.article.table tr td,.largefont.article.table tr th,.largefont.article.table td ul li,.largefont.article.table *,.largefont.article.table td em{" +
                        "\tfont-size: 16px;" +
                        "}" +
                        ".smallfont.article.table tr td,.smallfont.article.table tr th,.smallfont.article.table td ul li,.smallfont.article.table *,.smallfont.article.table td em{" +
                        "\tfont-size: 10px;" +
                        "}" +
                        ".article.table tr td{border: 1px solid #020202;padding:3px;text-align:left;}" +
                        ".article.table tr th{" +
                        "\tcolor: #000;" +
                        "\tborder: 1px solid #020202;" +
                        "\tfont-weight:bold;" +
                        "\tbackground-color: #c6d9f1;" +
                        "\tpadding:2px;" +
                        "\tvertical-align:middle;" +
                        "}" +
                        ".article.table tr sup, .article.table tr sub {font-size: 6px;}" +
                        ".modalTable{" +
                        "width: 100%;" +
                        "}" +
                        ".generic{" +
                        "\tcolor: #387ef5;" +
                        "\tfont-weight: 700;" +
                        "\tfont-size: 17px;" +
                        "\ttext-decoration: none;" +
                        "}" +
                        ".generic:hover,.generic:active{" +
                        "\tcolor: #5f5d89;" +
                        "}" +
                        ".therapeutic{" +
                        "\tcolor: #338d11;" +
                        "\tfont-weight: 700;" +
                        "\tfont-size: 17px;" +
                        "\ttext-decoration: underline;" +
                        "}" +
                        ".ddLink {font-weight: bold; font-size: 16px; line-height:28px;text-decoration: none;}" +
                        ".sponsored-article{" +
                        "    /*height: 170px !important;*/" +
                        "}" +
                        ".bold{font-weight: bold;}" +
                        ".tab{padding-left:30px;}" +
                        ".double-tab, tab2{padding-left:60px;}" +
                        ".tripple-tab, tab3{padding-left:90px;}" +
                        ".red {color: #f90000}" +
                        "/*all List styles*/" +
                        "/*unicode symbol list [depricated]*/" +
                        ".unilist{" +
                        "margin-left:8px !important;" +
                        "}" +
                        ".unilist li { list-style: none; line-height: 1.5em; }" +
                        ".unibull { float: left; width: 1.1em; }" +
                        "/*UL styles*/" +
                        ".squarebull li, .circlebull .squarebull li{ list-style: square;} /* class=squarebull  */" +
                        ".circlebull li{ list-style: circle;} /* class=circlebull  */" +
                        ".discbull li, .squarebull .discbull li{ list-style: disc;}     /* class=discbull  */" +
                        ".nonebull li{ list-style: none;}     /* class=nonebull  */" +
                        ".arrow li::before{content: \"\\0027A3\"; margin-left: -28px; margin-right:5px;font-size: 22px; }" +
                        ".arrow li { list-style: none;}" +
                        ".hand li::before{content: \"\\00261E\"; margin-left: -26px; margin-right:5px; font-size: 25px; } /*, p.hand::before*/" +
                        ".hand li { list-style: none;  font-style: italic; }" +
                        ".hand {" +
                        "\tmargin-bottom: 25px !important; margin-top: 25px !important;" +
                        "}" +
                        ".tik li::before{content: \"\\002714\";  margin-left: -28px; margin-right:5px;  }" +
                        ".tik li { list-style: none;}" +
                        "/*OL styles*/" +
                        "ol.uromanbull {list-style-type: upper-roman;}    /* class=uromanbull  */" +
                        "ol.lromanbull {list-style-type: lower-roman;}    /* class=lromanbull  */" +
                        "ol.ualphabull, .arrow .lalphabull {list-style-type: upper-alpha;}    /* class=ualphabull  */" +
                        "ol.lalphabull {list-style-type: lower-alpha;}    /* class=lalphabull  */" +
                        "ol.lgreekbull {list-style-type: lower-greek;}     /* class=lgreekbull  */" +
                        "ol, ul{" +
                        "\tmargin-left: 8px !important;" +
                        "\tmargin-bottom: 15px !important;" +
                        "}" +
                        "ol{" +
                        "\tlist-style-type: decimal}" +
                        "ul li {" +
                        "    list-style-type: disc;" +
                        "\t/*ul li*/}" +
                        ".article-investigation," +
                        ".article-investigation .media-body," +
                        ".article-investigation .media-body div," +
                        "," +
                        " .article-investigation .media-body .small," +
                        ".article-investigation  .media-body p," +
                        "{" +
                        "font-family: \"Raleway\";" +
                        "color: #000 !important;" +
                        "font-weight: 500;" +
                        "}" +
                        ".article-investigation h4{" +
                        "color: #04589f !important; font-size: 16px;" +
                        "font-weight: bold;" +
                        "}" +
                        ".article-investigation ol{" +
                        "\tlist-style-type: decimal" +
                        "}" +
                        ".article-investigation ul:not(.arrow)," +
                        ".article-investigation ul:not(.arrow) li{" +
                        "\tlist-style-type: disc;" +
                        "}" +
                        ".article-investigation ol," +
                        ".article-investigation ul{" +
                        "\tmargin-left: 8px !important;" +
                        "}" +
                        "ol li, ul li{" +
                        "\tmargin-left: 6px" +
                        "}" +
                        ".investigation{" +
                        "font-weight: bold;" +
                        "}" +
                        ".ddLink{" +
                        "color: #000;" +
                        "}" +
                        "</style>"
            // The style block comes first, so it is parsed before the content that it styles.
            val Html = header + details
            val settings = detailsWebView.settings
            // JavaScript is switched on, so scripts inside details can run.
            settings.javaScriptEnabled = true
            val webSettings = detailsWebView.settings
            // Color 0 is ARGB 0x00000000, which has zero alpha, so the WebView is transparent and
            // the layout behind it shows through.
            detailsWebView.setBackgroundColor(0)
            detailsWebView.setWebChromeClient(WebChromeClient())
            // With a null base URL the page loads as about:blank, and the content is taken as
            // UTF-8 HTML.
            detailsWebView
                .loadDataWithBaseURL(null, Html, "text/html", "UTF-8", null)
            detailsWebView.visibility = View.VISIBLE
        }
    }

    /**
     * Back calls the superclass back handling and then finish. Returning true consumes the key, so
     * the back event does not reach super.onKeyDown.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onBackPressed()
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Up navigation starts the activity chosen by the "root" extra.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The left_in and left_out animations are set for the switch that follows.
                overridePendingTransition(R.anim.left_in, R.anim.left_out)
                when (sourceRoot) {
                    "search_inv" -> {
                        val intent1 =
                            Intent(this, InvestigationSearch::class.java)
                        intent1.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent1.putExtra("searchKey", searchKey)
                        startActivity(intent1)
                        finish()
                    }
                    "list" -> {
                        // Returns to the list with the same id and name that opened this screen.
                        val intent2 =
                            Intent(this, InvestigationListActivity::class.java)
                        intent2.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent2.putExtra("id", itemId)
                        intent2.putExtra("name", itemName)
                        startActivity(intent2)
                        finish()
                    }
                    else -> {
                        // Any other root, including "notification" and a missing extra, opens
                        // HomeActivity with no flags.
                        val i2 = Intent(this, HomeActivity::class.java)
                        startActivity(i2)
                        finish()
                    }
                }
                // The home item is handled here, so the superclass is not called for it.
                return true
            }
        }
        // Items other than home go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen logs the screen view again.
        AnalyticsTracker.logScreen("Investigation Details")
    }

    /**
     * Only passes the configuration on to the superclass unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Reads behavior.state instead of the newState parameter. Only the expanded and collapsed
     * states change the arrow: down when expanded, upward when collapsed. Dragging and settling
     * leave it as it was.
     */
    private class SheetStateCallback(
        val behavior: BottomSheetBehavior<View>,
        val activity: InvestigationDetailsActivity
    ) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                // Do something for "EXPANDED" state
                Log.e("STATE", "EXPANDED")
                val imageView = activity.findViewById<ImageView>(R.id.iv_arrow)
                imageView.setImageResource(R.drawable.ic_arrow_down)
            } else if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                // Do something for "COLLAPSED" state
                Log.e("STATE", "COLLAPSED")
                val imageView = activity.findViewById<ImageView>(R.id.iv_arrow)
                imageView.setImageResource(R.drawable.ic_arrow_upward)
            }
        }

        /**
         * Slide positions between states do not change anything; the icon is updated only in
         * onStateChanged.
         */
        override fun onSlide(view: View, slideOffset: Float) {
        }
    }
}
