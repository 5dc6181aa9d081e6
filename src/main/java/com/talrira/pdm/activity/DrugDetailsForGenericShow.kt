/*
 * Shows the details screen for one generic drug. initViews reads the intent extras and loads
 * several things from DatabaseAdapter, each query between its own open and close: the clinical
 * rows, the brand row, the therapeutic class, whether a brand exists and a sponsor banner. It then
 * fills the header views and a sixteen-group expandable list. bindViews compares the stored
 * specialty and district with indices loaded by two IO coroutines, then either requests
 * value-added slider content or loads a banner card. The slider answer arrives in
 * SliderItemCallback. ExpandableDetailsAdapter reads drugsDetails and therapeuticClass and marks
 * slots in counts, which onStop turns into logged text.
 */
package com.talrira.pdm.activity

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.BaseExpandableListAdapter
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.ChipGroup
import com.talrira.pdm.R
import com.talrira.pdm.db.Advirtise
import com.talrira.pdm.db.DBModel
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Drugs
import com.talrira.pdm.db.Repository
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentSpecialityIndex
import analytics.AnalyticsTracker
import listeners.BannerFallbackLoader
import listeners.BannerLoader
import listeners.ClickListener
import listeners.DistrictIndexLoader
import listeners.PostRunnable
import listeners.ScrollRunnable
import listeners.SliderLoader
import listeners.SpecialityIndexLoader
import prefs.PrefManager
import util.ErrorReporting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Locale
import java.util.Random
import kotlin.jvm.internal.Ref

/**
 * The lateinit fields below are assigned in initViews or bindViews and throw if read earlier, so
 * onCreate must call initViews before touching dbAdapter or any view.
 */
class DrugDetailsForGenericShow : AppCompatActivity() {
    private var expandableList: ExpandableListView? = null
    private var brandName: String? = null
    private var genericName: String? = null
    private var companyId: String? = null
    private var brandId: String? = null
    private var genericId: String? = null
    private var genericNameExtra: String? = null
    private var form: String? = null
    private var therapeuticClass: String? = null
    private var therapeuticId: String? = null
    /**
     * Brand rows for the generic; only index 0 is read, to fill the name, form, strength and
     * company header.
     */
    private var genericDetails: ArrayList<Drugs>? = null
    /**
     * Filled only by loadWithoutBrand; only the first row's generic_name decides which message
     * layout is shown.
     */
    private var genericDetailsWithoutBrand: ArrayList<Drugs>? = null
    private var price: String? = null
    private var packSize: String? = null
    /**
     * Clinical rows for genericId; the list adapter reads only index 0, and a null or empty list
     * makes each group fall back to its "Not found" style text.
     */
    private var drugsDetails: ArrayList<Drugs>? = null
    private lateinit var dbAdapter: DatabaseAdapter
    private lateinit var fullLayout: ConstraintLayout
    private lateinit var halfLayout: ConstraintLayout
    private lateinit var mainTitleFullContent: ConstraintLayout
    private lateinit var halfInFullContent: ConstraintLayout
    private lateinit var mainContentFull : ConstraintLayout
    private lateinit var contentTitleHalf: TextView
    private lateinit var mainTitle : TextView
    private var sliderText: String? = null
    private var sliderTitle: TextView? = null
    private lateinit var rightArrow: ImageView
    private lateinit var showCard: CardView
    private lateinit var readMoreCard: CardView
    private lateinit var sliderWebView: WebView
    private var searchKey: String? = ""
    private var searchType: String? = ""
    private var itemId: String? = null
    private var itemName: String? = null
    private var sId: String? = null
    private var root: String? = null
    private var id1: String? = null
    private var type: String? = null
    private var name1: String? = null
    private var type1: String? = null
    private var mRoot: String? = null
    private var mId: String? = null
    private lateinit var repository : Repository
    private var dRoot : String? = null
    /**
     * Result of checkBrandByGenericId; when true the other-brand button is hidden and the "No
     * available local brands" message is used.
     */
    private var brandExists: Boolean = false
    private var cType: Int = 0
    private lateinit var formImage : ImageView
    /**
     * Per-instance flag, so the chip hint animation runs at most once per activity creation while
     * the stored count allows it.
     */
    private var firstRun = true
    private var chipGroup : ChipGroup? = null
    private var chipsLayout : LinearLayout? = null
    /**
     * Cleared by hideFullContent when the full slider content collapses back to the half layout.
     */
    private var sliderVisible : Boolean = false
    private var dataAdapter : DataAdapter? = null
    private lateinit var nameText : TextView
    private lateinit var strengthText: TextView
    private lateinit var formText : TextView
    private lateinit var genericText: TextView
    private lateinit var homeText : TextView
    private lateinit var iconTypeface : Typeface
    private lateinit var companyText : TextView
    private lateinit var otherBrandButton : Button
    private lateinit var errorMessage : TextView
    private lateinit var prefManager: PrefManager
    /**
     * Ten zero slots created in initViews; the adapter sets slots to 1 as groups are shown and
     * onStop reads them back.
     */
    private lateinit var counts: ArrayList<Int>
    private lateinit var adapter: ExpandableDetailsAdapter
    private lateinit var bannerImage: ImageView
    private var actionButton: Button? = null
    /**
     * Group headers in display order; position n here is the groupPosition that getChildView
     * switches on, so reordering this array changes which field each header shows.
     */
    private val groupNames = arrayOf(
        "Indications",
        "Adult Dose",
        "Child Dose",
        "Renal Dose",
        "Hepatic Dose",
        "Elderly Dose",
        "Pregnancy category",
        "Pregnancy Category Note",
        "BNF Pregnancy Category Note",
        "Contraindications",
        "Side effects",
        "Precautions & warnings",
        "Therapeutic Class",
        "Mode of Action",
        "Interaction",
        "Pack size & Price"
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_details_for_generic_show)
        Log.d("DrugDetailsForGeneric", "onCreate: DrugDetailsForGeneric")
        // Must come first: it assigns dbAdapter, prefManager and counts, which the next lines and
        // onStop rely on.
        initViews()
        chipGroup?.isSingleSelection = true

