/*
 * Routes a row tap on one of the app's list screens to the matching detail or sub-list screen,
 * choosing the branch by the index the screen gave at construction. Each branch reads the tapped
 * record, either through the adapter or from the activity's own list at the same position, and
 * copies its fields into Intent extras for the next screen. The shared helpers openDisease,
 * openDiseaseList and openParameter fill the extra keys that several branches have in common. An
 * index with no branch ignores the tap.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.talrira.pdm.activity.ActivityPostDetails
import com.talrira.pdm.activity.ChartActivity
import com.talrira.pdm.activity.ChartDetails
import com.talrira.pdm.activity.DrugByBrandSimple
import com.talrira.pdm.activity.DrugDetailsForGenericShow
import com.talrira.pdm.activity.DrugSearch
import com.talrira.pdm.activity.InvestigationActivity
import com.talrira.pdm.activity.InvestigationDetailsActivity
import com.talrira.pdm.activity.InvestigationDetailsActivity1
import com.talrira.pdm.activity.InvestigationHospital
import com.talrira.pdm.activity.InvestigationListActivity
import com.talrira.pdm.activity.InvestigationSearch
import com.talrira.pdm.activity.NewsActivity
import com.talrira.pdm.activity.ParameterDetailsActivity
import com.talrira.pdm.activity.PrescriptionDetails
import com.talrira.pdm.activity.SearchActivity
import com.talrira.pdm.activity.SymptomActivity
import com.talrira.pdm.activity.SystemActivity
import com.talrira.pdm.activity.SystemDetailsActivity
import com.talrira.pdm.activity.SystemListActivity
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.Drugs
import com.talrira.pdm.db.IdName
import com.talrira.pdm.db.Prescription

/**
 * Row click handler shared by the list screens; [index] names the call site (numbered by screen
 * name across the app). Rows are read from the screen's list, or from the adapter where the list
 * is not reachable.
 */
