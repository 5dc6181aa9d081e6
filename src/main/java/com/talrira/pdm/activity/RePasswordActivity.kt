/*
 * Shows the server's password reset page in a WebView. onCreate first shows an indeterminate
 * progress dialog and schedules DelayedStep(this, 14) on the handler. It then warns with an alert
 * dialog when no network is active, and loads the page built from ServerSettings.baseUrl().
 * onDestroy shares the handler and progressDialog fields with onCreate: it cancels whatever is
 * still pending and dismisses the dialog if it is showing. Back and Up both return to
 * LoginActivity with CLEAR_TOP and finish this screen.
 */
package com.talrira.pdm.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import tasks.DelayedStep
import com.talrira.pdm.R
import com.talrira.pdm.api.ServerSettings
import dialogs.DialogClickListener
import dialogs.SimpleDialogListener

class RePasswordActivity : AppCompatActivity() {

    //reference
    private lateinit var webView:WebView

    //progress dialog

    private var handler = Handler()
    /**
     * Assigned and shown in onCreate. onDestroy checks isInitialized before touching it, since
     * this is a lateinit field.
     */
    lateinit var progressDialog:ProgressDialog
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_re_password)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Reset your password")


        // The dialog is shown before any loading starts. The handler runs DelayedStep(this, 14)
        // 10000 ms, so 10 s, later on the thread that created it, which is the main thread here.
        progressDialog = ProgressDialog(this, R.style.AppTheme_Dark_Dialog)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage("Data loading .....")
        progressDialog.show()
        handler.postDelayed(DelayedStep(this, 14), 10000)

        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active. The alert is only a warning; the
        // page load below still runs either way.
        if (connectivityManager.activeNetworkInfo == null) {
            val buildera = AlertDialog.Builder(this)
            buildera.setTitle("No Internet Connection")
            buildera.setMessage("Please Connect to INTERNET and reset your password")
            buildera.setNegativeButton("Cancel", SimpleDialogListener.CANCEL)
            // Settings gets a DialogClickListener with this activity and 4, while Cancel uses the
            // shared SimpleDialogListener.CANCEL.
            buildera.setPositiveButton("Settings", DialogClickListener(this, 4))
            buildera.show()
        }
        webView = findViewById<View?>(R.id.content) as WebView
        // The address is the base URL plus the fixed reset path, so changing
        // ServerSettings.baseUrl() moves this page as well.
        webView.loadUrl(ServerSettings.baseUrl() + "password/reset")

        webView.settings.javaScriptEnabled=true
        webView.settings.also { it.builtInZoomControls = true }
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webChromeClient = WebChromeClient()

    }

    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler. If the
        // DelayedStep posted in onCreate has not fired yet, it never runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
        // Dismissing a dialog that is still showing before the activity's window goes away avoids
        // Android reporting a leaked window.
        if (::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * The back key goes back to LoginActivity with CLEAR_TOP and finishes this screen.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, keyEvent)
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        // Returning true consumes the back key, so the default handling does not run after
        // LoginActivity is started.
        return true
    }

    /**
     * Ids other than android.R.id.home fall through; this path starts LoginActivity.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem)
        }
        var intent: Intent? = null
        intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        return true
    }

    companion object {
        private const val defaultValue = 0
    }
}
