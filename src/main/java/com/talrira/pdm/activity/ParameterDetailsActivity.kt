/*
 * Shows the detail screen for one parameter. onCreate copies the launching Intent's extras into
 * fields and titles the toolbar and a header from the category and parent names. It fills a list
 * with the rows DatabaseAdapter.getParameterValue returns for the parent id, and renders the
 * parent's HTML details in a WebView under a prepended stylesheet. Back and the toolbar Up button
 * run the same branching on root, which picks one of two investigation detail activities and
 * forwards the stored extras with FLAG_ACTIVITY_CLEAR_TOP. Those handlers read only fields set in
 * onCreate, so they rely on it having run first.
 */
package com.talrira.pdm.activity

import adapters.InvestigationValueAdapter
import analytics.AnalyticsTracker
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName
import java.util.ArrayList
import listeners.ActivityClickListener

/**
 * Activity whose fields are a snapshot of the launch extras. Nothing here changes them after
 * onCreate, so the values sent back on navigation are exactly those received. Missing string keys
 * stay null and a missing c_type becomes 0.
 */
class ParameterDetailsActivity : AppCompatActivity() {
    /**
     * Rows loaded for parentId in onCreate; the size of this list decides whether the list view is
     * shown and whether adapter is ever assigned.
     */
    private  var parameterValues: ArrayList<IdName>? = null

    /**
     * Passes the configuration to the superclass unchanged, so this override adds no behaviour of
     * its own.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * The String fields from here down are filled in onCreate from extras: id, name, c_id, c_name,
     * c_details, p_id, p_name, p_details, root and searchKey. root selects the back-navigation
     * target and parentId keys the database query.
     */
    private var itemId: String? = null
    private var itemName: String? = null
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var categoryDetails: String? = null
    private var parentId: String? = null
    private var parentName: String? = null
    private var parentDetails: String? = null
    private var root: String? = null
    private var searchKey: String? = null




    /**
     * Read from i_id and forwarded by every navigation branch.
     */
    private var investigationId: String? = null

    /**
     * The secondary fields, type and secondaryType come from the id1, name1, type and type1 keys.
     * This screen never displays them, and only three of the four routing branches pass them on.
     */
    private var secondaryId: String? = null
    private var secondaryName: String? = null
    private var type: String? = null
    private var secondaryType: String? = null
    /**
     * sectionId, masterRoot and masterId mirror s_id, m_root and m_id, and all four routing
     * branches pass them back.
     */
    private var sectionId: String? = null
    private var masterRoot: String? = null
    private var masterId: String? = null
    /**
     * Int read from c_type. getIntExtra yields 0 when the key is absent, so an absent key and an
     * explicit 0 look the same here.
     */
    private var categoryType = 0



    /**
     * Header text for the parent name. Like the other lateinit views it is assigned in onCreate
     * and must not be read before then.
     */
    lateinit var titleView: TextView

    /**
     * Renders parentDetails as HTML and is hidden when there is nothing to show.
     */
    private lateinit var detailsWebView: WebView


