/*
 * Shows the full monograph for one drug brand, reached from several search and browse screens that
 * pass its ids, names, price, strength and pack size as intent extras. onCreate inflates the
 * layout and calls setupScreen, which reads those extras, loads the drug rows and therapeutic
 * class by generic id, and fills the header, form icon, favourite star and a random sponsor banner
 * for the company. SectionAdapter turns the fixed list of section titles into an expandable list
 * with one text row per section, and records in sectionLoaded each section the user opened, which
 * onStop turns into key/value fragments for logging. Back and the toolbar Up button both use the
 * d_root extra to decide which earlier screen to restart, and forward the extras it needs to
 * rebuild its list.
 */
package com.talrira.pdm.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.talrira.pdm.R
import com.talrira.pdm.db.Advirtise
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Drugs

import helpers.AppHelper

import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.Random

import kotlinx.coroutines.launch

import listeners.GenericNameClickListener
import listeners.TouchListener

import analytics.AnalyticsTracker

import listeners.ActivityClickListener

import listeners.CheckedChangeListener

/**
 * Holds the intent extras as fields so that onBackPressed and onOptionsItemSelected can send them
 * back to the screen they came from.
 */
class DrugDetails : AppCompatActivity() {
    //this is the txview that will contain our home icon
    private lateinit var homeIconView: TextView
    /**
     * Optional; a null company id skips the sponsor banner lookup in setupScreen entirely.
     */
    private var companyId: String? = null
    private var brandId: String? = null
    /**
     * Required extra; setupScreen uses !! on it, so the activity throws if the caller leaves it
     * out, and every details query and back navigation is keyed on it.
     */
    private lateinit var genericId: String
    /**
     * Holds the raw extra at first; setupScreen then turns null into a single space and any other
     * value into "<price> /-", e.g. "120" becomes "120 /-".
     */
    private var price: String? = null
    private var strength: String? = null
    private var packSize: String? = null
    /**
     * The order of these titles is the group order of the list, and getChildView's when branches
     * and onStop's key names rely on that same order, so inserting or moving a title shifts which
     * text and which key each position gets.
     */
    private var sectionTitles = arrayOf(
        "Indications",
        "Dosage & administrations",
        "Contraindications",
        "Side effects",
        "Precautions & warnings",
        "Pregnancy category",
        "Therapeutic Class",
        "Mode of Action",
        "Interaction",
        "Pack size & Price"
    )
    /**
     * Loaded by generic id in setupScreen; section 6 dereferences it with !!, so it must be set
     * before the list is first expanded.
     */
    private var therapeuticClass: String? = null

    /**
     * Shows the sections; its adapter is built in setupScreen, and the expand listener keeps only
     * one group open.
     */
    private lateinit var detailsList: ExpandableListView

