/*
 * Shows a list of news posts fetched from the server's JSON post feed. On creation the activity
 * checks connectivity. Without a connection it shows a dialog with Cancel and Settings buttons;
 * with one it shows a progress dialog and starts NewsFetchThread. The thread downloads the feed,
 * turns each post into a News entry appended to newsList, and reports back by sending message
 * codes to NewsHandler. On success the handler binds newsList to the ListView through NewsAdapter;
 * unless the activity is finishing, it dismisses the progress dialog for every code.
 */
package com.talrira.pdm.activity

import adapters.NewsAdapter
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R
import com.talrira.pdm.api.ServerSettings
import com.talrira.pdm.db.News
import analytics.AnalyticsTracker
import listeners.ActivityClickListener
import listeners.ItemClickListener
import dialogs.DialogClickListener
import dialogs.SimpleDialogListener
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NewsActivity : AppCompatActivity() {
    /**
     * Code for a parsed feed. NewsHandler treats every other code as a failure, including
     * failMessage and emptyMessage, which are both 0.
     */
    private val successMessage = 1

    /**
     * Built once when the activity is constructed, so a change to ServerSettings.baseUrl() takes
     * effect only for a new instance.
     */
    private val newsUrl = ServerSettings.baseUrl() + "news/?json=get_posts"
    /**
     * Handler() binds to the Looper of the constructing thread. Activities are constructed on the
     * main thread, so handleMessage can touch views.
     */
    private val handler = NewsHandler(this)
    /**
     * Scratch value for the post being parsed: overwritten for each post and reset to empty when
     * it has no usable thumbnail.
     */
    var imageUrl = ""


    private lateinit var progressDialog: ProgressDialog
    lateinit var adapter: NewsAdapter
    lateinit var listView: ListView
    /**
     * Filled by the fetch thread and read by the handler only after the success message arrives.
     */
    lateinit var newsList: ArrayList<News>


    lateinit var homeIcon: TextView
    lateinit var iconTypeface: Typeface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)

        var toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
            setTitle("News")
        }


        homeIcon = findViewById(R.id.txHome)
        // Loads an icon font from assets so the home TextView draws its text as a glyph.
        iconTypeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf");
        homeIcon.setTypeface(iconTypeface)
        homeIcon.setOnClickListener(ActivityClickListener(this, 14))


        listView = findViewById(R.id.listView)
        newsList = ArrayList()

        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.getActiveNetworkInfo()
        // A null NetworkInfo means there is no default network; otherwise the network must be both
        // available and connected.
        val isConnected = activeNetwork != null &&
                activeNetwork!!.isAvailable() && activeNetwork!!.isConnected()
        if (!isConnected) {

            val builder = AlertDialog.Builder(this)
            builder.setTitle("No Internet Connection")
            builder.setMessage("Please Connect to INTERNET ")

            builder.setNegativeButton("Cancel", SimpleDialogListener.CANCEL)

            builder.setPositiveButton("Settings", DialogClickListener(this, 3))

            builder.show()

        } else {


            // progressDialog is initialized only on this branch, which is why onDestroy checks
            // isInitialized before touching it.
            progressDialog = ProgressDialog(this@NewsActivity, R.style.AppTheme_Dark_Dialog)
            getProgressDialog().isIndeterminate = true
            getProgressDialog().setMessage("Please wait ")
            getProgressDialog().show()


            val fetchThread = NewsFetchThread()
            // Runs off the main thread because Android throws NetworkOnMainThreadException for
            // network I/O there.
            fetchThread!!.start()
        }


    }

    @SuppressLint("SuspiciousIndentation")
    inner class NewsFetchThread : Thread() {


        @SuppressLint("SuspiciousIndentation")
        override fun run() {
            Log.d("value333", "run: " + newsUrl)
            var urlConnection: HttpURLConnection? = null
            var br: BufferedReader? = null
            try {
                val url = URL(newsUrl)
                Log.d("value333", "run: " + newsUrl)
                urlConnection = url.openConnection() as HttpURLConnection
                // Reading responseCode sends the request and waits for the status line.
                val status = urlConnection!!.responseCode
                Log.d("value3333", "run: " + status + urlConnection)
                if (status == HttpURLConnection.HTTP_OK) {
                    br = BufferedReader(InputStreamReader(urlConnection!!.inputStream))
                    // Every line is checked on its own; one carrying an ok status holds the posts JSON
                    var line = br.readLine()
                    while (line != null) {
                        // Lines are not joined, so a line is parsed only if it alone holds the
                        // whole JSON object. A one-line response with an ok status yields one
                        // success message; any line without that marker sends failMessage.
                        if (line.contains("\"status\":\"ok\"")) {
                            val obj = JSONObject(line)
                            Log.d("value", "run: " + obj)

                            val postArray: JSONArray = obj.getJSONArray("posts")
                            val postsObj = postArray.length()

                            // An empty posts array adds nothing, but the success message is still
                            // sent and shows an empty list.
                            if (postsObj > 0) {
                                for (j in 0 until postsObj) {
                                    val post = postArray.getJSONObject(j);
                                    val newsTitle = post.getString("title")
                                    val newsBody = post.getString("content")
                                    val newsDate = post.getString("date")
                                    // True both when the key is absent and when it holds JSON
                                    // null.
                                    val thumb_image = post.isNull("thumbnail_images")
                                    if (thumb_image) {

                                        imageUrl = ""
                                    } else {

                                        // getString on a nested object returns its JSON text,
                                        // which is parsed again; for {"full":{"url":"u"}}, "full"
                                        // gives {"url":"u"} and imageUrl becomes "u".
                                        val imageObj = post.getString("thumbnail_images")
                                        if (imageObj != null && imageObj.length != 0) {

                                            val fullObj = (JSONObject(imageObj)).getString("full")
                                            var fullName = JSONObject(fullObj)
                                            imageUrl = fullName.getString("url")
                                        } else {
                                            imageUrl = ""
                                        }


                                    }

                                    val news = News(newsTitle, newsBody, newsDate, imageUrl)
                                    newsList.add(news)
                                }

                            }
                            // Sent after the loop, so the handler sees every post from this line
                            // already added.
                            handler!!.sendEmptyMessage(successMessage)
                        } else {
                            handler!!.sendEmptyMessage(failMessage)
                        }
                        line = br.readLine()
                    }
                } else {
                    // A non-200 status sends emptyMessage, which the handler treats like a failure
                    // and only dismisses the dialog.
                    handler!!.sendEmptyMessage(NewsHandler.emptyMessage)
                }
            } catch (e: MalformedURLException) {
                // Each caught exception still sends a failure code, so the progress dialog is
                // dismissed rather than left spinning.
                handler.sendEmptyMessage(failMessage)
                e.printStackTrace()
            } catch (e: IOException) {
                handler.sendEmptyMessage(NewsActivity.failMessage)
                e.printStackTrace()
            } catch (e: JSONException) {
                handler.sendEmptyMessage(failMessage)
                e.printStackTrace()
            } finally {
                // Runs on every path, releasing the connection and reader. An error while closing
                // is only logged.
                urlConnection?.disconnect()
                if (br != null) {
                    try {
                        br.close();
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    class NewsHandler(val n: NewsActivity) : Handler() {
        companion object {
            const val emptyMessage = 0
        }


        override fun handleMessage(msg: Message) {
            // Skips all UI work, including the dismiss, once the activity is finishing.
            if (n.isFinishing) return
            if (msg.what == n!!.successMessage) {


                // A fresh adapter wraps the same newsList instance the thread filled.
                n!!.adapter = NewsAdapter(n!!, n!!.newsList)
                n!!.listView.setAdapter(n!!.adapter)
                n!!.getProgressDialog().dismiss()
                n!!.listView.setOnItemClickListener(ItemClickListener(n!!, 11))

            } else {
                n!!.getProgressDialog().dismiss()
            }
        }


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        when (keyCode) {
            // Back goes to MainActivity. CLEAR_TOP drops activities above an existing
            // MainActivity, and finish removes this one.
            KeyEvent.KEYCODE_BACK -> {

                val intent: Intent = Intent(this, MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
                return true
            }


            else -> return super.onKeyDown(keyCode, event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // The toolbar up arrow takes the same path as the back key.
            android.R.id.home -> {

                val intent: Intent = Intent(this, MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
                return true
            }


        }


        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Records the screen view on every resume, not only on the first display.
        AnalyticsTracker.Tracker.trackScreen("News Home")

    }

    override fun onDestroy() {
        // Dismisses a still-showing dialog so it does not outlive its window when the activity is
        // destroyed mid-fetch.
        if (::progressDialog.isInitialized && progressDialog.isShowing) progressDialog.dismiss()
        super.onDestroy()
    }


    fun getProgressDialog(): ProgressDialog {
        return progressDialog
    }

    companion object {
        /**
         * Private to the companion but still reachable from NewsActivity and its inner thread
         * class.
         */
        private val failMessage = 0
    }
}
