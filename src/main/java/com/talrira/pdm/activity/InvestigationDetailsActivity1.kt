/*
 * Shows one investigation's details. It reads identifiers from the launching intent, then looks up
 * the investigation, its category, parameters, reference values and organizations through
 * DatabaseAdapter. From these it fills the toolbar title, a name label, two list views and a
 * WebView. Each database query opens the adapter and closes it in a finally block, so it is
 * released even when a query throws. A random asset banner is shown as well. When organizations
 * exist, an extra button appears and, while the f_time preference is true, a full-screen popup is
 * prepared and passed to DelayedPopupTask.
 */
package com.talrira.pdm.activity

import android.content.Context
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

import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Drugs
import com.talrira.pdm.db.IdName

import adapters.InvestigationListAdapter
import adapters.InvestigationValueAdapter
import analytics.AnalyticsTracker
import listeners.ActivityClickListener2
import listeners.ItemClickListener
import prefs.PrefManager
import tasks.DelayedPopupTask

import java.io.IOException
import java.util.Random

/**
 * State lives in fields set during onCreate; the lateinit ones must be assigned before any read,
 * and valueAdapter and parameterAdapter are only assigned when their lists have rows.
 */
class InvestigationDetailsActivity1 : AppCompatActivity() {
    lateinit var parameterList: ListView
    lateinit var valueList: ListView
    lateinit var parameterAdapter: InvestigationListAdapter
    lateinit var valueAdapter: InvestigationValueAdapter
    /**
     * Rows from DatabaseAdapter lookups: parameters and values feed the two list views,
     * investigations and categories supply the name and title, and organizations decides whether
     * the availability button shows.
     */
    lateinit var parameters: ArrayList<IdName>
    lateinit var investigations: ArrayList<IdName>
    lateinit var categories: ArrayList<IdName>
    lateinit var values: ArrayList<IdName>
    lateinit var organizations: ArrayList<IdName>
    var categoryTitle: String? = null
    lateinit var databaseAdapter: DatabaseAdapter
    var homeIcon: TextView? = null
    /**
     * Whether the availability popup is prepared; loaded from the f_time preference and true when
     * that key is missing.
     */
    var firstTime = true
    lateinit var iconTypeface: Typeface
    var popupWindow: PopupWindow? = null
    /**
     * Read from the c_type extra; stays 0 when the extra is absent, because the current value is
     * passed as the default.
     */
    var contentType: Int = 0
    var itemId: String? = null
    var name: String? = null
    var type: String? = null
    var secondId: String? = null
    var secondName: String? = null
    var secondType: String? = null
    var from: String? = null
    var mainRoot: String? = null
    var mainId: String? = null
    var root: String? = null
    var investigationId: String? = null
    var sectionId: String? = null
    /**
     * Markup from the investigation record, not a link: it is appended after the style block and
     * rendered in detailsWebView, and null or empty hides the WebView.
     */
    var imageLink: String? = null
    lateinit var bannerView: ImageView
    lateinit var banners: ArrayList<Drugs>
    lateinit var prefManager: PrefManager
    lateinit var detailsWebView: WebView
    var investigationName: String? = null
    lateinit var nameText: TextView
    var investigationText: TextView? = null
    /**
     * Set to investigationId only when that id matches a stored investigation; it gates the
     * parameter, value and organization lookups.
     */
    var selectedId: String? = null
    var searchKey: String? = null