    /**
     * Adapter with one group per title and exactly one child per group; group views only show the
     * title, and all drug text is produced lazily in getChildView when a group is expanded.
     */
    private inner class SectionAdapter(context: Activity, lists: Array<String>) :
        BaseExpandableListAdapter() {

        /**
         * Held only to give the group count and group labels; child content comes from the outer
         * activity's fields.
         */
        private var titles: Array<String> = lists

        /**
         * Used to fetch the layout inflater for child rows; group rows use the outer activity's
         * getSystemService instead, which is the same context.
         */
        var activity: Activity = context

        /**
         * Groups carry no backing object; the view is built from the titles array by position
         * alone.
         */
        override fun getGroup(groupPosition: Int): Any? {
            return null
        }

        /**
         * Child rows are plain text and cannot be picked or clicked.
         */
        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {


            return false
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        /**
         * Reuses convertView when the list hands one back and inflates row_parent only otherwise,
         * then sets the title for this position.
         */
        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup
        ): View {
            var myView = convertView
            if (myView == null) {
                val inflater =
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                myView = inflater.inflate(R.layout.row_parent, parent, false)

            }
            // groupPosition runs from 0 to titles.size - 1, as getGroupCount returns titles.size.
            val pageName: String = titles[groupPosition]
            val tvName = myView!!.findViewById<View>(R.id.tvName) as TextView
            tvName.text = pageName

            return myView
        }

        override fun getGroupId(groupPosition: Int): Long {

            return 0
        }

        /**
         * Builds the one text row under a section: the group position chooses which field of the
         * first drug row to show, and each branch marks that position as viewed in sectionLoaded.
         */
        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup
        ): View {
            var myView = convertView
            if (myView == null) {
                val inflater =
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                myView = inflater.inflate(R.layout.row_childname_details, parent, false)
            }


            val tvName = myView!!.findViewById<View>(R.id.tvName) as TextView

            // Positions 0 to 9 match sectionTitles; a larger position would fall through every
            // branch and leave the reused row's earlier text in place.
            when (groupPosition) {


                // DEFAULT_INDEX is 0 here, so this branch is the Indications section.
                DEFAULT_INDEX -> {
                    // If drugs is null the !! throws and if it is empty the [0] index throws; both
                    // are caught and the row shows "Not found" instead.
                    try {
                        tvName.text = drugs!![0].indication
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tvName.text = "Not found"
                    }

                    // Setting the slot to 1 records that the section was shown; slots start at 0
                    // in setupScreen, and onStop logs these flags.
                    sectionLoaded[0] = 1

                }
                1 -> {
                    try {
                        tvName.text = drugs!![0].dose
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tvName.text = "Not found"
                    }
                    sectionLoaded[1] = 1
                }
                2 -> {
                    try {
                        tvName.text = drugs!![0].contra_indication
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tvName.text = "Not found"
                    }
                    sectionLoaded[2] = 1
                }
                3 -> {
                    try {
                        tvName.text = drugs!![0].side_effect
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tvName.text = "Not found"
                    }
                    sectionLoaded[3] = 1
                }
                4 -> {
                    try {
                        tvName.text = drugs!![0].precaution
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tvName.text = "Not found"
                    }
                    sectionLoaded[4] = 1
                }
                5 -> {
                    try {
                        // Joins two fields into two lines, e.g. "Pregnancy Category - <name>" on
                        // the first and the description on the second.
                        tvName.text =
                            "Pregnancy Category - ${drugs!![0].pregnancy_name}" + "\n" +
                                    drugs!![0].pregnancy_description
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tvName.text = "Not found"
                    }
                    sectionLoaded[5] = 1
                }
                6 -> {
                    // Only a class text longer than one character is shown; an empty or
                    // single-character value shows the placeholder instead.
                    if (therapeuticClass!!.length > 1) {
                        tvName.text = therapeuticClass
                    } else {
                        tvName.text = "No Therapeutic Class Available"
                    }
                    sectionLoaded[6] = 1
                }
                7 -> {
                    try {
                        tvName.text = drugs!![0].mode_of_action
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tvName.text = "Not found"
                    }
                    sectionLoaded[7] = 1

                }
                8 -> {
                    try {
                        tvName.text = drugs!![0].interaction
                    } catch (e: Exception) {
                        e.printStackTrace()
                        tvName.text = "Not found"
                    }

                    sectionLoaded[8] = 1
                }
                9 -> {

                    // Uses the values already normalised in setupScreen, e.g. "Pack Size : 10"
                    // then a new line with "Price : 120 /-"; an absent price shows a blank after
                    // the colon.
                    tvName.text = "Pack Size : $packSize" + "\nPrice : $price"
                    sectionLoaded[9] = 1
                }


            }




            return myView
        }

        /**
         * Each section holds exactly one child, the text row built in getChildView.
         */
        override fun getChildrenCount(groupPosition: Int): Int {


            return 1
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Any? {
            return null
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return 0
        }

        /**
         * One group per title passed in, which is the ten entries of sectionTitles.
         */
        override fun getGroupCount(): Int {
            return titles.size
        }

    }