    /**
     * Opened only around the single query in onCreate and closed right after it.
     */
    lateinit var databaseAdapter: DatabaseAdapter
    lateinit var homeIcon: TextView
    /**
     * Icon font loaded from the app's assets and applied only to homeIcon.
     */
    lateinit var iconTypeface: Typeface
    lateinit var listView: ListView
    /**
     * Assigned only when the query returns at least one row. If the list was empty, reading this
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var adapter:InvestigationValueAdapter

    /**
     * Order matters here. The layout must be set before any findViewById, and setSupportActionBar
     * must run before supportActionBar is dereferenced, since the !! would throw on a null action
     * bar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_parameter_details)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The Up arrow makes the toolbar deliver android.R.id.home to onOptionsItemSelected, where
        // it is routed like the Back key.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(false)

        val i = intent
        // getStringExtra returns null for any key the caller did not put, so each of these fields
        // may be null. The root comparisons and the name and details checks below tolerate that.
        itemId = i.getStringExtra("id")
        itemName = i.getStringExtra("name")
        categoryId = i.getStringExtra("c_id")
        categoryName = i.getStringExtra("c_name")
        categoryDetails = i.getStringExtra("c_details")
        parentId = i.getStringExtra("p_id")
        parentName = i.getStringExtra("p_name")
        parentDetails = i.getStringExtra("p_details")
        root = i.getStringExtra("root")
        searchKey = i.getStringExtra("searchKey")
        investigationId = i.getStringExtra("i_id")

        secondaryId = i.getStringExtra("id1")
        itemId = i.getStringExtra("id")
        itemName = i.getStringExtra("name")
        type = i.getStringExtra("type")

        secondaryId = i.getStringExtra("id1")
        secondaryName = i.getStringExtra("name1")
        secondaryType = i.getStringExtra("type1")
        root = i.getStringExtra("root")
        searchKey = i.getStringExtra("searchKey")
        sectionId = i.getStringExtra("s_id")
        categoryType = i.getIntExtra("c_type", 0)
        masterId = i.getStringExtra("m_id")
        masterRoot = i.getStringExtra("m_root")

        // Title example: c_name "A" and p_name "B" give "A | B". An empty or missing c_name leaves
        // just the parent name, which is null when p_name was absent.
        if (categoryName != null && categoryName!!.isNotEmpty()) {
            supportActionBar!!.title = "$categoryName | $parentName"
        } else {
            supportActionBar!!.title = parentName
        }

        homeIcon = findViewById<View>(R.id.txHome) as TextView
        // createFromAsset throws if the font file is not in assets, so this path must match the
        // packaged file name exactly.
        iconTypeface = Typeface.createFromAsset(assets,"fonts/fontawesome-webfont.ttf")
        homeIcon.setTypeface(iconTypeface)
        homeIcon.setOnClickListener(ActivityClickListener(this, 15))

        titleView = findViewById<View>(R.id.txTitle) as TextView
        detailsWebView = findViewById<View>(R.id.wvDetails) as WebView
        listView=findViewById<View>(R.id.listView) as ListView

        databaseAdapter = DatabaseAdapter(this)

        ArrayList<IdName>()
        parameterValues=ArrayList()



        // The query runs between open and close, so the database is held only for this call.
        // getParameterValue receives parentId as read from p_id, null included.
        databaseAdapter.open()
        parameterValues=databaseAdapter.getParameterValue(parentId)
        databaseAdapter.close()
        // Example: three rows create an InvestigationValueAdapter over them and attach it. Zero
        // rows set the list to GONE, which also removes its space from the layout, and leave
        // adapter unassigned.
        if(parameterValues!!.size>0) {
            adapter= InvestigationValueAdapter(this,parameterValues)
            listView.adapter=adapter
        }
        else{
            listView.visibility=View.GONE
        }



        // The header is hidden rather than left blank, so a missing p_name takes no room above the
        // details.
        if (parentName != null && parentName!!.isNotEmpty()) {
            titleView.text = parentName
        } else {
            titleView.visibility = View.GONE
        }


        // The stylesheet is a fixed string placed before parentDetails so its rules apply to the
        // HTML in the details. Headings get sizes and coloured bars, tables get borders and small
        // fonts, and classes such as arrow, hand, tik, squarebull or uromanbull pick list markers.
        // Only non-empty details are shown.
        if (parentDetails != null && parentDetails!!.isNotEmpty()) {
            var styledText="<style> .article{font-family: Raleway;}.article.card{ \tbox-shadow: none;\tmargin: 5px 0px;\tpadding-bottom: 30px;}.article.card > * {\tmargin: 0px 5px 5px 5px;}h1 {\tfont-size: 20px;\ttext-align: center;\ttext-transform: capitalize;\tfont-weight: bold;\tmargin-top: 15px !important;}h2 {\tfont-size: 18px;\tcolor: #fff;\tfont-weight: bold;\tbackground-color: #886aea;\tmargin: 25px 0px 15px 0px !important;\tpadding: 6px 5px;    background-image: -webkit-gradient(linear,left top,left bottom,color-stop(0.51, #0EB4F0),color-stop(1, #10A8E0));    background-image: -o-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: -moz-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: -webkitsystem-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: -ms-linear-gradient(bottom, #0EB4F0 51%, #10A8E0 100%);    background-image: linear-gradient(to bottom, #0EB4F0 51%, #10A8E0 100%);}h4 {\tfont-size: 18px;\tcolor: #000;\tfont-weight: bold;\tbackground-color: #47238e;\tmargin: 25px 0px 15px 0px !important;\tpadding: 6px 5px;}h1 {\tcolor: #020202;/*color: #6633cc;*/\tfont-size: 28px;\tfont-weight:bold;\t}h3 {\tfont-size: 15px;\tcolor: #000;\tmargin-bottom: 5px !important;\ttext-decoration: underline;\tfont-weight: bold;}* {\tfont-size: 16px;}sub, sup {    font-size: 75% !important;}p.img{\ttext-align: center;}p.img img{\tmax-width: 100%;\theight: auto;}p img{max-width: 100%;height: auto;}address{    /*border: 2px solid #94192b;*/    border: 2px solid #ff8a00;}code{    font-style: italic;    font-family: inherit;    font-size: 12px;    text-align: right;}.article.table, article-investigation {border: 1px solid #020202; width:97%;overflow:scroll;}.article.table tr td,.article.table tr th,.article.table td ul li,.article.table *,.article.table td em{\tfont-size: 12px;\tvertical-align: middle;}.largefont.article.table tr td,.largefont.article.table tr th,.largefont.article.table td ul li,.largefont.article.table *,.largefont.article.table td em{\tfont-size: 16px;}.smallfont.article.table tr td,.smallfont.article.table tr th,.smallfont.article.table td ul li,.smallfont.article.table *,.smallfont.article.table td em{\tfont-size: 10px;}.article.table tr td{border: 1px solid #020202;padding:3px;text-align:left;}.article.table tr th{\tcolor: #000;\tborder: 1px solid #020202;\tfont-weight:bold;\tbackground-color: #c6d9f1;\tpadding:2px;\tvertical-align:middle;}.article.table tr sup, .article.table tr sub {font-size: 6px;}.modalTable{width: 100%;}.generic{\tcolor: #387ef5;\tfont-weight: 700;\tfont-size: 17px;\ttext-decoration: none;}.generic:hover,.generic:active{\tcolor: #5f5d89;}.therapeutic{\tcolor: #338d11;\tfont-weight: 700;\tfont-size: 17px;\ttext-decoration: underline;}.ddLink {font-weight: bold; font-size: 16px; line-height:28px;text-decoration: none;}.sponsored-article{    /*height: 170px !important;*/}.bold{font-weight: bold;}.tab{padding-left:30px;}.double-tab, tab2{padding-left:60px;}.tripple-tab, tab3{padding-left:90px;}.red {color: #f90000}/*all List styles*//*unicode symbol list [depricated]*/.unilist{margin-left:8px !important;}.unilist li { list-style: none; line-height: 1.5em; }.unibull { float: left; width: 1.1em; }/*UL styles*/.squarebull li, .circlebull .squarebull li{ list-style: square;} /* class=squarebull  */.circlebull li{ list-style: circle;} /* class=circlebull  */.discbull li, .squarebull .discbull li{ list-style: disc;}     /* class=discbull  */.nonebull li{ list-style: none;}     /* class=nonebull  */.arrow li::before{content: \"\\0027A3\"; margin-left: -28px; margin-right:5px;font-size: 22px; }.arrow li { list-style: none;}.hand li::before{content: \"\\00261E\"; margin-left: -26px; margin-right:5px; font-size: 25px; } /*, p.hand::before*/.hand li { list-style: none;  font-style: italic; }.hand {\tmargin-bottom: 25px !important; margin-top: 25px !important;}.tik li::before{content: \"\\002714\";  margin-left: -28px; margin-right:5px;  }.tik li { list-style: none;}/*OL styles*/ol.uromanbull {list-style-type: upper-roman;}    /* class=uromanbull  */ol.lromanbull {list-style-type: lower-roman;}    /* class=lromanbull  */ol.ualphabull, .arrow .lalphabull {list-style-type: upper-alpha;}    /* class=ualphabull  */ol.lalphabull {list-style-type: lower-alpha;}    /* class=lalphabull  */ol.lgreekbull {list-style-type: lower-greek;}     /* class=lgreekbull  */ol, ul{\tmargin-left: 8px !important;\tmargin-bottom: 15px !important;}ol{\tlist-style-type: decimal}ul li {    list-style-type: disc;\t/*ul li*/}.article-investigation,.article-investigation .media-body,.article-investigation .media-body div,, .article-investigation .media-body .small,.article-investigation  .media-body p,{font-family: \"Raleway\";color: #000 !important;font-weight: 500;}.article-investigation h4{color: #04589f !important; font-size: 16px;font-weight: bold;}.article-investigation ol{\tlist-style-type: decimal}.article-investigation ul:not(.arrow),.article-investigation ul:not(.arrow) li{\tlist-style-type: disc;}.article-investigation ol,.article-investigation ul{\tmargin-left: 8px !important;}ol li, ul li{\tmargin-left: 6px}.investigation{font-weight: bold;}.ddLink{text-decoration-color: #000;}.ddLink{color: #000;}</style>"+parentDetails
            // Scripts in the details HTML can run only because of this setting. The
            // WebChromeClient gives the WebView a handler for browser-level events such as
            // JavaScript dialogs.
            detailsWebView.settings.javaScriptEnabled = true
            val mWebSettings = detailsWebView.settings //Gets the webview settings that's responsible of the webview view behavior.
            // A transparent background lets the activity's own background show behind the rendered
            // text.
            detailsWebView.setBackgroundColor(Color.TRANSPARENT)
            detailsWebView.webChromeClient = WebChromeClient()
            // The string is loaded as-is with a null base URL and UTF-8 encoding, so characters
            // such as '#' and '%' in the stylesheet are kept as content.
            detailsWebView.loadDataWithBaseURL(null, styledText, "text/html", "UTF-8", null)

            // Set explicitly so the view is shown whatever visibility the layout gives it.
            detailsWebView.visibility=View.VISIBLE
        } else {
            detailsWebView.visibility = View.GONE
        }

    }

    /**
     * Handles only the Back key and returns true after starting the target, so the event is
     * consumed and super.onKeyDown never sees it. Other keys fall through to the superclass. These
     * branches must stay in step with onOptionsItemSelected, which repeats them for the Up button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // root chooses the target. "system", "notification" and "search" go to
            // InvestigationDetailsActivity1. "search_inv" and "list" go to
            // InvestigationDetailsActivity with the full set of extras. Any other value goes to
            // InvestigationDetailsActivity with a shorter set. Kotlin == is null-safe, so a
            // missing root simply falls to the last branch.
            if (root == "system" || root == "notification") {
                val intent = Intent(this, InvestigationDetailsActivity1::class.java)


                // With CLEAR_TOP, if the target is already in this task, every activity above it,
                // this one included, is finished and the target is shown with this intent. If it
                // is not, a new instance starts on top of this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // Each extra is the field read from the matching key in onCreate, so the target
                // receives the values this screen was opened with.
                intent.putExtra("c_id", categoryId)
                intent.putExtra("c_name", categoryName)
                intent.putExtra("s_id", sectionId)
                intent.putExtra("c_details", categoryDetails)
                intent.putExtra("root", root)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("id", itemId)
                intent.putExtra("name", itemName)
                intent.putExtra("i_id", investigationId)
                intent.putExtra("id", itemId)

                intent.putExtra("id1", secondaryId)
                intent.putExtra("name", itemName)
                intent.putExtra("type", type)

                intent.putExtra("name1", secondaryName)
                intent.putExtra("type1", secondaryType)
                intent.putExtra("root", root)
                intent.putExtra("searchKey", searchKey)



                // c_type is sent as an Int, so the target can read it with getIntExtra. A value
                // that was missing on arrival is sent as an explicit 0, not as an absent key.
                intent.putExtra("c_type", categoryType)
                intent.putExtra("m_root", masterRoot)
                intent.putExtra("m_id", masterId)

                startActivity(intent)
            }
            else if(root == "search") {

                // The search branch builds the same intent, with the same target and extras, as
                // the system and notification branch above.
                val intent = Intent(this, InvestigationDetailsActivity1::class.java)

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                intent.putExtra("c_id", categoryId)
                intent.putExtra("c_name", categoryName)
                intent.putExtra("s_id", sectionId)
                intent.putExtra("c_details", categoryDetails)
                intent.putExtra("root", root)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("id", itemId)
                intent.putExtra("name", itemName)
                intent.putExtra("i_id", investigationId)
                intent.putExtra("id", itemId)

                intent.putExtra("id1", secondaryId)
                intent.putExtra("name", itemName)
                intent.putExtra("type", type)

                intent.putExtra("name1", secondaryName)
                intent.putExtra("type1", secondaryType)
                intent.putExtra("root", root)
                intent.putExtra("searchKey", searchKey)



                intent.putExtra("c_type", categoryType)
                intent.putExtra("m_root", masterRoot)
                intent.putExtra("m_id", masterId)

                startActivity(intent)
            }else if(root == "search_inv" || root == "list"){
                // search_inv and list return to InvestigationDetailsActivity but still send the
                // id1, name1, type and type1 extras.
                val intent = Intent(this, InvestigationDetailsActivity::class.java)

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                intent.putExtra("c_id", categoryId)
                intent.putExtra("c_name", categoryName)
                intent.putExtra("s_id", sectionId)
                intent.putExtra("c_details", categoryDetails)
                intent.putExtra("root", root)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("id", itemId)
                intent.putExtra("name", itemName)
                intent.putExtra("i_id", investigationId)
                intent.putExtra("id", itemId)

                intent.putExtra("id1", secondaryId)
                intent.putExtra("name", itemName)
                intent.putExtra("type", type)

                intent.putExtra("name1", secondaryName)
                intent.putExtra("type1", secondaryType)
                intent.putExtra("root", root)
                intent.putExtra("searchKey", searchKey)

                intent.putExtra("c_type", categoryType)

                intent.putExtra("m_root", masterRoot)
                intent.putExtra("m_id", masterId)

                startActivity(intent)
            }else {
                // Fallback for any other root, including null. Only the category, section, item,
                // investigation, search and master extras are sent, so the target sees id1, name1,
                // type and type1 as absent.
                val intent = Intent(this, InvestigationDetailsActivity::class.java)

                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                intent.putExtra("c_id", categoryId)
                intent.putExtra("c_name", categoryName)
                intent.putExtra("s_id", sectionId)
                intent.putExtra("i_id", investigationId)
                intent.putExtra("c_details", categoryDetails)
                intent.putExtra("root", root)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("id", itemId)
                intent.putExtra("name", itemName)
                intent.putExtra("c_type", categoryType)

                intent.putExtra("m_root", masterRoot)
                intent.putExtra("m_id", masterId)

                startActivity(intent)

            }
            // Returning true marks Back as handled whichever branch ran.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only the toolbar Up item is handled here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                // Same four-way routing on root as onKeyDown, with identical targets and extras,
                // so Back and Up land on the same screen. A change to one must be copied to the
                // other.
                if (root == "system" || root == "notification") {
                    val intent = Intent(this, InvestigationDetailsActivity1::class.java)


                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    intent.putExtra("c_id", categoryId)
                    intent.putExtra("c_name", categoryName)
                    intent.putExtra("s_id", sectionId)
                    intent.putExtra("c_details", categoryDetails)
                    intent.putExtra("root", root)
                    intent.putExtra("searchKey", searchKey)
                    intent.putExtra("id", itemId)
                    intent.putExtra("name", itemName)
                    intent.putExtra("i_id", investigationId)
                    intent.putExtra("id", itemId)

                    intent.putExtra("id1", secondaryId)
                    intent.putExtra("name", itemName)
                    intent.putExtra("type", type)

                    intent.putExtra("name1", secondaryName)
                    intent.putExtra("type1", secondaryType)
                    intent.putExtra("root", root)
                    intent.putExtra("searchKey", searchKey)



                    intent.putExtra("c_type", categoryType)
                    intent.putExtra("m_root", masterRoot)
                    intent.putExtra("m_id", masterId)

                    startActivity(intent)
                }
                else if(root == "search") {

                    val intent = Intent(this, InvestigationDetailsActivity1::class.java)

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    intent.putExtra("c_id", categoryId)
                    intent.putExtra("c_name", categoryName)
                    intent.putExtra("s_id", sectionId)
                    intent.putExtra("c_details", categoryDetails)
                    intent.putExtra("root", root)
                    intent.putExtra("searchKey", searchKey)
                    intent.putExtra("id", itemId)
                    intent.putExtra("name", itemName)
                    intent.putExtra("i_id", investigationId)
                    intent.putExtra("id", itemId)

                    intent.putExtra("id1", secondaryId)
                    intent.putExtra("name", itemName)
                    intent.putExtra("type", type)

                    intent.putExtra("name1", secondaryName)
                    intent.putExtra("type1", secondaryType)
                    intent.putExtra("root", root)
                    intent.putExtra("searchKey", searchKey)



                    intent.putExtra("c_type", categoryType)
                    intent.putExtra("m_root", masterRoot)
                    intent.putExtra("m_id", masterId)

                    startActivity(intent)
                }else if(root == "search_inv" || root == "list"){

                    val intent = Intent(this, InvestigationDetailsActivity::class.java)

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    intent.putExtra("c_id", categoryId)
                    intent.putExtra("c_name", categoryName)
                    intent.putExtra("s_id", sectionId)
                    intent.putExtra("c_details", categoryDetails)
                    intent.putExtra("root", root)
                    intent.putExtra("searchKey", searchKey)
                    intent.putExtra("id", itemId)
                    intent.putExtra("name", itemName)
                    intent.putExtra("i_id", investigationId)
                    intent.putExtra("id", itemId)

                    intent.putExtra("id1", secondaryId)
                    intent.putExtra("name", itemName)
                    intent.putExtra("type", type)

                    intent.putExtra("name1", secondaryName)
                    intent.putExtra("type1", secondaryType)
                    intent.putExtra("root", root)
                    intent.putExtra("searchKey", searchKey)

                    intent.putExtra("c_type", categoryType)

                    intent.putExtra("m_root", masterRoot)
                    intent.putExtra("m_id", masterId)

                    startActivity(intent)


                }else {

                    val intent = Intent(this, InvestigationDetailsActivity::class.java)

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    intent.putExtra("c_id", categoryId)
                    intent.putExtra("c_name", categoryName)
                    intent.putExtra("s_id", sectionId)
                    intent.putExtra("i_id", investigationId)
                    intent.putExtra("c_details", categoryDetails)
                    intent.putExtra("root", root)
                    intent.putExtra("searchKey", searchKey)
                    intent.putExtra("id", itemId)
                    intent.putExtra("name", itemName)
                    intent.putExtra("c_type", categoryType)

                    intent.putExtra("m_root", masterRoot)
                    intent.putExtra("m_id", masterId)

                    startActivity(intent)

                }
                // Returning true tells the framework the Up press was consumed, so no further
                // handling runs for it.
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every resume, not only the first, so the screen is reported again each time the user
     * comes back to it from another activity.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.Tracker.trackScreen("Parameter Details")
    }
}
