package listeners

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.BaseAdapter
import android.widget.TextView
import com.talrira.pdm.R
import com.talrira.pdm.activity.SystemDetailsActivity
import com.talrira.pdm.db.IdName

/**
 * Shows the disease article once the screen has read it: the runnable posted to the UI thread
 * runs after onCreate, which loads the sections, has returned.
 */
class LoaderThread(private val activity: SystemDetailsActivity) : Thread() {
    override fun run() {
        activity.runOnUiThread {
            activity.listView?.adapter = SectionAdapter(activity, activity.details ?: ArrayList())
            activity.progressLayout?.visibility = View.GONE
            activity.detailsLayout?.visibility = View.VISIBLE
        }
    }
}

/** One row per article section: the key as heading, the HTML value in a WebView whose links the screen handles. */
private class SectionAdapter(private val activity: SystemDetailsActivity, private val sections: List<IdName>) : BaseAdapter() {
    override fun getCount(): Int = sections.size

    override fun getItem(position: Int): Any = sections[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.row_section, parent, false)
        val section = sections[position]
        view.findViewById<TextView>(R.id.txName).text = section.id
        val webView = view.findViewById<WebView>(R.id.wvDetails)
        webView.webViewClient = activity.DetailsWebViewClient(activity)
        webView.loadDataWithBaseURL(null, section.name ?: "", "text/html", "UTF-8", null)
        return view
    }
}
