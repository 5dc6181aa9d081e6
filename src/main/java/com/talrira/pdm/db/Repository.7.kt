package com.talrira.pdm.db

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardRecordModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSpecialityIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSystemIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

/**
 * Wraps PDMDao reads in a callback style. TAG is used only to label the error logs.
 */
class Repository(
    private val TAG: String,
    private val dao: PDMDao
) {

    /**
     * Returns at once without waiting for the result. The read runs in a new coroutine on the IO
     * dispatcher, and the callback runs on that IO thread, so callers must switch threads before
     * touching views. On an exception the callback gets (false, null).
     */
    suspend fun getShowCardModelByID(showCardID: Int, callback: (Boolean, ShowCardModel?) -> Unit) {
        CoroutineScope(IO).launch {
            try {
                val user = dao.getShowCardModelById(showCardID)
                callback(true, user)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to insert getShowCardModelById ->  id : ${showCardID}")
            }
        }
    }

    /**
     * This follows the same pattern as getShowCardModelByID: the callback runs on an IO thread,
     * and an exception yields (false, null).
     */
    suspend fun getShowCardRecordByID(showCardID: String, callback: (Boolean, ShowCardRecordModel?) -> Unit) {
        CoroutineScope(IO).launch {
            try {
                val user = dao.getShowCardRecordByID(showCardID)
                callback(true, user)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getShowCardRecordByID() -> ${e.message}")

            }
        }
    }

    suspend fun getShowCardSpecialityIndexByID(
        showCardID: Int,
        callback: (Boolean, List<ShowCardSpecialityIndex>?) -> Unit
    ) {
        CoroutineScope(IO).launch {
            try {
                val gen = dao.getShowCardSpecialityById(showCardID)
                callback(true, gen)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModelSpecialityByID -> generic id : ${showCardID}")
            }
        }
    }

    /**
     * Takes no ID. Whatever list the DAO returns is passed on with true.
     */
    suspend fun getShowCardSpecialityIndexList(
        callback: (Boolean, List<ShowCardSpecialityIndex>?) -> Unit
    ) {
        CoroutineScope(IO).launch {
            try {
                val list = dao.getShowCardSpecialityIndexList()

                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModelSpeciality List")
            }
        }
    }

    suspend fun getShowCardSystemIndexByID(showCardID: Int, callback: (Boolean, List<ShowCardSystemIndex>?) -> Unit) {
        CoroutineScope(IO).launch {
            try {
                val gen = dao.getShowCardSystemById(showCardID)
                callback(true, gen)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModel System ByID -> generic id : ${showCardID}")
            }
        }
    }

    suspend fun getShowCardSystemIndexList(
        callback: (Boolean, List<ShowCardSystemIndex>?) -> Unit
    ) {
        CoroutineScope(IO).launch {
            try {
                val list = dao.getShowCardSystemIndexList()

                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModel System List")
            }
        }
    }

    /**
     * Unlike the other reads, this one posts the callback to the main looper, on both success and
     * failure.
     */
    suspend fun getTok(callback: (String) -> Unit) {
        CoroutineScope(IO).launch {
            try {
                val tok = dao.getTok("tok")

                // The callback runs on the main thread
                Handler(Looper.getMainLooper()).post {
                    callback(tok)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // This callback has no success flag, so an empty string is the only sign of
                // failure.
                Handler(Looper.getMainLooper()).post {
                    callback("")
                }
                Log.e(TAG, "Failed in deleteTok() -> ${e.message}")
            }
        }
    }
}
