package com.talrira.pdm.workers

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.talrira.pdm.db.DatabaseOpenHelper
import com.talrira.pdm.model.Meta
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The fetches behind PeriodicSyncWorker's steps. A step that is due fetches its table page by page
 * from the stored page, applies each row by its timestamps (created or updated: stored; deleted:
 * removed), stamps the table's date with today after the last page and hands off to the next step.
 * A fetchXRetry hands off at once. Chain: show cards, value-added content, companies, specialities,
 * organizations, districts, areas, doctors, doctor chambers, chambers, therapeutic classes,
 * therapeutic generics, pregnancy, investigations, investigation values, investigation categories,
 * parameters, parameter values, diseases, disease categories, banners, banner slider, brands,
 * generics, disease values, images.
 */

/** Runs the chain once the server's key is known. */
suspend fun PeriodicSyncWorker.startSteps(token: String) {
    authToken = token
    prepareSyncState()
    syncShowCard()
}

/** A row to apply: its key value, whether the server deleted it, and its columns. */
class SyncRow(val id: Any?, val deleted: Boolean, val values: ContentValues)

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
    return SyncRow(id, deletedAt != null, values)
}

/** Applies one page of rows to [table], keyed by [key]. */
fun PeriodicSyncWorker.applyRows(table: String, key: String, rows: List<SyncRow>) {
    if (rows.isEmpty()) return
    val db = DatabaseOpenHelper(context).open()
    db.beginTransaction()
    try {
        for (row in rows) {
            if (row.deleted) {
                db.delete(table, "$key = ?", arrayOf(row.id.toString()))
            } else {
                db.insertWithOnConflict(table, null, row.values, SQLiteDatabase.CONFLICT_REPLACE)
            }
        }
        db.setTransactionSuccessful()
    } finally {
        db.endTransaction()
        db.close()
    }
    prefManager.editor.putBoolean("notification_pending", true).commit()
}

/**
 * Fetches [table]'s pages from the stored page on, each through [call] (a blocking WebService
 * call that answers the rows and the paging), then stamps [dateKey] with today and runs [next].
 * A page that fails to arrive or to be stored ends the step without the stamp, so the next run
 * asks again.
 */
suspend fun PeriodicSyncWorker.fetchPages(
    model: ImagesBodyModel,
    startPage: Int,
    dateKey: String,
    call: (Int, (Pair<List<SyncRow>, Meta?>?) -> Unit) -> Unit,
    apply: (List<SyncRow>) -> Unit,
    next: suspend () -> Unit
) {
    model.setDate(prefManager.getTableDate(dateKey))
    model.setLimit(500)
    var page = maxOf(startPage, 1)
    while (true) {
        var answer: Pair<List<SyncRow>, Meta?>? = null
        try {
            call(page) { answer = it }
        } catch (e: Exception) {
            Log.e("Worker_Sync", "$dateKey page $page: ${e.message}")
        }
        val result = answer ?: break
        try {
            apply(result.first)
        } catch (e: Exception) {
            Log.e("Worker_Sync", "$dateKey page $page not stored: ${e.message}")
            break
        }
        val lastPage = result.second?.last_page ?: page
        if (page >= lastPage) {
            prefManager.setTableDate(dateKey, PeriodicSyncWorker.todayDateString())
            break
        }
        page++
        prefManager.setCurrentPage(page)
    }
    prefManager.setCurrentPage(1)
    next()
}

private fun PeriodicSyncWorker.handOff(next: suspend () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch { next() }
}

private fun PeriodicSyncWorker.token(): String = authToken ?: ""

private fun <T> page(data: List<T>?, meta: Meta?, row: (T) -> SyncRow): Pair<List<SyncRow>, Meta?> =
    Pair(data.orEmpty().map(row), meta)

