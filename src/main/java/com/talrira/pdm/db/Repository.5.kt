package com.talrira.pdm.db

import android.util.Log
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardRecordModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("unused")
class Repository(private val TAG: String, private val dao: PDMDao) {
    suspend fun getAllShowCardRecords(callback: (status: Boolean, list: List<ShowCardRecordModel>?) -> Unit) {
        // A fresh scope means the function returns before the query finishes, and the work is not
        // cancelled with the caller. The callback runs on an IO thread, so UI code must switch
        // threads itself.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getAllShowCardRecords()
                // This call is inside the try, so an exception thrown by the callback lands in the
                // catch and the callback runs a second time with (false, null).
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failure is reported before logging, and e.message may be null.
                callback(false, null)
                Log.e(TAG, "Failed in getAllShowCardRecords() -> ${e.message}")
            }
        }
    }

    suspend fun getAllShowCardModel(
        callback: (status: Boolean, list: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getShowCardModelList()
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to insert get Show card Model List")
            }
        }
    }

    suspend fun getAllBigShowCards(callback: (status: Boolean, list: List<ShowCardModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getAllBigShowCards()
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getAllBigShowCards()")
            }
        }
    }

    // System

    suspend fun getALlSystemMatchedShowCardModelsBySystemName(
        systemName: String,
        callback: (status: Boolean, list: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The systemName value is passed to the DAO unchanged.
                val list = dao.getALlSystemMatchedShowCardModelsBySystemName(systemName)
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getALlSystemMatchedShowCardModelsBySystemName()")
            }
        }
    }

    suspend fun getALlSystemMatchedShowCardModels(
        callback: (status: Boolean, list: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getALlSystemMatchedShowCardModels()
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getALlSystemMatchedShowCardModels()")
            }
        }
    }

    suspend fun getALlSpecialitySystemMatchedShowCardModelsBySpecialitySystemName(
        specialityName: String,
        systemName: String,
        callback: (status: Boolean, list: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The argument order must match the DAO: specialityName, then systemName.
                val list = dao.getALlSpecialitySystemMatchedShowCardModelsBySpecialitySystemName(
                    specialityName, systemName
                )
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getALlSpecialitySystemMatchedShowCardModelsBySpecialitySystemName()")
            }
        }
    }

    suspend fun getALlSpecialitySystemMatchedShowCardModels(callback: (status: Boolean, list: List<ShowCardModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getALlSpecialitySystemMatchedShowCardModels()
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getALlSpecialitySystemMatchedShowCardModels()")
            }
        }
    }
}