    /**
     * Walks the flags from sectionLoaded in title order and turns each into a "key":"flag",
     * fragment, with the first seven sections going into one string and the last three into
     * another.
     */
    override fun onStop() {
        super.onStop()


        // now refers to the same list as sectionLoaded, not a copy.
        var now = sectionLoaded
        var i = 0
        var drugdetails = ""
        var calculatedetails = ""


        Log.e("t_size", now.size.toString() + "")
        for (k in sectionLoaded) {
            Log.e("count", i.toString() + " ")
            // Positions 0 to 6 go into drugdetails and 7 to 9 into calculatedetails.
            if (i < 7) {

                try {
                    // The key is the title with spaces swapped for underscores and then
                    // lowercased, e.g. "Side effects" becomes "side_effects".
                    val key = sectionTitles[i].replace(
                        " ",
                        "_"
                    )
                        .lowercase(Locale.getDefault())
                    // A section that was expanded adds "side_effects":"1", and one never opened
                    // adds "side_effects":"0"; each fragment ends with a comma.
                    drugdetails += "\"$key\":\"$k\","
                } catch (ignored: Exception) {
                    ignored.printStackTrace()

                }
            } else{
                // Same key rule as above, e.g. "Pack size & Price" becomes "pack_size_&_price".
                try {
                    val key = sectionTitles[i].replace(
                        " ",
                        "_"
                    )
                        .lowercase(Locale.getDefault())

                    calculatedetails += "\"$key\":\"$k\","
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }

            }


            if (k == 1) {
            }
            i++
        }
        // Only the first seven sections' fragments are written to the log here.
        Log.e("a", drugdetails + "")



    }

    private var companyNameText: String? = null
    private var mainRoot: String? = null
    private var mainId: String? = null
    private var contentType = 0
    private var searchKey = ""
    private var hasObject = false
    private var value: String? = null

    /**
     * One flag per section title, 0 until that section's child row is built and 1 after; created
     * and zeroed in setupScreen, set in getChildView and read in onStop.
     */
    private lateinit var sectionLoaded: ArrayList<Int>

    private var dataRoot: String? = null
    private lateinit var brandNameView: TextView
    private lateinit var strengthView: TextView
    private lateinit var formView: TextView
    private lateinit var genericNameView: TextView
    private lateinit var companyNameView: TextView

    private var form: String? = null