/** Marks the run as started and logs today's check, which Home reads as "updated today". */
suspend fun PeriodicSyncWorker.fetchSyncStatus() {
    prefManager.editor.putString("sync", "1").putBoolean("DB_UPDATE_STATUS", true).commit()
    val db = DatabaseOpenHelper(context).open()
    try {
        db.execSQL("INSERT INTO t_update_log (updated_at) VALUES (?)", arrayOf<Any>(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())))
    } finally {
        db.close()
    }
}

suspend fun PeriodicSyncWorker.fetchShowCard() {
    var cards: List<ShowCardModel>? = null
    WebService.callShowCardAPI { response, _ ->
        cards = response?.map { ShowCardModel(it.id, it.created_at, it.expiry_date, it.image, it.start_from, it.title, it.type, it.updated_at) }
    }
    cards?.let { list ->
        repository.deleteAllShowCardModel { }
        repository.insertShowCardModelList(list) { }
        prefManager.editor.putString("last_update_date_show_card", PeriodicSyncWorker.todayDateString()).commit()
    }
    fetchShowCardRetry()
}

fun PeriodicSyncWorker.fetchShowCardRetry() = handOff { syncValueAddedContent() }

suspend fun PeriodicSyncWorker.fetchValueAddedContent() {
    var contents: List<ValueAddedContentModel>? = null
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
    fetchValueAddedContentRetry()
}

fun PeriodicSyncWorker.fetchValueAddedContentRetry() = handOff { syncCompanies(bodyModel) }

suspend fun PeriodicSyncWorker.fetchCompanies(model: ImagesBodyModel, start: Int, headers: HashMap<String, String>) =
    fetchPages(model, start, "company", { p, done ->
        WebService.callCompanyAPI(headers["X-Auth-Token"]!!, model, p, headers["limit"]!!) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.company_id, d.deleted_at, "company_id" to d.company_id, "company_name" to d.company_name) } })
        }
    }, { applyRows("t_company_name", "company_id", it) }) { syncSpecialities(model) }

suspend fun PeriodicSyncWorker.fetchOrganizations(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "organization", { p, done ->
        WebService.callOrganizationAPI(model, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "name" to d.name) } })
        }
    }, { rows -> withAdapter { rows.forEach { r -> if (r.deleted) deleteOrganization(r.id as Int) else insertOrganization(r.id as Int, r.values.getAsString("name") ?: "") } } }) { syncDistricts(model) }

fun PeriodicSyncWorker.fetchOrganizationsRetry(model: ImagesBodyModel) = handOff { syncDistricts(model) }

suspend fun PeriodicSyncWorker.fetchDistricts(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "district", { p, done ->
        WebService.callDistrictAPI(model, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "name" to d.name) } })
        }
    }, { rows -> withAdapter { rows.forEach { r -> if (r.deleted) deleteDistrict(r.id as Int) else insertDistrict(r.id as Int, r.values.getAsString("name") ?: "") } } }) { syncAreas(model) }

fun PeriodicSyncWorker.fetchDistrictsRetry(model: ImagesBodyModel) = handOff { syncAreas(model) }

suspend fun PeriodicSyncWorker.fetchAreas(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "area", { p, done ->
        WebService.callAreaAPI(model, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "district_id" to d.district_id, "name" to d.name) } })
        }
    }, { rows ->
        withAdapter {
            rows.forEach { r -> if (r.deleted) deleteArea(r.id as Int) else insertArea(r.id as Int, r.values.getAsInteger("district_id") ?: 0, r.values.getAsString("name") ?: "") }
        }
    }) { syncDoctors(model) }

fun PeriodicSyncWorker.fetchAreasRetry(model: ImagesBodyModel) = handOff { syncDoctors(model) }

