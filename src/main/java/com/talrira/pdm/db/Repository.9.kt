package com.talrira.pdm.db

import android.util.Log
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.retrofit.models.allModels.Tok
import com.talrira.pdm.retrofit.models.allModels.UnDownloadedImages
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardRecordModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSpecialityIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSystemIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every insert reports its outcome only through the callback: true once the DAO call returns,
 * false if it throws.
 */
class Repository(
    private val TAG: String,
    private val dao: PDMDao
) {


    // Whole Show Card Module
    suspend fun insertShowCardRecord(model: ShowCardRecordModel, callback: (Boolean) -> Unit) {
        // The insert runs in a fresh scope on an IO worker, so this returns before the row is
        // written and cancelling the caller does not stop it. The callback fires later on that
        // worker thread, not the caller's.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertShowCardRecord(model)
                // This sits inside the try, so if the callback throws on success, it is invoked a
                // second time with false.
                callback.invoke(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false)
                Log.e(TAG, "Failed in insertShowCardRecord() -> ${e.message}")
            }
        }
    }

    suspend fun insertShowCardSpecialityIndex(
        index: ShowCardSpecialityIndex,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertShowCardSpecialityIndex(index)
                callback.invoke(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false)
                // The whole index object is written to the log, not only an id.
                Log.e(TAG, "Failed to insert Show card Speciality index ->  id : $index")
            }
        }
    }

    suspend fun insertShowCardSpecialityList(
        list: List<ShowCardSpecialityIndex>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The whole list goes to the DAO in one call, and the callback reports a single
                // result for all of it.
                dao.insertShowCardSpecialityIndexList(list)
                callback.invoke(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false)
                Log.e(TAG, "Failed to insert value added content Speciality List")
            }
        }
    }

    suspend fun insertShowCardSystemIndex(
        index: ShowCardSystemIndex,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertShowCardSystemIndex(index)
                callback.invoke(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false)
                Log.e(TAG, "Failed to insert Show card System index ->  id : $index")
            }
        }
    }

    suspend fun insertShowCardSystemList(
        list: List<ShowCardSystemIndex>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertShowCardSystemIndexList(list)
                callback.invoke(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false)
                Log.e(TAG, "Failed to insert value added content System List")
            }
        }
    }

    // TOK
    suspend fun insertTok(tok: Tok, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertTok(tok)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed in deleteTok() -> ${e.message}")
            }
        }
    }

    suspend fun insertUnDownLoaded(undownloaded: UnDownloadedImages, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertUnDownLoaded(undownloaded)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed in insertUnDownLoaded()")
            }
        }
    }


}
