/*
 * Receives Firebase Cloud Messaging pushes, turns each data payload into a stored record and a
 * posted system notification, and forwards refreshed registration tokens to the server.
 * onMessageReceived reads the message, title, image-url, button_string and link fields. It inserts
 * a row through NotificationDatabaseAdapter first, so the serial actually stored can be passed on.
 * It then downloads the image, turns the link prefix into a PendingIntent for an optional action
 * button, and posts the notification. Tapping the notification body opens NotificationList, and
 * the random number m serves as both the notification id and the button's request code.
 */
package com.talrira.pdm.notification_utilities.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talrira.pdm.R
import com.talrira.pdm.activity.DrugDetailsForGenericShow
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.activity.InvestigationDetailsActivity1
import com.talrira.pdm.activity.NewsActivity
import com.talrira.pdm.activity.SystemDetailsActivity
import com.talrira.pdm.activity.TherapiticActivity
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.NotificationDatabaseAdapter
import com.talrira.pdm.google_analytics.PDM
import com.talrira.pdm.notification_utilities.NotificationDetails
import com.talrira.pdm.notification_utilities.NotificationList
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.body.SaveFcmBodyModel

import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

import config.AppConfig

import prefs.PrefManager

import callback.SaveFcmCallback

import state.AppState

/**
 * all notification will be coming to this service
 * This service is responsible to catch the notification
 * and shows it in the notification pan
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "MyFirebaseMessagingService"
    /**
     * Created with the service instance from PDM.appContext; onNewToken reads the stored user id
     * from it.
     */
    internal val userPrefs = PrefManager(PDM.appContext)
    /**
     * Assigned on every received message, but the final notify call fetches the manager again
     * instead of using this field.
     */
    internal var notificationManager: NotificationManager? = null


    /**
     * Everything runs in one pass on the calling thread: the database insert, a blocking image
     * download, intent selection and posting. Data fields missing from the payload come back as
     * null through getOrDefault.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.e(TAG, "From: " + remoteMessage.from)

        Log.d(
            "notification received:",
            "Receive: " + remoteMessage.notification?.title + " : " + remoteMessage.notification?.body
        )

        // This serial is only logged; the stored one comes from a second call below and can differ
        // if the clock ticks between the two.
        Log.e("serial", generateSerial())

        DatabaseAdapter(this)
        val notificationDatabaseAdapter = NotificationDatabaseAdapter(this)
        Log.e("status", "I am going to insert data")

        // generateSerial has one-second resolution, so two messages arriving within the same
        // second produce equal serials here.
        val seriall: String? = generateSerial()
        val message: String? = remoteMessage.data.getOrDefault("message", null)
        // largeImageURL goes to the stored record and the details screen; the download below reads
        // the same "image-url" key again.
        val largeImageURL: String? = remoteMessage.data.getOrDefault("image-url", null)
        val imageUrl: String? = remoteMessage.data.getOrDefault("image-url", null)
        val text: String? = remoteMessage.data.getOrDefault("button_string", null)
        val link: String? = remoteMessage.data.getOrDefault("link", null)
        val title: String? = remoteMessage.data.getOrDefault("title", null)


        val databaseAdapterN = NotificationDatabaseAdapter(this)
        databaseAdapterN.open()
        val c = Calendar.getInstance()
        // The date is stored and passed with dashes, in the device's default time zone and locale.
        val sdf = SimpleDateFormat("dd-MM-yyyy")
        val currentDate = sdf.format(c.time)
        Log.e("time", currentDate.toString())

        Log.e(TAG, "Inserting Notification to Database")
        var storedSerial: String? = null
        try {

            // Missing image, button and link values are stored as empty strings. Message and title
            // are stored as they arrived and may be null.
            // A serial already taken is stored as the next free one, which the details screen
            // must be given.
            val rowId = databaseAdapterN.insertNotification(
                seriall,
                message,
                0, 0,
                largeImageURL ?: "",
                currentDate,
                0,
                text ?: "",
                link ?: "",
                title
            )
            // The insert's row id is looked up again so storedSerial holds the serial_id actually
            // written, which may differ from seriall. If the insert throws, storedSerial stays
            // null and serials below falls back to seriall.
            storedSerial = DatabaseUtils.stringForQuery(databaseAdapterN.sqLiteDatabase,
                "select serial_id from notification_db where id = ?", arrayOf(rowId.toString()))
        } catch (ed: Exception) {
            Log.e(TAG, "Exception while inserting notification: ${ed.localizedMessage}")
        } finally {
            // Closing in finally releases the database even when the insert or lookup throws; the
            // notification is still posted either way.
            databaseAdapterN.close()
        }
        // Set whether or not the insert succeeded.
        AppState.newNotificationArrived = true


        var notifyIntent: Intent? = null
        // Both branches build the same intent, so the body tap opens NotificationList with from
        // set to "notification" whether or not HomeActivity is visible.
        if (HomeActivity.isActivityVisible) {
            notifyIntent = Intent(this, NotificationList::class.java)
                .putExtra("from", "notification")
        } else {
            notifyIntent = Intent(this, NotificationList::class.java)
                .putExtra("from", "notification")
        }

        notifyIntent!!.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        // This uses request code 0 and no FLAG_UPDATE_CURRENT, so the body taps of all
        // notifications share one matching PendingIntent; its extras never vary.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            notifyIntent, PendingIntent.FLAG_IMMUTABLE
        )

        // m, from 0 to 59999, is the id passed to notify and the request code of the button's
        // PendingIntent. Distinct codes keep FLAG_UPDATE_CURRENT from replacing one notification's
        // button extras with the next one's. If two messages draw the same number, the later one
        // replaces the earlier notification and its PendingIntent.
        val m = Random().nextInt(60000)
        val imageUrlS: String? = remoteMessage.data.getOrDefault("image-url", null)
        val url: URL
        var bmp: Bitmap? = null
        try {
            // A missing or malformed image-url makes URL throw. The catch leaves bmp null, and the
            // notification is posted without a picture.
            url = URL(imageUrlS)
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            connection.setDoInput(true)
            connection.connect()
            try {
                // decodeStream returns null for data it cannot decode, which also leaves bmp null.
                // use closes the stream, and the inner finally disconnects even when decoding
                // throws.
                bmp = connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val appConfig = AppConfig

        // The extras carry m, the id the notification itself is posted under.
        val NOTYFY_ID = m


        // Initializing and chaning the link to intent pending
        var newIntents: String = remoteMessage.data.getOrDefault("link", null) ?: ""
        val nsIntent: Intent
        var rIntent: PendingIntent? = null
        // The serial read back from the database is preferred; this is what NotificationDetails
        // receives as "serial".
        val serials: String? = storedSerial ?: seriall

        // A blank or absent link leaves rIntent null, so no action button is added.
        if (newIntents.isNotBlank()) {
            var type: String
            var probabilityIntentForGeneric: String
            try {
                type = newIntents.substring(0, 9) // to find the base link
                val newStrings = newIntents.split("=".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The value is cut at the first run of double quotes, so 123"x gives 123; a value
                // that starts with a quote yields an empty first piece.
                val newStrings2 = newStrings[1].split("\"+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                probabilityIntentForGeneric = newStrings2[0]
            } catch (e: Exception) {
                e.printStackTrace()
                probabilityIntentForGeneric = ""
                type = ""
            }

            // Each route compares the exact nine-character prefix; the value after "=" becomes a
            // URI, an id extra or a page id, depending on the route.
            if (type == "pdm://wb?") {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(probabilityIntentForGeneric)
                )
                // The extracted value, not the whole link, is the URI that ACTION_VIEW opens.
                rIntent = PendingIntent.getActivity(this, m, browserIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            } else if (type == "pdm://nw?") {
                nsIntent = Intent(this, NewsActivity::class.java)
                // The news route opens NewsActivity without passing the extracted value.
                rIntent = PendingIntent.getActivity(this, m, nsIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            } else if (type == "pdm://in?") {

                // investigation details activity
                nsIntent = Intent(this, InvestigationDetailsActivity1::class.java)
                nsIntent.putExtra("i_id", probabilityIntentForGeneric)
                nsIntent.putExtra("root", "notification")
                rIntent = PendingIntent.getActivity(this, m, nsIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            } else if (type == "pdm://gn?") {

                // generic drug details
                nsIntent = Intent(this, DrugDetailsForGenericShow::class.java)
                // NEW_TASK together with CLEAR_TASK starts the detail screen as the only activity
                // in a fresh task.
                nsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                nsIntent.putExtra("NOTIFICATION_ID", NOTYFY_ID);
                nsIntent.putExtra("generic_id", probabilityIntentForGeneric)
                nsIntent.putExtra("form", "emp")
                nsIntent.putExtra("d_root", "notification")
                rIntent = PendingIntent.getActivity(this, m, nsIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else if (type == "pdm://th?") {

                // therapitic details intent for notification
                nsIntent = Intent(this, TherapiticActivity::class.java)
                nsIntent.putExtra("therapitic_id", probabilityIntentForGeneric)
                nsIntent.putExtra("root", "notification")
                rIntent = PendingIntent.getActivity(this, m, nsIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else if (type == "pdm://dd?") {

                nsIntent = Intent(this, SystemDetailsActivity::class.java)
                nsIntent.putExtra("generic_id", probabilityIntentForGeneric)
                // The same extracted value is sent under both keys.
                nsIntent.putExtra("id1", probabilityIntentForGeneric)
                nsIntent.putExtra("root", "notification")
                nsIntent.putExtra("m_root", "")
                rIntent = PendingIntent.getActivity(this, m, nsIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else if (type.contains("pdm://fb?")) {
                // facebook page link
                Log.e("sp", probabilityIntentForGeneric+ "dd")

            var facebookAppFound: Boolean = false;

                try {
                    // getApplicationInfo throws NameNotFoundException when the package is not
                    // installed, which leaves facebookAppFound false.
                    val info: ApplicationInfo = packageManager.getApplicationInfo("com.facebook.katana", 0);
                    facebookAppFound = true;
                } catch (e: PackageManager.NameNotFoundException) {
                }

                if (facebookAppFound) {
                    try {
                        val facebookIntent = Intent(Intent.ACTION_VIEW);
                        var facebookUrl = ""
                        try {
                            val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                            facebookUrl = if (versionCode >= 3002850) {
                                "fb://page/" + probabilityIntentForGeneric
                            } else {
                                "fb://page/" + probabilityIntentForGeneric
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                        facebookIntent.data = Uri.parse(facebookUrl);
                        // The surrounding try means a failure here only leaves rIntent null and
                        // drops the button.
                        rIntent =
                            PendingIntent.getActivity(this, m, facebookIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT);
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // if Facebook is not installed, the link opens in the browser
                    try {
                        // The extracted value itself is opened here, and Uri.parse does not check
                        // that it is a usable web address.
                        val browserIntents = Intent(Intent.ACTION_VIEW, Uri.parse(probabilityIntentForGeneric))
                        rIntent = PendingIntent.getActivity(this, m, browserIntents, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    } catch (ez: java.lang.Exception) {
                        ez.printStackTrace()

                    }
                        // end facebook link

                }
            } else {
                // Any other prefix, including the empty type left by a parse failure, opens the
                // stored record's details. A missing title or image becomes an empty string, while
                // the message may stay null.
                val iss = Intent(this, NotificationDetails::class.java)
                    .putExtra("serial", serials)
                    .putExtra("title", title ?: "")
                    .putExtra("message", message)
                    .putExtra("date", currentDate)
                    .putExtra("image", largeImageURL ?: "")
                iss!!.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                iss.putExtra("NOTIFICATION_ID", NOTYFY_ID);
                iss.putExtra("from", "notification")
                rIntent = PendingIntent.getActivity(this, m, iss, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
        } else {
            rIntent = null
        }

        val defaultSoundUri = RingtoneManager
            .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val NOTIFICATION_CHANNEL_ID = "My Chanel ID"

        // This runs on every message with the same channel id. Re-creating an existing channel
        // does not change its importance, and on platforms with channels the channel's importance
        // governs how prominently the notification shows.
        val notificationChannel =
            NotificationChannel(NOTIFICATION_CHANNEL_ID, "Morgan", NotificationManager.IMPORTANCE_LOW)
        notificationChannel.description = "I am here to say something"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)


        notificationManager?.createNotificationChannel(notificationChannel)

        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)

        // PRIORITY_MAX and DEFAULT_ALL take effect only on platforms without notification
        // channels; elsewhere the channel settings above apply.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)

        notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
        // bmp is null when the download or decoding failed, and it is passed as is to both the
        // large icon and the big picture.
        notificationBuilder.setLargeIcon(bmp)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setStyle(
            NotificationCompat.BigPictureStyle()
                .setSummaryText(message)
                .bigPicture(bmp)
        )
        notificationBuilder.setContentText(message)
        notificationBuilder.setAutoCancel(true)
        // The button is added only when there is a target and a label from "button_string".
        if (rIntent != null && !text.isNullOrEmpty()) {
            // The action uses icon 0, so only its label identifies the button.
            notificationBuilder.addAction(0, text, rIntent)
        }
        notificationBuilder.setSound(defaultSoundUri)
        // The body tap always goes to NotificationList; the link target is reachable only through
        // the action button, which needs a label.
        notificationBuilder.setContentIntent(pendingIntent)


        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(m, notificationBuilder.build())
    }


    /**
     * Called when the registration token is created or refreshed;
     * sends it to the server together with the user id.
     */

    override fun onNewToken(refreshedToken: String) {
        Log.d(TAG, "Refreshed Token: $refreshedToken")

        val fcmRefreshed = refreshedToken.toString()
        val model = SaveFcmBodyModel()

        model.fcm = fcmRefreshed
        model.userid= userPrefs.userId
        Log.d(TAG, "initing fcm on refreshed -> ${model.fcm} :: uid -> ${model.userid} ")
        // The user id is read from preferences at the moment the token arrives; sending the
        // request and handling its result are left to WebService and SaveFcmCallback.
        WebService.callSaveFCMAPI(model, SaveFcmCallback(this,model))
    }



    companion object {
        /**
         * The result is twelve digits: day, month, two-digit year, hour on a 24-hour clock,
         * minutes and seconds. It has one-second resolution.
         */
        fun generateSerial(): String {
            val c = Calendar.getInstance()
            // A new formatter is built on each call, in the default locale and time zone, so
            // concurrent calls share no formatter state.
            val sdf = SimpleDateFormat("ddMMyyHHmmss")
            val fileName = sdf.format(c.time)
            Log.e("time", fileName)

            return fileName
        }
    }

}