class ItemClickListener(private val activity: Activity, private val index: Int) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Reads the record the adapter shows at the tapped position; branches that index an
        // activity's own list instead rely on that list being in the same order as the adapter.
        fun row(): Any? = parent.getItemAtPosition(position)
        // Casting the activity or row to the wrong type throws ClassCastException, so each index
        // must only be given by the screen its branch expects.
        when (index) {
            0 -> {
                val disease = row() as IdName
                val database = DatabaseAdapter(activity)
                database.open()
                // The finally block closes the database even if the category lookup throws, and
                // the exception still propagates to the caller.
                val categoryId = try {
                    database.getCatagoryName(disease.id)
                } finally {
                    database.close()
                }
                // A bookmark passes no search key and content type 0; the search branch (13)
                // passes the screen's key instead.
                openDisease(categoryId, disease.id, disease.name, "bookmark", null, 0)
            }
            1 -> {
                // The !! throws if the chart list is still null, for example when a tap arrives
                // before the charts are loaded.
                val chart = (activity as ChartActivity).charts!![position]
                val intent = Intent(activity, ChartDetails::class.java)
                intent.putExtra("name", chart.name)
                intent.putExtra("image_link", chart.image_link)
                activity.startActivity(intent)
            }
            // openDrug decides the target screen by the row's runtime type, not by the index.
            2 -> openDrug(activity as DrugSearch, row())
            // Uses list type "2" with content type 3, while the symptom branch (14) uses "1" with
            // 1.
            3 -> openDiseaseList(row() as IdName, "2", 3)
            5 -> {
                val category = (activity as InvestigationActivity).categories!![position]
                val intent = Intent(activity, InvestigationListActivity::class.java)
                intent.putExtra("id", category.id)
                intent.putExtra("name", category.name)
                activity.startActivity(intent)
            }
            // putExtras copies every extra this screen was started with, and openParameter then
            // adds the p_ keys on top of them.
            6 -> openParameter(row() as IdName, Intent(activity, ParameterDetailsActivity::class.java)
                .putExtras(activity.intent))
            7 -> {
                val screen = activity as InvestigationDetailsActivity1
                // Copying the extras comes first, so the c_ values set below replace any c_ keys
                // that were copied.
                val intent = Intent(activity, ParameterDetailsActivity::class.java).putExtras(activity.intent)
                intent.putExtra("c_id", screen.selectedId)
                intent.putExtra("c_name", screen.categoryTitle)
                intent.putExtra("c_details", screen.imageLink)
                openParameter(row() as IdName, intent)
            }
            8 -> dialHospital(activity, (activity as InvestigationHospital).hospitals!![position])
            9 -> {
                val screen = activity as InvestigationListActivity
                val item = screen.investigations!![position]
                val intent = Intent(activity, InvestigationDetailsActivity::class.java)
                intent.putExtra("c_id", item.id)
                intent.putExtra("c_name", item.name)
                intent.putExtra("c_details", item.image_link)
                // The screen's id goes in twice, as "id" and as "i_id"; branch 10 takes "i_id"
                // from the item's category_id instead.
                intent.putExtra("id", screen.id)
                intent.putExtra("name", screen.name)
                intent.putExtra("i_id", screen.id)
                intent.putExtra("root", "list")
                activity.startActivity(intent)
            }
            10 -> {
                val item = row() as IdName
                val intent = Intent(activity, InvestigationDetailsActivity::class.java)
                intent.putExtra("c_id", item.id)
                intent.putExtra("c_name", item.name)
                intent.putExtra("c_details", item.image_link)
                intent.putExtra("i_id", item.category_id)
                // The "root" extra differs by path: "list" in branch 9, "search_inv" here, and
                // "bookmark" or "search" for diseases.
                intent.putExtra("root", "search_inv")
                intent.putExtra("searchKey", (activity as InvestigationSearch).searchKey)
                activity.startActivity(intent)
            }
            11 -> {
                val news = (activity as NewsActivity).newsList[position]
                val intent = Intent(activity, ActivityPostDetails::class.java)
                intent.putExtra("title", news.title)
                intent.putExtra("date", news.date)
                intent.putExtra("short_content", news.short_content)
                intent.putExtra("image_link", news.image_link)
                activity.startActivity(intent)
            }
            12 -> {
                val prescription = row() as Prescription
                val intent = Intent(activity, PrescriptionDetails::class.java)
                intent.putExtra("id", prescription.id)
                intent.putExtra("patient_name", prescription.patient_name)
                intent.putExtra("patient_age", prescription.patient_age)
                intent.putExtra("patient_sex", prescription.patient_sex)
                intent.putExtra("patient_date", prescription.patient_date)
                activity.startActivity(intent)
            }
            13 -> {
                val screen = activity as SearchActivity
                val disease = screen.results[position]
                openDisease(disease.image_link, disease.id, disease.name, "search", screen.searchKey, 0)
            }
            14 -> openDiseaseList((activity as SymptomActivity).symptoms[position], "1", 1)
            15 -> {
                val system = (activity as SystemActivity).systems[position]
                val intent = Intent(activity, SystemListActivity::class.java)
                intent.putExtra("id", system.id)
                intent.putExtra("name", system.name)
                intent.putExtra("type", system.type)
                // A system row keeps its own type and always uses content type 0.
                intent.putExtra("c_type", 0)
                activity.startActivity(intent)
            }
            in 19..25 -> calculatorScreens[row()]?.let { activity.startActivity(Intent(activity, it)) }
        }
    }

    /**
     * The category id is stored under both "id" and "s_id", and the disease goes under "id1" and
     * "name1".
     */
    private fun openDisease(categoryId: String?, diseaseId: String?, diseaseName: String?, root: String,
                            searchKey: String?, contentType: Int) {
        val intent = Intent(activity, SystemDetailsActivity::class.java)
        intent.putExtra("id", categoryId)
        intent.putExtra("s_id", categoryId)
        intent.putExtra("id1", diseaseId)
        intent.putExtra("name1", diseaseName)
        intent.putExtra("root", root)
        intent.putExtra("searchKey", searchKey)
        intent.putExtra("c_type", contentType)
        activity.startActivity(intent)
    }

    /**
     * Shared by the bookmark-list branch (3) and the symptom branch (14), which differ only in
     * type and content type.
     */
    private fun openDiseaseList(category: IdName, type: String, contentType: Int) {
        val intent = Intent(activity, SystemListActivity::class.java)
        intent.putExtra("id", category.id)
        intent.putExtra("name", category.name)
        intent.putExtra("type", type)
        intent.putExtra("c_type", contentType)
        activity.startActivity(intent)
    }

    /**
     * The caller builds the base intent, so the extras it copied and the c_ values it set travel
     * along with the p_ keys.
     */
    private fun openParameter(parameter: IdName, intent: Intent) {
        intent.putExtra("p_id", parameter.id)
        intent.putExtra("p_name", parameter.name)
        intent.putExtra("p_details", parameter.image_link)
        activity.startActivity(intent)
    }

    /** Brand rows open the monograph; generic rows open that generic's brands. */
    private fun openDrug(screen: DrugSearch, row: Any?) {
        // A Drugs row opens the brand monograph with the full pack details; an IdName row is
        // treated as a generic and opens its brands; any other row, including null, does nothing.
        if (row is Drugs) {
            val intent = Intent(screen, DrugDetailsForGenericShow::class.java)
            intent.putExtra("brand_id", row.brand_id)
            intent.putExtra("generic_id", row.generic_id)
            intent.putExtra("company_id", row.company_id)
            intent.putExtra("brand_name", row.brand_name)
            intent.putExtra("generic_name", row.generic_name)
            intent.putExtra("company_name", row.company_name)
            intent.putExtra("price", row.price)
            intent.putExtra("packsize", row.packsize)
            intent.putExtra("form", row.form)
            intent.putExtra("strength", row.strength)
            intent.putExtra("searchKey", screen.searchKey)
            intent.putExtra("searchtype", "brand")
            intent.putExtra("d_root", "bsearch")
            screen.startActivity(intent)
        } else if (row is IdName) {
            val intent = Intent(screen, DrugByBrandSimple::class.java)
            intent.putExtra("generic_id", row.id)
            intent.putExtra("generic_name", row.name)
            intent.putExtra("searchKey", screen.searchKey)
            intent.putExtra("d_root", "generic_search")
            screen.startActivity(intent)
        }
    }
}
