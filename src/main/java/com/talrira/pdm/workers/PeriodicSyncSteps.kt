/*
 * Each SyncTable pairs a WebService page call, which maps a response to SyncRows, with a store
 * lambda. The store either writes raw SQLite tables through applyRows or calls DataAdapter's
 * per-table methods through withAdapter. fetchTablePages is the one paging loop both workers
 * share: PeriodicSyncWorker supplies the key from authToken, set in startSteps, and SyncWorker
 * supplies pendingAuthToken. Progress lives in PrefManager as the current page, each table's date,
 * notification_pending and VV. Show cards and value-added content are not paged; they go through
 * Repository as full replacements.
 */
package com.talrira.pdm.workers

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.talrira.pdm.db.DataAdapter
import com.talrira.pdm.db.DatabaseOpenHelper
import com.talrira.pdm.db.Repository
import com.talrira.pdm.model.Meta
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.PrefManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The fetches behind the sync workers' steps. A table ([SyncTables]) is fetched page by page from
 * the stored page, each row applied by its timestamps (created or updated: stored; deleted:
 * removed), and the table's date is stamped with today after the last page. PeriodicSyncWorker's
 * steps then hand off to the next step; a fetchXRetry hands off at once. Its chain: show cards,
 * value-added content, companies, specialities, organizations, districts, areas, doctors, doctor
 * chambers, chambers, therapeutic classes, therapeutic generics, pregnancy, investigations,
 * investigation values, investigation categories, parameters, parameter values, diseases, disease
 * categories, banners, banner slider, brands, generics, disease values, images. SyncWorker runs
 * its own steps one after another over the same tables.
 */

/** Runs the chain once the server's key is known. */
suspend fun PeriodicSyncWorker.startSteps(token: String) {
    // Set first, because each later fetchPages reads authToken when its step runs.
    authToken = token
    prepareSyncState()
    // Starts the chain; each step hands control to the next rather than returning here.
    syncShowCard()
}

/** A row to apply: its key value, whether the server deleted it, and its columns. */
class SyncRow(val id: Any?, val deleted: Boolean, val values: ContentValues)

/**
 * Turns one server record into a SyncRow. Int, Long and Double columns stay numbers, any other
 * value is stored as its toString, and null becomes SQL NULL. For example, syncRow(7, null, "name"
 * to "Cardio", "gender" to 1) gives id 7, not deleted, with name as text and gender as an integer.
 */
fun syncRow(id: Any?, deletedAt: Any?, vararg columns: Pair<String, Any?>): SyncRow {
    val values = ContentValues()
    for ((name, value) in columns) {
        when (value) {
            null -> values.putNull(name)
            is Int -> values.put(name, value)
            is Long -> values.put(name, value)
            is Double -> values.put(name, value)
            else -> values.put(name, value.toString())
        }
    }
    /**
     * Any non-null deleted_at marks the row deleted, whatever the value.
     */
    return SyncRow(id, deletedAt != null, values)
}

/**
 * One server table: the date key it is stamped under, its page call (X-Auth-Token, body, page,
 * answer with the rows and the paging) and how a page of rows is stored.
 */
class SyncTable(
    val dateKey: String,
    val call: (String, ImagesBodyModel, Int, (Pair<List<SyncRow>, Meta?>?) -> Unit) -> Unit,
    val store: (Context, List<SyncRow>) -> Unit
)

/** Applies one page of rows to the content database's [table], keyed by [key]. */
fun applyRows(context: Context, table: String, key: String, rows: List<SyncRow>) {
    /**
     * Each page opens its own database and runs in one transaction. If any row throws,
     * endTransaction runs without setTransactionSuccessful, so the whole page rolls back before
     * the exception reaches fetchTablePages.
     */
    val db = DatabaseOpenHelper(context).open()
    db.beginTransaction()
    try {
        for (row in rows) {
            if (row.deleted) {
                // The id is bound as text and compared with the key column.
                db.delete(table, "$key = ?", arrayOf(row.id.toString()))
            } else {
                // CONFLICT_REPLACE drops any row that clashes on a unique or primary key before
                // inserting, so an updated row overwrites its old copy instead of failing.
                db.insertWithOnConflict(table, null, row.values, SQLiteDatabase.CONFLICT_REPLACE)
            }
        }
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
        db.close()
    }
}

