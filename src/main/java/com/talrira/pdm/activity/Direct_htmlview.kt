/*
 * Shows one page from the server in a WebView under a toolbar whose up arrow closes the screen.
 */
package com.talrira.pdm.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import com.talrira.pdm.api.ServerSettings

/** Home's "practical update" card: the server's practical-update page. */
class Direct_htmlview : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The action bar exists because the toolbar was set just above, and the !! relies on that
        // order.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Practical Update"
        findViewById<View>(R.id.web_status).visibility = View.GONE
        val web = findViewById<WebView>(R.id.web_view)
        // A plain WebViewClient keeps link navigation inside this WebView.
        web.webViewClient = WebViewClient()
        // The address is the base URL from ServerSettings with practical-update appended.
        web.loadUrl(ServerSettings.baseUrl() + "practical-update")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
