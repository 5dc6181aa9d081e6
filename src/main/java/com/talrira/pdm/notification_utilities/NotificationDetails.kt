/*
 * Shows one stored notification in full. onCreate reads every field from the launching Intent's
 * extras, fills the toolbar title, date and message views, and sets the row with this serial to
 * read status 1 in the notification database. It then shows an optional action button and image.
 * The button opens the link extra with an ACTION_VIEW or ACTION_DIAL intent, chosen by the link's
 * prefix. The image comes from the app's assets, or through Glide for an "http" address. Back and
 * the toolbar both leave by the "from" extra: "notification" just finishes, while any other value
 * reopens NotificationList first.
 */
package com.talrira.pdm.notification_utilities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talrira.pdm.R
import com.talrira.pdm.db.NotificationDatabaseAdapter

import java.io.IOException
import java.io.InputStream

class NotificationDetails : AppCompatActivity() {
    private var imageUrl: String? = null
    var imageView: ImageView? = null
    lateinit var progressBar: ProgressBar
    var dateView : TextView? = null
    var messageBody: TextView? = null
    var buttonView: TextView? = null
    var deleteButton: ImageView? = null
    /**
     * Defaults to "" when the extra is missing, so the click handler compares against "" and never
     * sees null.
     */
    var link = ""
    var text: String? = null
    private var buttonText: String? = null
    private var extraText = ""
    lateinit var databaseAdapter: NotificationDatabaseAdapter
    private var source: String? = null
    private var serial: String? = null
    private var title: String? = null
    var bitmap: Bitmap? = null
    /**
     * Set from getIntent() at the start of onCreate, and every extra below is read through it.
     */
    private var intent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_details)
        databaseAdapter= NotificationDatabaseAdapter(this)
        val notificationToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(notificationToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        intent = getIntent()
        intent!!.getIntExtra("id", 0)
        serial = intent!!.getStringExtra("serial")
        imageUrl = intent!!.getStringExtra("image")
        buttonText = intent!!.getStringExtra("button_string")
        link = intent!!.getStringExtra("link") ?: ""
        title = intent!!.getStringExtra("title")
        source = intent!!.getStringExtra("from")
        supportActionBar!!.setTitle(title)
        messageBody = findViewById(R.id.message_body)
        deleteButton = findViewById(R.id.delete)
        imageView = findViewById(R.id.image)
        dateView = findViewById(R.id.date)
        buttonView = findViewById(R.id.button)
        progressBar = findViewById(R.id.progress)

        dateView!!.text = intent!!.getStringExtra("date")
        val messageBodyStr = intent!!.getStringExtra("message")
        messageBody!!.text = messageBodyStr

        deleteButton!!.setOnClickListener {

        }

        // The button is hidden when button_string is missing or empty; otherwise it shows that
        // text. The click handler below is attached in both cases.
        if(buttonText.isNullOrEmpty() or (buttonText == ""))
            buttonView!!.visibility = View.GONE
        else
            buttonView!!.text = buttonText

        // Dispatch by prefix: "http..." (which covers "https") opens a viewer and finishes this
        // screen, "sms..." opens a viewer and stays, and "call..." opens the dialer with the link
        // as data and stays. An empty link, or any other prefix, does nothing.
        buttonView!!.setOnClickListener {
            if(link != ""){
                if (link.startsWith("http")){
                    val uri = Uri.parse(link)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    finish()
                } else if(link.startsWith("sms")){
                    val uri = Uri.parse(link)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }else if(link.startsWith("call")){
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(link)
                    startActivity(intent)
                }
            }
        }

        //update read status
        databaseAdapter.open()
        // The database is opened just for this one update and closed right after.
        databaseAdapter.updateReadStatus(serial,1);
        databaseAdapter.close()

        if (title!! == ""){
            title = ""
        }else if (title!!.length == 0){
            title = ""
        }
        var imageName = ""
        if (imageUrl != "" && imageUrl != null){
            imageName = imageUrl!!.substring(0, 4)
        }

        Log.d("Notification", "Image Url: $imageUrl .... Image Name: $imageName")
        // With no image extra, or an empty one, the image view is hidden and the progress bar is
        // left as the layout set it.
        if (imageUrl == null || imageUrl!!.length == 0){
            imageView?.visibility = View.GONE
        }else {
            val imageText = imageUrl!!.substring(0, 4)
            // a name without an "http" prefix is loaded from the bundled assets
            if (imageName != "" && imageName != "http") {
                // Decodes the asset on the main thread, and use closes the stream even if decoding
                // throws. DENSITY_NONE stops the bitmap being scaled for screen density, then
                // FIT_XY stretches it to the view's bounds. An IOException is only printed, and
                // the progress bar keeps its visibility.
                try {
                    val ims: InputStream = assets.open(imageUrl!!)
                    bitmap = ims.use { BitmapFactory.decodeStream(it) }
                    bitmap!!.density = Bitmap.DENSITY_NONE
                    progressBar.visibility = View.GONE
                    imageView!!.visibility = View.VISIBLE
                    imageView!!.setImageBitmap(bitmap)
                    imageView!!.scaleType = ImageView.ScaleType.FIT_XY
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    // Glide loads asynchronously and caches both source and transformed data on
                    // disk. The catch only sees errors raised while the request is being set up.
                    Glide.with(this@NotificationDetails).asBitmap().load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView!!);
                    imageView!!.scaleType = ImageView.ScaleType.FIT_XY
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The back key runs the same exit as the toolbar; the event is still passed to the superclass
     * afterwards.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           if(source == "notification") {
               this.finish()
           }
            else {
                this.startActivity(Intent(this@NotificationDetails, NotificationList::class.java))
                this.finish()
           }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Any toolbar item, including the up arrow, triggers this exit without checking which item it
     * was.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(source == "notification") {
            this.finish()
        }
        else {
            this.startActivity(Intent(this@NotificationDetails, NotificationList::class.java))
            this.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
