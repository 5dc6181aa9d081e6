package listeners

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.talrira.pdm.R
import com.talrira.pdm.activity.Transactions
import com.talrira.pdm.model.TransactionData
import com.talrira.pdm.retrofit.apis.RetrofitClientPremium
import com.talrira.pdm.utils.SubscriptionUtils
import prefs.PrefManager

/**
 * Loads the user's payments from api/subscription/ssl/transactions into the Transactions list.
 * Runs the request on the calling (IO) thread and updates the screen on the main thread; an
 * account with no payments sees the empty notice.
 */
suspend fun fetchTransactions(activity: Transactions) {
    var transactions: List<TransactionData>? = null
    val token = SubscriptionUtils.serverKey(activity)
    if (token != null) {
        try {
            val response = RetrofitClientPremium.INSTANCE.instance
                .getAllTransactions(token, PrefManager(activity).userId)
            val body = response.body()
            if (response.isSuccessful && body != null && body.success == "true") {
                transactions = body.transactions
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    Handler(Looper.getMainLooper()).post {
        val list = transactions
        if (list == null) {
            Toast.makeText(activity, "Could not load transactions", Toast.LENGTH_SHORT).show()
        } else {
            activity.transactionAdapter.setTransactions(list)
            activity.findViewById<View>(R.id.empty_view).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
