/*
 * Shows transactions in a vertical RecyclerView. The adapter is bound to an empty list first.
 * Then, only if ActivityNavigator reports a connection, fetchTransactions is launched on the IO
 * dispatcher with this activity as its argument. Without a connection a "No Internet" toast
 * appears and the list stays empty. The home icon jumps to HomeActivity, and the up arrow acts as
 * back.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.TransactionAdapter
import analytics.ActivityNavigator
import com.talrira.pdm.R
import com.talrira.pdm.model.TransactionData
import prefs.PrefManager
import listeners.fetchTransactions
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Transactions() : AppCompatActivity() {
    private lateinit var homeView: TextView
    private lateinit var iconTypeface: Typeface
    private var transactions: List<TransactionData> = emptyList()
    private lateinit var recyclerView: RecyclerView
    /**
     * Not private, unlike the other fields here, so code holding this activity can reach the
     * adapter.
     */
    lateinit var transactionAdapter: TransactionAdapter

    private lateinit var transactionHelper: PrefManager
    override fun onCreate(savedInstanceState: Bundle?) {
        transactionHelper = PrefManager(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transactions)


        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        supportActionBar!!.title = "PDM | Transactions"

        // home button
        homeView = findViewById(R.id.txHome)
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        homeView.typeface = iconTypeface
        homeView.setOnClickListener {
            val gotoHome = Intent(applicationContext, HomeActivity::class.java)
            startActivity(gotoHome)
            finish()
        }
        transactions = emptyList()

        recyclerView = findViewById(R.id.rv)
        // The adapter starts with the empty list, so the screen shows no rows until the adapter is
        // given data.
        transactionAdapter = TransactionAdapter(this, transactions)
        recyclerView.adapter = transactionAdapter
        // LinearLayoutManager defaults to a vertical list.
        recyclerView.layoutManager = LinearLayoutManager(this)


        // The connectivity check runs once, in onCreate; a connection gained later does not start
        // a fetch on this screen.
        if (ActivityNavigator.isConnected()) {
            // Dispatchers.IO keeps the fetch off the main thread. lifecycleScope cancels it when
            // the screen is destroyed, so the fetch does not outlive the screen.
            lifecycleScope.launch(Dispatchers.IO) { fetchTransactions(this@Transactions) }

        } else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow is handled here; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
            // The up arrow behaves like back.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
