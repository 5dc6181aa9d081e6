package listeners

import android.content.Intent
import android.view.View
import com.talrira.pdm.activity.DrugSearch
import com.talrira.pdm.activity.InvestigationSearch
import com.talrira.pdm.activity.SearchActivity

/**
 * Investigation search clicks: 0 clears the search box; 1 and 3 are the disease and drug tabs,
 * which take the typed key along; 2 is this screen's own tab.
 */
class OptionClickListener(private val activity: InvestigationSearch, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val target = when (index) {
            0 -> {
                activity.searchEditText?.setText("")
                return
            }
            1 -> SearchActivity::class.java
            3 -> DrugSearch::class.java
            else -> return
        }
        val intent = Intent(activity, target)
        intent.putExtra("searchKey", activity.searchEditText?.text?.toString())
        activity.startActivity(intent)
        activity.finish()
    }
}