/** Applies one page through DataAdapter: each row's old copy is removed, then a kept row is inserted. */
private fun withAdapter(context: Context, rows: List<SyncRow>, delete: DataAdapter.(Int) -> Unit, insert: DataAdapter.(Int, ContentValues) -> Unit) {
    // Unlike applyRows there is no transaction here, so rows handled before a failing one stay
    // applied.
    val adapter = DataAdapter(context)
    adapter.open()
    try {
        for (r in rows) {
            // An id that is not an Int throws ClassCastException, which fetchTablePages treats as
            // a page that was not stored.
            val id = r.id as Int
            // Every row is deleted first, so an update becomes delete plus insert, and a deleted
            // row simply skips the insert.
            adapter.delete(id)
            if (!r.deleted) adapter.insert(id, r.values)
        }
    } finally {
        adapter.close()
    }
}

/**
 * A null data list gives an empty page; fetchTablePages stores nothing for it but still checks the
 * paging.
 */
private fun <T> page(data: List<T>?, meta: Meta?, row: (T) -> SyncRow): Pair<List<SyncRow>, Meta?> =
    Pair(data.orEmpty().map(row), meta)

/**
 * Fetches [table]'s pages from [startPage] on with [token], then stamps its date with today and
 * runs [next]. A page that fails to arrive or to be stored ends the fetch without the stamp, so
 * the next run asks again.
 */
suspend fun fetchTablePages(
    context: Context,
    prefManager: PrefManager,
    token: String,
    table: SyncTable,
    model: ImagesBodyModel,
    startPage: Int,
    next: suspend () -> Unit
) {
    // The table's stored date goes into the shared body before each table, so a body reused down
    // the chain never carries the previous table's date. The limit is fixed at 500 per page.
    model.setDate(prefManager.getTableDate(table.dateKey))
    model.setLimit(500)
    // Paging starts at 1, so a startPage of 0 or below still begins at page 1.
    var page = maxOf(startPage, 1)
    while (true) {
        var answer: Pair<List<SyncRow>, Meta?>? = null
        try {
            // answer is read right after call returns, so only a result handed back before then
            // counts. A null result, a callback that has not run yet, or a throw all end the loop
            // as a failed page.
            table.call(token, model, page) { answer = it }
        } catch (e: Exception) {
            Log.e("Worker_Sync", "${table.dateKey} page $page: ${e.message}")
        }
        val result = answer ?: break
        try {
            if (result.first.isNotEmpty()) {
                table.store(context, result.first)
                // commit writes synchronously, so the flag is on disk before the next page is
                // requested.
                prefManager.editor.putBoolean("notification_pending", true).commit()
            }
        } catch (e: Exception) {
            Log.e("Worker_Sync", "${table.dateKey} page $page not stored: ${e.message}")
            break
        }
        // Without paging info, the current page is taken as the last. For example, with startPage
        // 1 and last_page 3, pages 1 and 2 advance and save 2 and then 3 as the current page. Page
        // 3 stamps the date and stops.
        val lastPage = result.second?.last_page ?: page
        if (page >= lastPage) {
            prefManager.setTableDate(table.dateKey, PeriodicSyncWorker.todayDateString())
            // The doctors' chambers are in: the drawer's Consultants opens the search from now on
            if (table === SyncTables.doctorChamber) prefManager.MIMS_PREF.edit().putBoolean("VV", true).apply()
            break
        }
        page++
        prefManager.setCurrentPage(page)
    }
    // This runs after success and failure alike: the current page returns to 1 and next runs, so
    // the chain moves on even when this table did not finish.
    prefManager.setCurrentPage(1)
    next()
}

