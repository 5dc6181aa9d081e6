/*
 * Shows a list of payment records in a RecyclerView. The caller hands in the list at construction
 * or through setTransactions, and each bound row fills its amount, transaction id and date views
 * from the record at that position.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrira.pdm.R
import com.talrira.pdm.model.TransactionData

/** Rows of the account's subscription payments. */
class TransactionAdapter(private val context: Context, private var transactions: List<TransactionData>) :
    RecyclerView.Adapter<TransactionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amount: TextView = view.findViewById(R.id.transaction_amount)
        val tranId: TextView = view.findViewById(R.id.transaction_id)
        val date: TextView = view.findViewById(R.id.row_date)
    }

    fun setTransactions(list: List<TransactionData>) {
        transactions = list
        // The whole list is swapped, so every row is redrawn rather than animating the changes.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_transaction, parent, false))

    override fun getItemCount(): Int = transactions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = transactions[position]
        // A null currency leaves a trailing space that trim removes, so 500 with no currency shows
        // as "500".
        holder.amount.text = "${item.amount} ${item.currency ?: ""}".trim()
        holder.tranId.text = "${item.tran_id} (${item.status ?: ""})"
        holder.date.text = item.tran_date
    }
}
