/*
 * Pulls doctor specialities from WebService one page at a time and applies each record to the
 * local store through dataAdapter, keeping the current page and sync date in PrefManager. Each
 * call handles one page inside the API callback, then launches the next step in a new IO scope:
 * the following page, or syncOrganizations once the last page is in or a request fails. The same
 * ImagesBodyModel is reused and mutated along the whole chain. When syncState is 1 on a failed
 * response, the worker sleeps and asks for the same page again.
 */
package com.talrira.pdm.workers

import android.util.Log
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Page size written back into the shared model before every follow-up request.
 */
const val LIMIT = 500

/**
 * The follow-up coroutines are launched in fresh scopes and never joined, so this returns without
 * waiting for the rest of the chain.
 */
suspend fun PeriodicSyncWorker.specialty(model: ImagesBodyModel, pageNumber: Int) =
    try {
        val doctorModel = model
        WebService.callDocSpecialtyAPI(
            doctorModel,
            pageNumber
        ) { response, errorMessage ->

            Log.d("429", "429: ${prefManager.syncState()}")
            if (response != null && response.data != null) {

                val specialtyList = response.data

                Log.d("speciality", "Speciality List Size " + specialtyList!!.size)
                dataAdapter.open()
                for (specialty in specialtyList) {
                    // The three timestamp checks are independent, so a record carrying all of them
                    // is inserted, updated and then deleted, in that order; each step catches its
                    // own exception so one bad row does not stop the loop.
                    if (specialty!!.created_at != null)
                        try {
                            dataAdapter.insertDocSpecialty(specialty.id, specialty.name, "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    if (specialty.updated_at != null) {
                        Log.d("Worker_Sync", "Insert Specialty $specialty: ${specialty.id}")
                        try {
                            dataAdapter.updateDocSpecialty(specialty.id, specialty.name, "")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    if (specialty.deleted_at != null) {
                        Log.d("Worker_Sync", "Insert Specialty $specialty: ${specialty.id}")
                        try {
                            dataAdapter.deleteDocSpecialty(specialty.id)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                }
                // A response without meta throws here; for example, page 2 of last_page 3 stores
                // page 3 and fetches again, while page 3 of 3 takes the else branch.
                val lastPage = response.meta!!.last_page
                if (pageNumber < lastPage) {

                    // Must be saved before launching, because syncSpecialtyPage reads the page
                    // back from prefManager rather than taking it as an argument.
                    prefManager.setSyncPage(pageNumber + 1)
                    model.limit = LIMIT
                    model.date = prefManager.currentSyncDate()

                    CoroutineScope(Dispatchers.IO).launch {
                        syncSpecialtyPage(worker = this@specialty, model = model)
                    }

                } else {

                    // Today's date in yyyy-MM-dd, using the device's default time zone and locale,
                    // is committed synchronously under "SUP".
                    val c = Calendar.getInstance()
                    val df = SimpleDateFormat("yyyy-MM-dd")
                    val currentDate = df.format(c.time)

                    val mEditor = prefManager.editor
                    mEditor.putString("SUP", currentDate).commit()

                    // Page and date go back to their defaults so the next sync in the chain starts
                    // from its first page.
                    prefManager.setSyncPage(1)
                    model.date = prefManager.defaultSyncDate()
                    model.limit = LIMIT

                    CoroutineScope(Dispatchers.IO).launch {
                        syncSpecialtyFromStart(worker = this@specialty, model = model)
                    }

                }

                dataAdapter.close()

            } else {

                // Only this sync state leads to a wait-and-retry of the same page; any other state
                // gives up on specialities for this run.
                if (prefManager.syncState() == 1) {
                    prefManager.setSyncInProgress(false)
                    model.limit = LIMIT
                    model.date = prefManager.currentSyncDate()
                    // errorMessage carries the Retry-After seconds here; a null or non-numeric
                    // message throws.
                    Log.d("Worker_Sync", errorMessage!!)

                    // Wait the delay given in the error message before retrying
                    Thread.sleep(errorMessage.toInt() * 1000L)
                    CoroutineScope(Dispatchers.IO).launch { retrySpecialtySync (worker = this@specialty, model = model) }
                    prefManager.clearSyncFlags()

                } else {
                    // Clears the speciality flags and moves on, leaving the specialities for the
                    // next run.
                    prefManager.setSyncInProgress(false)
                    prefManager.setSpecialtyPending(false)
                    prefManager.setSpecialtyRetry(false)
                    prefManager.setSyncPage(1)
                    model.date = prefManager.defaultSyncDate()
                    model.limit = LIMIT
                    CoroutineScope(Dispatchers.IO).launch {
                        resetSpecialtySync(worker = this@specialty, model = model)
                    }
                    Log.i("Worker_Sync", "speciality data Not Insert")
                }

            }
        }

    } catch (e: Exception) {
        // Any exception thrown while this function is executing resets the same flags as a failed
        // response and continues with organizations.
        e.printStackTrace()
        Log.i("speciality Error", e.localizedMessage + " " + e.message)
        prefManager.setSpecialtyRetry(false)
        prefManager.setSpecialtyPending(false)
        prefManager.setSyncInProgress(false)
        prefManager.setSyncPage(1)
        model.date = prefManager.defaultSyncDate()
        model.limit = LIMIT

        CoroutineScope(Dispatchers.IO).launch {
            syncOrganizations(model)
        }
    }

/** The next page of specialities. */
suspend fun syncSpecialtyPage(worker: PeriodicSyncWorker, model: ImagesBodyModel) {
    // The page comes from prefManager, so it reflects whatever setSyncPage stored last.
    worker.specialty(model, worker.prefManager.getCurrentPage())
}

/** All pages are in (stamped "SUP" above): the chain goes on with organizations. */
suspend fun syncSpecialtyFromStart(worker: PeriodicSyncWorker, model: ImagesBodyModel) {
    worker.syncOrganizations(model)
}

/** The rate-limited page once more. */
suspend fun retrySpecialtySync(worker: PeriodicSyncWorker, model: ImagesBodyModel) {
    worker.specialty(model, worker.prefManager.getCurrentPage())
}

/** A failed page: the specialities wait for the next run and the chain goes on. */
suspend fun resetSpecialtySync(worker: PeriodicSyncWorker, model: ImagesBodyModel) {
    worker.syncOrganizations(model)
}