/** The tables the workers fetch, by endpoint. */
object SyncTables {
    /**
     * A function rather than a value, so each call builds a new SyncTable carrying the page size
     * it was given. Rows land in t_company_name keyed by company_id.
     */
    fun company(limit: String) = SyncTable("company", { t, m, p, done ->
        WebService.callCompanyAPI(t, m, p, limit) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.company_id, d.deleted_at, "company_id" to d.company_id, "company_name" to d.company_name) } })
        }
    }) { c, rows -> applyRows(c, "t_company_name", "company_id", rows) }

    /**
     * Specialty rows go through DataAdapter, and a null name is inserted as an empty string.
     */
    val specialty = SyncTable("specialty", { _, m, p, done ->
        WebService.callDocSpecialtyAPI(m, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "name" to d.name) } })
        }
    }) { c, rows -> withAdapter(c, rows, { deleteDocSpecialty(it) }) { id, v -> insertDocSpecialty(id, v.getAsString("name") ?: "", "") } }

    val organization = SyncTable("organization", { _, m, p, done ->
        WebService.callOrganizationAPI(m, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "name" to d.name) } })
        }
    }) { c, rows -> withAdapter(c, rows, { deleteOrganization(it) }) { id, v -> insertOrganization(id, v.getAsString("name") ?: "") } }

    /**
     * Only the name is kept; the server id becomes the adapter's id.
     */
    val district = SyncTable("district", { _, m, p, done ->
        WebService.callDistrictAPI(m, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "name" to d.name) } })
        }
    }) { c, rows -> withAdapter(c, rows, { deleteDistrict(it) }) { id, v -> insertDistrict(id, v.getAsString("name") ?: "") } }

    /**
     * A null district_id is inserted as 0 and a null name as an empty string.
     */
    val area = SyncTable("area", { _, m, p, done ->
        WebService.callAreaAPI(m, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "district_id" to d.district_id, "name" to d.name) } })
        }
    }) { c, rows -> withAdapter(c, rows, { deleteArea(it) }) { id, v -> insertArea(id, v.getAsInteger("district_id") ?: 0, v.getAsString("name") ?: "") } }

    /**
     * Unlike most adapter tables, doctor fields are passed without defaults, so nulls reach
     * insertDoctors as they are.
     */
    val doctor = SyncTable("doctor", { _, m, p, done ->
        WebService.callDoctorsAPI(m, p) { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "title" to d.title, "name" to d.name, "designation" to d.designation, "organization" to d.organization,
                        "specialty" to d.specialty, "gender" to d.gender, "qualification" to d.qualification)
                }
            })
        }
    }) { c, rows ->
        withAdapter(c, rows, { deleteDoctors(it) }) { id, v ->
            insertDoctors(id, v.getAsString("title"), v.getAsString("name"), v.getAsString("designation"), v.getAsString("organization"),
                v.getAsString("specialty"), v.getAsInteger("gender"), v.getAsString("qualification"))
        }
    }

    /**
     * Ids default to 0 and text fields to empty strings when a column is null. Finishing this
     * table also turns on VV in fetchTablePages.
     */
    val doctorChamber = SyncTable("doctor_chamber", { _, m, p, done ->
        WebService.callDoctorChambersAPI(m, p) { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "doctor_id" to d.doctor_id, "chamber_id" to d.chamber_id, "new_fee" to d.new_fee, "revisit_fee" to d.revisit_fee,
                        "report_fee" to d.report_fee, "visiting_day" to d.visiting_day, "phone" to d.phone, "visiting_time" to d.visiting_time, "note" to d.note)
                }
            })
        }
    }) { c, rows ->
        withAdapter(c, rows, { deleteChambers(it) }) { id, v ->
            insertDocChamber(id, v.getAsInteger("doctor_id") ?: 0, v.getAsInteger("chamber_id") ?: 0, v.getAsString("new_fee") ?: "",
                v.getAsString("revisit_fee") ?: "", v.getAsString("report_fee") ?: "", v.getAsString("visiting_day") ?: "", v.getAsString("phone") ?: "",
                v.getAsString("visiting_time") ?: "", v.getAsString("note") ?: "")
        }
    }

    /**
     * Latitude and longitude are passed as nullable strings, while the other text fields default
     * to empty.
     */
    val chamber = SyncTable("chamber", { _, m, p, done ->
        WebService.callDataChamberAPI(m, p) { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "name" to d.name, "district_id" to d.district_id, "area" to d.area, "address" to d.address,
                        "latitude" to d.latitude, "longitude" to d.longitude)
                }
            })
        }
    }) { c, rows ->
        withAdapter(c, rows, { deleteChamberInfo(it) }) { id, v ->
            insertChamberData(id, v.getAsString("name") ?: "", v.getAsInteger("district_id") ?: 0, v.getAsInteger("area") ?: 0,
                v.getAsString("address") ?: "", v.getAsString("latitude"), v.getAsString("longitude"))
        }
    }

    /**
     * The id is both the SyncRow key and the therapitic_id column, which is the column applyRows
     * deletes by.
     */
    val therapeutic = SyncTable("therapeutic", { t, m, p, done ->
        WebService.callTherapiticAPI(t, m, p, "500") { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "therapitic_id" to d.id, "therapitic_name" to d.name) } })
        }
    }) { c, rows -> applyRows(c, "t_therapitic", "therapitic_id", rows) }

    /**
     * Link rows are keyed by their own id rather than by generic or class.
     */
    val therapeuticGeneric = SyncTable("therapeutic_generic", { t, m, p, done ->
        WebService.callTherapiticGenericAPI(t, m, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "generic_id" to d.generic_id, "therapitic_id" to d.therapitic_id) } })
        }
    }) { c, rows -> applyRows(c, "t_therapitic_generic", "id", rows) }

    /**
     * The server's id, name and description map to the pregnancy_ columns, keyed by pregnancy_id.
     */
    val pregnancy = SyncTable("pregnancy", { t, m, p, done ->
        WebService.callPregnancyAPI(t, m, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "pregnancy_id" to d.id, "pregnancy_name" to d.name, "pregnancy_description" to d.description) }
            })
        }
    }) { c, rows -> applyRows(c, "t_pregnancy_category", "pregnancy_id", rows) }

    /**
     * The search_key is stored as sent, beside the investigation's category_id.
     */
    val investigation = SyncTable("investigation", { t, m, p, done ->
        WebService.callInvestigationAPI(t, m, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "id" to d.id, "category_id" to d.category_id, "name" to d.name, "details" to d.details, "search_key" to d.search_key)
                }
            })
        }
    }) { c, rows -> applyRows(c, "i_investigation", "id", rows) }

    /**
     * The server's order field is stored in value_order.
     */
    val investigationValue = SyncTable("investigation_value", { t, m, p, done ->
        WebService.callInvestigationValueAPI(t, m, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "id" to d.id, "investigation_id" to d.investigation_id, "key" to d.key, "value" to d.value, "value_order" to d.order)
                }
            })
        }
    }) { c, rows -> applyRows(c, "i_investigation_value", "id", rows) }

    /**
     * Categories are keyed by id in i_category.
     */
    val investigationCategory = SyncTable("investigation_category", { t, m, p, done ->
        WebService.callInvestigationCategoryAPI(t, m, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "name" to d.name) } })
        }
    }) { c, rows -> applyRows(c, "i_category", "id", rows) }

    /**
     * Parameters keep their investigation_id and are keyed by id.
     */
    val parameter = SyncTable("parameter", { t, m, p, done ->
        WebService.callParameterAPI(t, m, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "investigation_id" to d.investigation_id, "name" to d.name, "description" to d.description) }
            })
        }
    }) { c, rows -> applyRows(c, "i_parameter", "id", rows) }

    /**
     * Stored like the investigation values above, with order going into value_order.
     */
    val parameterValue = SyncTable("parameter_value", { t, m, p, done ->
        WebService.callParameterValueAPI(t, m, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "id" to d.id, "parameter_id" to d.investigation_id, "key" to d.key, "value" to d.value, "value_order" to d.order)
                }
            })
        }
    }) { c, rows -> applyRows(c, "i_parameter_value", "id", rows) }

    /**
     * disease_id is both the SyncRow key and the delete column in t_disease_article.
     */
    val disease = SyncTable("disease", { t, m, p, done ->
        WebService.callDiseaseDataAPI(t, m, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.disease_id, d.deleted_at, "disease_id" to d.disease_id, "disease_category_id" to d.disease_category_id, "disease_name" to d.disease_name,
                        "search_key" to d.search_key, "type" to d.type)
                }
            })
        }
    }) { c, rows -> applyRows(c, "t_disease_article", "disease_id", rows) }

    /**
     * Categories are keyed by id in t_disease_category.
     */
    val diseaseCategory = SyncTable("disease_category", { t, m, p, done ->
        WebService.callDiseaseCatergoryAPI(t, m, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "name" to d.name) } })
        }
    }) { c, rows -> applyRows(c, "t_disease_category", "id", rows) }

    /**
     * Banners keep their company_id and url, keyed by id in t_sponsor_banner.
     */
    val banner = SyncTable("banner", { t, m, p, done ->
        WebService.callBannerAPI(t, m, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "disease_category_id" to d.disease_id, "company_id" to d.company_id, "banner" to d.url) }
            })
        }
    }) { c, rows -> applyRows(c, "t_sponsor_banner", "id", rows) }

    /**
     * Each slider row is stored with the fixed type "3", and its banner goes into both name and
     * XHDPI; ads_id is the key.
     */
    val bannerSlider = SyncTable("banner_slider", { t, m, p, done ->
        WebService.callBannerSlideAPI(t, m, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "ads_id" to d.id, "name" to d.banner, "type" to "3", "XHDPI" to d.banner, "url" to d.url) }
            })
        }
    }) { c, rows -> applyRows(c, "t_addvertisement", "ads_id", rows) }

    /**
     * Brands are keyed by brand_id. Price and pack size are stored as text or numbers, depending
     * on their runtime type in syncRow.
     */
    val brand = SyncTable("brand", { t, m, p, done ->
        WebService.callBrandsAPI(t, m, p) { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.brand_id, d.deleted_at, "brand_id" to d.brand_id, "generic_id" to d.generic_id, "company_id" to d.company_id, "brand_name" to d.brand_name,
                        "form" to d.form, "strength" to d.strength, "price" to d.price, "packsize" to d.packsize)
                }
            })
        }
    }) { c, rows -> applyRows(c, "t_drug_brand", "brand_id", rows) }

    /**
     * Every generic text field is passed through syncRow, so a null field becomes SQL NULL and
     * replaces the stored value.
     */
    val generic = SyncTable("generic", { t, m, p, done ->
        WebService.callGenericsAPI(t, m, p) { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.generic_id, d.deleted_at, "generic_id" to d.generic_id, "generic_name" to d.generic_name, "precaution" to d.precaution,
                        "indication" to d.indication, "contra_indication" to d.contra_indication, "dose" to d.dose, "side_effect" to d.side_effect,
                        "pregnancy_category_id" to d.pregnancy_category_id, "mode_of_action" to d.mode_of_action, "interaction" to d.interaction,
                        "adult_dose" to d.adult_dose, "child_dose" to d.child_dose, "renal_dose" to d.renal_dose, "hepatic_dose" to d.hepatic_dose,
                        "elderly_dose" to d.elderly_dose, "administration" to d.administration, "pregnancy_category_note" to d.pregnancy_category_note,
                        "BNF_pregnancy_category_note" to d.BNF_pregnancy_category_note)
                }
            })
        }
    }) { c, rows -> applyRows(c, "t_drug_generic", "generic_id", rows) }

    /**
     * The server's order field is stored in order_by.
     */
    val diseaseValue = SyncTable("disease_value", { t, m, p, done ->
        WebService.callDiseaseValueAPI(t, m, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "disease_id" to d.disease_id, "key" to d.key, "value" to d.value, "order_by" to d.order) }
            })
        }
    }) { c, rows -> applyRows(c, "t_disease_article_value", "id", rows) }

    /**
     * Images are the last table, keyed by id.
     */
    val image = SyncTable("image", { t, m, p, done ->
        WebService.callImagesAPI(t, m, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "name" to d.name) } })
        }
    }) { c, rows -> applyRows(c, "image", "id", rows) }
}