suspend fun PeriodicSyncWorker.fetchDoctors(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "doctor", { p, done ->
        WebService.callDoctorsAPI(model, p) { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "title" to d.title, "name" to d.name, "designation" to d.designation, "organization" to d.organization,
                        "specialty" to d.specialty, "gender" to d.gender, "qualification" to d.qualification)
                }
            })
        }
    }, { rows ->
        withAdapter {
            rows.forEach { r ->
                val v = r.values
                if (r.deleted) deleteDoctors(r.id as Int)
                else insertDoctors(r.id as Int, v.getAsString("title"), v.getAsString("name"), v.getAsString("designation"), v.getAsString("organization"),
                    v.getAsString("specialty"), v.getAsInteger("gender"), v.getAsString("qualification"))
            }
        }
    }) { syncDoctorChambers(model) }

fun PeriodicSyncWorker.fetchDoctorsRetry(model: ImagesBodyModel) = handOff { syncDoctorChambers(model) }

suspend fun PeriodicSyncWorker.fetchDoctorChambers(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "doctor_chamber", { p, done ->
        WebService.callDoctorChambersAPI(model, p) { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "doctor_id" to d.doctor_id, "chamber_id" to d.chamber_id, "new_fee" to d.new_fee, "revisit_fee" to d.revisit_fee,
                        "report_fee" to d.report_fee, "visiting_day" to d.visiting_day, "phone" to d.phone, "visiting_time" to d.visiting_time, "note" to d.note)
                }
            })
        }
    }, { rows ->
        withAdapter {
            rows.forEach { r ->
                val v = r.values
                if (r.deleted) deleteChambers(r.id as Int)
                else insertDocChamber(r.id as Int, v.getAsInteger("doctor_id") ?: 0, v.getAsInteger("chamber_id") ?: 0, v.getAsString("new_fee") ?: "",
                    v.getAsString("revisit_fee") ?: "", v.getAsString("report_fee") ?: "", v.getAsString("visiting_day") ?: "", v.getAsString("phone") ?: "",
                    v.getAsString("visiting_time") ?: "", v.getAsString("note") ?: "")
            }
        }
    }) { syncDataChamber(model) }

fun PeriodicSyncWorker.fetchDoctorChambersRetry(model: ImagesBodyModel) = handOff { syncDataChamber(model) }

suspend fun PeriodicSyncWorker.fetchDataChamber(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "chamber", { p, done ->
        WebService.callDataChamberAPI(model, p) { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "name" to d.name, "district_id" to d.district_id, "area" to d.area, "address" to d.address,
                        "latitude" to d.latitude, "longitude" to d.longitude)
                }
            })
        }
    }, { rows ->
        withAdapter {
            rows.forEach { r ->
                val v = r.values
                if (r.deleted) deleteChamberInfo(r.id as Int)
                else insertChamberData(r.id as Int, v.getAsString("name") ?: "", v.getAsInteger("district_id") ?: 0, v.getAsInteger("area") ?: 0,
                    v.getAsString("address") ?: "", v.getAsString("latitude"), v.getAsString("longitude"))
            }
        }
    }) { syncTherapeuticData(model) }

fun PeriodicSyncWorker.fetchDataChamberRetry(model: ImagesBodyModel) = handOff { syncTherapeuticData(model) }

suspend fun PeriodicSyncWorker.fetchTherapeuticData(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "therapeutic", { p, done ->
        WebService.callTherapiticAPI(token(), model, p, "500") { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "therapitic_id" to d.id, "therapitic_name" to d.name) } })
        }
    }, { applyRows("t_therapitic", "therapitic_id", it) }) { syncTherapeuticGeneric(model) }

fun PeriodicSyncWorker.fetchTherapeuticDataRetry(model: ImagesBodyModel) = handOff { syncTherapeuticGeneric(model) }

suspend fun PeriodicSyncWorker.fetchTherapeuticGeneric(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "therapeutic_generic", { p, done ->
        WebService.callTherapiticGenericAPI(token(), model, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "generic_id" to d.generic_id, "therapitic_id" to d.therapitic_id) } })
        }
    }, { applyRows("t_therapitic_generic", "id", it) }) { syncPregnancyData(model) }

fun PeriodicSyncWorker.fetchTherapeuticGenericRetry(model: ImagesBodyModel) = handOff { syncPregnancyData(model) }

