/*
 * Handles the disease search screen's buttons. Clearing the search resets the input, the pending
 * handler work, the results and the adapter together. The tab buttons carry the typed text to the
 * investigation or drug search and close this screen.
 */
package listeners

import android.content.Intent
import android.view.View
import com.talrira.pdm.activity.DrugSearch
import com.talrira.pdm.activity.InvestigationSearch
import com.talrira.pdm.activity.SearchActivity

/** Disease search screen: 0 and 1 clear the search, 2 is the current (disease) tab, 3 and 4 switch tabs. */
class SearchClickListener(private val screen: SearchActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0, 1 -> {
                screen.searchInput!!.setText("")
                // Removes every queued callback and message, so a search that was already
                // scheduled cannot refill the cleared list.
                screen.handler.removeCallbacksAndMessages(null)
                screen.results = ArrayList()
                screen.resultList!!.adapter = null
            }
            2 -> screen.searchInput!!.requestFocus()
            3 -> switchTo(InvestigationSearch::class.java)
            4 -> switchTo(DrugSearch::class.java)
        }
    }

    private fun switchTo(target: Class<*>) {
        val intent = Intent(screen, target)
        // Passes the text as typed, even when empty, so the next tab can run the same search.
        intent.putExtra("searchKey", screen.searchInput!!.text.toString())
        screen.startActivity(intent)
        screen.finish()
    }
}
