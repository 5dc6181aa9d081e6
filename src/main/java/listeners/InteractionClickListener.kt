/*
 * Builds the interaction checker's list of chosen generics and looks up every pair of them. The
 * add button reveals a search field whose text drives suggestions from SearchDrugsByGeneric.
 * Picking a suggestion appends it unless that id is already listed, and tapping a listed generic
 * removes it. Each change to the list rebinds it and restarts the pairwise check on a new
 * workerThread. Results from a thread that is no longer screen.workerThread are dropped, so only
 * the latest list's check is shown.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ListView
import adapters.HelperAdapter
import adapters.InteractionAdapter
import adapters.ResultAdapter
import com.talrira.pdm.R
import com.talrira.pdm.activity.InteractionActivity
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.IdName

/**
 * Interaction checker: 0 goes home; 1 (the add button) opens the generic search. A picked generic
 * joins the list (a tap on it removes it) and every pair of listed generics is looked up in the
 * interaction table on workerThread.
 */
class InteractionClickListener(private val screen: InteractionActivity, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> goHome(screen)
            1 -> openSearch()
        }
    }

    private fun openSearch() {
        val field = screen.findViewById<EditText>(R.id.etDrug)
        // The tag marks that the listeners are installed, so repeated clicks on add do not stack
        // extra watchers.
        if (field.tag == null) {
            field.tag = true
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) = suggest(s.toString().trim())
            })
            // Positions index screen.drugList, which suggest replaces on each change of the text.
            screen.suggestionList.setOnItemClickListener { _, _, position, _ -> add(screen.drugList!![position], field) }
            screen.listView.setOnItemClickListener { _, _, position, _ ->
                screen.selectedDrugs!!.removeAt(position)
                showSelected()
            }
        }
        field.visibility = View.VISIBLE
        field.requestFocus()
    }

    private fun suggest(key: String) {
        // An empty key hides the suggestions without a query; drugList keeps its previous results.
        if (key.isEmpty()) {
            screen.suggestionList.visibility = View.GONE
            return
        }
        // Opens a new DatabaseAdapter for each change of the text and closes it in finally.
        val database = DatabaseAdapter(screen)
        database.open()
        try {
            screen.drugList = database.SearchDrugsByGeneric(key)
        } finally {
            database.close()
        }
        screen.suggestionList.adapter = ResultAdapter(screen, screen.drugList!!)
        screen.suggestionList.visibility = View.VISIBLE
    }

    private fun add(drug: IdName, field: EditText) {
        // A generic already listed by id is not added twice, but the field is still cleared and
        // hidden.
        if (screen.selectedDrugs!!.none { it.id == drug.id }) {
            screen.selectedDrugs!!.add(drug)
        }
        field.setText("")
        field.visibility = View.GONE
        screen.suggestionList.visibility = View.GONE
        showSelected()
    }

    private fun showSelected() {
        val selected = screen.selectedDrugs!!
        screen.listView.adapter = InteractionAdapter(screen, selected)
        screen.noDrugText!!.visibility = if (selected.isEmpty()) View.VISIBLE else View.GONE
        // Passes a copy, so the worker iterates a snapshot while the UI goes on changing
        // selectedDrugs.
        check(ArrayList(selected))
    }

    /** Looks up every pair of [drugs]; the interactions found are listed, or "no interaction" shown. */
    private fun check(drugs: List<IdName>) {
        val noResult = screen.findViewById<View>(R.id.txNoDrugResult)
        val results = screen.findViewById<ListView>(R.id.listView2)
        // With fewer than two generics there is no pair to check. Replacing workerThread with an
        // unstarted Thread makes any check still running discard its results.
        if (drugs.size < 2) {
            screen.resultList = ArrayList()
            screen.workerThread = Thread()
            results.adapter = null
            noResult.visibility = View.GONE
            return
        }
        screen.workerThread = Thread {
            val worker = Thread.currentThread()
            val found = ArrayList<IdName>()
            val database = DatabaseAdapter(screen)
            database.open()
            try {
                // Each unordered pair is checked once: 3 generics give (0,1), (0,2) and (1,2), and
                // n generics give n(n-1)/2 lookups.
                for (i in drugs.indices) for (j in i + 1 until drugs.size) {
                    val result = database.getInteractionResult(drugs[i].name, drugs[j].name)
                    // Only results with a non-empty image_link count as interactions found.
                    if (!result.image_link.isNullOrEmpty()) found.add(result)
                }
            } finally {
                database.close()
            }
            // A worker that has been interrupted posts nothing.
            if (!Thread.currentThread().isInterrupted) {
                screen.runOnUiThread {
                    // On the UI thread, a worker that a newer check has replaced since it started
                    // drops its results.
                    if (screen.workerThread !== worker) return@runOnUiThread
                    screen.resultList = found
                    results.adapter = HelperAdapter(screen, found)
                    noResult.visibility = if (found.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
        // workerThread is assigned before the thread starts, so the identity check inside the
        // worker compares against this thread.
        screen.workerThread.start()
    }
}