suspend fun PeriodicSyncWorker.fetchPregnancyData(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "pregnancy", { p, done ->
        WebService.callPregnancyAPI(token(), model, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "pregnancy_id" to d.id, "pregnancy_name" to d.name, "pregnancy_description" to d.description) }
            })
        }
    }, { applyRows("t_pregnancy_category", "pregnancy_id", it) }) { syncInvestigations(model) }

fun PeriodicSyncWorker.fetchPregnancyDataRetry(model: ImagesBodyModel) = handOff { syncInvestigations(model) }

suspend fun PeriodicSyncWorker.fetchInvestigations(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "investigation", { p, done ->
        WebService.callInvestigationAPI(token(), model, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "id" to d.id, "category_id" to d.category_id, "name" to d.name, "details" to d.details, "search_key" to d.search_key)
                }
            })
        }
    }, { applyRows("i_investigation", "id", it) }) { syncInvestigationValues(model) }

fun PeriodicSyncWorker.fetchInvestigationsRetry(model: ImagesBodyModel) = handOff { syncInvestigationValues(model) }

suspend fun PeriodicSyncWorker.fetchInvestigationValues(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "investigation_value", { p, done ->
        WebService.callInvestigationValueAPI(token(), model, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "id" to d.id, "investigation_id" to d.investigation_id, "key" to d.key, "value" to d.value, "value_order" to d.order)
                }
            })
        }
    }, { applyRows("i_investigation_value", "id", it) }) { syncInvestigationCategories(model) }

fun PeriodicSyncWorker.fetchInvestigationValuesRetry(model: ImagesBodyModel) = handOff { syncInvestigationCategories(model) }

suspend fun PeriodicSyncWorker.fetchInvestigationCategories(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "investigation_category", { p, done ->
        WebService.callInvestigationCategoryAPI(token(), model, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "name" to d.name) } })
        }
    }, { applyRows("i_category", "id", it) }) { syncParameterData(model) }

fun PeriodicSyncWorker.fetchInvestigationCategoriesRetry(model: ImagesBodyModel) = handOff { syncParameterData(model) }

suspend fun PeriodicSyncWorker.fetchParameterData(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "parameter", { p, done ->
        WebService.callParameterAPI(token(), model, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "investigation_id" to d.investigation_id, "name" to d.name, "description" to d.description) }
            })
        }
    }, { applyRows("i_parameter", "id", it) }) { syncParameterValue(model) }

fun PeriodicSyncWorker.fetchParameterDataRetry(model: ImagesBodyModel) = handOff { syncParameterValue(model) }

suspend fun PeriodicSyncWorker.fetchParameterValue(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "parameter_value", { p, done ->
        WebService.callParameterValueAPI(token(), model, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.id, d.deleted_at, "id" to d.id, "parameter_id" to d.investigation_id, "key" to d.key, "value" to d.value, "value_order" to d.order)
                }
            })
        }
    }, { applyRows("i_parameter_value", "id", it) }) { syncDiseaseData(model) }

fun PeriodicSyncWorker.fetchParameterValueRetry(model: ImagesBodyModel) = handOff { syncDiseaseData(model) }

suspend fun PeriodicSyncWorker.fetchDiseaseData(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "disease", { p, done ->
        WebService.callDiseaseDataAPI(token(), model, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.disease_id, d.deleted_at, "disease_id" to d.disease_id, "disease_category_id" to d.disease_category_id, "disease_name" to d.disease_name,
                        "search_key" to d.search_key, "type" to d.type)
                }
            })
        }
    }, { applyRows("t_disease_article", "disease_id", it) }) { syncDiseaseCategories(model) }

fun PeriodicSyncWorker.fetchDiseaseDataRetry(model: ImagesBodyModel) = handOff { syncDiseaseCategories(model) }