        dbAdapter.open()
        // The slider loader gets a shared holder preset to an empty list, so a reader sees an
        // empty collection rather than null until the loader replaces it.
        val valueAddedContentList = Ref.ObjectRef<Any?>()
        valueAddedContentList.element = emptyList<Any>()
        lifecycleScope.launch(block = SliderLoader(this@DrugDetailsForGenericShow, valueAddedContentList, null))

        // Animation
        val hsv: HorizontalScrollView = findViewById(R.id.hsv)
        Log.d("chipCount", "Count " + prefManager.getChipAnimationCount())
        // The hint runs only while the stored count is below 8, so the animation shows on the
        // first eight creations of this screen and never after.
        if (prefManager.getChipAnimationCount() < 8 && firstRun) {
            // Five ScrollRunnable steps are posted 500 ms apart, from 0.5 s to 2.5 s, each
            // carrying its step index 0 to 4.
            hsv.postDelayed(ScrollRunnable(hsv, 0), 500L)
            hsv.postDelayed(ScrollRunnable(hsv, 1), 1000L)
            hsv.postDelayed(ScrollRunnable(hsv, 2), 1500L)
            hsv.postDelayed(ScrollRunnable(hsv, 3), 2000L)
            hsv.postDelayed(ScrollRunnable(hsv, 4), 2500L)
            firstRun=false
            val count = prefManager.getChipAnimationCount() + 1
            // commit writes synchronously, so the next creation sees the incremented count even if
            // the process dies soon after.
            prefManager.editor.putInt("chipAnimationCount", count).commit()
        }
    }

    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackScreen("Generic Details")
    }

    override fun onDestroy() {
        // Closed before super.onDestroy so the adapter is released while the activity is still
        // fully valid.
        dbAdapter.close()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        var a = ""
        var b = ""
        Log.e("t_size", "" + counts.size)
        // Builds JSON-like fragments from the shown-group flags: for i = 1, "Adult Dose" becomes
        // "adult_dose" and the entry is "\"adult_dose\":\"1\",". Indices 0 to 6 go to a, the rest
        // to b.
        for ((i, `val` ) in counts.withIndex()) {
            Log.e("count", "$i ")
            if (i < 7) {
                try {
                    val formatted = groupNames[i].replace(" ", "_").lowercase(Locale.getDefault())
                    a += "\"" + formatted + "\":\"" + `val` + "\","
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val formatted = groupNames[i].replace(" ", "_").lowercase(Locale.getDefault())
                    b += "\"" + formatted + "\":\"" + `val` + "\","
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        Log.e("a", "$a")
    }

    fun initViews() {

        searchKey = this.intent.getStringExtra("searchKey")

        prefManager = PrefManager(this)
        repository = Repository(this)
        // counts has ten slots even though there are sixteen groups, so onStop only covers the
        // first ten group names.
        val arr = ArrayList<Int>(10)
        for (i in 0 until 10) {
            arr.add(0)
        }
        this.counts = arr

        val point = Point()
        windowManager.defaultDisplay.getSize(point)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        homeText = findViewById(R.id.txHome)

        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeText.typeface = iconTypeface
        homeText.setOnClickListener(ClickListener(this, 0))
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        // A null action bar would throw here; setSupportActionBar on the line above is what
        // supplies it.
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.show()

        val intent = intent
        searchType = intent.getStringExtra("searchtype")
        // Most extras in this block are read and discarded; only the ones assigned to fields
        // affect the screen.
        searchType?.contains("generic")
        showCard = findViewById(R.id.cv_showCard)

        intent.getStringExtra("AdvanceSearch")
        brandName = intent.getStringExtra("BrandName")
        genericName = intent.getStringExtra("GenericName")
        intent.getStringExtra("CompanyName")
        intent.getStringExtra("Condition")
        intent.getStringExtra("selectedindex")
        intent.getStringExtra("cNameKey")
        searchKey = intent.getStringExtra("searchKey")
        intent.getStringExtra("pi")
        companyId = intent.getStringExtra("company_id")
        brandId = intent.getStringExtra("brand_id")
        genericId = intent.getStringExtra("generic_id")
        intent.getStringExtra("indication_id")
        therapeuticId = intent.getStringExtra("therapitic_id")
        genericNameExtra = intent.getStringExtra("generic_name")
        intent.getStringExtra("indication_name")
        intent.getStringExtra("systemic_id")
        intent.getStringExtra("systemic_name")
        intent.getStringExtra("first_systemic_id")
        intent.getStringExtra("first_systemic_name")
        intent.getStringExtra("company_name")
        intent.getStringExtra("brand_name")
        price = intent.getStringExtra("price")
        intent.getStringExtra("strength")
        packSize = intent.getStringExtra("packsize")
        form = intent.getStringExtra("form")
        dRoot = intent.getStringExtra("d_root")
        intent.getStringExtra("value")
        intent.getStringExtra("value1")
        sId = intent.getStringExtra("s_id")
        id1 = intent.getStringExtra("id1")
        itemId = intent.getStringExtra("id")
        itemName = intent.getStringExtra("name")
        type = intent.getStringExtra("type")
        id1 = intent.getStringExtra("id1")
        name1 = intent.getStringExtra("name1")
        type1 = intent.getStringExtra("type1")
        root = intent.getStringExtra("root")
        cType = intent.getIntExtra("c_type", 0)
        mRoot = intent.getStringExtra("m_root")
        mId = intent.getStringExtra("m_id")
        // These three ids choose the query below: dRoot "bsearch" or a non-null company or brand
        // id selects the brand-specific query, otherwise the generic-only one.
        Log.d("brand Details", "Brand -> $brandName  :: genericName -> $genericName :: generic_name -> $genericNameExtra :: generic_id -> $genericId :: brand_id -> $brandId :: company_id -> $companyId")

        val ab1 = supportActionBar


        val extra = intent.getStringExtra("generic_name")
        // A missing generic_name extra makes the title the text "null"; the genericText check
        // further down replaces it with the name from the database.
        ab1!!.title = extra + ""

        dataAdapter = DataAdapter(this)
        dbAdapter = DatabaseAdapter(this)
        dbAdapter.open()
        try {
            // A failure is reported and leaves drugsDetails null, which the adapter turns into
            // fallback text rather than a crash.
            drugsDetails = dbAdapter.getDrugsDetailsByGenericId(genericId)
        } catch (e: Exception) {
            ErrorReporting.getReporter().record(e)
        } finally {

            dbAdapter.close()
        }
        if (dRoot == "bsearch") {
            dbAdapter.open()
            try {
                // If brandId is null the !! throws inside the try, so the error is reported and
                // genericDetails stays null.
                genericDetails =dbAdapter.getGenericDetailsWithBrandNameAID(genericId, brandId!!, companyId)
            } catch (e: java.lang.Exception) {
                ErrorReporting.getReporter().record(e)
            } finally {
                dbAdapter.close()
            }
        }else{
            dbAdapter.open()
            if (companyId == null && brandId == null) {
                try {
                    // Only reached when both company and brand ids are absent, that is, the
                    // generic was opened without a specific brand.
                    genericDetails =dbAdapter.getGenericDetailsWithBrandName(genericId)
                } catch (e: java.lang.Exception) {
                    ErrorReporting.getReporter().record(e)
                } finally {
                    dbAdapter.close()
                }
            } else {
                dbAdapter.open()
                try {
                    genericDetails = dbAdapter.getGenericDetailsWithBrandNameAID(genericId, brandId!!, companyId)
                } catch (e: java.lang.Exception) {
                    ErrorReporting.getReporter().record(e)
                } finally {
                    dbAdapter.close()
                }
            }
        }

        dbAdapter.open()
        try {
            therapeuticClass = dbAdapter.getTherapeuticClassByGenericId(genericId)
        } catch (e: Exception) {
            ErrorReporting.getReporter().record(e)
        } finally {

            dbAdapter.close()
        }
        dbAdapter.open()
        try {
            brandExists = dbAdapter.checkBrandByGenericId(genericId)
        } catch (e: Exception) {
            ErrorReporting.getReporter().record(e)
        } finally {
            dbAdapter.close()
        }
        expandableList  = this@DrugDetailsForGenericShow.findViewById(R.id.expandableListView)
        chipGroup = this.findViewById(R.id.chipGroup)
        chipsLayout = this.findViewById(R.id.chipsLayout)
        bannerImage = this.findViewById(R.id.ivBanner)
        val caid : ImageView = this.findViewById(R.id.ivStar1)
        formImage = this.findViewById(R.id.ivForm1)
        nameText = findViewById(R.id.tvName)
        strengthText = findViewById(R.id.tvStrength)
        formText = findViewById(R.id.tvForm)
        genericText = findViewById(R.id.tvGeneric)
        companyText = findViewById(R.id.tvCompany)
        otherBrandButton = findViewById(R.id.other_brand)
        errorMessage = findViewById(R.id.error_message)
        Log.e("status", "" + brandExists)

        // Hides the other-brand button for notification entries or when brandExists is true;
        // otherwise the button keeps its layout visibility.
        if (dRoot == "notification") {
            otherBrandButton.visibility = View.GONE
        } else if (brandExists == true) {
            otherBrandButton.visibility = View.GONE
        }
        // Without a company id there is no brand row to show, so the brand header is hidden and a
        // message replaces it. form is set to "" so the form!! checks below cannot throw.
        if (companyId == null) {
            nameText.visibility = View.GONE
            formText.visibility = View.GONE
            strengthText.visibility = View.GONE
            companyText.visibility = View.GONE
            formImage.visibility = View.GONE
            genericText.visibility = View.GONE
            errorMessage.visibility = View.VISIBLE
            errorMessage.text = "Please view other brand"
            form = ""
            if (dRoot == "notification") {
                otherBrandButton.visibility = View.GONE
                errorMessage.text = "No available local brands in the market"
            } else if (brandExists == true) {
                otherBrandButton.visibility = View.GONE
                errorMessage.text = "No available local brands in the market"
            } else {
                otherBrandButton.visibility = View.VISIBLE
            }
        } else {
            try {
                // Any failure in this block falls to loadWithoutBrand: a null list, an empty list
                // (index 0 out of bounds) or a null form hitting form!! in the log call.
                nameText.text = genericDetails!![0].brand_name
                formText.text = genericDetails!![0].form
                strengthText.text = genericDetails!![0].strength
                form = genericDetails!![0].form
                Log.e("Form: ", form!!)
                companyText.text = genericDetails!![0].company_name
            } catch (e: Exception) {
                loadWithoutBrand(genericId)
            }
        }

        // The sponsor banner is only looked up for a specific company; the query has no catch, so
        // its exception leaves initViews after the adapter is closed.
        if (companyId != null) {
            dbAdapter.open()
            val advertises: ArrayList<Advirtise>
            try {
                advertises = dbAdapter.getSponsorbannerByCompany(companyId)
            } finally {
                dbAdapter.close()
            }
            if (advertises.size > 0) {
                val n1 = Random()
                // One advertisement is picked uniformly at random; with three rows, n is 0, 1 or
                // 2.
                val n = n1.nextInt(advertises.size)
                Log.e("size", advertises.size.toString() + "<- add size")
                Log.e("n_value", "$n<- value of n")
                advertises[n].url
                val banner = advertises[n].banner!!
                Log.e("image", "$banner<- image banner")
                // A banner value other than "0" is opened directly as an asset path; "0" falls
                // through to the xhdpi asset, and a null xhdpi hides the image.
                if (banner != "0") {
                    bannerImage.visibility = View.VISIBLE
                    try {
                        // get input stream
                        Log.d("Sponsor", "Opening " + advertises[n].banner)
                        val ims = assets.open(advertises[n].banner!!)
                        // load image as Drawable
                        val d = Drawable.createFromStream(ims, null)
                        // set image to ImageView
                        bannerImage.setImageDrawable(d)
                        ims.close()
                    } catch (e: IOException) {
                        Log.d("Sponsor", "Exception on Opening: " + e.localizedMessage)
                        e.printStackTrace()
                    }
                } else if (advertises[n].xhdpi == null) {
                    // A company with no XHDPI advertisement gives a row with no image to show.
                    bannerImage.visibility = View.GONE
                } else {
                    bannerImage.visibility = View.VISIBLE
                    try {
                        // get input stream
                        val ims = assets.open(advertises[n].xhdpi!!)
                        // decode image as Bitmap
                        val bm = BitmapFactory.decodeStream(ims)
                        ims.close()
                        // DENSITY_NONE makes the bitmap draw at its raw pixel size instead of
                        // being scaled for the screen density.
                        bm.density = Bitmap.DENSITY_NONE
                        bannerImage.setImageBitmap(bm)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
            } else {
                bannerImage.visibility = View.GONE
            }
        }

        otherBrandButton.setOnClickListener(ClickListener(this, 1))
        formImage.setImageResource(android.R.color.transparent)
        // The first matching substring wins and the match is case-sensitive. "Film Coated Tablet"
        // gets the tablet icon, and a form with no match keeps the transparent image set above.
        if (form!!.contains("Tablet")) {
            formImage.setImageResource(R.drawable.tablet)
        } else if (form!!.contains("Capsule")) {
            formImage.setImageResource(R.drawable.capsule)
        } else if (form!!.contains("Ointment")) {
            formImage.setImageResource(R.drawable.ointment)
        } else if (form!!.contains("Injection")) {
            formImage.setImageResource(R.drawable.injection)
        } else if (form!!.contains("Powder For Suspension")) {
            formImage.setImageResource(R.drawable.syrap)
        } else if (form!!.contains("Syrup")) {
            formImage.setImageResource(R.drawable.syrap)
        } else if (form!!.contains("Suspension")) {
            formImage.setImageResource(R.drawable.syrap)
        } else if (form!!.contains("Gel")) {
            formImage.setImageResource(R.drawable.syrap)
        } else if (form!!.contains("Paediatric Drop")) {
            formImage.setImageResource(R.drawable.drop)
        } else if (form!!.contains("Cream")) {
            formImage.setImageResource(R.drawable.cream)
        } else if (form!!.contains("Inhaler")) {
            formImage.setImageResource(R.drawable.inhaler)
        }
        // With no generic_name extra the string becomes "<b>null</b>", which renders as "null" and
        // triggers the database lookup below.
        genericText.text = Html.fromHtml("<b>" + intent.getStringExtra("generic_name") + "</b>")

        if (genericText.text.toString() == "null") {
            dbAdapter.open()

            try {
                val genericNameById = dbAdapter.getGenericNameByGenericID(genericId)
                genericText.text = genericNameById
                // Replaces the "null" title set earlier with the name found by genericId.
                supportActionBar!!.title = genericNameById
            } finally {
                dbAdapter.close()
            }
        }
        genericText.setOnClickListener { }

        val lists = groupNames
        adapter = ExpandableDetailsAdapter(this@DrugDetailsForGenericShow, lists)
        expandableList!!.setAdapter(adapter)
        // Keeps at most one group expanded: expanding a new group collapses the one remembered in
        // previousItem, which starts at -1 before any expansion.
        expandableList!!.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            var previousItem = -1
            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousItem) expandableList!!.collapseGroup(previousItem)
                previousItem = groupPosition
            }
        })

        // Runs after the list is set up because its coroutine may show the slider or banner over
        // it.
        bindViews()

        // This stored search source hides the other-brand button regardless of the choices made
        // above.
        if (prefManager.getSearchSource() == "brand_List_AI") {
            otherBrandButton.visibility = View.GONE
        }
    }

    /**
     * Picks the banner loader by search type: "brand" uses BannerLoader, any other or null type
     * uses BannerFallbackLoader, both filling iv_showCard.
     */
    fun loadBanner() {
        when (searchType) {
            "brand" -> {
                val showCardImgGeneric: ImageView = findViewById(R.id.iv_showCard)
                try {
                    Log.d("banner", "banner inited in -> Investigation search")
                    // The scope is not tied to the activity lifecycle. The catch only sees errors
                    // from starting the coroutine; exceptions thrown inside the loader do not
                    // reach it.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = BannerLoader(this@DrugDetailsForGenericShow, showCardImgGeneric, null)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("banner", "Error -> ${e.message}")
                }
            }
            else -> {
                val showCardImgGeneric: ImageView = findViewById(R.id.iv_showCard)
                try {
                    Log.d("banner", "banner inited in -> Investigation search")
                    CoroutineScope(Dispatchers.IO).launch(
                        block = BannerFallbackLoader(this@DrugDetailsForGenericShow, showCardImgGeneric, null)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("banner", "Error -> ${e.message}")
                }
            }
        }
    }

    // Collapses the full slider content back to the half layout
    fun hideFullContent() {
        sliderVisible = false
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.add_value_content_hide)
        // Restores the half-state background before the hide animation starts on fullLayout.
        mainContentFull.background = ContextCompat.getDrawable(this, R.drawable.bg_rounded_leftbot_pdm_primary)
        mainTitleFullContent.visibility = View.GONE
        halfLayout.visibility = View.VISIBLE
        fullLayout.startAnimation(animation)
        halfLayout.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the web view's layout space while the list is shown
        // again.
        sliderWebView.visibility = View.INVISIBLE
        expandableList!!.visibility = View.VISIBLE
        // PostRunnable step 0 runs 300 ms later on the main thread, after the hide animation has
        // begun.
        Handler(Looper.getMainLooper()).postDelayed(PostRunnable(this, 0), 300L)
    }

    companion object {
        /**
         * Starting value for the two index trackers in bindViews before any loaded index is copied
         * in.
         */
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun postUiUpdate(show: DrugDetailsForGenericShow){
            Handler(Looper.getMainLooper()).post(
                PostRunnable(
                    show,
                    2
                )
            )
        }
    }
    private fun bindViews(){
        sliderTitle = findViewById(R.id.tv_mainTitle_sliderbar_halfLayout)
        readMoreCard = findViewById(R.id.cv_readMore_sliderView)
        contentTitleHalf = findViewById<TextView>(R.id.tv_contentTitle_halfLayout)
        mainTitle =  findViewById(R.id.tvTitleMainContent)
        mainContentFull = findViewById(R.id.cLMainContentFull)
        halfInFullContent = findViewById(R.id.clContentHalfInFullContent)
        mainTitleFullContent = findViewById(R.id.cl_mainTitleFullContent)
        fullLayout = findViewById(R.id.clFull)
        halfLayout = findViewById(R.id.clHalf)
        rightArrow = findViewById<ImageView>(R.id.iv_rightArrow_fullLayout)
        val exitArrow = findViewById<ImageView>(R.id.ivArrowLeftHalfLayout)
        sliderWebView = findViewById(R.id.wvSliderData)

        // The specialty and district lists are read once with the adapter open; either may be
        // null, which skips its matching loop.
        dataAdapter?.open()
        val specilities: ArrayList<DBModel>? = dataAdapter?.specialtyList
        val districts: ArrayList<DBModel>? = dataAdapter?.districtList
        dataAdapter?.close()


        var valueAddedContentSpecialityIndexList = DEFAULT_FLAG
        var valueAddedContentDistrictIndexList = DEFAULT_FLAG
        val mSpecialtyIndex = Ref.ObjectRef<Any>()
        val mDistrictIndex = Ref.ObjectRef<Any>()
        var sIndex = -1
        var dIndex = -1
        // Maps the stored specialty name to its id; a later row with the same name overrides an
        // earlier one, and no match leaves -1. With a stored specialty matching a row whose id is
        // 5, sIndex becomes 5.
        if (prefManager.getSpecialty().length > 0 && specilities != null) {
            for (specility in specilities) {
                if (prefManager.getSpecialty() == specility.name) {
                    sIndex = specility.id!!
                }
            }
        }

        // Same lookup for the district; dIndex stays -1 when no district is stored or none
        // matches.
        if (prefManager.getDistrict().length > 0 && districts != null) {
            for (district in districts) {
                if (prefManager.getDistrict() == district.name) {
                    dIndex = district.id!!
                }

            }
        }

        // Both loaders fill their holders asynchronously on the IO dispatcher; the checks below wait
        // for both jobs. A holder whose element is still null counts as empty.
        val specialityJob = CoroutineScope(Dispatchers.IO).launch(
            block = SpecialityIndexLoader(this@DrugDetailsForGenericShow, mSpecialtyIndex, null)
        )

        val districtJob = CoroutineScope(Dispatchers.IO).launch(
            block = DistrictIndexLoader(this@DrugDetailsForGenericShow,mDistrictIndex, null)
        )

        // These logs run before the loaders finish, so they print the holders as they are at
        // launch.
        Log.d("speciality", "Speciality Index is -> $mSpecialtyIndex ")
        Log.d("speciality", "District Index is -> $mDistrictIndex")


        dbAdapter.close()
        // Runs on the main dispatcher and suspends until both loaders finish, so the holders are
        // complete before they are compared.
        lifecycleScope.launch {
            specialityJob.join()
            districtJob.join()
            // The slider shows when no targeting is stored for the generic, or when the user's
            // specialty and/or district index is among the stored ones; otherwise the show card is
            // loaded instead.
            var matched = false
            // Neither list targets anything, so the content is shown to everyone.
            if ((mDistrictIndex.element as Collection<*>?).isNullOrEmpty() && (mSpecialtyIndex.element as Collection<*>?).isNullOrEmpty()) {
                matched = true
            } else if ((mDistrictIndex.element as Collection<*>?).isNullOrEmpty() && !(mSpecialtyIndex.element as Collection<*>?).isNullOrEmpty()) {
                for (item in mSpecialtyIndex.element as List<ValueAddedContentSpecialityIndex>) {
                    valueAddedContentSpecialityIndexList = item.specialty_index
                    if (sIndex == valueAddedContentSpecialityIndexList) {
                        matched = true
                    }
                }
            } else if (!(mDistrictIndex.element as Collection<*>?).isNullOrEmpty() && (mSpecialtyIndex.element as Collection<*>?).isNullOrEmpty()) {
                for (d_item in mDistrictIndex.element as List<ValueAddedContentDistrictIndex>) {
                    valueAddedContentDistrictIndexList = d_item.district_index
                    if (valueAddedContentDistrictIndexList == dIndex) {
                        matched = true
                    }
                }
            } else if (!(mDistrictIndex.element as Collection<*>?).isNullOrEmpty() && !(mSpecialtyIndex.element as Collection<*>?).isNullOrEmpty()) {
                for (d_item in mDistrictIndex.element as List<ValueAddedContentDistrictIndex>) {
                    valueAddedContentDistrictIndexList = d_item.district_index
                    if (valueAddedContentDistrictIndexList == dIndex) {
                        for (s_item in mSpecialtyIndex.element as List<ValueAddedContentSpecialityIndex>) {
                            valueAddedContentSpecialityIndexList = s_item.specialty_index
                            if (sIndex == valueAddedContentSpecialityIndexList) {
                                matched = true
                            }
                        }
                    }
                }
            }
            if (matched) {
                loadSliderData()
            }else{
                // An unmatched user gets the same UI update and banner that SliderItemCallback
                // uses when content is missing or out of date.
                Handler(Looper.getMainLooper()).post(
                    PostRunnable(this@DrugDetailsForGenericShow, 2)
                )
                loadBanner()
                Log.e("sliderContent", "Value added content list is null or empty")
            }
        }
        // ClickListener codes 2, 3 and 4 wire the full-layout arrow, the half layout and the
        // read-more card.
        rightArrow.setOnClickListener(ClickListener(this, 2))

        halfLayout.setOnClickListener(ClickListener(this, 3))

        readMoreCard.setOnClickListener(ClickListener(this, 4))
    }

    private fun loadSliderData(){
        CoroutineScope(Dispatchers.IO).launch{
            // genericId must parse as an Int; null or non-numeric text throws inside this
            // coroutine. The fetched content goes to SliderItemCallback.
            Repository(this@DrugDetailsForGenericShow).getValueAddedContentModelByGenericID(genericId!!.toInt(),SliderItemCallback(this@DrugDetailsForGenericShow) );
        }
    }

    /**
     * Fallback when the brand row cannot fill the header; it always hides the brand header and
     * sets form to "", so the later form!! checks cannot throw.
     */
    fun loadWithoutBrand(generic_id: String?) {
        try {
            dbAdapter.open()
            try {
                // The adapter is closed in finally before any of the row checks below, so a later
                // failure never leaves it open.
                genericDetailsWithoutBrand = dbAdapter.getGenericDetailsWithoutBrandName(generic_id)
            } finally {
                dbAdapter.close()
            }
            nameText.text = genericDetailsWithoutBrand!![0].generic_name
            // A non-empty generic name shows the same messaging as the missing-company case. An
            // empty name shows the error message with whatever text it already has.
            if (genericDetailsWithoutBrand!![0].generic_name != "" && genericDetailsWithoutBrand!![0].generic_name!!.length != 0) {
                nameText.visibility = View.GONE
                formText.visibility = View.GONE
                strengthText.visibility = View.GONE
                companyText.visibility = View.GONE
                formImage.visibility = View.GONE
                genericText.visibility = View.GONE
                errorMessage.visibility = View.VISIBLE
                errorMessage.text = "Please view other brand"
                form = ""
                if (dRoot == "notification") {
                    otherBrandButton.visibility = View.GONE
                    errorMessage.text = "No available local brands in the market"
                } else if (brandExists == true) {
                    otherBrandButton.visibility = View.GONE
                    errorMessage.text = "No available local brands in the market"
                } else {
                    otherBrandButton.visibility = View.VISIBLE
                }
            } else {
                Log.e("error", "message")
                nameText.visibility = View.GONE
                formText.visibility = View.GONE
                strengthText.visibility = View.GONE
                companyText.visibility = View.GONE
                otherBrandButton.visibility = View.GONE
                genericText.visibility = View.GONE
                formImage.visibility = View.GONE
                errorMessage.visibility = View.VISIBLE
                form = ""
            }
            Log.e("Form: ", form!!)
        } catch (e: Exception) {
            Log.e("error", "message")
            nameText.visibility = View.GONE
            formText.visibility = View.GONE
            strengthText.visibility = View.GONE
            companyText.visibility = View.GONE
            otherBrandButton.visibility = View.GONE
            genericText.visibility = View.GONE
            formImage.visibility = View.GONE
            errorMessage.visibility = View.VISIBLE
            form = ""
        }
    }

    /**
     * Each of the lists.size groups has exactly one child. The child's text comes from row 0 of
     * drugsDetails, or from therapeuticClass, packSize and price, chosen by group position.
     */
    inner class ExpandableDetailsAdapter(context: Activity, var lists: Array<String>) : BaseExpandableListAdapter() {
        override fun getChild(groupPosition: Int, childPosition: Int): Any? {
            return null
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return 0L
        }

        override fun getChildView(
            groupPosition: Int, childPosition: Int, isLastChild: Boolean,
            convertView: View?, parent: ViewGroup
        ): View? {
            var view = convertView
            // Reuses the recycled view when the list supplies one; only a null convertView
            // inflates a new row.
            if (view == null) {
                val inflater =
                    this@DrugDetailsForGenericShow.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater.inflate(R.layout.row_childname_details, parent, false)
            }
            val tv = (view!!.findViewById<View>(R.id.tvName) as TextView)
            when (groupPosition) {
                // Each branch catches the exception from a null or empty drugsDetails and shows
                // fallback text. The counts slot is set only when the read succeeds.
                0 -> try {
                    tv.text = drugsDetails!![0].indication
                    counts[0] = 1
                } catch (e: Exception) {
                    tv.text = "Not found"
                    e.printStackTrace()
                }
                1 -> try {
                    tv.text = drugsDetails!![0].adult_dose
                    counts[1] = 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    tv.text = "Not found"
                }
                2 -> try {
                    tv.text = drugsDetails!![0].child_dose
                    counts[2] = 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    tv.text = "Not found"
                }
                3 -> try {
                    tv.text = drugsDetails!![0].renal_dose
                    counts[3] = 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    tv.text = "Not found"
                }
                4 -> try {
                    tv.text = drugsDetails!![0].hepatic_dose
                    counts[4] = 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    tv.text = "Not found"
                }
                5 -> try {
                    tv.text = drugsDetails!![0].elderly_dose
                    counts[5] = 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    tv.text = "Not found"
                }
                6 -> {
                    try {
                        // Null fields concatenate as the text "null", so only a missing list or
                        // row reaches the "Not Available" fallback.
                        tv.text = "Pregnancy Category - " + drugsDetails!![0].pregnancy_name + "\n" + drugsDetails!![0].pregnancy_description
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tv.text = "Not Available"
                    }
                    // Set outside the try, so slot 6 is marked even when the pregnancy data is
                    // unavailable.
                    counts[6] = 1
                }
                7 ->
                    try {
                        tv.text = drugsDetails!![0].pregnancy_category_note
                        counts[1] = 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tv.text = "Not found"
                    }
                8 -> try {
                    tv.text = drugsDetails!![0].getBNF_pregnancy_category_note()
                    counts[1] = 1
                } catch (e: Exception) {
                    e.printStackTrace()
                    tv.text = "Not found"
                }
                9 -> {
                    try {
                        tv.text = drugsDetails!![0].contra_indication
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tv.text = "Not found"
                    }
                    counts[2] = 1
                }
                10 -> {
                    try {
                        tv.text = drugsDetails!![0].side_effect
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tv.text = "Not found"
                    }
                    counts[3] = 1
                }
                11 -> {
                    try {
                        tv.text = drugsDetails!![0].precaution
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tv.text = "Not found"
                    }
                    counts[4] = 1
                }
                12 -> {
                    try {
                        // Assigning a null class throws nothing here; the view simply shows empty
                        // text.
                        tv.text = therapeuticClass
                    } catch (e: Exception) {
                        tv.text = "No Therapeutic Class Available"
                    }
                    counts[6] = 1
                }
                13 -> {
                    try {
                        tv.text = drugsDetails!![0].mode_of_action
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tv.text = "Not Available"
                    }
                    counts[7] = 1
                }
                14 -> {
                    try {
                        tv.text = drugsDetails!![0].interaction
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    counts[8] = 1
                }
                // Pack size and price come with the brand row's extras; a generic opened without a
                // brand has neither.
                15 -> {
                    // Fallback text only when both are missing. packSize "10's" and price "50"
                    // give "Pack Size : 10's\nPrice : 50 /-"; a missing price leaves a blank after
                    // "Price :".
                    if (packSize == null && price == null) {
                        tv.text = "Not Available"
                    } else {
                        tv.text = "Pack Size : " + (packSize ?: " ") + "\nPrice : " + (if (price == null) " " else "$price /-")
                    }
                    counts[9] = 1
                }
            }
            return view
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            // Every group has a single child row that holds all of its text.
            return 1
        }

        override fun getGroup(groupPosition: Int): Any? {
            return null
        }


        override fun getGroupView(
            groupPosition: Int, isExpanded: Boolean, convertView: View?,
            parent: ViewGroup
        ): View {
            var view = convertView
            if (view == null) {
                val inflater =
                    this@DrugDetailsForGenericShow.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater.inflate(R.layout.row_parent, parent, false)
            }
            val tv = (view!!.findViewById<View>(R.id.tvName) as TextView)
            // Headers come straight from the array given to the constructor, indexed by
            // groupPosition.
            tv.text = lists[groupPosition]
            return view
        }

        override fun getGroupId(groupPosition: Int): Long {
            return 0L
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return false
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        override fun getGroupCount(): Int {
            return lists.size
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any menu item, including the toolbar's up arrow, acts as back.
        this.onBackPressed()
        return true
    }
}