/**
 * Uses the key that startSteps stored in authToken.
 */
private suspend fun PeriodicSyncWorker.fetchPages(model: ImagesBodyModel, start: Int, table: SyncTable, next: suspend () -> Unit) =
    fetchTablePages(context, prefManager, authToken ?: "", table, model, start, next)

/** One of SyncWorker's tables, fetched with the key its KeyCallback stored. */
suspend fun SyncWorker.fetchTable(table: SyncTable, model: ImagesBodyModel, start: Int) =
    fetchTablePages(applicationContext, prefManager, pendingAuthToken ?: "", table, model, start) {}

/**
 * Starts next on a new IO scope and returns at once. The launched step is not tied to the caller's
 * coroutine, so the caller finishing or being cancelled does not stop it.
 */
private fun PeriodicSyncWorker.handOff(next: suspend () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch { next() }
}

/** Marks the run as started and logs today's check, which Home reads as "updated today". */
fun logSyncStart(context: Context, prefManager: PrefManager) {
    // commit rather than apply, so the flags are written before the log row is inserted.
    prefManager.editor.putString("sync", "1").putBoolean("DB_UPDATE_STATUS", true).commit()
    val db = DatabaseOpenHelper(context).open()
    try {
        // Locale.US keeps the digits in ASCII; the time is the device's local time.
        db.execSQL("INSERT INTO t_update_log (updated_at) VALUES (?)", arrayOf<Any>(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())))
    } finally {
        db.close()
    }
}

