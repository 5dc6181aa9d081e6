/*
 * Turns every per-part sync call into the same background job. Each public syncX only logs its
 * part name with the body's date and page size, then enqueues SyncWorker under
 * UpdateChecker.SYNC_WORK with KEEP. The name is shared and KEEP drops a request while one is
 * pending or running, so many part calls in a row queue a single run. A PeriodicSyncWorker already
 * queued from UpdateChecker also makes these calls add nothing. The date getters read PrefManager
 * again on each access.
 */
package com.talrira.pdm.service

import android.content.Context
import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.talrira.pdm.activity.UpdateChecker
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel
import com.talrira.pdm.workers.SyncWorker
import prefs.PrefManager

/**
 * The automatic drug-index sync. Each call asks for one part of the index from its stored date;
 * all parts arrive through SyncWorker (its steps bear the parts' names), started once whichever
 * part asks.
 */
class ServiceForAutoSync(private val context: Context) {
    /**
     * This class never sends this body itself; it is only handed out through syncRequest, while
     * sync() logs the body passed to it.
     */
    private val request = ImagesBodyModel()
    private val prefManager = PrefManager(context)

    /**
     * These are getters, not stored values, so a date written by a finished sync shows up on the
     * next read.
     */
    val brandSyncDate: String get() = prefManager.getBrandsDate()
    val brandDetailSyncDate: String get() = prefManager.getBrandsDate()
    val genericDetailSyncDate: String get() = prefManager.getGenericDate()
    val indicationDetailSyncDate: String get() = prefManager.getGenericDate()

    /**
     * Every one of these differs only in the label it logs; all of them enqueue the same
     * SyncWorker request.
     */
    fun syncGenerics(body: ImagesBodyModel) = sync("generics", body)
    fun syncIndications(body: ImagesBodyModel) = sync("indications", body)
    fun syncCompanies(body: ImagesBodyModel) = sync("companies", body)
    fun syncDrugClasses(body: ImagesBodyModel) = sync("drug classes", body)
    fun syncDosageForms(body: ImagesBodyModel) = sync("dosage forms", body)
    fun syncBrands(body: ImagesBodyModel) = sync("brands", body)
    fun syncBrandDetails(body: ImagesBodyModel) = sync("brand details", body)
    fun syncSystemicClasses(body: ImagesBodyModel) = sync("systemic classes", body)
    fun syncTherapeuticClasses(body: ImagesBodyModel) = sync("therapeutic classes", body)
    fun syncPregnancyCategories(body: ImagesBodyModel) = sync("pregnancy categories", body)
    fun syncHerbals(body: ImagesBodyModel) = sync("herbals", body)
    fun syncNews(body: ImagesBodyModel) = sync("news", body)
    fun syncJournals(body: ImagesBodyModel) = sync("journals", body)
    fun syncJobs(body: ImagesBodyModel) = sync("jobs", body)
    fun syncEvents(body: ImagesBodyModel) = sync("events", body)
    fun syncAdvertisements(body: ImagesBodyModel) = sync("advertisements", body)
    fun syncSpecialties(body: ImagesBodyModel) = sync("specialties", body)
    fun syncDiseases(body: ImagesBodyModel) = sync("diseases", body)
    fun syncGuidelines(body: ImagesBodyModel) = sync("guidelines", body)
    fun syncGenericDetails(body: ImagesBodyModel) = sync("generic details", body)
    fun syncIndicationDetails(body: ImagesBodyModel) = sync("indication details", body)

    private fun sync(part: String, body: ImagesBodyModel) {
        // The part name and the body only reach the log.
        Log.d("AutoSync", "$part from ${body.date}, ${body.limit} a page")
        // The request carries no input data, so the worker cannot tell which part, date or limit
        // asked for it.
        WorkManager.getInstance(context).enqueueUniqueWork(
            UpdateChecker.SYNC_WORK, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(SyncWorker::class.java)
        )
    }

    companion object {
        /** The service's one request; the runner sets its date and page size before a call. */
        @JvmStatic
        fun syncRequest(service: ServiceForAutoSync): ImagesBodyModel = service.request
    }
}
