package com.talrira.pdm.db

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel

/**
 * Wraps PDMDao queries in callback form. TAG only labels the error log lines.
 */
class Repository constructor(
    private val TAG: String,
    private val dao: PDMDao
) {

    suspend fun getALlSpecialityDistrictMatchedShowCardModels(
        callback: (isSuccess: Boolean, models: List<ShowCardModel>?) -> Unit
    ) {
        // The new scope on the IO dispatcher means this function returns before the query ends,
        // and cancelling the caller does not stop it. The callback runs on an IO worker thread,
        // not on the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val models = dao.getALlSpecialityDistrictMatchedShowCardModels()
                // An exception thrown by the callback is caught below, so the callback can then
                // run a second time with (false, null).
                callback.invoke(true, models)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, models is always null, so callers must check isSuccess before using
                // it.
                callback.invoke(false, null)
                // This is logged after the callback, so a throw from the callback here skips the
                // log line.
                Log.e(TAG, "Failed in getALlSpecialityDistrictMatchedShowCardModels()")

            }

        }

    }

    /**
     * Same threading and callback rules as above. Both names are passed to the DAO query
     * unchanged.
     */
    suspend fun getALlSpecialityDistrictMatchedShowCardModelsBySpecialityNameDistrictName(
        specialityName: String,
        districtName: String,
        callback: (isSuccess: Boolean, models: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val models = dao.getALlSpecialityDistrictMatchedShowCardModelsBySpecialityNameDistrictName(specialityName,districtName)
                callback.invoke(true, models)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false, null)
                Log.e(TAG, "Failed in getALlSpecialityDistrictMatchedShowCardModelsBySpecialityNameDistrictName()")
            }

        }

    }

    suspend fun getALlSpecialityDistrictSystemMatchedShowCardModels(
        callback: (isSuccess: Boolean, models: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val models = dao.getALlSpecialityDistrictSystemMatchedShowCardModels()
                callback.invoke(true, models)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false, null)
                Log.e(TAG, "Failed in getALlSpecialityDistrictSystemMatchedShowCardModels()")

            }

        }

    }

    suspend fun getALlSpecialityDistrictSystemMatchedShowCardModelsBySpecialityDistrictSystemName(
        specialityName: String,
        districtName: String,
        systemName: String,
        callback: (isSuccess: Boolean, models: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val models = dao.getALlSpecialityDistrictSystemMatchedShowCardModelsBySpecialityDistrictSystemName(specialityName,districtName,systemName)
                callback.invoke(true, models)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false, null)
                Log.e(TAG, "Failed in getALlSpecialityDistrictSystemMatchedShowCardModelsBySpecialityDistrictSystemName()")

            }

        }

    }

    suspend fun getALlSpecialityMatchedShowCardModels(
        callback: (isSuccess: Boolean, models: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val models = dao.getALlSpecialityMatchedShowCardModels()
                callback.invoke(true, models)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false, null)
                Log.e(TAG, "Failed in getALlSpecialityMatchedShowCardModels()")
            }

        }

    }
    suspend fun getALlSpecialityMatchedShowCardModelsBySpecialityName(
        specialityName:String,
        callback: (isSuccess: Boolean, models: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val models = dao.getALlSpecialityMatchedShowCardModelsBySpecialityName(specialityName)
                callback.invoke(true, models)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false, null)
                Log.e(TAG, "Failed in getALlSpecialityMatchedShowCardModelsBySpecialityName()")
            }
        }

    }

}