    /**
     * Must run after setContentView, since it looks up every view by id, and before anything that
     * uses dbAdapter, chipGroup or chipsLayout, which it assigns.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setupScreen() {

        val sharedGenerallier = getSharedPreferences("PDM", Context.MODE_PRIVATE)
        val editor = sharedGenerallier.edit()
        val mimsSharedGenerallier = getSharedPreferences("MIMS", Context.MODE_PRIVATE)
        val mimsLiEditor = mimsSharedGenerallier.edit()

        val appHelper = AppHelper()

        Log.d("DrugDetails", "onCreate: DrugDetails")
        val genericName = intent.getStringExtra("generic_name")

        // The capacity only reserves room; the loop below adds one DEFAULT_INDEX (0) per title, so
        // the list ends with ten zeros, one for each section.
        sectionLoaded = ArrayList(sectionTitles.size)
        run {
            var i = 0
            val length = sectionTitles.size
            // i is used only as a counter, so the add runs exactly sectionTitles.size times.
            while (i < length) {
                i++
                sectionLoaded.add(DEFAULT_INDEX)
            }
        }



        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        //Toolbar
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        // The toolbar becomes the action bar so that the Up arrow raises android.R.id.home in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()

        //home button
        homeIconView = findViewById<View>(R.id.txHome) as TextView

        // The home text view is drawn with an icon font loaded from assets, so its text shows as a
        // glyph rather than letters.
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeIconView.typeface = iconTypeface
        homeIconView.setOnClickListener(ActivityClickListener(this, 6))

        val intent = intent
        searchType = intent.getStringExtra("searchtype")

        if (searchType != null) {
            searchType!!.contains("brand")
        }
        val isAdvanceSearch = intent.getStringExtra("AdvanceSearch")
        val brandName = intent.getStringExtra("BrandName")
        val advanceGenericName = intent.getStringExtra("GenericName")
        val companyName = intent.getStringExtra("CompanyName")
        val condition = intent.getStringExtra("Condition")
        val orderinStringIndex = intent.getStringExtra("selectedindex")
        val clickedCompanyNameKey = intent.getStringExtra("cNameKey")
        // Required extra; the !! throws if it is absent, and the value is forwarded on every back
        // route.
        searchKey = intent.getStringExtra("searchKey")!!
        val indicationStringPaN = intent.getStringExtra("pi")

        companyId = intent.getStringExtra("company_id")
        brandId = intent.getStringExtra("brand_id")
        // Required extra; the !! throws if it is absent, and it keys both database queries below.
        genericId = intent.getStringExtra("generic_id")!!
        Log.e("generic_id", "$genericId<- generic id")
        val indicationStringKey = intent.getStringExtra("indication_id")
        therapeuticId = intent.getStringExtra("therapitic_id")
        val indicationDisplayName = intent.getStringExtra("generic_name")
        val indicationName = intent.getStringExtra("indication_name")
        val systemicId = intent.getStringExtra("systemic_id")
        val systemicName = intent.getStringExtra("systemic_name")
        val firstSystemicId = intent.getStringExtra("first_systemic_id")
        val firstSystemicName = intent.getStringExtra("first_systemic_name")
        val companyNameForBrand = intent.getStringExtra("company_name")
        val genericNameForBrand = intent.getStringExtra("brand_name")
        price = intent.getStringExtra("price")
        strength = intent.getStringExtra("strength")
        packSize = intent.getStringExtra("packsize")
        form = intent.getStringExtra("form")
        dataRoot = intent.getStringExtra("d_root")
        value = intent.getStringExtra("value")
        val secondaryValue = intent.getStringExtra("value1")
        sId = intent.getStringExtra("s_id")
        hasObject = intent.getBooleanExtra("ob", false)
        companyNameText = intent.getStringExtra("companyName_text")

        Log.d("Company", companyId ?: "No ID")






        Log.e("ob", "$hasObject<- object")

        // A missing pack size becomes a single space so the pack size row shows a blank rather
        // than the word null.
        if (packSize == null) {
            packSize = " "
        }
        if (price == null) {
            price = " "
        } else {
            // A present price gets the " /-" suffix here, so the pack size row shows it already
            // formatted.
            price = "$price /-"
        }


        // The same extra is read again a few lines below; both reads store the same value.
        secondaryId = intent.getStringExtra("id1")
        id = intent.getStringExtra("id")
        name = intent.getStringExtra("name")
        type = intent.getStringExtra("type")
        secondaryId = intent.getStringExtra("id1")
        secondaryName = intent.getStringExtra("name1")
        secondaryType = intent.getStringExtra("type1")
        root = intent.getStringExtra("root")
        contentType = intent.getIntExtra("c_type", 0)

        mainId = intent.getStringExtra("m_id")
        mainRoot = intent.getStringExtra("m_root")

        // Appending "" turns a missing brand name into the text "null" rather than a null title.
        supportActionBar!!.title = intent.getStringExtra("brand_name") + ""


        dataAdapter = DataAdapter(this)
        dbAdapter = DatabaseAdapter(this)

        // Each query opens the database and closes it in finally, so the connection is released
        // even if the query throws.
        dbAdapter.open()
        try {
            // drugs may come back empty for an unknown generic id; getChildView then shows "Not
            // found" for the text sections.
            drugs = dbAdapter.getDrugsDetailsByGenericId(genericId)
        } finally {
            dbAdapter.close()
        }


        // Opened again for the second query because the block above closed it.
        dbAdapter.open()
        try {
            therapeuticClass = dbAdapter.getTherapeuticClassByGenericId(genericId)
        } finally {
            dbAdapter.close()
        }








        // These lookups must follow setContentView in onCreate, as they read views from
        // activity_drug_details.
        chipGroup = findViewById<View>(R.id.chipGroup) as ChipGroup
        chipsLayout = findViewById<View>(R.id.chipsLayout) as LinearLayout
        detailsList = findViewById<View>(R.id.expandableListView) as ExpandableListView

        // sponsorBanner
        bannerView = findViewById<View>(R.id.ivBanner) as ImageView
        starIconView = findViewById<View>(R.id.ivStar1) as ImageView
        formIconView = findViewById<View>(R.id.ivForm1) as ImageView
        brandNameView = findViewById<View>(R.id.tvName) as TextView
        strengthView = findViewById<View>(R.id.tvStrength) as TextView
        formView = findViewById<View>(R.id.tvForm) as TextView
        genericNameView = findViewById<View>(R.id.tvGeneric) as TextView
        companyNameView = findViewById<View>(R.id.tvCompany) as TextView

        // The header shows the brand name, form and strength straight from the extras; formView
        // gets the form value read earlier.
        brandNameView.text = intent.getStringExtra("brand_name")
        formView.text = form
        strengthView.text = strength

        form = intent.getStringExtra("form")
        // Clears the icon first; the chain below then picks one drawable, or none, by the form
        // text.
        formIconView.setImageResource(android.R.color.transparent)
        // The form extra must be present, as each test uses !!; tests run in order and the first
        // form whose text contains the word wins, so "Powder For Suspension" is matched before the
        // broader "Suspension", though both give the syrup icon.
        if (form!!.contains("Tablet")) {
            formIconView.setImageResource(R.drawable.tablet)
        } else if (form!!.contains("Capsule")) {
            formIconView.setImageResource(R.drawable.capsule)
        } else if (form!!.contains("Ointment")) {
            formIconView.setImageResource(R.drawable.ointment)
        } else if (form!!.contains("Injection")) {
            formIconView.setImageResource(R.drawable.injection)
        } else if (form!!.contains("Powder For Suspension")) {
            formIconView.setImageResource(R.drawable.syrap)
        } else if (form!!.contains("Syrup")) {
            formIconView.setImageResource(R.drawable.syrap)
        } else if (form!!.contains("Suspension")) {
            formIconView.setImageResource(R.drawable.syrap)
        } else if (form!!.contains("Gel")) {
            formIconView.setImageResource(R.drawable.syrap)
        } else if (form!!.contains("Paediatric Drop")) {
            formIconView.setImageResource(R.drawable.drop)
        } else if (form!!.contains("Cream")) {
            formIconView.setImageResource(R.drawable.cream)
        } else if (form!!.contains("Inhaler")) {
            formIconView.setImageResource(R.drawable.inhaler)
        } else {
            formIconView.setImageResource(0)
        }

        // Wraps the generic name in bold tags so Html.fromHtml renders it in bold.
        val genericNameChainedText =
            "<b>" + intent.getStringExtra("generic_name") + "</b>"
        genericNameView.text = Html.fromHtml(genericNameChainedText)
        companyNameView.text = intent.getStringExtra("company_name")
        // Tapping the generic name is handled by the shared GenericNameClickListener.
        genericNameView.setOnClickListener(GenericNameClickListener)
        // Built from the same sectionTitles array that getChildView and onStop index by position.
        adapter = SectionAdapter(this, sectionTitles)
        detailsList.setAdapter(adapter)

        // Keep only one section expanded at a time
        detailsList.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            // Starts at -1, meaning no group has been expanded yet.
            var lastExpandedGroup = -1
            override fun onGroupExpand(groupPosition: Int) {

                // Collapses the previous group when a different one opens, e.g. with group 2 open,
                // expanding group 5 collapses group 2; re-expanding the same group skips the
                // collapse.
                if (groupPosition != lastExpandedGroup) {
                    detailsList.collapseGroup(lastExpandedGroup)
                }
                lastExpandedGroup = groupPosition
            }

        })


        // The favourite state comes from a separate DataAdapter, opened and closed around the one
        // call.
        dataAdapter.open()
        try {
            isFavourite = dataAdapter.isFavourite(brandId)
        } finally {
            dataAdapter.close()
        }

        // Only the on state is set here; otherwise the star keeps whatever image the layout gives
        // it.
        if (isFavourite) {
            starIconView.setImageDrawable(
                resources.getDrawable(
                    R.drawable.star_on
                )
            )
        }


        // Touches on the star go to the shared TouchListener, which is handed this activity.
        starIconView.setOnTouchListener(TouchListener(this, 1))

        // Without a company id no banner query runs and the banner view keeps its layout
        // visibility.
        if(companyId!=null){
            dbAdapter.open()
            val sponsor2: ArrayList<Advirtise>
            try{
                sponsor2 = dbAdapter.getSponsorbannerByCompany(companyId)
            }finally {
                dbAdapter.close()
            }

            // n picks one row at random from the company's sponsor rows, from 0 to size - 1, e.g.
            // with three rows n is 0, 1 or 2.
            var n = 0
            if(sponsor2.size > 0){
                n = Random().nextInt(sponsor2.size)
                Log.e("size", sponsor2.size.toString() + "<- add size")
                Log.e("n_value", "$n<- value of n")
                val d_url = sponsor2[n].url
                val image = sponsor2[n].banner!!
                Log.e("image", "$image<- image banner")


                var inputStream: InputStream? = null
                // Three cases: a banner value other than the string "0" is opened as an asset path
                // and shown as a drawable; a "0" banner with no xhdpi path hides the view;
                // otherwise the xhdpi asset is decoded as a bitmap.
                if(!image.equals("0")){
                    bannerView.visibility = View.VISIBLE
                    try {
                        Log.d("Sponsor", "Opening " + sponsor2[n].banner)
                        inputStream = assets.open(sponsor2[n].banner!!)
                        val drawable = Drawable.createFromStream(inputStream, null)
                        bannerView.setImageDrawable(drawable)
                        inputStream.close()
                    } catch (e: IOException) {
                        Log.d("Sponsor", "Exception on Opening: " + e.localizedMessage)
                        e.printStackTrace()
                    }
                }else if (sponsor2[n].xhdpi == null) {
                    // A company with no XHDPI advertisement gives a row with no image to show.
                    bannerView.visibility = View.GONE
                }else{
                    // Here banner is "0" and xhdpi is set, so the xhdpi path names the asset to
                    // open.
                    bannerView.visibility = View.VISIBLE
                    try{
                        val image = sponsor2[n].xhdpi!!
                        inputStream = assets.open(image)
                        var bitmap = BitmapFactory.decodeStream(inputStream)
                        // DENSITY_NONE means the bitmap is drawn at its pixel size without being
                        // scaled to the screen density.
                        bitmap.density = Bitmap.DENSITY_NONE
                        bannerView.setImageBitmap(bitmap)

                    }catch (e: IOException){
                        e.printStackTrace()
                    }finally {
                        inputStream?.close()
                    }
                }
            }else{
                // A company with no sponsor rows shows no banner.
                bannerView.visibility = View.GONE
            }

        }



    }

    /**
     * super.onBackPressed runs first, then a new instance of the earlier screen is started by
     * d_root and this one finished; a d_root other than the four handled values leaves only the
     * default back behaviour.
     */
    override fun onBackPressed() {
        super.onBackPressed()



        // The "system" and "therapitic" routes send the same extras to DrugByBrandSimple, except
        // that only "system" also forwards the "ob" flag.
        if (dataRoot == "system") {
            val intent = Intent(this@DrugDetails, DrugByBrandSimple::class.java)
            intent.putExtra("generic_id", genericId)
            // The null is cast to String? so Kotlin can choose one putExtra overload; a bare null
            // matches several and does not compile.
            intent.putExtra("i_id", null as String?)
            intent.putExtra("s_id", sId)
            intent.putExtra("id", id)
            intent.putExtra("id1", secondaryId)
            intent.putExtra("name", name)
            intent.putExtra("type", type)
            intent.putExtra("name1", secondaryName)
            intent.putExtra("type1", secondaryType)
            intent.putExtra("root", root)
            intent.putExtra("d_root", dataRoot)
            intent.putExtra("therapitic_id", therapeuticId)
            intent.putExtra("searchKey", searchKey)
            intent.putExtra("last", true)
            intent.putExtra("c_type", contentType)
            intent.putExtra("m_root", mainRoot)
            intent.putExtra("m_id", mainId)
            intent.putExtra("ob", hasObject)
            intent.putExtra("companyName_text", companyNameText)
            startActivity(intent)
            finish()
        } else if (dataRoot == "bsearch") {
            val intent1 = Intent(this@DrugDetails, DrugSearch::class.java)
            intent1.putExtra("searchtype", searchType)
            intent1.putExtra("searchKey", searchKey)
            intent1.putExtra("last", true)
            intent1.putExtra("c_type", contentType)
            intent1.putExtra("m_root", mainRoot)
            intent1.putExtra("m_id", mainId)
            startActivity(intent1)
            finish()
        } else if (dataRoot == "therapitic") {
            val intent2 = Intent(this@DrugDetails, DrugByBrandSimple::class.java)
            intent2.putExtra("generic_id", genericId)
            intent2.putExtra("i_id", null as String?)
            intent2.putExtra("s_id", sId)
            intent2.putExtra("id", id)
            intent2.putExtra("id1", secondaryId)
            intent2.putExtra("name", name)
            intent2.putExtra("type", type)
            intent2.putExtra("name1", secondaryName)
            intent2.putExtra("type1", secondaryType)
            intent2.putExtra("root", root)
            intent2.putExtra("d_root", dataRoot)
            intent2.putExtra("therapitic_id", therapeuticId)
            intent2.putExtra("searchKey", searchKey)
            intent2.putExtra("last", true)
            intent2.putExtra("c_type", contentType)
            intent2.putExtra("m_root", mainRoot)
            intent2.putExtra("m_id", mainId)
            intent2.putExtra("companyName_text", companyNameText)
            startActivity(intent2)
            finish()
        } else if (dataRoot == "generic_search") {
            val intent3 = Intent(this@DrugDetails, DrugByBrandSimple::class.java)
            intent3.putExtra("generic_id", genericId)
            intent3.putExtra("searchKey", searchKey)
            intent3.putExtra("d_root", dataRoot)
            intent3.putExtra("c_type", contentType)
            intent3.putExtra("m_root", mainRoot)
            intent3.putExtra("m_id", mainId)
            intent3.putExtra("companyName_text", companyNameText)
            startActivity(intent3)
            finish()
        }


    }

