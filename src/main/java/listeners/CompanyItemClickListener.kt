package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.talrira.pdm.db.IdName

/**
 * A company suggestion on the brands screen: the screen opens again with the extras it was
 * started with, filtered to that company (companyName_text).
 */
class CompanyItemClickListener(private val activity: Activity, private val launchIntent: Intent, private val index: Int) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val company = parent.getItemAtPosition(position) as IdName
        val intent = Intent(launchIntent)
        intent.putExtra("companyName_text", company.name)
        activity.startActivity(intent)
        activity.finish()
    }
}
