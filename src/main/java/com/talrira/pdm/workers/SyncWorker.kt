/*
 * Runs a background sync of locally stored tables as a WorkManager coroutine job, then records and
 * shows a completion notice. doWork builds the PrefManager, adapters and body model, starts the
 * key request with a KeyCallback that holds this worker, and then suspends on finished until that
 * deferred is completed: true returns success and false returns retry. runSyncSteps copies
 * endpoint URLs and the page size from PrefManager into the pending fields, resets the page to 1
 * and calls the table steps one after another in a fixed order. Each step sets the busy flags and
 * runs its fetches on Dispatchers.IO, and all of them share one ImagesBodyModel instance. When
 * every step has returned, the flags are cleared, the sync is marked finished and
 * notifySyncComplete stores and posts the notice.
 */
package com.talrira.pdm.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.talrira.pdm.R
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.NotificationDatabaseAdapter
import com.talrira.pdm.db.Repository
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import prefs.PrefManager
import utils.TimeUtils
import sync.KeyCallback
import helpers.BodyModelHelper
import common.ResultHolder

/**
 * Background worker that runs the database synchronization.
 */
class SyncWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    /**
     * Keeps the constructor context for building the adapters, PrefManager and notification
     * objects, while repository is built from applicationContext instead.
     */
    private var myContext: Context = context

    /**
     * Built when the worker is constructed and passed to fetchShowCards and
     * fetchValueAddedContents in the last two steps.
     */
    private val repository: Repository = Repository(applicationContext)

    /**
     * Each of these URL fields is copied from PrefManager in runSyncSteps and copied again when
     * its own step starts, so the step sees the value stored at that moment.
     */
    var pendingBrandsUrl: String? = null
    var pendingSyncUrl: String? = null
    var pendingAdUrl: String? = null
    var pendingTherapeuticUrl: String? = null
    var pendingTherapeuticGroupUrl: String? = null
    var pendingFeedbackUrl: String? = null
    var pendingInvestigationUrl: String? = null
    var pendingInvestigationValueUrl: String? = null
    var pendingInvestigationCategoryUrl: String? = null
    var pendingInteractionUrl: String? = null
    var pendingGenericUrl: String? = null
    var pendingDosageFormUrl: String? = null
    var pendingNewsUrl: String? = null
    var pendingPrescriptionUrl: String? = null
    var pendingSystemUrl: String? = null
    var pendingCompanyUrl: String? = null
    var pendingAuthToken: String? = null
    /**
     * Stays 0 until runSyncSteps loads prefManager.pageSize, and syncCompanies passes it as text
     * to SyncTables.company, so it must be loaded before that step runs.
     */
    var pendingPageSize: Int = 0

    var dateFormat: SimpleDateFormat? = null
    var databaseAdapter: DatabaseAdapter? = null
    var dataAdapter: DataAdapter? = null
    /**
     * Assigned only in doWork, and runSyncSteps and every step read it, so calling them before
     * doWork throws UninitializedPropertyAccessException.
     */
    lateinit var prefManager: PrefManager
    /**
     * Assigned in doWork, then runSyncSteps stamps it with the stored date and shares this single
     * instance with every step.
     */
    lateinit var bodyModel: ImagesBodyModel
    var resultHolder: ResultHolder? = null
    /** Completed by KeyCallback once the sync steps have run (true) or the key or a step failed (false). */
    val finished = CompletableDeferred<Boolean>()

    companion object {
        // Formats the current moment in the default time zone and locale as a four-digit year,
        // month and day joined by hyphens. A new formatter is made on each call, so concurrent
        // callers never share a SimpleDateFormat, which is not thread-safe.
        fun today(): String {
            val c = Calendar.getInstance()
            val df = SimpleDateFormat("yyyy-MM-dd")
            return df.format(c.time)
        }

        /**
         * Returns the number of whole days from d1 to d2, or 0 if either date is null.
         */
        fun daysBetween(d1: Date?, d2: Date?): Int {
            // The millisecond gap is divided by 86,400,000 using integer division, which truncates
            // toward zero. For example, 36 hours apart gives 1, 23 hours gives 0, and d2 lying 36
            // hours before d1 gives -1.
            if (d1 != null && d2 != null) {
                val diff = d2.time - d1.time
                return (diff / (1000 * 60 * 60 * 24)).toInt()
            }
            return 0
        }
    }

    /**
     * First step in the sequence. It sets BusyStatus but clears isLoading, while every later step
     * sets isLoading to true. It then fetches the diseaseCategory table for the stored page.
     */
    private suspend fun syncSystem(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = false
        prefManager.BusyStatus = true
        pendingSystemUrl = prefManager.systemUrl
        val pageNumber = prefManager.page
        // withContext suspends the caller until the fetch returns, so one step never overlaps the
        // next.
        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.diseaseCategory, centerBodyModel, pageNumber)
        }

    }

    /**
     * Refreshes the brands URL, marks the app busy and loading, and fetches the brand table for
     * the page value stored when the step begins.
     */
    private suspend fun syncBrands(centerBodyModel: ImagesBodyModel) {
        val pageNumber = prefManager.page
        prefManager.BusyStatus = true
        Log.d("Brands", "PAGE: $pageNumber")
        prefManager.isLoading = true
        pendingBrandsUrl = prefManager.brandsUrl

        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.brand, centerBodyModel, pageNumber)
        }

    }

    /**
     * Same pattern as the brands step, aimed at the therapeutic table.
     */
    private suspend fun syncTherapeutic(centerBodyModel: ImagesBodyModel) {
        val pageNumber = prefManager.page
        prefManager.BusyStatus = true
        Log.d("Therapitic", "PAGE: $pageNumber")
        prefManager.isLoading = true
        pendingTherapeuticUrl = prefManager.therapeuticUrl

        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.therapeutic, centerBodyModel, pageNumber)
        }
    }

    /**
     * Despite the group naming, this step fetches SyncTables.therapeuticGeneric for the stored
     * page.
     */
    private suspend fun syncTherapeuticGroup(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        prefManager.BusyStatus = true
        pendingTherapeuticGroupUrl = prefManager.therapeuticGroupUrl
        val pageNumber = prefManager.page
        Log.d("TG", "PAGE: $pageNumber")
        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.therapeuticGeneric, centerBodyModel, pageNumber)
        }
    }

    /**
     * Refreshes the investigation URL and fetches the investigation table on the IO dispatcher.
     */
    private suspend fun syncInvestigation(centerBodyModel: ImagesBodyModel) {
        val pageNumber = prefManager.page
        prefManager.BusyStatus = true
        Log.d("Investigation", "PAGE: $pageNumber")
        prefManager.isLoading = true
        pendingInvestigationUrl = prefManager.investigationUrl

        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.investigation, centerBodyModel, pageNumber)
        }
    }

    /**
     * Fetches the investigationCategory table for the stored page after refreshing its URL.
     */
    private suspend fun syncInvestigationCategory(centerBodyModel: ImagesBodyModel) {
        val pageNumber = prefManager.page
        prefManager.BusyStatus = true
        Log.d("Investigation Category", "PAGE: $pageNumber")
        prefManager.isLoading = true
        pendingInvestigationCategoryUrl = prefManager.investigationCategoryUrl
        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.investigationCategory, centerBodyModel, pageNumber)
        }
    }

    /**
     * Fetches the investigationValue table for the stored page after refreshing its URL.
     */
    private suspend fun syncInvestigationValue(centerBodyModel: ImagesBodyModel) {
        val pageNumber = prefManager.page
        Log.d("Investigation Value", "PAGE: $pageNumber")
        prefManager.BusyStatus = true
        prefManager.isLoading = true
        pendingInvestigationValueUrl = prefManager.investigationValueUrl
        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.investigationValue, centerBodyModel, pageNumber)
        }
    }

    private suspend fun syncPractical(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        prefManager.BusyStatus = true

        val pageNumber = prefManager.page
        Log.d("Worker_Sync", "Page: $pageNumber...Date: 2016-04-04")
        withContext(Dispatchers.IO) {
        }

    }

    /**
     * Fetches the specialty table for the stored page, with both flags set before the fetch.
     */
    private suspend fun syncSpeciality(centerBodyModel: ImagesBodyModel) {
        Log.d("speciality", "speciality called here")
        prefManager.isLoading = true

        val pageNumber = prefManager.page
        prefManager.BusyStatus = true
        Log.d("Worker_Sync", "Page: $pageNumber...Date: 2016-04-04")

        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.specialty, centerBodyModel, pageNumber)

        }

    }

    private suspend fun syncInteraction(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        prefManager.BusyStatus = true

        pendingInteractionUrl = prefManager.interactionUrl
        val pageNumber = prefManager.page
        withContext(Dispatchers.IO) {
        }

    }

    /**
     * Refreshes the generic URL and fetches the generic table for the stored page.
     */
    private suspend fun syncGenerics(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        pendingGenericUrl = prefManager.genericUrl
        prefManager.BusyStatus = true
        val pageNumber = prefManager.page
        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.generic, centerBodyModel, pageNumber)
        }
    }

    private suspend fun syncMedicinesPage(centerBodyModel: ImagesBodyModel) {
        val pageNumber = prefManager.page
        Log.d("Worker_Sync", "PAGE: $pageNumber")
        prefManager.isLoading = true
        prefManager.BusyStatus = true

        pendingSyncUrl = prefManager.medicineSyncUrl

        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = pendingAuthToken!!
        headers["limit"] = "20"
        withContext(Dispatchers.IO) {

        }

    }

    /**
     * Logs the stored date with the page, then fetches the image table using the shared body
     * model, which already carries that date from runSyncSteps.
     */
    private suspend fun syncImagesByDate(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        prefManager.BusyStatus = true


        prefManager.date
        val pageNumber = prefManager.page
        Log.d("IMAGE", "Date: " + prefManager.date + ".......Page: " + pageNumber)


        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.image, centerBodyModel, pageNumber)

        }

    }
    /**
     * Within one IO block, banners are fetched at the stored page first, and the slider table is
     * then always fetched from page 1, whatever that page value is.
     */
    private suspend fun syncAdUpdate(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        prefManager.BusyStatus = true

        pendingAdUrl = prefManager.adUrl

        val pageNumber = prefManager.page
        Log.d("TAG", "PAGE: $pageNumber  Date: " + pendingAdUrl)
        withContext(Dispatchers.IO){
            fetchTable(SyncTables.banner, centerBodyModel, pageNumber)
            fetchTable(SyncTables.bannerSlider, centerBodyModel, 1)
        }
    }

    private suspend fun syncFeedback(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        prefManager.BusyStatus = true

        pendingFeedbackUrl = prefManager.feedbackUrl
        val pageNumber = prefManager.page

        withContext(Dispatchers.IO) {

        }

    }

    /**
     * Fetches disease rows at the stored page, then diseaseValue always from page 1, in that
     * order.
     */
    private suspend fun syncDisease(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        val pageNumber = prefManager.page
        prefManager.BusyStatus = true

        Log.d("Worker_Sync", "Page: $pageNumber...Date: " + prefManager.diseaseDate)

        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.disease, centerBodyModel, pageNumber)
            fetchTable(SyncTables.diseaseValue, centerBodyModel, 1)
        }


    }

    /**
     * Fetches the doctor table for the stored page and logs the stored doctor date.
     */
    private suspend fun syncDoctors(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        val pageNumber = prefManager.page
        prefManager.BusyStatus = true

        Log.d("Worker_Sync", "Page: $pageNumber...Date: " + prefManager.doctorDate)

        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.doctor, centerBodyModel, pageNumber)
        }
    }

    /**
     * Fetches doctorChamber at the stored page, then the chamber table always from page 1.
     */
    private suspend fun syncChamber(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        prefManager.BusyStatus = true


        val pageNumber = prefManager.page
        Log.d("Worker_Sync", "Chamber Page: $pageNumber...Date: " + prefManager.chamberDate)

        withContext(Dispatchers.IO){
            fetchTable(SyncTables.doctorChamber, centerBodyModel, pageNumber)
            fetchTable(SyncTables.chamber, centerBodyModel, 1)

        }

    }

    private suspend fun syncIndications(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        prefManager.BusyStatus = true

        val pageNumber = prefManager.page
        Log.d("Worker_Sync", "Page: $pageNumber...Date: 2019-09-05")

        withContext(Dispatchers.IO) {
        }
    }

    /**
     * Fetches the organization table for the stored page.
     */
    private suspend fun syncHospitals(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        prefManager.BusyStatus = true

        val pageNumber = prefManager.page
        Log.d("Worker_Sync", "Page: $pageNumber----Date: 2019-09-05")

        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.organization, centerBodyModel, pageNumber)
        }
    }

    private suspend fun syncPrescription(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true

        prefManager.BusyStatus = true
        pendingPrescriptionUrl = prefManager.prescriptionUrl
        val pageNumber = prefManager.page

        withContext(Dispatchers.IO) {
        }


    }

    /**
     * The only step that passes a size into its table descriptor. Given a stored page size of 50,
     * it fetches SyncTables.company("50") at the stored page.
     */
    private suspend fun syncCompanies(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        pendingCompanyUrl = prefManager.companyUrl
        val pageNumber = prefManager.page
        prefManager.BusyStatus = true

        withContext(Dispatchers.IO) {
            fetchTable(SyncTables.company(pendingPageSize.toString()), centerBodyModel, pageNumber)
        }
    }

    private suspend fun syncDosageForms(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        pendingDosageFormUrl = prefManager.dosageFormUrl
        prefManager.BusyStatus = true
        val pageNumber = prefManager.page

        withContext(Dispatchers.IO) {
        }
    }

    private suspend fun syncNews(centerBodyModel: ImagesBodyModel) {
        prefManager.isLoading = true
        pendingNewsUrl = prefManager.newsUrl
        prefManager.BusyStatus = true
        val pageNumber = prefManager.page
        Log.d("PAGE", "Page: $pageNumber")

        withContext(Dispatchers.IO) {
        }
    }

    /**
     * Takes no page or body model. It hands the repository and preferences to fetchShowCards on
     * the IO dispatcher.
     */
    private suspend fun syncCommonData() {
        prefManager.isLoading = true
        prefManager.BusyStatus = true

        withContext(Dispatchers.IO) {
            fetchShowCards(repository, prefManager)
        }
    }

    /**
     * Last step before cleanup. It hands the repository and preferences to
     * fetchValueAddedContents.
     */
    private suspend fun syncRemainingData() {
        prefManager.isLoading = true
        prefManager.BusyStatus = true

        withContext(Dispatchers.IO) {
            fetchValueAddedContents(repository, prefManager)
        }
    }

    /**
     * Must run after doWork has assigned prefManager and bodyModel. The steps execute strictly in
     * the listed order because each one awaits its own IO block. If any step throws, the exception
     * leaves this method before the flags are cleared, so BusyStatus and isLoading stay true and
     * no notice is posted.
     */
    suspend fun runSyncSteps() {
        val centerBodyModel: ImagesBodyModel

        // Loaded here so that syncCompanies, which runs much later, sends the stored size rather
        // than the default 0.
        pendingPageSize = prefManager.pageSize
        pendingBrandsUrl = prefManager.brandsUrl
        pendingSyncUrl = prefManager.medicineSyncUrl
        pendingAdUrl = prefManager.adUrl
        prefManager.lastAdUpdate
        pendingTherapeuticUrl = prefManager.therapeuticUrl
        pendingTherapeuticGroupUrl = prefManager.therapeuticGroupUrl
        pendingFeedbackUrl = prefManager.feedbackUrl
        pendingInvestigationUrl = prefManager.investigationUrl
        pendingInvestigationValueUrl = prefManager.investigationValueUrl
        pendingInvestigationCategoryUrl = prefManager.investigationCategoryUrl
        pendingInteractionUrl = prefManager.interactionUrl
        pendingGenericUrl = prefManager.genericUrl
        pendingDosageFormUrl = prefManager.dosageFormUrl
        pendingNewsUrl = prefManager.newsUrl
        pendingPrescriptionUrl = prefManager.prescriptionUrl
        pendingSystemUrl = prefManager.systemUrl
        prefManager.date
        pendingCompanyUrl = prefManager.companyUrl
        Log.d("Worker_Sync", "Sync: " + prefManager.syncValue + ", Sync Status: " + prefManager.dBUpdateStatus)
        Log.i("Worker_Sync", "Sync Started At: " + TimeUtils.currentDateTime())


        // The start is logged on the IO dispatcher before any table is fetched.
        withContext(Dispatchers.IO){
            logSyncStart(myContext, prefManager)

        }

        // Each step reads prefManager.page when it starts, so this reset makes the first step
        // begin at page 1. A later step reads whatever page value is stored when it begins.
        prefManager.page = 1

        // centerBodyModel points to the same object as bodyModel, not a copy. The date set here,
        // and anything prepare or a fetch writes into it, is therefore seen by every following
        // step.
        this.bodyModel.date = prefManager.date
        centerBodyModel = this.bodyModel

        BodyModelHelper.prepare(500, centerBodyModel)
        prefManager.BusyStatus = true

        syncSystem(centerBodyModel)
        syncBrands(centerBodyModel)
        syncTherapeutic(centerBodyModel)
        syncTherapeuticGroup(centerBodyModel)
        syncInvestigation(centerBodyModel)
        syncInvestigationCategory(centerBodyModel)
        syncInvestigationValue(centerBodyModel)
        syncPractical(centerBodyModel)
        syncSpeciality(centerBodyModel)
        syncInteraction(centerBodyModel)
        syncGenerics(centerBodyModel)
        syncMedicinesPage(centerBodyModel)
        syncImagesByDate(centerBodyModel)
        syncAdUpdate(centerBodyModel)
        syncFeedback(centerBodyModel)
        syncDisease(centerBodyModel)
        syncDoctors(centerBodyModel)
        syncChamber(centerBodyModel)
        syncIndications(centerBodyModel)
        syncHospitals(centerBodyModel)
        syncPrescription(centerBodyModel)
        syncCompanies(centerBodyModel)
        syncDosageForms(centerBodyModel)
        syncNews(centerBodyModel)
        syncCommonData()
        syncRemainingData()

        // Reached only when every step returned normally. The preference state is settled before
        // notifySyncComplete runs its database and notification work.
        prefManager.isLoading = false
        prefManager.BusyStatus = false
        prefManager.setUpdating(false)
        prefManager.setSyncFinished(true)
        prefManager.clearNotificationPending()
        notifySyncComplete()
    }

    /**
     * Stores a completion record in the notification table, then builds and posts a high-priority
     * notice that opens HomeActivity. One channel id, read from a string resource, serves both the
     * builder and the channel created below.
     */
    private fun notifySyncComplete() {
        val CHANNEL_ID: String = myContext.getString(R.string.default_notification_channel_id)
        val builder = NotificationCompat.Builder(myContext, CHANNEL_ID)
        val inboxStyle = NotificationCompat.InboxStyle()
        val soundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        //Calender For Date time
        val c = Calendar.getInstance()
        // Produces a twelve-digit stamp of day, month, two-digit year, hour, minute and second,
        // which becomes the first field of the stored record. The plain date string built below is
        // stored as well.
        val df = SimpleDateFormat("ddMMyyHHmmss")
        val formattedDate = df.format(c.time)
        Log.e("time", formattedDate)

        val notificatioDBAdapter = NotificationDatabaseAdapter(
            myContext
        )
        // Opened before the insert and closed in finally, so the adapter is released whether the
        // insert succeeds or throws. An insert failure is only logged, and the notice is still
        // posted.
        notificatioDBAdapter.open()

        //Calender For Date time
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentTime = simpleDateFormat.format(calendar.time)
        Log.e("time", currentTime)

        Log.e("Worker_Sync", "Inserting Notification to Database")
        try {
            notificatioDBAdapter.insertNotification(
                formattedDate, "PDM database synchronization successful",
                0, 0, "", currentTime,
                0, "", "", "Synchronization Completed"
            )

        } catch (e: Exception) {
            Log.e("Worker_Sync", "Exception while inserting notification: ${e.localizedMessage}")
        } finally {
            notificatioDBAdapter.close()
        }

        inboxStyle.addLine("PDM database synchronization successful")

        val resultIntent = Intent(myContext, HomeActivity::class.java)
        // Uses request code 0 with FLAG_IMMUTABLE. The same PendingIntent serves both a tap on the
        // notice and the Ok action.
        val resultPendingIntent: PendingIntent? = PendingIntent.getActivity(
            myContext, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE
        )

        builder.setSmallIcon(R.drawable.notification_icon_new)
        builder.setTicker("Synchronization Completed")
        builder.setWhen(0)
        builder.setAutoCancel(true)
        builder.setContentTitle("Synchronization Completed")
        builder.setContentIntent(resultPendingIntent)
        builder.setSound(soundUri)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setStyle(inboxStyle)
        // The pattern alternates off and on durations in milliseconds, starting with off: wait 10,
        // vibrate 10000, wait 10, vibrate 10000.
        builder.setVibrate(longArrayOf(10, 10000, 10, 10000))
        // This second setSmallIcon call replaces the earlier one, so the launcher icon becomes the
        // small icon and notification_icon_new is used only as the large icon.
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.addAction(0, "Ok", resultPendingIntent)

        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                myContext.resources, R.drawable.notification_icon_new
            )
        )
        builder.setContentText("PDM database synchronization successful")

        val notification = builder.build()

        val mNotificationManager = myContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val NOTIFICATION_CHANNEL_ID = CHANNEL_ID
        val notificationChannel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "Sync Complete Notification", importance
            )
        notificationChannel.description = "Sync process completion"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = android.graphics.Color.RED
        notificationChannel.enableVibration(true)
        // On Android 8.0 and later a notification is posted only to an existing channel, so the
        // channel is created before notify. On later runs, creating it again with the same id
        // keeps the importance the channel already has.
        mNotificationManager.createNotificationChannel(notificationChannel)
        // Because the id is fixed at 102, a new completion notice replaces one that is still
        // showing.
        mNotificationManager.notify(102, notification)

    }

    override suspend fun doWork(): Result {

        // Creates the adapters, PrefManager and body model for this run before the key request,
        // because runSyncSteps and every step depend on prefManager and bodyModel. BusyStatus
        // starts out false.
        databaseAdapter = DatabaseAdapter(myContext)
        dataAdapter = DataAdapter(myContext)
        prefManager = PrefManager(myContext)
        bodyModel = ImagesBodyModel()
        resultHolder = ResultHolder(myContext)
        prefManager.BusyStatus = false


        try {

            // The worker itself is handed to KeyCallback. doWork never calls runSyncSteps directly
            // and relies on that path to complete finished.
            WebService.callGetKeyAPI(
                KeyCallback(
                    this@SyncWorker
                )
            )

            Log.d(
                "Worker_Sync", "Work request for sync is run at: " +
                        TimeUtils.currentDateTime()
            )

            // The result waits for the sync steps that the key call starts.
            return if (finished.await()) Result.success() else Result.retry()
        } catch (e: HttpException) {
            // Only an HttpException thrown from the try block is caught here. It clears the
            // loading and busy flags and asks WorkManager to retry. Other exceptions propagate out
            // of doWork.
            prefManager.isLoading = false
            prefManager.setLoadingFlag(false)
            prefManager.BusyStatus = false
            return Result.retry()
        }
    }
}