    /**
     * Set in setupScreen from the favourites lookup for brandId and only read there to choose the
     * star image.
     */
    private var isFavourite = false

    /**
     * Fills the layout, runs setupScreen, then builds the chip row; the order matters because
     * setupScreen assigns chipGroup, chipsLayout and dbAdapter, which the code below uses.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_details)
        Log.d("Chip List : ", "Ok all")
        setupScreen()

        Log.d("Chip List : ", "Ok all")


        // Allows at most one chip to be checked at once.
        chipGroup?.isSingleSelection = true


        // Left open for the activity's lifetime; onDestroy closes it.
        dbAdapter.open()
        // With chipNames starting empty, the loop below adds no chips and only makes the chip row
        // visible.
        var chipNames: List<String?> = emptyList()

        // Runs on the main thread through lifecycleScope and is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            for (chipName in chipNames) {
                chip = Chip(this@DrugDetails)
                chip!!.text = chipName
                chip!!.isCheckable = true
                chipGroup?.addView(chip)
            }

            chipsLayout.visibility = View.VISIBLE
        }

        // Checked-chip changes go to the shared CheckedChangeListener, which is handed this
        // activity.
        chipGroup?.setOnCheckedChangeListener(CheckedChangeListener(this, 24))
    }

    private var chip: Chip? = null

    /**
     * The Up arrow uses the same four d_root routes as onBackPressed, but falls back to
     * HomeActivity for any other d_root and returns true to mark the item handled; any other item
     * goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Unlike onBackPressed, super is not called here, so leaving relies on finish after
            // the next screen is started.
            if (dataRoot == "system") {
                val intent = Intent(this@DrugDetails, DrugByBrandSimple::class.java)
                intent.putExtra("generic_id", genericId)
                intent.putExtra("i_id", null as String?)
                intent.putExtra("s_id", sId)
                intent.putExtra("id", id)
                intent.putExtra("id1", secondaryId)
                intent.putExtra("name", name)
                intent.putExtra("type", type)
                intent.putExtra("name1", secondaryName)
                intent.putExtra("type1", secondaryType)
                intent.putExtra("root", root)
                intent.putExtra("d_root", dataRoot)
                intent.putExtra("therapitic_id", therapeuticId)
                intent.putExtra("searchKey", searchKey)
                intent.putExtra("last", true)
                intent.putExtra("c_type", contentType)
                intent.putExtra("m_root", mainRoot)
                intent.putExtra("m_id", mainId)
                intent.putExtra("ob", hasObject)
                intent.putExtra("companyName_text", companyNameText)
                startActivity(intent)
                finish()
            } else if (dataRoot == "bsearch") {
                val intent1 = Intent(this@DrugDetails, DrugSearch::class.java)
                intent1.putExtra("searchtype", searchType)
                intent1.putExtra("searchKey", searchKey)
                intent1.putExtra("last", true)
                intent1.putExtra("c_type", contentType)
                intent1.putExtra("m_root", mainRoot)
                intent1.putExtra("m_id", mainId)
                startActivity(intent1)
                finish()
            } else if (dataRoot == "therapitic") {
                val intent2 = Intent(this@DrugDetails, DrugByBrandSimple::class.java)
                intent2.putExtra("generic_id", genericId)
                intent2.putExtra("i_id", null as String?)
                intent2.putExtra("s_id", sId)
                intent2.putExtra("id", id)
                intent2.putExtra("id1", secondaryId)
                intent2.putExtra("name", name)
                intent2.putExtra("type", type)
                intent2.putExtra("name1", secondaryName)
                intent2.putExtra("type1", secondaryType)
                intent2.putExtra("root", root)
                intent2.putExtra("d_root", dataRoot)
                intent2.putExtra("therapitic_id", therapeuticId)
                intent2.putExtra("searchKey", searchKey)
                intent2.putExtra("last", true)
                intent2.putExtra("c_type", contentType)
                intent2.putExtra("m_root", mainRoot)
                intent2.putExtra("m_id", mainId)
                intent2.putExtra("companyName_text", companyNameText)
                startActivity(intent2)
                finish()
            } else if (dataRoot == "generic_search") {
                val intent3 = Intent(this@DrugDetails, DrugByBrandSimple::class.java)
                intent3.putExtra("generic_id", genericId)
                intent3.putExtra("searchKey", searchKey)
                intent3.putExtra("d_root", dataRoot)
                intent3.putExtra("c_type", contentType)
                intent3.putExtra("m_root", mainRoot)
                intent3.putExtra("m_id", mainId)
                intent3.putExtra("companyName_text", companyNameText)
                startActivity(intent3)
                finish()
            }

            else {
                // Any d_root outside the four routes, including a missing one, goes to the home
                // screen.
                startActivity(Intent(this@DrugDetails, HomeActivity::class.java))
                finish()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * These fields hold the caller's extras solely so the back routes can forward them unchanged.
     */
    private var type: String? = null
    private var name: String? = null
    private var id: String? = null
    private var root: String? = null
    private var secondaryType: String? = null
    private var secondaryName: String? = null
    private var secondaryId: String? = null
    private var sId: String? = null
    private var searchType: String? = ""
    private var therapeuticId: String? = null
    private lateinit var formIconView: ImageView
    private lateinit var bannerView: ImageView
    private lateinit var starIconView: ImageView

    /**
     * DEFAULT_INDEX is both the starting value of every sectionLoaded slot and the group position
     * of the first section.
     */
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Filled by generic id in setupScreen; getChildView reads only its first row.
     */
    private var drugs: ArrayList<Drugs>? = null
    private lateinit var dbAdapter: DatabaseAdapter
    private var chipGroup: ChipGroup? = null
    private lateinit var chipsLayout: LinearLayout
    private lateinit var dataAdapter: DataAdapter
    private lateinit var adapter: SectionAdapter

    private lateinit var iconTypeface: Typeface

    /**
     * Reports the screen to analytics each time it comes to the foreground, not only on first
     * creation.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("Drug Details")
    }

    /**
     * Closes the database connection that onCreate left open, before the activity is torn down.
     */
    override fun onDestroy() {
        dbAdapter.close()
        super.onDestroy()
    }

    /**
     * Keeps only the default pause behaviour.
     */
    override fun onPause() {
        super.onPause()
    }


}
