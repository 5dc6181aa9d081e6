package com.talrira.pdm.db

import android.util.Log
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentSpecialityIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Repository that writes value added content to the local database through [PDMDao].
 * Each insert runs on the IO dispatcher and reports success or failure via the callback.
 */
class Repository(private val TAG: String, private val dao: PDMDao) {


    suspend fun insertValueAddedContentDistrictIndex(
        valueAddedContentDistrictIndex: ValueAddedContentDistrictIndex,
        callback: (Boolean) -> Unit
    ) {
        // A new scope not tied to the caller runs the insert, so this returns before the row is
        // written. The result arrives only through the callback, on an IO thread, and cancelling
        // the caller does not cancel the insert.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertValueAddedContentDistrictIndex(valueAddedContentDistrictIndex)
                // The callback sits inside the try, so if it throws after a successful insert, it
                // is called a second time with false.
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                // The callback runs before logging, so if it throws here the exception leaves the
                // launch and Log.e is skipped.
                callback(false)
                Log.e(
                    "Worker_Sync",
                    "Failed to insert value added content District Index -> generic id : ${valueAddedContentDistrictIndex.generic_id}"
                )
            }
        }
    }

    suspend fun insertValueAddedContentDistrictList(
        valueAddedContentDistrictList: List<ValueAddedContentDistrictIndex>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Any failure in the list gives one false, with no sign of which item failed.
                dao.insertValueAddedContentDistrictIndexList(valueAddedContentDistrictList)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert insertValueAddedContentDistrictList")
            }

        }
    }

    suspend fun insertValueAddedContentList(
        valueAddedContentList: List<ValueAddedContentModel>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertValueAddedContentModelList(valueAddedContentList)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert value addeed contentList")
            }

        }
    }

    suspend fun insertValueAddedContentModel(
        valueAddedContent: ValueAddedContentModel,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertValueAddedContentModel(valueAddedContent)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(
                    TAG,
                    "Failed to insert value addeed content -> generic id : ${valueAddedContent.generic_id}"
                )
            }

        }
    }

    suspend fun insertValueAddedContentSpeciality(
        valueAddedContentSpecialityIndex: ValueAddedContentSpecialityIndex,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertValueAddedContentSpecialityIndex(valueAddedContentSpecialityIndex)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(
                    TAG,
                    "Failed to insert value addeed content Speciality -> generic id : ${valueAddedContentSpecialityIndex.generic_id}"
                )
            }

        }
    }

    suspend fun insertValueAddedContentSpecialityList(
        valueAddedContentSpecialityList: List<ValueAddedContentSpecialityIndex>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertValueAddedContentSpecialityIndexList(valueAddedContentSpecialityList)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert value added content Speciality List")
            }
        }
    }

    /**
     * This follows the same pattern as the inserts: it returns at once and reports the outcome
     * only through the callback.
     */
    suspend fun resetALLShowCardRecordCount(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.resetALLShowCardRecordCount()
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed in resetALLShowCardRecordCount()")
            }
        }
    }

}
