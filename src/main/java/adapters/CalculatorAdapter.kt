/*
 * Shows each calculator title as the only text of a row_text row, through TextRowAdapter.
 */
package adapters

import android.app.Activity
import com.talrira.pdm.R

/** Calculator titles. */
class CalculatorAdapter(activity: Activity, titles: ArrayList<String>) :
    TextRowAdapter<String>(activity, titles, R.layout.row_text, R.id.txText) {
    override fun texts(item: String): List<CharSequence?> = listOf(item)
}