suspend fun PeriodicSyncWorker.fetchSyncStatus() = logSyncStart(context, prefManager)

/** Replaces Room's show cards with the server's and notes the day. */
suspend fun fetchShowCards(repository: Repository, prefManager: PrefManager) {
    // cards stays null unless the callback ran with a response before callShowCardAPI returned; in
    // that case nothing is deleted and the day is not noted.
    var cards: List<ShowCardModel>? = null
    WebService.callShowCardAPI { response, _ ->
        cards = response?.map { ShowCardModel(it.id, it.created_at, it.expiry_date, it.image, it.start_from, it.title, it.type, it.updated_at) }
    }
    cards?.let { list ->
        repository.deleteAllShowCardModel { }
        repository.insertShowCardModelList(list) { }
        prefManager.editor.putString("last_update_date_show_card", PeriodicSyncWorker.todayDateString()).commit()
    }
}

/** Replaces Room's value-added content with the server's and notes the day. */
suspend fun fetchValueAddedContents(repository: Repository, prefManager: PrefManager) {
    var contents: List<ValueAddedContentModel>? = null
    // The same read-after-return rule as for show cards: no response means the stored content is
    // kept.
    WebService.callValueAddedContentAPI { response, _ ->
        contents = response?.map {
            ValueAddedContentModel(it.button, it.content, it.created_at, it.expiry_date, it.generic_id, it.generic_name, it.link, it.start_from, it.title, it.updated_at)
        }
    }
    contents?.let { list ->
        repository.deleteAllValueAddedContentModel { }
        repository.insertValueAddedContentModelList(list) { }
        prefManager.editor.putString("last_update_date_value_added_content", PeriodicSyncWorker.todayDateString()).commit()
    }
}