    /**
     * All setup happens here in one pass, and the order matters: selectedId, investigationName and
     * imageLink are only known after the investigation lookup, and the name label, list and
     * WebView steps read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_investigation_details1)
        Log.d("Triggered", "InvestigationDetails1")
        prefManager = PrefManager(this@InvestigationDetailsActivity1)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        val intent = intent
        // Extras are read by key, and any missing string extra becomes null.
        investigationId = intent.getStringExtra("i_id")
        sectionId = intent.getStringExtra("s_id")
        secondId = intent.getStringExtra("id1")
        itemId = intent.getStringExtra("id")
        name = intent.getStringExtra("name")
        type = intent.getStringExtra("type")
        secondId = intent.getStringExtra("id1")
        secondName = intent.getStringExtra("name1")
        secondType = intent.getStringExtra("type1")
        root = intent.getStringExtra("root")
        searchKey = intent.getStringExtra("searchKey")
        // The !! makes the root extra required: launching without it throws here.
        Log.e("root", "${root!!}<- value root")
        contentType = intent.getIntExtra("c_type", contentType)
        from = intent.getStringExtra("from")
        mainRoot = intent.getStringExtra("m_root")
        mainId = intent.getStringExtra("m_id")
        firstTime = prefManager.sharedPreferences.getBoolean("f_time", true)
        databaseAdapter = DatabaseAdapter(this)
        // Empty lists first, so the later size checks see zero rows when a lookup is skipped.
        parameters = ArrayList<IdName>()
        investigations = ArrayList<IdName>()
        categories = ArrayList<IdName>()
        values = ArrayList<IdName>()
        organizations = ArrayList<IdName>()

        homeIcon = findViewById<View>(R.id.txHome) as TextView
        bannerView = findViewById<View>(R.id.ivBanner) as ImageView
        databaseAdapter.open()
        try {
            banners = databaseAdapter.allAddBanner
        } finally {
            databaseAdapter.close()
        }
        val generator = Random()
        // Picks a banner index uniformly from 0 to size - 1, e.g. 0, 1 or 2 for three banners; an
        // empty banner list makes nextInt throw, since its bound must be positive.
        val n = 0 + generator.nextInt(banners.size)

        var bitmap: Bitmap
        try {
            val ims = assets
                .open(banners[n].brand_id!!)
            bitmap = ims.use { BitmapFactory.decodeStream(it) }
            // DENSITY_NONE keeps the bitmap from being rescaled for the screen density when it is
            // drawn.
            bitmap.density = Bitmap.DENSITY_NONE
            bannerView.setImageBitmap(bitmap)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeIcon!!.typeface = iconTypeface
        homeIcon!!.setOnClickListener(ActivityClickListener2(this, 0))

        // With no id the title falls back to the name extra. With one, e.g. i_id "12", the first
        // matching row supplies the name and markup, and its category supplies the title.
        if (investigationId == null || investigationId!!.isEmpty()) {
            supportActionBar!!.setTitle(name)
            categoryTitle = name
        } else {
            databaseAdapter.open()
            try {
                investigations = databaseAdapter.getInvestigation2(investigationId)
            } finally {
                databaseAdapter.close()
            }

            // An i_id with no matching row also falls back to the name extra, and selectedId stays
            // null.
            if (investigations.size > 0) {
                databaseAdapter.open()
                try {
                    // Only the first investigation row is used, and categories must have at least
                    // one row or categories[0] throws.
                    categories = databaseAdapter.getCategoryName(investigations[0].id)
                } finally {
                    databaseAdapter.close()
                }
                supportActionBar!!.setTitle(categories[0].name)
                selectedId = investigationId
                investigationName = investigations[0].name
                imageLink = investigations[0].image_link
                categoryTitle = categories[0].name
            } else {
                supportActionBar!!.setTitle(name)
                categoryTitle = name
            }
        }
        val sh =
            getSharedPreferences("PDM", Context.MODE_PRIVATE)
        sh.getString("realname", "")
        sh.getString("specialty", "")
        sh.getString("userid", "")
        // investigationName!! and categoryTitle!! throw when either is null, for instance when no
        // investigation was found. The catch turns that, and any tracker failure, into a log line,
        // so the screen still loads.
        try {
            AnalyticsTracker.trackContent(
                investigationName!!, "{\"name\":\"" + prefManager.getName() + "\",\"speciality\":\"" +
                        prefManager.getSpeciality() + "\",\"occupation\":\"" +
                        prefManager.getOccupation() + "\",\"email\":\"" + prefManager.getEmail() +
                        "\",\"phone\":\"" + prefManager.getPhone() + "\"}", categoryTitle!!
            )
        } catch (e: Exception) {
            Log.e("INVESTIGATION_DETAILS", "onCreate: Analytics not send")
        }


        nameText = findViewById<View>(R.id.txName) as TextView
        detailsWebView = findViewById<View>(R.id.wvDetails) as WebView
        parameterList = findViewById<View>(R.id.listView) as ListView
        valueList = findViewById<View>(R.id.listView1) as ListView
        investigationText = findViewById<View>(R.id.txInvestigation) as TextView
        investigationText!!.typeface = iconTypeface
        // Each ActivityClickListener2 here gets its own number: 0 for home, 1 for this button, and
        // 2 and 3 for the popup's button and close icon.
        investigationText!!.setOnClickListener(ActivityClickListener2(this, 1))

        nameText.text = investigationName

        // Parameters, values and organizations load only for a found investigation; otherwise all
        // three stay empty and their views end up hidden.
        if (!(selectedId == null || selectedId!!.isEmpty())) {
            databaseAdapter.open()
            try {
                parameters = databaseAdapter.getInvestigationParameter(selectedId)
            } finally {
                databaseAdapter.close()
            }
            databaseAdapter.open()
            try {
                values = databaseAdapter.getInvestigationValue(selectedId)
            } finally {
                databaseAdapter.close()
            }
            databaseAdapter.open()
            try {
                organizations = databaseAdapter.getInvestigationOrganization(selectedId)
            } finally {
                databaseAdapter.close()
            }
            // Any organization row shows the availability button, and none hides it.
            if (organizations.size > 0) {

                investigationText!!.visibility = View.VISIBLE
                // On first launch show the "available at" popup
                if (firstTime) try {
                    val inflater =
                        layoutInflater
                    // tf1 loads the same icon font again, for the popup's own button.
                    val tf1 = Typeface.createFromAsset(
                        assets,
                        "fonts/fontawesome-webfont.ttf"
                    )
                    val layout = inflater.inflate(
                        R.layout.available_at_pop_up,
                        findViewById<View>(R.id.popup_window) as ViewGroup?
                    )
                    // The popup is sized to the full display width and height and is focusable.
                    popupWindow = PopupWindow(
                        layout, windowManager.defaultDisplay.width + 0,
                        windowManager.defaultDisplay.height + 0, true
                    )

                    // The inflated layout and the number 15 go to DelayedPopupTask, run 500 ms
                    // later on the thread running onCreate, so whatever it does happens after
                    // onCreate returns.
                    Handler().postDelayed(DelayedPopupTask(this, layout, 15), 500)

                    val close =
                        layout.findViewById<View>(R.id.close) as ImageView
                    val txButtonIcon =
                        layout.findViewById<TextView>(R.id.txInvestigation)
                    txButtonIcon.typeface = tf1
                    txButtonIcon.setOnClickListener(ActivityClickListener2(this, 2))
                    close.setOnClickListener(ActivityClickListener2(this, 3))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                investigationText!!.visibility = View.GONE
            }
        }
        // An adapter is created only when there are rows; empty lists are set to GONE so they take
        // no space.
        if (values.size > 0) {
            valueAdapter = InvestigationValueAdapter(this, values)
            valueList.adapter = valueAdapter
            valueList.visibility = View.VISIBLE
        } else {

            valueList.visibility = View.GONE
        }
        if (parameters.size > 0) {
            parameterAdapter = InvestigationListAdapter(this, parameters)
            parameterList.adapter = parameterAdapter
            parameterList.visibility = View.VISIBLE

            // Row taps go to ItemClickListener with the number 7.
            parameterList.onItemClickListener = ItemClickListener(this, 7)
        } else {
            parameterList.visibility = View.GONE
        }

        if (imageLink == null || imageLink!!.isEmpty()) {
            detailsWebView.visibility = View.GONE
        } else {
            val html = ("<style> .article{font-family: Raleway;}.article.card{ \tbox-shadow: none;\tmargin: 5px 0px;\tpadding-bottom: 30px;}" +
                    ".article.card > * {\tmargin: 0px 5px 5px 5px;}" +
                    "h1 {\tfont-size: 20px;\ttext-align: center;\ttext-transform: capitalize;\tfont-weight: bold;\tmargin-top: 15px !important;}" +
                    "h2 {\tfont-size: 18px;\tcolor: #fff;\tfont-weight: bold;\tbackground-color: #886aea;\tmargin: 25px 0px 15px 0px !important;" +
                    "\tpadding: 6px 5px;    background-image: -webkit-gradient(linear,left top,left bottom,color-stop(0.51, #0EB4F0),color-stop(1, #10A8E0));    background-image: -o-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: -moz-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: -webkitsystem-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: -ms-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: linear-gradient(to bottom, #0EB4F0 51%, #10A8E0 100%);}" +
                    "h4 {\tfont-size: 18px;\tcolor: #fff;\tfont-weight: bold;\tbackground-color: #47238e;\tmargin: 25px 0px 15px 0px !important;\tpadding: 6px 5px;}" +
                    "h1 {\tcolor: #020202;/*color: #6633cc;*/\tfont-size: 28px;\tfont-weight:bold;\t}" +
                    "h3 {\tfont-size: 15px;\tcolor: #000;\tmargin-bottom: 5px !important;\ttext-decoration: underline;\tfont-weight: bold;}" +
                    "* {\tfont-size: 16px;}" +
                    "sub, sup {    font-size: 75% !important;}" +
                    "p.img{\ttext-align: center;}" +
                    "p.img img{\tmax-width: 100%;\theight: auto;}" +
                    "p img{max-width: 100%;height: auto;}" +
                    "address{    /*border: 2px solid #94192b;*/    border: 2px solid #ff8a00;}" +
                    "code{    font-style: italic;    font-family: inherit;    font-size: 12px;    text-align: right;}" +
                    ".article.table, article-investigation {border: 1px solid #020202; width:97%;overflow:scroll;}" +
                    ".article.table tr td,.article.table tr th,.article.table td ul li,.article.table *,.article.table td em{\tfont-size: 12px;\tvertical-align: middle;}" +
                    ".largefont.article.table tr td,.largefont.article.table tr th,.largefont.article.table td ul li,.largefont.article.table *,.largefont.article.table td em{\tfont-size: 16px;}" +
                    ".smallfont.article.table tr td,.smallfont.article.table tr th,.smallfont.article.table td ul li,.smallfont.article.table *,.smallfont.article.table td em{\tfont-size: 10px;}" +
                    ".article.table tr td{border: 1px solid #020202;padding:3px;text-align:left;}" +
                    ".article.table tr th{\tcolor: #000;\tborder: 1px solid #020202;\tfont-weight:bold;\tbackground-color: #c6d9f1;\tpadding:2px;\tvertical-align:middle;}" +
                    ".article.table tr sup, .article.table tr sub {font-size: 6px;}" +
                    ".modalTable{width: 100%;}" +
                    ".generic{\tcolor: #387ef5;\tfont-weight: 700;\tfont-size: 17px;\ttext-decoration: none;}" +
                    ".generic:hover,.generic:active{\tcolor: #5f5d89;}" +
                    ".therapeutic{\tcolor: #338d11;\tfont-weight: 700;\tfont-size: 17px;\ttext-decoration: underline;}" +
                    ".ddLink {font-weight: bold; font-size: 16px; line-height:28px;text-decoration: none;}" +
                    ".sponsored-article{    /*height: 170px !important;*/}" +
                    ".bold{font-weight: bold;}" +
                    ".tab{padding-left:30px;}" +
                    ".double-tab, tab2{padding-left:60px;}" +
                    ".tripple-tab, tab3{padding-left:90px;}" +
                    ".red {color: #f90000}" +
                    "/*all List styles*/" +
                    "/*unicode symbol list [depricated]*/" +
                    ".unilist{margin-left:8px !important;}" +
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
                    ".hand {\tmargin-bottom: 25px !important; margin-top: 25px !important;}" +
                    ".tik li::before{content: \"\\002714\";  margin-left: -28px; margin-right:5px;  }" +
                    ".tik li { list-style: none;}" +
                    "/*OL styles*/" +
                    "ol.uromanbull {list-style-type: upper-roman;}    /* class=uromanbull  */" +
                    "ol.lromanbull {list-style-type: lower-roman;}    /* class=lromanbull  */" +
                    "ol.ualphabull, .arrow .lalphabull {list-style-type: upper-alpha;}    /* class=ualphabull  */" +
                    "ol.lalphabull {list-style-type: lower-alpha;}    /* class=lalphabull  */" +
                    "ol.lgreekbull {list-style-type: lower-greek;}     /* class=lgreekbull  */" +
                    "ol, ul{\tmargin-left: 8px !important;\tmargin-bottom: 15px !important;}" +
                    "ol{\tlist-style-type: decimal}" +
                    "ul li {    list-style-type: disc;\t/*ul li*/}" +
                    ".article-investigation,.article-investigation .media-body,.article-investigation .media-body div,, .article-investigation .media-body .small,.article-investigation  .media-body p,{font-family: \"Raleway\";color: #000 !important;font-weight: 500;}" +
                    ".article-investigation h4{color: #04589f !important; font-size: 16px;font-weight: bold;}" +
                    ".article-investigation ol{\tlist-style-type: decimal}" +
                    ".article-investigation ul:not(.arrow),.article-investigation ul:not(.arrow) li{\tlist-style-type: disc;}" +
                    ".article-investigation ol,.article-investigation ul{\tmargin-left: 8px !important;}" +
                    "ol li, ul li{\tmargin-left: 6px}" +
                    ".investigation{font-weight: bold;}" +
                    ".ddLink{color: #000;}" +
                    "</style>"
                    +
                    imageLink)

            // JavaScript is enabled, so scripts in the stored markup run, and WebChromeClient is
            // set so that page dialogs such as alerts can be handled.
            detailsWebView.settings.javaScriptEnabled = true
            detailsWebView.settings
            detailsWebView.setBackgroundColor(0) // make webview transparent
            detailsWebView.webChromeClient = WebChromeClient()
            // loadDataWithBaseURL takes the markup as plain text in UTF-8, without URL parsing.
            detailsWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            detailsWebView.visibility = View.VISIBLE
        }
    }


    /**
     * Back calls onBackPressed and then finish, and returning true keeps the event from reaching
     * super; other keys get the default handling.
     */
    public override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed()
            this.finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The toolbar up arrow acts like back, with the same two calls as the back key.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Records a screen view each time the activity returns to the foreground, not only when it is
     * first created.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("Investigation Details")
    }

    /**
     * Only delegates to the superclass.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    companion object {

        /**
         * Constant 0, the same value contentType starts with.
         */
        const val DEFAULT_TYPE = 0
    }
}
