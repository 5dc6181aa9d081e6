package com.talrira.pdm.db

import android.util.Log
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.retrofit.models.allModels.UnDownloadedImages
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each method wraps one PDMDao call and reports the outcome through its callback instead of a
 * return value or a thrown exception.
 */
class Repository( private val dao: PDMDao) {

    private val TAG = "RepositoryTag"



    suspend fun deleteAllValueAddedContentModel(callback: (success: Boolean) -> Unit){
        // Launching in a new scope makes this return before the DAO call runs. The callback then
        // fires on an IO thread, and cancelling the caller does not cancel the work.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteAllValueAddedContentModel()
                // If the callback itself throws after receiving true, the catch block runs it
                // again with false.
                callback(true)
            }catch (ex: Exception){
                ex.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert deleteAllValueAddedContentModel")
            }
        }

    }

    suspend fun deleteAllValueAddedContentSpecialityIndex(callback: (success: Boolean) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteAllValueAddedContentSpecialityIndex()
                callback(true)
            }catch (ex: Exception){
                ex.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert deleteAllValueAddedContent Speciality Index")
            }
        }
    }

    suspend fun deleteShowCardRecordModelById(id: String, callback: (success: Boolean) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteShowCardById(id)
                callback(true)
            } catch (ex: Exception) {
                ex.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed in deleteShowCardRecordModelById() -> ${ex.message}")
            }
        }
    }

    suspend fun deleteTok(callback: (success: Boolean) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteTok()
                callback(true)
            }catch (ex: Exception){
                ex.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed in deleteTok() -> ${ex.message}")
            }
        }
    }
    suspend fun deleteUnDownLoadedImage(image: UnDownloadedImages, callback: (success: Boolean) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteUnDownLoadedModel(image)
                callback(true)
            }catch (ex: Exception){
                ex.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed in insertUnDownLoaded()")
            }
        }
    }

    /**
     * The list is null only when success is false. A query that matches nothing still reports true
     * with a list.
     */
    suspend fun getALLShowCardDistrictIndexByIDGroupByShowCardID(callback: (success: Boolean, list: List<Int>?)->
    Unit){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getShowCardDistrictIndexListGroupByShowCardID()
                callback(true, list)
            }catch (ex: Exception){
                ex.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModelDistrictByIDGroupByShowCardID")
            }
        }
    }

    suspend fun getALLShowCardSpecialityIndexByIDGroupByShowCardID(callback: (success: Boolean, list: List<Int>?)->
    Unit){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getShowCardSpecialityIndexListGroupByShowCardID()
                callback(true, list)
            }catch (ex: Exception){
                ex.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModelSpecialityByIDGroupByShowCardID")
            }
        }
    }

}
