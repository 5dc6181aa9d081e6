/*
 * Lets the user search a local drug database by brand or generic name and shows the matches in a
 * list. onCreate reads a search key and a "d_root" value from the launching intent, binds the
 * views and listeners, and when a key is present opens the database, runs the brand query and
 * binds the rows through BrandAdapter. searchByGeneric switches the shared searchColumn to
 * "generic_name" and rebinds the list through GenericAdapter. Typing stores the text in searchKey
 * and posts a delayed step on the handler. onResume shows the preloaded banner from AppState or
 * loads one in the background, and back or toolbar navigation clears that banner and returns to a
 * screen chosen from the stored origin preference.
 */
package com.talrira.pdm.activity

import analytics.ActivityNavigator
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import tasks.DelayedStep
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrira.pdm.R
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Drugs
import com.talrira.pdm.db.IdName
import com.talrira.pdm.ui.DisplayDiagnosis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.BannerLoader
import listeners.ClickListener
import listeners.ItemClickListener
import listeners.showCardFile
import prefs.PrefManager
import state.AppState
import util.ErrorReporting
import utils.ImageHelper

class DrugSearch : AppCompatActivity() {
    var searchEdit: EditText? = null
    var searchKey: String? = null
    /**
     * Scratch value that BrandAdapter.getView overwrites for every row it binds; it holds the pack
     * size plus price text of the row bound most recently.
     */
    var packSize: String? = null
    var listView: ListView? = null
    var database: DatabaseAdapter? = null
    /**
     * Starts as an empty list in onCreate and is replaced by the brand query result; if the query
     * throws, the empty list stays and is what the adapter receives.
     */
    var brandDrugs: ArrayList<Drugs>? = null
    var genericNames: ArrayList<IdName>? = null
    var brandAdapter: BrandAdapter? = null
    var genericAdapter: GenericAdapter? = null
    /**
     * The no-argument Handler binds to the looper of the creating thread, which is the main thread
     * for an activity, so posted steps run on the UI thread.
     */
    val handler = Handler()
    var imageView: ImageView? = null
    /**
     * Filled from the "d_root" intent extra; the value "generic_search" makes onCreate start in
     * generic mode.
     */
    var rootKey: String? = ""
    lateinit var prefManager: PrefManager
    lateinit var bannerSmallView: ImageView
    /**
     * The three typefaces are assigned in onCreate before any adapter is created, and
     * BrandAdapter.getView reads them on every bind, so an adapter must not be bound before they
     * are set.
     */
    lateinit var regularTypeface: Typeface
    lateinit var lightTypeface: Typeface
    lateinit var awesomeTypeface: Typeface
    var selectorLayout: LinearLayout? = null
    var brandTab: TextView? = null
    var genericTab: TextView? = null
    var indicationTab: TextView? = null
    var noResultText: TextView? = null
    var closeText: TextView? = null
    var brandResultText: TextView? = null
    var genericResultText: TextView? = null
    var genericIndicator: View? = null
    var brandIndicator: View? = null

