package com.talrira.pdm.db

import android.util.Log
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wraps PDMDao queries in callbacks. Each method reports (true, list) on success, or (false, null)
 * after any Exception, and logs under TAG.
 */
class Repository(private val TAG: String, private val dao: PDMDao) {

    suspend fun getALLShowCardSystemIndexByIDGroupByShowCardID(result: (isSuccess: Boolean, list: List<Int>?) -> Unit) {
        // The query runs in a fresh IO scope. This function returns before the result arrives, the
        // callback runs on an IO thread rather than the caller's, and cancelling the caller does
        // not cancel the query.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getShowCardSystemIndexListGroupByShowCardID()
                result.invoke(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure the list is always null, so callers check isSuccess before using it.
                result.invoke(false, null)
                Log.e(TAG, "Failed to ShowModelSystemByIDGroupByShowCardID")
            }
        }
    }

    suspend fun getALlDistrictMatchedShowCardModels(result: (isSuccess: Boolean, list: List<ShowCardModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getALlDistrictMatchedShowCardModels()
                result.invoke(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                result.invoke(false, null)
                Log.e(TAG, "Failed in getALlDistrictMatchedShowCardModels()")
            }
        }
    }

    suspend fun getALlDistrictMatchedShowCardModelsByDistrictName(
        districtName: String,
        result: (isSuccess: Boolean, list: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getALlDistrictMatchedShowCardModelsByDistrict(districtName)
                result.invoke(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                result.invoke(false, null)
                Log.e(TAG, "Failed in getALlDistrictMatchedShowCardModelsByDistrictName()")
            }
        }
    }

    suspend fun getALlDistrictSystemMatchedShowCardModels(result: (isSuccess: Boolean, list: List<ShowCardModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getALlDistrictSystemMatchedShowCardModels()
                result.invoke(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                result.invoke(false, null)
                Log.e(TAG, "Failed in getALlDistrictSystemMatchedShowCardModels()")
            }
        }
    }

    suspend fun getALlDistrictSystemMatchedShowCardModelsByDistrictSystemName(
        districtName: String,
        systemName: String,
        result: (isSuccess: Boolean, list: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Arguments are passed in district, then system order.
                val list = dao.getALlDistrictSystemMatchedShowCardModelsByDistrictSystemName(
                    districtName,
                    systemName
                )
                result.invoke(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                result.invoke(false, null)
                Log.e(TAG, "Failed in getALlDistrictSystemMatchedShowCardModelsByDistrictSystemName()")
            }
        }
    }

    suspend fun getALlGeneralShowCardModels(result: (isSuccess: Boolean, list: List<ShowCardModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getALlGeneralShowCardModels()
                result.invoke(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                result.invoke(false, null)
                // Only this method appends the exception message to its log line.
                Log.e(TAG, "Failed in getALlGeneralShowCardModels() -> ${e.message}")
            }
        }
    }

}
