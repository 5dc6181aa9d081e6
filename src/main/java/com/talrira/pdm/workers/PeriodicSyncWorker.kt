/*
 * Runs a WorkManager coroutine job that walks a chain of data-sync steps, each gated by how many
 * whole days have passed since a date kept in PrefManager. doWork creates the adapters, the
 * preference manager and the shared request body, then starts the key request with a
 * GetKeyCallback that holds this worker, and suspends on finished until something completes it.
 * When a step is due, it marks the sync as updating and running and calls its fetch on the IO
 * dispatcher with the saved page. When it is not due, most steps reset the page to 1, put limit
 * 500 and a date on the request body, and call a retry routine. The image step's not-due branch
 * ends the run: it clears the running flags, may post a completion notification, and completes
 * finished with true so doWork returns success.
 */
package com.talrira.pdm.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import helper.SyncHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashSet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationBuilder
import notification.NotificationStyle
import prefs.PrefManager
import retrofit2.HttpException
import sync.GetKeyCallback
import utils.TimeUtils as DateTimeUtil

/**
 * Keeps context as a property because doWork and showSyncNotification build adapters, a database
 * helper and system services from it.
 */
class PeriodicSyncWorker(var context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {

    var retryCount: Int = 0
    var batchSize: Int = 0
    var totalCount: Int = 0
    /**
     * Assigned at the start of doWork. Any sync method that reads one of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var databaseAdapter: DatabaseAdapter
    lateinit var prefManager: PrefManager
    /**
     * This is the shared request body that doWork creates and prepareSyncState configures. The
     * sync methods take a bodyModel parameter that shadows this field, so inside them every edit
     * goes to whatever object the caller passed.
     */
    lateinit var bodyModel: ImagesBodyModel
    lateinit var syncHelper: SyncHelper
    /**
     * Several not-due branches reload this from getSavedPage. The due branches page by
     * getCurrentPage instead, read into a local currentPage2, so the two come from different
     * preference values.
     */
    var currentPage: Int = 0
    /**
     * Each date field is loaded in prepareSyncState, refreshed in the due branch of one sync step,
     * and read in another step's not-due branch as the date placed on bodyModel. The pairing
     * follows the preference each field was read from, not the field name; doctorDate, for
     * example, holds getDiseaseDataDate.
     */
    var sliderDate: String? = null
    var companyDate: String? = null
    var genericDate: String? = null
    var chamberDate: String? = null
    var therapeuticDate: String? = null
    var therapeuticGenericDate: String? = null
    var investigationDate: String? = null
    var investigationValueDate: String? = null
    var investigationCategoryDate: String? = null
    var investigationCategoryQueryDate: String? = null
    var parameterDate: String? = null
    var doctorDate: String? = null
    var diseaseValueDate: String? = null
    var diseaseDataDate: String? = null
    var diseaseCategoryDate: String? = null
    var bannerDate: String? = null
    var syncQueue = LinkedHashSet<Any>()
    var pendingItems = ArrayList<Any>()
    /**
     * Parses stored dates and today's string back to midnight Date values, so daysBetween compares
     * whole calendar days. This one instance serves every sync method.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Only syncImages creates and uses this, when it checks whether a daily notification is due.
     */
    var notificationDateFormat: SimpleDateFormat? = null

    /**
     * syncCompanies sends this as the X-Auth-Token header. If it is still null when that branch
     * runs, the !! throws.
     */
    var authToken: String? = null
    lateinit var dataAdapter: DataAdapter
    /**
     * Built at construction from applicationContext, which the worker already has from its
     * constructor arguments.
     */
    val repository = Repository(applicationContext)
    /** Completed when the run closes (true) or the key or the images fail (false). */
    val finished = CompletableDeferred<Boolean>()

    /**
     * The step is due once getParameterDataDate is 7 or more days old. Example: a stored date 10
     * days back gives 10, so it copies that date into investigationCategoryQueryDate and suspends
     * until fetchParameterData returns. A date 3 days back gives 3 and takes the else branch.
     */
    suspend fun syncParameterData(bodyModel: ImagesBodyModel) {
        val lastParameter = dateFormat.parse(prefManager.getParameterDataDate())
        val daysBetween = daysBetween(lastParameter, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            investigationCategoryQueryDate = prefManager.getParameterDataDate()
            val currentPage2 = prefManager.getCurrentPage()
            withContext(Dispatchers.IO) { fetchParameterData(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "parameterData sync interval < 7")
            // Not due: clears the progress, the count and the parameter progress, and sets the
            // page back to 1 before handing off.
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            prefManager.resetParameterProgress()
            currentPage = prefManager.getSavedPage()
            // parameterDate was loaded from getParameterValueDate, either in prepareSyncState or
            // in syncParameterValue's due branch.
            bodyModel.setDate((parameterDate))
            bodyModel.setLimit((500))
            // postDelayed takes a plain Runnable, so fetchParameterDataRetry runs as an ordinary
            // call on the main thread 500 ms later, after this method has already returned.
            Handler(Looper.getMainLooper()).postDelayed({ fetchParameterDataRetry(bodyModel) }, 500)
        }
    }

    /**
     * Uses the same 7-day gate, this time on getParameterValueDate. The due branch stores that
     * date in parameterDate, which syncParameterData's not-due branch puts on the body.
     */
    suspend fun syncParameterValue(bodyModel: ImagesBodyModel) {
        val lastParameterValue = dateFormat.parse(prefManager.getParameterValueDate())
        val daysBetween = daysBetween(lastParameterValue, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            parameterDate = prefManager.getParameterValueDate()
            prefManager.setSyncRunning(true)
            val currentPage2 = prefManager.getCurrentPage()
            withContext(Dispatchers.IO) { fetchParameterValue(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "parameterValue sync interval < 7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            currentPage = prefManager.getSavedPage()
            bodyModel.setLimit((500))
            // doctorDate holds the disease data date, from prepareSyncState or from
            // syncDiseaseData's due branch.
            bodyModel.setDate(doctorDate)
            // The retry runs in a new scope that has its own Job, not a child of this worker's
            // coroutine. syncParameterValue therefore returns at once, and cancelling the worker
            // does not cancel this launch.
            CoroutineScope(Dispatchers.IO).launch {
                fetchParameterValueRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getPregnancyDataDate. The due branch stores it in therapeuticGenericDate,
     * which syncTherapeuticGeneric's not-due branch places on the body.
     */
    suspend fun syncPregnancyData(bodyModel: ImagesBodyModel) {
        val lastPregnencyData = dateFormat.parse(prefManager.getPregnancyDataDate())
        val daysBetween = daysBetween(lastPregnencyData, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            therapeuticGenericDate = prefManager.getPregnancyDataDate()
            val currentPage2 = prefManager.getCurrentPage()
            withContext(Dispatchers.IO) { fetchPregnancyData(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "Pregnency Data sync interval <7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            currentPage = prefManager.getSavedPage()
            prefManager.setCurrentPage(1)
            // investigationDate holds getInvestigationDate, loaded in prepareSyncState or
            // refreshed by syncInvestigations.
            bodyModel.setDate((investigationDate))
            bodyModel.setLimit((500))
            CoroutineScope(Dispatchers.IO).launch {
                fetchPregnancyDataRetry(bodyModel)
            }
        }
    }

    /**
     * This gate is a single day and reads the raw preference key, falling back to a fixed default
     * when the key is absent, so a missing key counts as long overdue. No request body is involved
     * in either branch.
     */
    suspend fun syncShowCard() {
        val lastUpdateShowCard = prefManager.preferences.getString("last_update_date_show_card", "2020-06-13")!!
        val lastShowCard = dateFormat.parse(lastUpdateShowCard)
        val daysBetween = daysBetween(lastShowCard, dateFormat.parse(todayDateString()))
        if (daysBetween >= 1) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            withContext(Dispatchers.IO) { fetchShowCard() }
        } else {
            Log.d("Worker_Sync", "showcard sync interval is less tah 7")
            CoroutineScope(Dispatchers.IO).launch {
                fetchShowCardRetry()
            }
        }
    }

    /**
     * The gate reads getTherapeuticDate. When due, it refreshes chamberDate with that date;
     * syncDataChamber's not-due branch later reads chamberDate.
     */
    suspend fun syncTherapeuticData(bodyModel: ImagesBodyModel) {
        val lastTherapeuticGeneric = dateFormat.parse(prefManager.getTherapeuticDate())
        val daysBetween = daysBetween(lastTherapeuticGeneric, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            val currentPage2 = prefManager.getCurrentPage()
            prefManager.setSyncRunning(true)
            Log.d("Therapitic", "PAGE: $currentPage2")
            prefManager.setUpdating(true)
            chamberDate = prefManager.getTherapeuticDate()

            withContext(Dispatchers.IO) { fetchTherapeuticData(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "therapeutic data sync is less than 7")
            // This not-due branch leaves sync progress and count as they are and only resets the
            // page.
            prefManager.setCurrentPage(1)
            bodyModel.setLimit(500)
            bodyModel.setDate(therapeuticDate)
            CoroutineScope(Dispatchers.IO).launch {
                fetchTherapeuticDataRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getTherapeuticGenericDate. When due, it refreshes therapeuticDate, the value
     * syncTherapeuticData's not-due branch puts on the body.
     */
    suspend fun syncTherapeuticGeneric(bodyModel: ImagesBodyModel) {
        val lastTherapeutic = dateFormat.parse(prefManager.getTherapeuticGenericDate())
        val daysBetween = daysBetween(lastTherapeutic, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            therapeuticDate = prefManager.getTherapeuticGenericDate()

            val currentPage2 = prefManager.getCurrentPage()
            Log.d("TG", "PAGE: $currentPage2")
            withContext(Dispatchers.IO) { fetchTherapeuticGeneric(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "therapeuticGeneric data sync will occure later")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            bodyModel.setDate((therapeuticGenericDate))
            bodyModel.setLimit((500))
            CoroutineScope(Dispatchers.IO).launch {
                fetchTherapeuticGenericRetry(bodyModel)
            }
        }
    }

    /**
     * Loads all sixteen date fields from preferences in one pass, so later not-due branches can
     * seed the body without reading preferences again. It then logs the stored sync flag and
     * DB_UPDATE_STATUS and awaits fetchSyncStatus.
     */
    suspend fun prepareSyncState() {
        currentPage = prefManager.getSavedPage()
        sliderDate = prefManager.getBrandsDate()
        companyDate = prefManager.getCompanyDate()
        genericDate = prefManager.getGenericDate()
        prefManager.preferences.getString("lastAdUpdate4", "2018-06-13")!!
        // The fields are shifted against the preference names: chamberDate takes the therapeutic
        // date and therapeuticDate takes the therapeutic generic date. This matches what the due
        // branches of those steps store.
        chamberDate = prefManager.getTherapeuticDate()
        therapeuticDate = prefManager.getTherapeuticGenericDate()
        therapeuticGenericDate = prefManager.getPregnancyDataDate()
        investigationDate = prefManager.getInvestigationDate()
        investigationValueDate = prefManager.getInvestigationValueDate()
        investigationCategoryDate = prefManager.getInvestigationCategoryDate()
        investigationCategoryQueryDate = prefManager.getParameterDataDate()
        parameterDate = prefManager.getParameterValueDate()
        doctorDate = prefManager.getDiseaseDataDate()
        diseaseValueDate = prefManager.getDiseaseValueDate()
        diseaseDataDate = prefManager.getDiseaseCategoryDate()
        diseaseCategoryDate = prefManager.getBannersDate()
        prefManager.getImagesDate()
        bannerDate = prefManager.getImageSliderDate()
        Log.d(
            "Worker_Sync",
            java.lang.StringBuilder("Sync: ").append(prefManager.preferences.getString("sync", "0")!!)
                .append(", Sync Status: ").append(prefManager.preferences.getBoolean("DB_UPDATE_STATUS", false))
                .toString()
        )
        Log.i("Worker_Sync", "Sync Started At: " + DateTimeUtil.currentTime())
        // Suspends until fetchSyncStatus returns, so the page reset and body changes below happen
        // after it, not alongside it.
        withContext(Dispatchers.IO) { fetchSyncStatus() }
        prefManager.setCurrentPage(1)
        // Works on the shared field: it starts at page 1, with the images date and limit 500, and
        // the running flag is set last.
        bodyModel.setDate(prefManager.getImagesDate())
        bodyModel.setLimit((500))
        prefManager.setSyncRunning(true)
    }

    /**
     * Uses the same one-day gate as syncShowCard, on its own raw preference key and default, with
     * no request body.
     */
    suspend fun syncValueAddedContent() {

        val lastUpdateValueAddedContent =
            prefManager.preferences.getString("last_update_date_value_added_content", "2020-06-13")!!

        val lastValueAddedContent = dateFormat.parse(lastUpdateValueAddedContent)
        val daysBetween =
            daysBetween(lastValueAddedContent, dateFormat.parse(todayDateString()))
        if (daysBetween >= 1) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            withContext(Dispatchers.IO) { fetchValueAddedContent() }
        } else {
            Log.d("Worker_Sync", "Showcard sync interval is less tah 7")
            CoroutineScope(Dispatchers.IO).launch {
                fetchValueAddedContentRetry()
            }
        }
    }

    /**
     * The gate reads getAreaDate. The not-due branch moves the body to the doctor date and hands
     * off to fetchAreasRetry without clearing progress or count.
     */
    suspend fun syncAreas(bodyModel: ImagesBodyModel) {
        val lastAreas = dateFormat.parse(prefManager.getAreaDate())
        val daysBetween = daysBetween(lastAreas, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            val currentPage2 = prefManager.getCurrentPage()
            // The date in this log text is a fixed literal, not the stored area date.
            Log.d("Worker_Sync", "Page: $currentPage2...Date: 2019-09-05")
            withContext(Dispatchers.IO) { fetchAreas(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "Area sync interval is less tah 7")
            prefManager.setCurrentPage(1)
            bodyModel.setLimit(500)
            bodyModel.setDate(prefManager.getDoctorDate())
            CoroutineScope(Dispatchers.IO).launch {
                fetchAreasRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getImageSliderDate and refreshes bannerDate when due. syncBanners' not-due
     * branch puts bannerDate on the body.
     */
    suspend fun syncImageSlider(bodyModel: ImagesBodyModel) {
        Log.d("lincoln", "Image Slider called")
        val lastBannerSlider = dateFormat.parse(prefManager.getImageSliderDate())
        val daysBetween = daysBetween(lastBannerSlider, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            bannerDate = prefManager.getImageSliderDate()
            val currentPage2 = prefManager.getCurrentPage()
            prefManager.setSyncRunning(true)
            withContext(Dispatchers.IO) { fetchImageSlider(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "Banner slider sync interval < 7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            currentPage = prefManager.getSavedPage()
            // sliderDate holds getBrandsDate, the value syncBrands refreshes.
            bodyModel.setDate(sliderDate)
            bodyModel.setLimit((500))
            CoroutineScope(Dispatchers.IO).launch {
                fetchImageSliderRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getBannersDate. The due branch stores it in diseaseCategoryDate, which
     * syncDiseaseCategories' not-due branch puts on the body.
     */
    suspend fun syncBanners(bodyModel: ImagesBodyModel) {
        Log.d("lincoln", "banners called")
        val lastBannerDate = dateFormat.parse(prefManager.getBannersDate())
        val dayBetween = daysBetween(lastBannerDate, dateFormat.parse(todayDateString()))
        if (dayBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            diseaseCategoryDate = prefManager.getBannersDate()
            val currentPage2 = prefManager.getCurrentPage()
            withContext(Dispatchers.IO) { fetchBanners(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "banners sync interval is < 7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            currentPage = prefManager.getSavedPage()
            bodyModel.setLimit(500)
            bodyModel.setDate(bannerDate)
            CoroutineScope(Dispatchers.IO).launch {
                fetchBannersRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getBrandsDate and refreshes sliderDate when due. The not-due branch places
     * genericDate, the generics date, on the body.
     */
    suspend fun syncBrands(bodyModel: ImagesBodyModel) {
        Log.d("lincoln", "brands called")
        val lastBrandsDate = dateFormat.parse(prefManager.getBrandsDate())
        val daysBetween = daysBetween(lastBrandsDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            val currentPage2 = prefManager.getCurrentPage()
            prefManager.setSyncRunning(true)
            Log.d("Brands", "PAGE: $currentPage2")
            prefManager.setUpdating(true)
            sliderDate = prefManager.getBrandsDate()
            withContext(Dispatchers.IO) { fetchBrands(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "brands sync interval < 7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            bodyModel.setLimit(500)
            bodyModel.setDate(genericDate)
            CoroutineScope(Dispatchers.IO).launch {
                fetchBrandsRetry(bodyModel)
            }
        }
    }

    /**
     * This is the only paged step that builds request headers, and it passes them to
     * fetchCompanies together with the body and the page.
     */
    suspend fun syncCompanies(bodyModel: ImagesBodyModel) {
        val lastCompanyDate = dateFormat.parse(prefManager.getCompanyDate())
        val dayBetween = daysBetween(lastCompanyDate, dateFormat.parse(todayDateString()))
        if (dayBetween >= 7) {
            val currentPage2 = prefManager.getCurrentPage()
            Log.d("Worker_Sync", "PAGE: $currentPage2")
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            companyDate = prefManager.getCompanyDate()

            val headers = HashMap<String, String>()
            // authToken must be set before this due branch runs, or the !! throws
            // NullPointerException before any fetch starts.
            headers["X-Auth-Token"] = authToken!!
            // The header carries the page size as the string 20, while the not-due branches put
            // 500 on the body.
            headers["limit"] = "20"
            withContext(Dispatchers.IO) { fetchCompanies(bodyModel, currentPage2, headers) }
        } else {
            Log.d(
                "Worker_Sync",
                ("Company Sync interval is less tha 7 days -> " + daysBetween(
                    dateFormat.parse(prefManager.getCompanyDate()),
                    dateFormat.parse(todayDateString())
                ) + " ")
            )
            prefManager.setCurrentPage(1)
            bodyModel.setLimit(500)
            bodyModel.setDate(prefManager.getSpecialityDate())
            // Not due: the chain continues directly in this coroutine, so syncCompanies suspends
            // until syncSpecialities returns. The body already carries the speciality date that
            // syncSpecialities will use.
            syncSpecialities(bodyModel)
        }
    }


    /**
     * The gate reads getDataChamberDate. The not-due branch seeds the body with chamberDate, which
     * holds the therapeutic date.
     */
    suspend fun syncDataChamber(bodyModel: ImagesBodyModel) {
        val lastDoctorChamberDate = dateFormat.parse(prefManager.getDataChamberDate())
        val daysBetween = daysBetween(lastDoctorChamberDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            val currentPage2 = prefManager.getCurrentPage()
            prefManager.setSyncRunning(true)
            Log.d("Worker_Sync", "Page: $currentPage2...Date: ${prefManager.getDataChamberDate()}")
            withContext(Dispatchers.IO) { fetchDataChamber(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "Data Chamber sync interval is less than 7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            bodyModel.setDate(chamberDate)
            bodyModel.setLimit(500)
            CoroutineScope(Dispatchers.IO).launch {
                fetchDataChamberRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getDiseaseCategoryDate and refreshes diseaseDataDate when due.
     * syncDiseaseData's not-due branch reads diseaseDataDate.
     */
    suspend fun syncDiseaseCategories(bodyModel: ImagesBodyModel) {
        Log.d("lincoln", "Disease Value called")

        val lastDiseaseCategoryDate = dateFormat.parse(prefManager.getDiseaseCategoryDate())
        val daysBetween = daysBetween(lastDiseaseCategoryDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            diseaseDataDate = prefManager.getDiseaseCategoryDate()
            val currentPage2 = prefManager.getCurrentPage()
            withContext(Dispatchers.IO) { fetchDiseaseCategories(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "diseaseCategory sync interval < 7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            currentPage = prefManager.getSavedPage()
            val currentPage2 = currentPage
            Log.d("disease category", "handleMessage: $currentPage2")
            bodyModel.setLimit((500))
            // diseaseCategoryDate holds getBannersDate, from prepareSyncState or syncBanners.
            bodyModel.setDate(diseaseCategoryDate)
            CoroutineScope(Dispatchers.IO).launch {
                fetchDiseaseCategoriesRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getDiseaseDataDate and refreshes doctorDate when due. syncParameterValue's
     * not-due branch puts doctorDate on the body.
     */
    suspend fun syncDiseaseData(bodyModel: ImagesBodyModel) {
        val lastDiseaseDataDate = dateFormat.parse(prefManager.getDiseaseDataDate())
        val daysBetween = daysBetween(lastDiseaseDataDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            doctorDate = prefManager.getDiseaseDataDate()
            prefManager.setSyncRunning(true)
            val currentPage2 = prefManager.getCurrentPage()
            withContext(Dispatchers.IO) { fetchDiseaseData(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "diseaseData sync interval < 7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            currentPage = prefManager.getSavedPage()
            Log.d("Worker_Sync", ("Disease Cat Page: $currentPage"))
            bodyModel.setDate(diseaseDataDate)
            bodyModel.setLimit((500))
            CoroutineScope(Dispatchers.IO).launch {
                fetchDiseaseDataRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getDiseaseValueDate and refreshes diseaseValueDate when due. syncGenerics'
     * not-due branch puts diseaseValueDate on the body.
     */
    suspend fun syncDiseaseValues(bodyModel: ImagesBodyModel) {
        val lastDiseaseValueDate = dateFormat.parse(prefManager.getDiseaseValueDate())
        val daysBetween = daysBetween(lastDiseaseValueDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            diseaseValueDate = prefManager.getDiseaseValueDate()
            prefManager.setSyncRunning(true)
            val currentPage2 = prefManager.getCurrentPage()
            Log.d("PAGE", ("Page: $currentPage2"))
            withContext(Dispatchers.IO) { fetchDiseaseValues(bodyModel, currentPage2) }

        } else {
            Log.d("Worker_Sync", "Disease value sync interval < 7 ")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            currentPage = prefManager.getSavedPage()
            prefManager.setCurrentPage(1)
            // Seeds the body with getImagesDate, read fresh from preferences rather than from a
            // cached field.
            bodyModel.setDate(prefManager.getImagesDate())
            bodyModel.setLimit((500))
            CoroutineScope(Dispatchers.IO).launch {
                fetchDiseaseValuesRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getDistrictDate. The not-due branch moves the body to the area date, and the
     * log text again carries a fixed literal date.
     */
    suspend fun syncDistricts(bodyModel: ImagesBodyModel) {
        val lastDistrictDate = dateFormat.parse(prefManager.getDistrictDate())
        val daysBetween = daysBetween(lastDistrictDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            val currentPage2 = prefManager.getCurrentPage()
            Log.d("Worker_Sync", "Page: $currentPage2----Date: 2019-09-05")
            withContext(Dispatchers.IO) { fetchDistricts(bodyModel, currentPage2) }

        } else {
            Log.d("Worker_Sync", "District Stync interval is less than  7")
            prefManager.setCurrentPage(1)
            bodyModel.setLimit(500)
            bodyModel.setDate(prefManager.getAreaDate())
            CoroutineScope(Dispatchers.IO).launch {
                fetchDistrictsRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getDoctorChamberDate. The due branch reads that date once more without using
     * the result, then fetches from the current page.
     */
    suspend fun syncDoctorChambers(bodyModel: ImagesBodyModel) {
        val doctorChamberDate = dateFormat.parse(prefManager.getDoctorChamberDate())
        val daysBetween = daysBetween(doctorChamberDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            val currentPage2 = prefManager.getCurrentPage()
            prefManager.getDoctorChamberDate()
            withContext(Dispatchers.IO) { fetchDoctorChambers(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "Doctor Chamber sync int6erval is less than 7")
            // Stamps today as the chamber check date before the body moves to the data chamber
            // date and fetchDoctorChambersRetry is launched.
            prefManager.setChamberCheckDate(todayDateString())
            prefManager.setCurrentPage(1)
            bodyModel.setLimit(500)
            bodyModel.setDate(prefManager.getDataChamberDate())
            CoroutineScope(Dispatchers.IO).launch {
                fetchDoctorChambersRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getDoctorDate. The not-due branch moves the body to the doctor chamber date
     * and launches fetchDoctorsRetry without clearing progress.
     */
    suspend fun syncDoctors(bodyModel: ImagesBodyModel) {
        val lastDoctorDate = dateFormat.parse(prefManager.getDoctorDate())
        val daysBetween = daysBetween(lastDoctorDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            val currentPage2 = prefManager.getCurrentPage()
            prefManager.setSyncRunning(true)
            Log.d("Worker_Sync", "Page: $currentPage2...Date: ${prefManager.getDoctorDate()}")
            withContext(Dispatchers.IO) { fetchDoctors(bodyModel, currentPage2) }

        } else {
            Log.d("Worker_Sync", "Doctor sync check interval is less than 7")
            prefManager.setCurrentPage(1)
            bodyModel.setLimit(500)
            bodyModel.setDate(prefManager.getDoctorChamberDate())
            CoroutineScope(Dispatchers.IO).launch {
                fetchDoctorsRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getGenericDate and refreshes genericDate when due. syncBrands' not-due branch
     * puts genericDate on the body.
     */
    suspend fun syncGenerics(bodyModel: ImagesBodyModel) {
        val lastGenericDate = dateFormat.parse(prefManager.getGenericDate())

        val dayBetween = daysBetween(lastGenericDate, dateFormat.parse(todayDateString()))
        if (dayBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            genericDate = prefManager.getGenericDate()
            val currentPage2 = prefManager.getCurrentPage()
            Log.d("Worker_Sync", "PAGE: $currentPage2  Date: $genericDate")
            withContext(Dispatchers.IO) {
                fetchGenerics(
                    bodyModel,
                    currentPage2
                )
            }
        } else {
            Log.d("Worker_Sync", "Generic sync interval < 7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            currentPage = prefManager.getSavedPage()
            bodyModel.setLimit((500))
            bodyModel.setDate(diseaseValueDate)
            CoroutineScope(Dispatchers.IO).launch {
                fetchGenericsRetry(bodyModel)
            }
        }
    }

    /**
     * When images are due, it fetches like the other steps. When not due, it closes the whole run
     * instead of handing off, and this is the only place in the class that completes finished with
     * true.
     */
    suspend fun syncImages(bodyModel: ImagesBodyModel) {
        Log.d("lincoln", "images called")
        val imageDate = dateFormat.parse(prefManager.getImagesDate())
        val daysBetween = daysBetween(imageDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            prefManager.getImagesDate()
            val currentPage2 = prefManager.getCurrentPage()
            Log.d("IMAGE", ("Date: " + prefManager.getImagesDate() + ".......Page: " + currentPage2))
            withContext(Dispatchers.IO) { fetchImages(bodyModel, currentPage2) }
        } else {
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            currentPage = prefManager.getSavedPage()
            // The finished, updating and running flags are written before any notification is
            // posted, so the preferences already read as idle if posting throws.
            prefManager.setSyncFinished(true)
            prefManager.setUpdating(false)
            prefManager.setSyncRunning(false)
            // A pending notification is shown whatever the daily check says, and its flag is
            // cleared afterwards. Otherwise a notification is considered only when notifications
            // are not disabled.
            if (prefManager.isNotificationPending()) {
                showSyncNotification()
                prefManager.clearNotificationPending()
            } else if (!prefManager.isNotificationDisabled()) {
                notificationDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val lastNotification = notificationDateFormat!!.parse(prefManager.getLastNotificationDate())
                val lastNotificationDiff = daysBetween(
                    lastNotification,
                    notificationDateFormat?.parse(todayDateString())
                )
                Log.d("Worker_Sync", ("Notification Shown Diff: $lastNotificationDiff"))
                // Example: a last notification date one day before today gives 1, so it posts and
                // stamps today; the same day gives 0 and skips. This branch therefore posts at
                // most once per calendar day.
                if (lastNotificationDiff > 0) {
                    showSyncNotification()
                    prefManager.setLastNotificationDate(todayDateString())
                }
            }
            // Completing with true releases the await in doWork and makes the work report success.
            // A later complete call on the same deferred returns false and changes nothing.
            finished.complete(true)
        }
    }

    /**
     * The gate reads getInvestigationDate and refreshes investigationDate when due. The not-due
     * branch passes the body on unchanged.
     */
    suspend fun syncInvestigations(bodyModel: ImagesBodyModel) {
        val lastInvestigationDate = dateFormat.parse(prefManager.getInvestigationDate())
        val daysBetween = daysBetween(lastInvestigationDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            val currentPage2 = prefManager.getCurrentPage()
            prefManager.setSyncRunning(true)
            Log.d("Investigation", "PAGE: $currentPage2")
            prefManager.setUpdating(true)
            investigationDate = prefManager.getInvestigationDate()

            withContext(Dispatchers.IO) { fetchInvestigations(bodyModel, currentPage2) }
        } else {
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            prefManager.setCurrentPage(1)
            // Like the parameter data step, the retry runs on the main thread as a plain call
            // after 500 ms, once this method has returned.
            Handler(Looper.getMainLooper()).postDelayed({ fetchInvestigationsRetry(bodyModel) }, 500)
        }
    }

    /**
     * The gate reads getInvestigationCategoryDate and refreshes investigationCategoryDate when
     * due.
     */
    suspend fun syncInvestigationCategories(bodyModel: ImagesBodyModel) {

        val lastInvestigationCategoryDate = dateFormat.parse(prefManager.getInvestigationCategoryDate())
        val daysBetween =
            daysBetween(lastInvestigationCategoryDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            val currentPage2 = prefManager.getCurrentPage()
            prefManager.setSyncRunning(true)
            Log.d("Investigation Category", "PAGE: $currentPage2")
            prefManager.setUpdating(true)
            investigationCategoryDate = prefManager.getInvestigationCategoryDate()

            withContext(Dispatchers.IO) {
                fetchInvestigationCategories(
                    bodyModel,
                    currentPage2
                )
            }
        } else {
            Log.d("Worker_Sync", "investigationCategory sync interval is < 7")
            prefManager.resetSyncCount()
            prefManager.resetSyncProgress()
            currentPage = prefManager.getSavedPage()
            prefManager.setCurrentPage(1)
            bodyModel.setLimit((500))
            // investigationCategoryQueryDate holds getParameterDataDate, refreshed by
            // syncParameterData's due branch.
            bodyModel.setDate(investigationCategoryQueryDate)
            CoroutineScope(Dispatchers.IO).launch {
                fetchInvestigationCategoriesRetry(bodyModel)
            }
        }
    }

    /**
     * The gate reads getInvestigationValueDate. The not-due branch leaves the body as it is and
     * schedules the retry on the main thread after 500 ms.
     */
    suspend fun syncInvestigationValues(bodyModel: ImagesBodyModel) {
        val lastInvestigationValueDate = dateFormat.parse(prefManager.getInvestigationValueDate())
        val daysBetween = daysBetween(lastInvestigationValueDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            val currentPage2 = prefManager.getCurrentPage()
            Log.d("Investigation Value", "PAGE: $currentPage2")
            prefManager.setSyncRunning(true)
            prefManager.setUpdating(true)
            investigationValueDate = prefManager.getInvestigationValueDate()

            withContext(Dispatchers.IO) {
                fetchInvestigationValues(
                    bodyModel,
                    currentPage2
                )
            }
        } else {
            Log.d("Worker_Sync", "Investigation Value data sync interval is <7")
            prefManager.resetSyncProgress()
            prefManager.resetSyncCount()
            currentPage = prefManager.getSavedPage()
            prefManager.setCurrentPage(1)
            Handler(Looper.getMainLooper()).postDelayed({ fetchInvestigationValuesRetry(bodyModel) }, 500)
        }
    }

    /**
     * Due when at least 7 days have passed since the organization date, the key the organization
     * fetch stamps after its last page (the specialities step just before stamps its own).
     */
    suspend fun syncOrganizations(bodyModel: ImagesBodyModel) {
        val organizationDate = dateFormat.parse(prefManager.getOrganizationDate())

        val daysBetween = daysBetween(organizationDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            prefManager.setUpdating(true)
            prefManager.setSyncRunning(true)
            val currentPage2 = prefManager.getCurrentPage()
            Log.d("Worker_Sync", "Page: ${currentPage2}...Date: 2016-04-04")
            withContext(Dispatchers.IO) { fetchOrganizations(bodyModel, currentPage2) }
        } else {
            Log.d("Worker_Sync", "Organization")
            // Not due: the body moves to the district date with limit 500, and
            // fetchOrganizationsRetry is launched in a detached scope.
            prefManager.setCurrentPage(1)
            bodyModel.setLimit(500)
            bodyModel.setDate(prefManager.getDistrictDate())
            CoroutineScope(Dispatchers.IO).launch {
                fetchOrganizationsRetry(bodyModel)
            }
        }
    }

    /**
     * Records a completion entry in the notification database, then builds and posts a
     * high-priority notification whose tap and Ok action both open HomeActivity.
     */
    fun showSyncNotification() {
        val NOTIFICATION_CHANNEL_ID = context.getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationBuilder(context, NOTIFICATION_CHANNEL_ID)
        val style = NotificationStyle()
        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val c = Calendar.getInstance()
        // The ddMMyyHHmmss timestamp becomes the record's first value and the yyyy-MM-dd date its
        // sixth, both taken from the current local time.
        val dfDateTime = SimpleDateFormat("ddMMyyHHmmss")
        val formattedTime = dfDateTime.format(c.time)
        Log.e("time", formattedTime)
        val dba = NotificationDatabaseAdapter(context)
        dba.open()
        val cal1 = Calendar.getInstance()
        val dfDate = SimpleDateFormat("yyyy-MM-dd")
        val formattedDate = dfDate.format(cal1.time)
        Log.e("time", formattedDate)
        Log.e("Worker_Sync", "Inserting Notification to Database")
        // A failing insert is only logged. finally closes the adapter either way, and the
        // notification below is still built and posted.
        try {
            dba.insertNotification(
                formattedTime,
                "PDM database synchronization successful",
                0,
                0,
                "",
                formattedDate,
                0,
                "",
                "",
                "Synchronization Completed"
            )
        } catch (e: Exception) {
            Log.e("Worker_Sync", "Exception while inserting notification: ${e.localizedMessage}")
        } finally {
            dba.close()
        }
        style.lines.add(NotificationBuilder.formatLine("PDM database synchronization successful"))
        val intentOk = Intent(context, HomeActivity::class.java)
        // Request code 0 with FLAG_IMMUTABLE; this one PendingIntent backs both the content tap
        // and the Ok button.
        val pendingIntentOk =
            PendingIntent.getActivity(context, 0, intentOk, PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.notification.icon = R.drawable.notification_icon_new
        notificationBuilder.setTicker("Synchronization Completed")
        notificationBuilder.notification.`when` = 0L
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setTitle("Synchronization Completed")
        notificationBuilder.contentIntent = pendingIntentOk
        notificationBuilder.setSound(alarmSound)
        notificationBuilder.priority = Notification.PRIORITY_MAX
        notificationBuilder.setStyle(style)
        notificationBuilder.notification.vibrate = longArrayOf(10, 10000, 10, 10000)
        // This assignment overwrites the icon set a few lines up on the same notification object.
        notificationBuilder.notification.icon = R.mipmap.ic_launcher
        notificationBuilder.addAction(0, "Ok", pendingIntentOk)
        notificationBuilder.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.drawable.notification_icon_new
            )
        )
        notificationBuilder.setText("PDM database synchronization successful")
        val build = notificationBuilder.build()
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android 8 and later, the channel's importance, lights and vibration decide how the
        // notification alerts. Once a channel with this id exists, creating it again does not
        // change its importance.
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            "Sync Complete Notification",
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setDescription("Sync process completion")
        channel.enableLights(true)
        channel.setLightColor(Color.RED)
        channel.enableVibration(true)
        manager.createNotificationChannel(channel)
        // With a fixed id of 102, each new completion notification replaces the previous one if it
        // is still showing.
        manager.notify(102, build)
    }

    /**
     * Uses a 7-day gate on getSpecialityDate. When due, it suspends on the speciality fetch. When
     * not due, it points the body at the organization date and launches syncOrganizations in a
     * detached scope, so this call returns before the organization step runs.
     */
    suspend fun syncSpecialities(t: ImagesBodyModel) {
        val specialityDate = dateFormat.parse(prefManager.getSpecialityDate())
        val daysBetween = daysBetween(specialityDate, dateFormat.parse(todayDateString()))
        if (daysBetween >= 7) {
            Log.d("speciality", "speciality called here")
            prefManager.setUpdating(true)
            val currentPage2 = prefManager.getCurrentPage()
            prefManager.setSyncRunning(true)
            withContext(Dispatchers.IO) { specialty(t, currentPage2) }
        } else {
            prefManager.setCurrentPage(1)
            t.setDate(prefManager.getOrganizationDate())
            t.setLimit(500)
            CoroutineScope(Dispatchers.IO).launch {
                syncOrganizations(t)
            }
        }
    }

    override suspend fun doWork(): Result {
        // The lateinit collaborators are created first, before the key call hands this worker to
        // GetKeyCallback, since every sync method reads prefManager.
        databaseAdapter = DatabaseAdapter(context)
        dataAdapter = DataAdapter(context)
        prefManager = PrefManager(context)
        bodyModel = ImagesBodyModel()
        syncHelper = SyncHelper(context)

        // The run starts with the running flag cleared; the sync steps set it again when they
        // begin fetching.
        prefManager.setSyncRunning(false)
        return try {
            // Only HttpException is caught here. Any other exception from this call or from the
            // await propagates out of doWork.
            WebService.callGetKeyAPI(GetKeyCallback(this))

            Log.d("Worker_Sync", ("Work request for sync is run at: " + DateTimeUtil.currentTime()))

            // The result waits for the sync chain that the key call starts.
            if (finished.await()) Result.success() else Result.failure()
        } catch (e: HttpException) {
            // After an HTTP failure, the three flags are reset so the preferences do not report a
            // sync in progress.
            prefManager.setUpdating(false)
            prefManager.setSyncFinished(false)
            prefManager.setSyncRunning(false)
            Result.failure()
        }

    }

    companion object {
        /**
         * Formats the current local date. Parsing it with dateFormat gives midnight today, the end
         * point that every gate measures to.
         */
        fun todayDateString(): String {
            val c = Calendar.getInstance()
            val df = SimpleDateFormat("yyyy-MM-dd")
            return df.format(c.time)
        }

        // Whole days from startDate to endDate; 0 when either date is missing
        fun daysBetween(startDate: Date?, endDate: Date?): Int {
            if (startDate == null || endDate == null) return 0
            val different = endDate.time - startDate.time
            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24
            // Integer division truncates toward zero. Three days is 259,200,000 ms / 86,400,000 =
            // 3, while 6 days and 23 hours gives 6, so a 7-day gate needs seven full days. An end
            // date before the start gives a negative count, which fails every gate.
            return (different / daysInMilli).toInt()
        }
    }
}
