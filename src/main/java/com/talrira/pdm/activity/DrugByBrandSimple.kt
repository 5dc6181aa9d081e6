/*
 * Shows a list of drug brands: those of one generic, loaded at once when a generic_id extra is
 * given, or every brand, loaded on DrugsLoaderThread and handed back through loadHandler while a
 * progress dialog is up. A company text field narrows the list: each edit queries matching company
 * names and swaps the company list into view, and a company name passed in the intent lists that
 * company's brands for the generic. For a generic, one banner advert is picked at random and drawn
 * either from a file or from the assets, as a stored preference decides. Back and Up rebuild the
 * screen the user came from out of the ob and d_root extras and pass the navigation extras back.
 * Every query on the main thread opens the shared DatabaseAdapter, runs inside try, and closes it
 * in finally.
 */
package com.talrira.pdm.activity

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import textutil.StringUtils

import com.google.android.material.textfield.TextInputLayout
import com.talrira.pdm.R
import com.talrira.pdm.db.Advirtise
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Drugs
import com.talrira.pdm.db.IdName
import com.talrira.pdm.ui.DisplayDiagnosis

import java.io.IOException
import java.util.ArrayList
import java.util.Random

import adapters.CompanyListAdapter
import adapters.DrugListAdapter

import analytics.AnalyticsTracker

import common.BannerClickListener
import prefs.PrefManager

import listeners.ActivityClickListener
import listeners.CompanyItemClickListener
import listeners.DrugItemClickListener

class DrugByBrandSimple : AppCompatActivity() {
    private var drugListView: ListView? = null
    private var companyEditText: EditText? = null
    private var companyListView: ListView? = null
    /**
     * Replaced on the main thread in loadHandler with the list loaded by DrugsLoaderThread.
     */
    private var drugList: ArrayList<Drugs>? = null
    /**
     * Filled only when a companyName_text extra is present, with that company's brands of the
     * generic.
     */
    private var companyDrugList: ArrayList<Drugs>? = null
    /**
     * Shared by every query on the main thread; each use opens it, runs one query and closes it in
     * a finally block, so no connection stays open between calls.
     */
    private var databaseAdapter: DatabaseAdapter? = null
    private var drugAdapter: DrugListAdapter? = null
    private var companyAdapter: CompanyListAdapter? = null
    private var loadingDialog: ProgressDialog? = null
    private var drugTextView: TextView? = null
    private var drugDetailsButton: Button? = null
    /**
     * Starts as the cNameKey extra and then tracks the company field on each edit; after the
     * background load it is written back into the field, which runs the company search again.
     */
    private var companyNameKey: String? = null
    private var searchKey: String? = null
    private var homeTextView: TextView? = null
    private var iconTypeface: Typeface? = null
    private var itemId: String? = null
    private var secondaryItemId: String? = null
    private var searchType: String? = null
    private var advanceSearch: String? = null
    private var brandName: String? = null
    private var genericName: String? = null
    private var companyName: String? = null
    private var condition: String? = null
    private var genericId: String? = null
    private var therapiticId: String? = null
    private var indicationId: String? = null
    private var indicationName: String? = null
    private var systemicId: String? = null
    private var firstSystemicId: String? = null
    private var firstSystemicName: String? = null
    private var systemicName: String? = null
    private var extraValue: String? = null
    private var itemName: String? = null
    private var itemType: String? = null
    private var selectedId: String? = null
    private var secondaryItemName: String? = null
    private var secondaryItemType: String? = null
    /**
     * Takes the c_type extra, 0 when it is absent, and is passed on unchanged by every Back and Up
     * route that rebuilds a screen.
     */
    private var contentType: Int = 0
    private var mainRoot: String? = null
    private var mainId: String? = null
    /**
     * From the ob extra, false by default; when true, Back and Up go to DrugDetailsForGenericShow
     * whatever drugRoot holds.
     */
    private var obFlag = false
    private var extraValue1: String? = null
    /**
     * When non-empty, the drug list shows this company's brands, and both the synchronous and the
     * background load leave that adapter in place.
     */
    var companyNameText: String? = null
    private lateinit var prefManager: PrefManager
    var advertiseList: ArrayList<Advirtise>? = null
    /**
     * Read from preferences in onCreate; true takes the banner from a file by its name, false from
     * an asset by its xhdpi path.
     */
    private var isAddvirtise: Boolean? = false
    private var bannerImage: ImageView? = null
    private var rootValue: String? = null
    /**
     * The d_root extra, which picks the screen that Back and Up return to: therapitic, system,
     * generic_search or bsearch.
     */
    private var drugRoot: String? = null
    private var companyNameList: ArrayList<IdName>? = null