suspend fun PeriodicSyncWorker.fetchShowCard() {
    // Hands off to value-added content whether or not the cards arrived.
    fetchShowCards(repository, prefManager)
    fetchShowCardRetry()
}

/**
 * The Retry forms skip the fetch and start the next step on a new IO coroutine.
 */
fun PeriodicSyncWorker.fetchShowCardRetry() = handOff { syncValueAddedContent() }

suspend fun PeriodicSyncWorker.fetchValueAddedContent() {
    fetchValueAddedContents(repository, prefManager)
    fetchValueAddedContentRetry()
}

/**
 * bodyModel is the worker's own body. From companies on, this same object is passed down the
 * chain, and fetchTablePages resets its date and limit for each table.
 */
fun PeriodicSyncWorker.fetchValueAddedContentRetry() = handOff { syncCompanies(bodyModel) }

/**
 * Both headers must be present, or a missing one throws before any page is requested; the company
 * table is built with the header's limit.
 */
suspend fun PeriodicSyncWorker.fetchCompanies(model: ImagesBodyModel, start: Int, headers: HashMap<String, String>) =
    fetchTablePages(context, prefManager, headers["X-Auth-Token"]!!, SyncTables.company(headers["limit"]!!), model, start) { syncSpecialities(model) }

suspend fun PeriodicSyncWorker.fetchOrganizations(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.organization) { syncDistricts(model) }

