package com.talrira.pdm.db

import android.content.Context
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.db.roomdb.PDMRoomBD

/**
 * Every method here returns as soon as its work is started, not when it ends. The outcome is
 * reported only through the callback passed in.
 */
class Repository(context: Context) {

    private val context = context
    private val TAG = "repository"
    /**
     * The DAO is fetched once, when the repository is built, and shared by all the methods below.
     */
    private val dao = PDMRoomBD.getDatabase(context = context).pdmDao()


    /*********************************************************************************************************
     * In the below code block - below methods are declared.
     * 1. addShowCardCountByShowCardID()
     */


    // region ----------------------------------- REGION Show Card count    ----------------------------------------
    /*******************************************************************************************************
     * <h1>addShowCardCountByShowCardID(): </h1>
     * this function adds to the count of the show card with the given showCardId. It passes true to
     * callback or false if found any exception
     */
    suspend fun addShowCardCountByShowCardID(showCardID: Int, callback: (Boolean) -> Unit) {
        // A new scope is made on each call and tied to no caller. So cancelling the calling
        // coroutine does not stop this write, and the suspend function itself never waits for it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.addShowCardCountByShowCardID(showCardID)
                // The callback runs on a Dispatchers.IO thread. Any UI work it does must switch to
                // the main thread first.
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                // The callback is told false before the error is logged. If the callback throws
                // here, that exception leaves the coroutine and the log line is not written.
                callback(false)
                Log.e(TAG, "Failed in addShowCardCountByShowCardID()")
            }
        }
    }
    /**
     * <H1>deleteAll Show Card Special Index:</H1>
     *
     * This function will call when user wants to delete data from showCardSpecial Index table.If
     * data get deleted then it will pass true to callback or false if found any exception
     */
    suspend fun deleteAllShowCardSpecialityIndex(callback: (Boolean) -> Unit) {
        // Like the other delete methods, this one empties its whole table and takes no filter.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteAllShowCardSpecialityIndex()
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert deleteAll show card Speciality Index")
            }
        }
    }

    /**
     * <H1>deleteAll Show Card District Index:</H1>
     *
     * This function will call when user wants to delete data from showCardDistrict Index table.If
     * data get deleted then it will pass true to callback or false if found any exception
     */
    suspend fun deleteAllShowCardDistrictIndex(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteAllShowCardDistrictIndex()
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert deleteAll show card District Index")
            }
        }
    }

    /**
     * <H1>deleteAll ValueAddedContentDistrictIndex:</H1>
     *
     * This function will call when user wants to delete data from VAC District Index table.If
     * data get deleted then it will pass true to callback or false if found any exception
     */
    suspend fun deleteAllValueAddedContentDistrictIndex(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteAllValueAddedContentDistrictIndex()
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert deleteAllValueAddedContentDistrictIndex")
            }
        }
    }

    /**
     * <H1>deleteAll Show Card Model:</H1>
     *
     * This function will call when user wants to delete data from showCard Model table.If
     * data get deleted then it will pass true to callback or false if found any exception
     */
    suspend fun deleteAllShowCardModel(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteAllShowCardModel()
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert deleteAll Show card Model")
            }
        }
    }

    /**
     * <H1>deleteAll ShowCardRecordModel</H1>: deletes the entire data of this table. If data get
     * deleted then it will pass true to callback or false if found any exception
     */
    suspend fun deleteAllShowCardRecordModel(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteAllShowCardRecordModel()
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed in deleteAllShowCardRecordModel()")
            }
        }
    }

    /**
     * <H1>deleteAll ShowCardSystemIndex:</H1>
     *
     * This function will call when user wants to delete data from showCard System Index table.If
     * data get deleted then it will pass true to callback or false if found any exception
     */
    suspend fun deleteAllShowCardSystemIndex(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteAllShowCardSystemIndex()
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert deleteAll show card System Index")
            }
        }
    }
}