    /**
     * The list passed in is asserted non-null, so a null list throws at construction. The same
     * list instance backs both the base ArrayAdapter and `lists`, so changes made through the
     * adapter also show up in `lists`.
     */
    inner class BrandAdapter(context: Context, objects: ArrayList<Drugs>?) :
        ArrayAdapter<Drugs>(context, R.layout.brand_list, R.id.tvName, objects!!) {
        var lists: ArrayList<Drugs>?

        init {
            this.lists = objects
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            // A recycled row is reused as is, so every field below is reset on each bind to avoid
            // showing values from an earlier row.
            if (convertView == null) {
                val layoutInflater =
                    getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView = layoutInflater.inflate(R.layout.brand_list, parent, false)
            }
            val brandName = convertView!!.findViewById<View>(R.id.tvName) as TextView
            val strength = convertView.findViewById<View>(R.id.tvStrength) as TextView
            val tvForm = convertView.findViewById<View>(R.id.tvForm) as TextView
            val ivForm = convertView.findViewById<View>(R.id.ivForm) as ImageView
            val tvGeneric = convertView.findViewById<View>(R.id.tvGeneric) as TextView
            val tvCompany = convertView.findViewById<View>(R.id.tvCompany) as TextView
            val tvPrice = convertView.findViewById<View>(R.id.tvPrice) as TextView
            val tvPreg = convertView.findViewById<View>(R.id.txPreg) as TextView
            val arrow = convertView.findViewById<View>(R.id.txArrow) as TextView
            if (this.lists != null) {
                val item = this.lists!![position]
                // Cleared first so a recycled row does not keep the previous icon when this row's
                // form matches none of the names below.
                ivForm.setImageResource(android.R.color.transparent)
                // Matching is exact and case-sensitive. "Syrup" and "Suspension" share one
                // drawable, as do "Ointment" and "Gel". A null form throws here.
                if (item.form!! == "Tablet") {
                    ivForm.setImageResource(R.drawable.tablet)
                } else if (item.form!! == "Capsule") {
                    ivForm.setImageResource(R.drawable.capsule)
                } else if (item.form!! == "Ointment") {
                    ivForm.setImageResource(R.drawable.ointment)
                } else if (item.form!! == "Injection") {
                    ivForm.setImageResource(R.drawable.injection)
                } else if (item.form!! == "Powder For Suspension") {
                    ivForm.setImageResource(R.drawable.powder)
                } else if (item.form!! == "Syrup") {
                    ivForm.setImageResource(R.drawable.syrap)
                } else if (item.form!! == "Suspension") {
                    ivForm.setImageResource(R.drawable.syrap)
                } else if (item.form!! == "Gel") {
                    ivForm.setImageResource(R.drawable.ointment)
                } else if (item.form!! == "Paediatric Drop") {
                    ivForm.setImageResource(R.drawable.drop)
                } else if (item.form!! == "Cream") {
                    ivForm.setImageResource(R.drawable.cream)
                } else if (item.form!! == "Inhaler") {
                    ivForm.setImageResource(R.drawable.inhaler)
                }
                brandName.text = item.brand_name
                strength.text = item.strength
                tvForm.text = item.form
                tvGeneric.text = item.generic_name
                tvCompany.text = item.company_name
                // "Not Classified" is shortened to "NC"; any other value is appended as is, and a
                // null value throws through the non-null assertion.
                if (item.pregnancy_name == "Not Classified") {
                    tvPreg.text = " Preg. cat. : NC"
                } else {
                    tvPreg.text = " Preg. cat. : " + item.pregnancy_name!!
                }
                // A single space is the marker for a missing pack size and is tested for below.
                packSize = if (item.packsize != null) {
                    item.packsize
                } else {
                    " "
                }
                // The price is added only when a pack size exists. For example, pack size "10's"
                // and price "50" give "10's 50 BDT", while a null pack size stays " " and the
                // price is not shown even if it is known.
                if (item.price != null && packSize != " ") {
                    packSize = packSize + " " + item.price + " BDT"
                }
                // a blank pack size hides the price line
                if (packSize!!.equals(" ", ignoreCase = true)) {
                    tvPrice.visibility = View.GONE
                } else {
                    tvPrice.visibility = View.VISIBLE
                    tvPrice.text = packSize
                }
                // Colours, arrow visibility and typefaces are set on every bind, for the same
                // recycling reason as the icon.
                tvGeneric.setTextColor(Color.parseColor("#afb42b"))
                tvCompany.setTextColor(Color.parseColor("#2D3C43"))
                arrow.visibility = View.GONE
                brandName.typeface = regularTypeface
                strength.typeface = lightTypeface
                tvGeneric.typeface = lightTypeface
                tvCompany.typeface = lightTypeface
                tvPrice.typeface = lightTypeface
                tvPreg.typeface = lightTypeface
                arrow.typeface = awesomeTypeface
            }
            return convertView
        }
    }