    init {
        // Created on construction and not kept
        Handler()
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the main thread and
     * may touch views. The worker thread passes the loaded list in message 0, and it is stored in
     * drugList here.
     */
    private var loadHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // The dialog is created only on the path that starts DrugsLoaderThread, and only that
            // thread sends this message, so it is set by the time this runs.
            loadingDialog!!.dismiss()
            // The list arrives as the message object, so the cast is unchecked; the thread sends a
            // message only after its query returns.
            drugList = msg.obj as ArrayList<Drugs>?
            // A company filter keeps the company's brands listed.
            if (companyNameText.isNullOrEmpty()) {
                drugAdapter = DrugListAdapter(this@DrugByBrandSimple, drugList!!)
                drugListView!!.adapter = drugAdapter
            }
            // Set on every delivery, so it also applies to the company brand list that was kept.
            drugListView!!.isFastScrollEnabled = true
            // Done after the adapter change: the watcher is attached by now, so a non-empty key
            // runs the company query and shows the company list in place of the brands.
            if (companyNameKey != null) {
                companyEditText!!.setText(companyNameKey)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_by_brand_simple)

        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // Up is enabled here, and onOptionsItemSelected treats it like Back.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        this.prefManager = PrefManager(this)


        val size = Point()
        val w = windowManager
        w.defaultDisplay.getSize(size)
        val measuredWidth = size.x


        companyListView = findViewById(R.id.lsCompany) as ListView
        companyEditText = findViewById(R.id.et_Company) as EditText
        val sponsorText = findViewById(R.id.sponsorLayout) as LinearLayout
        val drugNameTextView = findViewById(R.id.tvSdrugName) as TextView
        val strengthTextView = findViewById(R.id.tvSStrength) as TextView
        val genericNameTextView = findViewById(R.id.tvSgenericName) as TextView
        val companyNameTextView = findViewById(R.id.tvScompanyName) as TextView
        drugDetailsButton = findViewById(R.id.btnDrugDetails) as Button
        val formTextView = findViewById(R.id.tvSForm) as TextView
        drugTextView = findViewById(R.id.tvDrug) as TextView
        drugListView = findViewById(R.id.listView) as ListView
        databaseAdapter = DatabaseAdapter(this)
        homeTextView = findViewById(R.id.txHome) as TextView
        // An icon font from the assets, so the home text shows a glyph that opens a screen through
        // ActivityClickListener.
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeTextView!!.setTypeface(iconTypeface)
        homeTextView!!.setOnClickListener(ActivityClickListener(this, 5))

        companyNameList = ArrayList()
        drugList = ArrayList()
        companyDrugList = ArrayList()

        // This local copy of the starting intent is the one that the company click listener
        // receives below.
        val intent = intent
        searchType = intent.getStringExtra("searchtype")
        if (searchType != null) {
            if (StringUtils.isEqual(searchType!!, "generic")) {}
        }

        advanceSearch = intent.getStringExtra("AdvanceSearch")
        brandName = intent.getStringExtra("BrandName")
        genericName = intent.getStringExtra("GenericName")
        companyName = intent.getStringExtra("CompanyName")
        condition = intent.getStringExtra("Condition")

        // Kept so the typed company filter can be restored once the full list has loaded.
        companyNameKey = intent.getStringExtra("cNameKey")
        searchKey = intent.getStringExtra("searchKey")
        genericId = intent.getStringExtra("generic_id")
        intent.getStringExtra("generic_name")
        therapiticId = intent.getStringExtra("therapitic_id")
        indicationId = intent.getStringExtra("indication_id")
        indicationName = intent.getStringExtra("indication_name")
        systemicId = intent.getStringExtra("systemic_id")
        systemicName = intent.getStringExtra("systemic_name")
        firstSystemicId = intent.getStringExtra("first_systemic_id")
        firstSystemicName = intent.getStringExtra("first_systemic_name")
        extraValue = intent.getStringExtra("value")
        extraValue1 = intent.getStringExtra("value1")
        companyNameText = intent.getStringExtra("companyName_text")
        secondaryItemId = intent.getStringExtra("id1")
        itemId = intent.getStringExtra("id")
        itemName = intent.getStringExtra("name")
        itemType = intent.getStringExtra("type")
        secondaryItemId = intent.getStringExtra("id1")
        secondaryItemName = intent.getStringExtra("name1")
        secondaryItemType = intent.getStringExtra("type1")
        rootValue = intent.getStringExtra("root")
        drugRoot = intent.getStringExtra("d_root")
        selectedId = intent.getStringExtra("s_id")
        // Ints and booleans take the given default, 0 or false, when the extra is missing, while
        // absent strings stay null.
        contentType = intent.getIntExtra("c_type", 0)
        mainRoot = intent.getStringExtra("m_root")
        mainId = intent.getStringExtra("m_id")
        obFlag = intent.getBooleanExtra("ob", false)
        Log.e("ob", "" + obFlag)

        // This runs before the TextWatcher is attached, so setting the text here does not start a
        // company search; the cursor is put at the end for further typing.
        if (companyNameText != null && companyNameText!!.length != 0) {
            companyEditText!!.setText(companyNameText)
            companyEditText!!.setSelection(companyEditText!!.text.length)
            databaseAdapter!!.open()
            try {
                // The generic id may be null here; what the query does with that depends on
                // DatabaseAdapter.
                companyDrugList = databaseAdapter!!.getDrugsByBrandForCompany(genericId, companyNameText)
            } finally {
                databaseAdapter!!.close()
            }
            drugAdapter = DrugListAdapter(this, companyDrugList!!)
            drugListView!!.adapter = drugAdapter
            drugListView!!.visibility = View.VISIBLE
            companyListView!!.visibility = View.GONE
            // The listener that is set after the brand load below replaces this one with mode 1 on
            // every path.
            drugListView!!.onItemClickListener = DrugItemClickListener(this, 0)
        }
        // Each keystroke runs a company query on the main thread and rebuilds the company adapter,
        // so the list follows the field live.
        companyEditText!!.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                companyNameKey = s.toString()

                // An empty field, such as after the text is deleted, hides the company list and
                // shows the drug list again without any query.
                if (!StringUtils.isEqual(companyNameKey!!, "")) {
                    println("5")

                    if (companyNameKey != null && companyNameKey!!.length != 0) {
                        databaseAdapter!!.open()
                        try {
                            // Matches company names against the typed key, within the generic when
                            // genericId is set.
                            companyNameList = databaseAdapter!!.getCompanyName(genericId, companyNameKey)
                        } finally {
                            databaseAdapter!!.close()
                        }
                        companyAdapter = CompanyListAdapter(applicationContext, companyNameList!!)
                        companyListView!!.adapter = companyAdapter
                        companyListView!!.visibility = View.VISIBLE
                        drugListView!!.visibility = View.GONE
                        // Picking a company is left to CompanyItemClickListener, which gets the
                        // starting intent so it can carry its extras on.
                        companyListView!!.onItemClickListener = CompanyItemClickListener(this@DrugByBrandSimple, intent, 0)
                    }
                } else {
                    companyListView!!.visibility = View.GONE
                    drugListView!!.visibility = View.VISIBLE
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        intent.getBooleanExtra("last", false)
        // With a generic id the brands load at once on the main thread; without one the whole
        // brand list loads on a worker thread behind a blocking dialog.
        if (genericId != null) {
            databaseAdapter!!.open()
            try {
                drugList = databaseAdapter!!.getDrugsByGenricId(genericId)
            } finally {
                databaseAdapter!!.close()
            }
        } else {
            supportActionBar!!.title = "Drugs By Brand"

            // Shown before the thread starts so it is already up when loadHandler dismisses it.
            loadingDialog = ProgressDialog.show(this, "", "Please Wait\nLoading Drugs By Brand.....")
            val drugsLoaderThread = DrugsLoaderThread()
            drugsLoaderThread.start()
        }
        // When the background load was started above, this check sees the empty list from
        // onCreate; the loaded list is then shown by loadHandler instead.
        if (drugList!!.size > 0) {
            drugTextView!!.visibility = View.GONE
            drugDetailsButton!!.visibility = View.GONE
            // A company filter keeps the company's brands listed above.
            if (companyNameText.isNullOrEmpty()) {
                drugAdapter = DrugListAdapter(this, drugList!!)
                drugListView!!.adapter = drugAdapter
            }
            // The title comes from the first row: a generic named Amoxicillin gives "Brands of
            // Amoxicillin".
            supportActionBar!!.title = "Brands of " + drugList!![0].getGeneric_name()!!
        } else {
            // An empty result leaves the placeholder text and details button showing instead of
            // rows.
            drugTextView!!.visibility = View.VISIBLE
            drugDetailsButton!!.visibility = View.VISIBLE
        }
        // Applies to whichever list ended up in the drug list view, including the company brand
        // list.
        drugListView!!.onItemClickListener = DrugItemClickListener(this, 1)
        // The watcher is attached now, so setting the text here would run the company search and
        // show the company list.
        if (companyNameText != null && companyEditText!!.text.toString() != companyNameText) {
            companyEditText!!.setText(companyNameText)
        }
        bannerImage = findViewById(R.id.ivBanner) as ImageView
        val preferences = getSharedPreferences("MIMS", 0)
        if (preferences != null) {
            isAddvirtise = preferences.getBoolean("isAddvirtise", false)
            preferences.getInt("fulladdCounter", 0)
        }
        databaseAdapter!!.open()
        if (genericId != null) {
            try {
                // Adverts are looked up only for a generic, with the type argument "2".
                advertiseList = databaseAdapter!!.getAdvirtises(genericId, "2")
            } finally {
                databaseAdapter!!.close()
            }
            if (advertiseList!!.size > 0) {
                val ra = Random()
                // nextInt(size) gives an index from 0 to size minus one, so three adverts give 0,
                // 1 or 2 with equal odds.
                val index = ra.nextInt(advertiseList!!.size)
                val url = advertiseList!![index].url
                if (isAddvirtise!!) {

                    val fileName = advertiseList!![index].name
                    // decodeFile returns null when the file cannot be read, and a null bitmap
                    // leaves the banner shown with no image.
                    val bitmap = BitmapFactory.decodeFile("/sdcard/.mimsposters/" + fileName!!)
                    bannerImage!!.visibility = View.VISIBLE
                    bannerImage!!.setImageBitmap(bitmap)
                } else {
                    bannerImage!!.visibility = View.VISIBLE

                    try {
                        // use closes the asset stream once the bitmap is decoded, even when
                        // decoding throws.
                        val d = assets.open(advertiseList!![index].xhdpi!!).use { ims -> BitmapFactory.decodeStream(ims) }
                        // With DENSITY_NONE the bitmap is drawn at its pixel size and not rescaled
                        // for the screen density.
                        d.setDensity(Bitmap.DENSITY_NONE)
                        bannerImage!!.setImageBitmap(d)
                    } catch (ex: IOException) {
                        ex.printStackTrace()

                    }

                }
                // The banner is clickable only when the chosen advert has a non-empty url.
                if (url != null && !StringUtils.isEqual(url, "")) {
                    bannerImage!!.setOnClickListener(BannerClickListener(url, this, 1))

                }

            }
        }
        databaseAdapter!!.open()
        try {
            databaseAdapter!!.getAdvirtises("1")
        } finally {
            databaseAdapter!!.close()
        }
        // On the AI brand list the company filter field is hidden, so no company search can start.
        if (prefManager.getListType() == "brand_List_AI") {
            val t = findViewById(R.id.txCompany) as TextInputLayout
            t.visibility = View.GONE
        }
    }

    /**
     * Loads the full brand list off the main thread and passes it to loadHandler, the only place
     * the result touches views.
     */
    private inner class DrugsLoaderThread : Thread() {
        /** Its own adapter: onCreate goes on opening and closing the screen's one on the main thread meanwhile. */
        private val loaderAdapter = DatabaseAdapter(this@DrugByBrandSimple)

        /**
         * Runs off the main thread, so it only loads the list and hands it, with all view work, to
         * loadHandler. The finally block closes the database even when the query throws, but then
         * no message is sent and the dialog stays up.
         */
        override fun run() {
            loaderAdapter.open()
            var loaded: ArrayList<Drugs>? = null
            try {
                loaded = loaderAdapter.drugsByBrand
            } finally {
                loaderAdapter.close()
            }
            // Message code 0 with the list as its object; sendToTarget queues it on the main
            // thread's Looper.
            loadHandler.obtainMessage(0, loaded).sendToTarget()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back routing checks obFlag first, then drugRoot, then the AI answer's brand list, which
        // returns to DisplayDiagnosis as Up does. Back is consumed in every case, so when no branch
        // matches nothing happens and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (obFlag) {
                // Rebuilds the generic details screen with every navigation extra, adding last set
                // to true and the ob flag itself.
                val intent = Intent(this, DrugDetailsForGenericShow::class.java)
                intent.putExtra("generic_id", genericId)
                // The cast picks the String overload of putExtra, so i_id is stored as a null
                // string.
                intent.putExtra("i_id", null as String?)
                intent.putExtra("s_id", selectedId)
                intent.putExtra("id", itemId)
                intent.putExtra("id1", secondaryItemId)
                intent.putExtra("name", itemName)
                intent.putExtra("type", itemType)
                intent.putExtra("name1", secondaryItemName)
                intent.putExtra("type1", secondaryItemType)
                intent.putExtra("root", rootValue)
                intent.putExtra("d_root", drugRoot)
                intent.putExtra("therapitic_id", therapiticId)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("last", true)
                intent.putExtra("c_type", contentType)
                intent.putExtra("m_root", mainRoot)
                intent.putExtra("m_id", mainId)
                intent.putExtra("ob", obFlag)
                startActivity(intent)
                finish()
            } else if (drugRoot == "therapitic") {
                val intent = Intent(this, TherapiticActivity::class.java)
                // With CLEAR_TOP an existing instance of the target in this task is brought
                // forward and the activities above it are removed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("i_id", null as String?)
                intent.putExtra("s_id", selectedId)
                intent.putExtra("id", itemId)
                intent.putExtra("id1", secondaryItemId)
                intent.putExtra("name", itemName)
                intent.putExtra("type", itemType)
                intent.putExtra("name1", secondaryItemName)
                intent.putExtra("type1", secondaryItemType)
                intent.putExtra("type1", secondaryItemType)
                intent.putExtra("root", rootValue)
                intent.putExtra("therapitic_id", therapiticId)
                Log.e("therapitic_id", therapiticId!!)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("c_type", contentType)
                intent.putExtra("m_root", mainRoot)
                intent.putExtra("m_id", mainId)
                startActivity(intent)
                finish()
            } else if (drugRoot == "system") {
                val intent = Intent(this, SystemDetailsActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("i_id", null as String?)
                intent.putExtra("s_id", selectedId)
                intent.putExtra("id", itemId)
                intent.putExtra("id1", secondaryItemId)
                intent.putExtra("name", itemName)
                intent.putExtra("type", itemType)
                intent.putExtra("name1", secondaryItemName)
                intent.putExtra("type1", secondaryItemType)
                intent.putExtra("root", rootValue)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("c_type", contentType)
                intent.putExtra("m_root", mainRoot)
                intent.putExtra("m_id", mainId)
                intent.putExtra("ob", obFlag)
                startActivity(intent)
            } else if (drugRoot == "generic_search" || drugRoot == "bsearch") {
                val intent = Intent(this, DrugSearch::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("searchKey", searchKey)
                Log.i("search Key", searchKey!!)
                intent.putExtra("d_root", drugRoot)
                intent.putExtra("c_type", contentType)
                intent.putExtra("m_root", mainRoot)
                intent.putExtra("m_id", mainId)
                startActivity(intent)
                finish()
            } else if (prefManager.getListType() == "brand_List_AI") {
                startActivity(Intent(this, DisplayDiagnosis::class.java))
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles any menu item, Up included, with the same routing as Back, except that the last case
     * always opens DisplayDiagnosis; true is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (obFlag) {
            val intent = Intent(this, DrugDetailsForGenericShow::class.java)
            intent.putExtra("generic_id", genericId)
            intent.putExtra("i_id", null as String?)
            intent.putExtra("s_id", selectedId)
            intent.putExtra("id", itemId)
            intent.putExtra("id1", secondaryItemId)
            intent.putExtra("name", itemName)
            intent.putExtra("type", itemType)
            intent.putExtra("name1", secondaryItemName)
            intent.putExtra("type1", secondaryItemType)
            intent.putExtra("root", rootValue)
            intent.putExtra("d_root", drugRoot)
            intent.putExtra("therapitic_id", therapiticId)
            intent.putExtra("searchKey", searchKey)
            intent.putExtra("last", true)
            intent.putExtra("c_type", contentType)
            intent.putExtra("m_root", mainRoot)
            intent.putExtra("m_id", mainId)
            intent.putExtra("ob", obFlag)
            startActivity(intent)
            finish()
        } else if (drugRoot == "therapitic") {
            val intent = Intent(this, TherapiticActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("i_id", null as String?)
            intent.putExtra("id", itemId)
            intent.putExtra("id1", secondaryItemId)
            intent.putExtra("s_id", selectedId)
            intent.putExtra("name", itemName)
            intent.putExtra("type", itemType)
            intent.putExtra("name1", secondaryItemName)
            intent.putExtra("type1", secondaryItemType)
            intent.putExtra("type1", secondaryItemType)
            intent.putExtra("root", rootValue)
            intent.putExtra("therapitic_id", therapiticId)
            intent.putExtra("searchKey", searchKey)
            intent.putExtra("c_type", contentType)
            intent.putExtra("m_root", mainRoot)
            intent.putExtra("m_id", mainId)
            startActivity(intent)
            finish()
        } else if (drugRoot == "system") {
            val intent = Intent(this, SystemDetailsActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("i_id", null as String?)
            intent.putExtra("s_id", selectedId)
            intent.putExtra("id", itemId)
            intent.putExtra("id1", secondaryItemId)
            intent.putExtra("name", itemName)
            intent.putExtra("type", itemType)
            intent.putExtra("name1", secondaryItemName)
            intent.putExtra("type1", secondaryItemType)
            intent.putExtra("root", rootValue)
            intent.putExtra("searchKey", searchKey)
            intent.putExtra("c_type", contentType)
            intent.putExtra("m_root", mainRoot)
            intent.putExtra("m_id", mainId)
            intent.putExtra("ob", obFlag)
            startActivity(intent)

        } else if (drugRoot == "generic_search" || drugRoot == "bsearch") {
            val intent = Intent(this, DrugSearch::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("searchKey", searchKey)
            Log.i("search Key", searchKey!!)
            intent.putExtra("d_root", drugRoot)
            intent.putExtra("c_type", contentType)
            intent.putExtra("m_root", mainRoot)
            intent.putExtra("m_id", mainId)
            startActivity(intent)
            finish()
        } else {

            startActivity(Intent(this, DisplayDiagnosis::class.java))
            finish()
        }

        return true
    }


    protected override fun onResume() {
        super.onResume()
        // Records this screen under the name "Drug by generic" each time it comes to the front.
        AnalyticsTracker.instance.trackScreen("Drug by generic")
    }

    protected override fun onPause() {
        super.onPause()

    }

    companion object {
        const val NO_VALUE = 0
    }
}