/**
 * Skips organizations; districts start with the same body.
 */
fun PeriodicSyncWorker.fetchOrganizationsRetry(model: ImagesBodyModel) = handOff { syncDistricts(model) }

suspend fun PeriodicSyncWorker.fetchDistricts(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.district) { syncAreas(model) }

fun PeriodicSyncWorker.fetchDistrictsRetry(model: ImagesBodyModel) = handOff { syncAreas(model) }

suspend fun PeriodicSyncWorker.fetchAreas(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.area) { syncDoctors(model) }

fun PeriodicSyncWorker.fetchAreasRetry(model: ImagesBodyModel) = handOff { syncDoctors(model) }

suspend fun PeriodicSyncWorker.fetchDoctors(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.doctor) { syncDoctorChambers(model) }

fun PeriodicSyncWorker.fetchDoctorsRetry(model: ImagesBodyModel) = handOff { syncDoctorChambers(model) }

/**
 * Completing this table makes fetchTablePages set VV before syncDataChamber runs.
 */
suspend fun PeriodicSyncWorker.fetchDoctorChambers(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.doctorChamber) { syncDataChamber(model) }

fun PeriodicSyncWorker.fetchDoctorChambersRetry(model: ImagesBodyModel) = handOff { syncDataChamber(model) }

suspend fun PeriodicSyncWorker.fetchDataChamber(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.chamber) { syncTherapeuticData(model) }

fun PeriodicSyncWorker.fetchDataChamberRetry(model: ImagesBodyModel) = handOff { syncTherapeuticData(model) }

suspend fun PeriodicSyncWorker.fetchTherapeuticData(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.therapeutic) { syncTherapeuticGeneric(model) }

fun PeriodicSyncWorker.fetchTherapeuticDataRetry(model: ImagesBodyModel) = handOff { syncTherapeuticGeneric(model) }

suspend fun PeriodicSyncWorker.fetchTherapeuticGeneric(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.therapeuticGeneric) { syncPregnancyData(model) }

fun PeriodicSyncWorker.fetchTherapeuticGenericRetry(model: ImagesBodyModel) = handOff { syncPregnancyData(model) }

suspend fun PeriodicSyncWorker.fetchPregnancyData(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.pregnancy) { syncInvestigations(model) }

fun PeriodicSyncWorker.fetchPregnancyDataRetry(model: ImagesBodyModel) = handOff { syncInvestigations(model) }

suspend fun PeriodicSyncWorker.fetchInvestigations(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.investigation) { syncInvestigationValues(model) }