    /**
     * The list is asserted non-null, so a null result from the generic query throws here. The base
     * layout and text id are passed, but getView inflates and fills the row itself.
     */
    inner class GenericAdapter(context: Context, lists: ArrayList<IdName>?) :
        ArrayAdapter<IdName>(
            context,
            R.layout.spinner_item1,
            R.id.generic_name,
            lists!!
        ) {
        var lists: ArrayList<IdName>? = lists

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView = inflater.inflate(R.layout.spinner_item1, parent, false)
            }
            val textView = convertView!!.findViewById<View>(R.id.txName) as TextView
            if (lists != null) {
                val obj = lists!![position]
                // The name is asserted non-null in this log call, so an entry with a null name
                // throws before its text is set.
                Log.e("in generic_name", obj.name!!)
                textView.text = obj.name
            }
            return convertView
        }
    }

    inner class SearchTextWatcher(val targetView: View?) : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            // Only the search box triggers the delayed step, so the watcher stays inert if it is
            // attached to any other view.
            if (targetView!!.id == R.id.etSearch) {
                searchKey = searchEdit!!.text.toString()
                // run the search once typing has paused
                handler.postDelayed(DelayedStep(this@DrugSearch, 10), 500L)
            }
        }

        /**
         * Only the final text matters, so the per-character callbacks do nothing.
         */
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * The order matters: typefaces and views are set up before the first adapter is bound, and the
     * text watcher is attached before the prefilled key is put into the box.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_search)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        prefManager = PrefManager(this)
        searchEdit?.requestFocus()
        bannerSmallView = findViewById(R.id.ivShowCard_small)
        Log.d(
            "banner",
            " onCreate -> Drug search"
        )
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf")
        lightTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf")
        awesomeTypeface = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf")
        val intent = intent
        intent.getStringExtra("searchtype")
        // Both extras are null when the launching intent does not carry them.
        searchKey = intent.getStringExtra("searchKey")
        rootKey = intent.getStringExtra("d_root")
        // searchColumn is shared through the companion object, so each new instance resets it to
        // brand mode instead of keeping the last instance's value.
        searchColumn = "brand_name"
        database = DatabaseAdapter(this)
        brandDrugs = ArrayList<Drugs>()
        genericNames = ArrayList()
        selectorLayout = findViewById<View>(R.id.s3) as LinearLayout
        findViewById<View>(R.id.underline3) as View
        selectorLayout!!.setBackgroundResource(R.drawable.radio_button_checked_option)
        searchEdit = findViewById<View>(R.id.etSearch) as EditText
        brandTab = findViewById<View>(R.id.txBrand) as TextView
        genericTab = findViewById<View>(R.id.txGeneric) as TextView
        indicationTab = findViewById<View>(R.id.txIndication) as TextView
        noResultText = findViewById<View>(R.id.tvNoResult) as TextView
        listView = findViewById<View>(R.id.listView) as ListView
        closeText = findViewById<View>(R.id.txClose) as TextView
        imageView = findViewById<View>(R.id.image) as ImageView
        brandResultText = findViewById<View>(R.id.tx_brand_result) as TextView
        genericResultText = findViewById<View>(R.id.tx_generic_result) as TextView
        genericIndicator = findViewById<View>(R.id.generic_indicator)
        brandIndicator = findViewById<View>(R.id.brand_indicator)
        findViewById<View>(R.id.main_layout) as ConstraintLayout
        val mgr =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT)
        closeText!!.typeface = awesomeTypeface
        closeText!!.setOnClickListener(ClickListener(this, 0))
        // Because the watcher is attached before setText below, filling in an intent key also
        // fires afterTextChanged and posts a delayed step, in addition to the direct query.
        searchEdit!!.addTextChangedListener(
            SearchTextWatcher(
                searchEdit
            )
        )
        // With a key, the query runs between open and close, and the finally block closes the
        // database even when the query throws. A failure is only recorded, and the list then shows
        // the empty starting list.
        if (!searchKey.isNullOrEmpty()) {
            searchEdit!!.setText(searchKey)
            searchEdit!!.setSelection(searchEdit!!.text.length)
            database!!.open()
            try {
                brandDrugs = database!!.SearchDrugsByBrandWithHeader(searchKey, searchColumn)
            } catch (e: Exception) {
                ErrorReporting.getReporter().record(e)
            } finally {
                database!!.close()
            }
            brandAdapter = BrandAdapter(this, brandDrugs)
            listView!!.adapter = brandAdapter
        } else {
            // With no key, focus goes to the empty box and the soft keyboard is forced open so the
            // user can start typing at once.
            searchEdit?.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
        brandTab!!.setOnClickListener(ClickListener(this, 1))
        genericTab!!.setOnClickListener(ClickListener(this, 2))
        indicationTab!!.setOnClickListener(ClickListener(this, 3))
        brandResultText!!.setOnClickListener(ClickListener(this, 4))
        genericResultText!!.setOnClickListener(ClickListener(this, 5))
        listView!!.setOnItemClickListener(ItemClickListener(this, 2))
        // If the generic switch throws part way, the error is recorded and the column is put back
        // to "brand_name", though the indicator colours may already have changed.
        try {
            if (rootKey == "generic_search") {
                searchByGeneric()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReporting.getReporter().record(e)
            searchColumn = "brand_name"
        }
        try {
            val text1 = findViewById<View>(R.id.ff) as LinearLayout
            val text2 = findViewById<View>(R.id.ff2) as LinearLayout
            // When the stored origin is "generic_List_AI", the screen goes into generic mode and
            // both ff layouts are hidden. If rootKey was also "generic_search", searchByGeneric
            // runs a second time. Failures here are only printed.
            if (prefManager.getFromWhere() == "generic_List_AI") {
                searchByGeneric()
                text1.visibility = View.GONE
                text2.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Recolours the two indicators and result labels and sets the shared column to "generic_name".
     * A query runs only when a key exists, so with an empty key the list keeps its current
     * adapter. Query errors are not caught here and reach the caller, while the finally block
     * still closes the database.
     */
    fun searchByGeneric() {
        genericIndicator!!.setBackgroundColor(resources.getColor(R.color.primary_color))
        brandIndicator!!.setBackgroundColor(resources.getColor(R.color.transparent))
        genericResultText!!.setTextColor(resources.getColor(R.color.primary_light))
        brandResultText!!.setTextColor(resources.getColor(R.color.white))
        searchColumn = "generic_name"
        if (!searchKey.isNullOrEmpty()) {
            // Setting the same text again fires the text watcher, which posts one more delayed
            // step.
            searchEdit!!.setText(searchKey)
            searchEdit!!.setSelection(searchEdit!!.text.length)
            database!!.open()
            try {
                genericNames =
                    database!!.SearchDrugsByGeneric(searchKey)
                genericAdapter = GenericAdapter(this, genericNames)
                listView!!.adapter = genericAdapter
            } finally {
                database!!.close()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d("banner", " onstart -> Drug Search")
    }

    /**
     * Clears the shared preloaded banner, which leaves AppState without a banner so the next
     * onResume on this screen starts a background load. It then opens MainActivity, or
     * DisplayDiagnosis when the stored origin is "generic_List_AI", and finishes this screen.
     */
    override fun onBackPressed() {
        AppState.preloadedShowCard = null
        ActivityNavigator.onExit(this)
        if (prefManager.getFromWhere() != "generic_List_AI") {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, DisplayDiagnosis::class.java))
        }
        finish()
        super.onBackPressed()
    }

    /**
     * Every menu item, including the toolbar up arrow, takes the same route as the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        AppState.preloadedShowCard = null
        ActivityNavigator.onExit(this)
        if (prefManager.getFromWhere() != "generic_List_AI") {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, DisplayDiagnosis::class.java))
        }
        finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        try {
            Log.d("banner", "banner inited in -> Investigation search")
            // A null banner in AppState starts BannerLoader on an IO coroutine. Otherwise the
            // stored file is shown in the small banner view.
            if (AppState.preloadedShowCard == null) {
                // no preloaded banner: load one in the background
                CoroutineScope(Dispatchers.IO).launch(block = BannerLoader(this, null))
            } else {
                Log.d(
                    "banner",
                    "preloaded banner id is -> " + AppState.preloadedShowCard!!.id
                )
                // The gif and non-gif branches load the same file through showCardFile and differ
                // only in the log text. A missing file makes the non-null assertion throw, and the
                // inner catch logs it.
                if (ImageHelper.getExtension(AppState.preloadedShowCard!!.image) == "gif") {
                    try {
                        Log.d(
                            "banner",
                            "banner trying to load  -> showcard/" + AppState.preloadedShowCard!!.id + ".gif"
                        )
                        bannerSmallView.setImageURI(
                            Uri.fromFile(
                                showCardFile(this@DrugSearch, AppState.preloadedShowCard!!)!!
                            )
                        )
                    } catch (e: Exception) {
                        Log.d("banner", "banner exception " + e.message)
                        e.printStackTrace()
                    }
                } else {
                    try {
                        Log.d(
                            "banner",
                            "banner trying to load  -> showcard/" + AppState.preloadedShowCard!!.id + ".png"
                        )
                        bannerSmallView.setImageURI(
                            Uri.fromFile(
                                showCardFile(this@DrugSearch, AppState.preloadedShowCard!!)!!
                            )
                        )
                    } catch (e2: Exception) {
                        Log.d("banner", "banner exception " + e2.message)
                        e2.printStackTrace()
                    }
                }
            }
        } catch (e3: Exception) {
            e3.printStackTrace()
            Log.d("banner", "Error -> " + e3.message)
        }
        // Screen tracking sits outside the try block, so it runs even when loading the banner
        // fails.
        AnalyticsTracker.trackScreen("Drug Search")
    }

    /**
     * The JvmField makes the column one static field shared by every instance and by other code,
     * so the last writer decides which column later searches use.
     */
    companion object {
        @JvmField
        var searchColumn: String? = "brand_name"
    }
}