suspend fun PeriodicSyncWorker.fetchDiseaseCategories(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "disease_category", { p, done ->
        WebService.callDiseaseCatergoryAPI(token(), model, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "name" to d.name) } })
        }
    }, { applyRows("t_disease_category", "id", it) }) { syncBanners(model) }

fun PeriodicSyncWorker.fetchDiseaseCategoriesRetry(model: ImagesBodyModel) = handOff { syncBanners(model) }

suspend fun PeriodicSyncWorker.fetchBanners(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "banner", { p, done ->
        WebService.callBannerAPI(token(), model, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "disease_category_id" to d.disease_id, "company_id" to d.company_id, "banner" to d.url) }
            })
        }
    }, { applyRows("t_sponsor_banner", "id", it) }) { syncImageSlider(model) }

fun PeriodicSyncWorker.fetchBannersRetry(model: ImagesBodyModel) = handOff { syncImageSlider(model) }

suspend fun PeriodicSyncWorker.fetchImageSlider(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "banner_slider", { p, done ->
        WebService.callBannerSlideAPI(token(), model, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "ads_id" to d.id, "name" to d.banner, "type" to "3", "XHDPI" to d.banner, "url" to d.url) }
            })
        }
    }, { applyRows("t_addvertisement", "ads_id", it) }) { syncBrands(model) }

fun PeriodicSyncWorker.fetchImageSliderRetry(model: ImagesBodyModel) = handOff { syncBrands(model) }

suspend fun PeriodicSyncWorker.fetchBrands(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "brand", { p, done ->
        WebService.callBrandsAPI(token(), model, p) { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d ->
                    syncRow(d.brand_id, d.deleted_at, "brand_id" to d.brand_id, "generic_id" to d.generic_id, "company_id" to d.company_id, "brand_name" to d.brand_name,
                        "form" to d.form, "strength" to d.strength, "price" to d.price, "packsize" to d.packsize)
                }
            })
        }
    }, { applyRows("t_drug_brand", "brand_id", it) }) { syncGenerics(model) }

fun PeriodicSyncWorker.fetchBrandsRetry(model: ImagesBodyModel) = handOff { syncGenerics(model) }

suspend fun PeriodicSyncWorker.fetchGenerics(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "generic", { p, done ->
        WebService.callGenericsAPI(token(), model, p) { r, _ ->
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
    }, { applyRows("t_drug_generic", "generic_id", it) }) { syncDiseaseValues(model) }

fun PeriodicSyncWorker.fetchGenericsRetry(model: ImagesBodyModel) = handOff { syncDiseaseValues(model) }

suspend fun PeriodicSyncWorker.fetchDiseaseValues(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "disease_value", { p, done ->
        WebService.callDiseaseValueAPI(token(), model, p, "500") { r, _ ->
            done(r?.let {
                page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "disease_id" to d.disease_id, "key" to d.key, "value" to d.value, "order_by" to d.order) }
            })
        }
    }, { applyRows("t_disease_article_value", "id", it) }) { syncImages(model) }

fun PeriodicSyncWorker.fetchDiseaseValuesRetry(model: ImagesBodyModel) = handOff { syncImages(model) }

/** The last table: once stamped, syncImages is not due and closes the run. */
suspend fun PeriodicSyncWorker.fetchImages(model: ImagesBodyModel, start: Int) =
    fetchPages(model, start, "image", { p, done ->
        WebService.callImagesAPI(token(), model, p) { r, _ ->
            done(r?.let { page(it.data, it.meta) { d -> syncRow(d.id, d.deleted_at, "id" to d.id, "name" to d.name) } })
        }
    }, { applyRows("image", "id", it) }) { syncImages(model) }

private fun PeriodicSyncWorker.withAdapter(block: com.talrira.pdm.db.DataAdapter.() -> Unit) {
    dataAdapter.open()
    try {
        dataAdapter.block()
    } finally {
        dataAdapter.close()
    }
    prefManager.editor.putBoolean("notification_pending", true).commit()
}
