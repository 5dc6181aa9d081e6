/*
 * A Runnable for deferred steps on an activity, chosen by index. Index 10 runs the drug search for
 * the typed key, 14 dismisses the password screen's progress dialog, and 16 opens MainActivity and
 * finishes the current screen. Any other index does nothing.
 */
package tasks

import android.app.Activity
import android.content.Intent
import android.view.View
import com.talrira.pdm.activity.DrugSearch
import com.talrira.pdm.activity.MainActivity
import com.talrira.pdm.activity.RePasswordActivity

/**
 * The app's delayed steps posted to a Handler. [index] names the call site.
 */
class DelayedStep(private val activity: Activity, private val index: Int) : Runnable {

    override fun run() {
        when (index) {
            10 -> search(activity as DrugSearch)
            14 -> (activity as RePasswordActivity).progressDialog.dismiss()
            16 -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finishing after starting MainActivity removes the current screen from the back
                // stack.
                activity.finish()
            }
        }
    }

    /** Runs the typed key against the column the screen is in (brand or generic). */
    private fun search(screen: DrugSearch) {
        val key = screen.searchKey
        // A null or empty key clears the list and hides the no-result text without querying the
        // database.
        if (key.isNullOrEmpty()) {
            screen.listView!!.adapter = null
            screen.noResultText!!.visibility = View.GONE
            return
        }
        val found: Int
        // The database is opened for this one query and closed in finally, even if the search or
        // the adapter throws.
        screen.database!!.open()
        try {
            // The static searchColumn picks the query: "generic_name" searches generics, and any
            // other value is passed as the brand-search column.
            if (DrugSearch.searchColumn == "generic_name") {
                screen.genericNames = screen.database!!.SearchDrugsByGeneric(key)
                screen.genericAdapter = screen.GenericAdapter(screen, screen.genericNames)
                screen.listView!!.adapter = screen.genericAdapter
                found = screen.genericNames!!.size
            } else {
                screen.brandDrugs = screen.database!!.SearchDrugsByBrandWithHeader(key, DrugSearch.searchColumn)
                screen.brandAdapter = screen.BrandAdapter(screen, screen.brandDrugs)
                screen.listView!!.adapter = screen.brandAdapter
                found = screen.brandDrugs!!.size
            }
        } finally {
            screen.database!!.close()
        }
        // found is assigned in both branches; if the try throws, this line is never reached.
        screen.noResultText!!.visibility = if (found == 0) View.VISIBLE else View.GONE
    }
}