fun PeriodicSyncWorker.fetchInvestigationsRetry(model: ImagesBodyModel) = handOff { syncInvestigationValues(model) }

suspend fun PeriodicSyncWorker.fetchInvestigationValues(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.investigationValue) { syncInvestigationCategories(model) }

fun PeriodicSyncWorker.fetchInvestigationValuesRetry(model: ImagesBodyModel) = handOff { syncInvestigationCategories(model) }

suspend fun PeriodicSyncWorker.fetchInvestigationCategories(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.investigationCategory) { syncParameterData(model) }

fun PeriodicSyncWorker.fetchInvestigationCategoriesRetry(model: ImagesBodyModel) = handOff { syncParameterData(model) }

suspend fun PeriodicSyncWorker.fetchParameterData(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.parameter) { syncParameterValue(model) }

fun PeriodicSyncWorker.fetchParameterDataRetry(model: ImagesBodyModel) = handOff { syncParameterValue(model) }

suspend fun PeriodicSyncWorker.fetchParameterValue(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.parameterValue) { syncDiseaseData(model) }

fun PeriodicSyncWorker.fetchParameterValueRetry(model: ImagesBodyModel) = handOff { syncDiseaseData(model) }

suspend fun PeriodicSyncWorker.fetchDiseaseData(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.disease) { syncDiseaseCategories(model) }

/**
 * Skips disease data and goes straight to disease categories.
 */
fun PeriodicSyncWorker.fetchDiseaseDataRetry(model: ImagesBodyModel) = handOff { syncDiseaseCategories(model) }

suspend fun PeriodicSyncWorker.fetchDiseaseCategories(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.diseaseCategory) { syncBanners(model) }

fun PeriodicSyncWorker.fetchDiseaseCategoriesRetry(model: ImagesBodyModel) = handOff { syncBanners(model) }

suspend fun PeriodicSyncWorker.fetchBanners(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.banner) { syncImageSlider(model) }

fun PeriodicSyncWorker.fetchBannersRetry(model: ImagesBodyModel) = handOff { syncImageSlider(model) }

suspend fun PeriodicSyncWorker.fetchImageSlider(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.bannerSlider) { syncBrands(model) }

fun PeriodicSyncWorker.fetchImageSliderRetry(model: ImagesBodyModel) = handOff { syncBrands(model) }

suspend fun PeriodicSyncWorker.fetchBrands(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.brand) { syncGenerics(model) }

fun PeriodicSyncWorker.fetchBrandsRetry(model: ImagesBodyModel) = handOff { syncGenerics(model) }

suspend fun PeriodicSyncWorker.fetchGenerics(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.generic) { syncDiseaseValues(model) }

fun PeriodicSyncWorker.fetchGenericsRetry(model: ImagesBodyModel) = handOff { syncDiseaseValues(model) }

suspend fun PeriodicSyncWorker.fetchDiseaseValues(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.diseaseValue) { syncImages(model) }

/**
 * Skips disease values and goes to images, the last table.
 */
fun PeriodicSyncWorker.fetchDiseaseValuesRetry(model: ImagesBodyModel) = handOff { syncImages(model) }

/** The last table: once stamped, syncImages is not due and closes the run; if a page failed, the run ends as a failed key does. */
suspend fun PeriodicSyncWorker.fetchImages(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, SyncTables.image) {
        // Both sides come from todayDateString, so the check holds only when the image table was
        // stamped on the same day.
        if (prefManager.getImagesDate() == PeriodicSyncWorker.todayDateString()) syncImages(model) else endFailedRun()
    }

/** Ends a run that could not get through: the sync flags are cleared and the worker reports failure. */
fun PeriodicSyncWorker.endFailedRun() {
    // The updating, finished and running flags are cleared before finished completes, so anything
    // waiting on it already sees them reset.
    prefManager.setUpdating(false)
    prefManager.setSyncFinished(false)
    prefManager.setSyncRunning(false)
    finished.complete(false)
}
