package com.talrira.pdm.db

import android.content.Context
import android.util.Log
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.retrofit.models.allModels.UnDownloadedImages
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wraps PDMDao reads. Each getter reports through its callback: true with the DAO's list on
 * success, or false with null when the query throws.
 */
class Repository(context: Context) {
    private val dao : PDMDao = PDMDatabase(context).pdmDao()
    private val TAG: String = "Repository"




    /*Show Card Model Start From Here*/
    suspend fun getDesiredShowCards(
        specialityID: Int,
        systemID: Int,
        districtID: Int,
        callback: (Boolean, List<ShowCardModel>?) -> Unit
    ) {
        // The query runs in a new IO scope, so this suspend function returns before the result
        // exists, and cancelling the caller's scope does not cancel this job. The callback runs on
        // an IO thread, so UI work must switch to the main thread first.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val desiredShowCards = dao.getDesiredShowCards(specialityID, systemID, districtID, 0)
                callback(true, desiredShowCards)
            } catch (e: Exception) {
                e.printStackTrace()
                // The callback runs before the log call, so an exception from it skips the Log.e
                // line.
                callback(false, null)
                Log.e(TAG, "Failed in getDesiredShowCards()")
            }
        }
    }


    suspend fun getDesiredShowCardsWithoutDistrict(
        specialityID: Int,
        systemID: Int,
        callback: (Boolean, List<ShowCardModel>?) -> Unit
    ) {
        // Same detached IO launch as above: the result arrives later, on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val desiredShowCards = dao.getDesiredShowCardsWithoutDistrict(specialityID, systemID)
                callback(true, desiredShowCards)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getDesiredShowCardsWithoutDistrict() -> ${e.message}")
            }
        }
    }


    suspend fun getAllSmallShowCards(callback: (Boolean, List<ShowCardModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val allShowCards = dao.getAllSmallShowCards()
                callback(true, allShowCards)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getAllSmallShowCards()")
            }
        }
    }



    /*UnDownloaded Images starts from here*/
    suspend fun getAllUnDownloadedImages(callback: (Boolean, List<UnDownloadedImages>?) -> Unit) {
        // This is a snapshot taken when the query runs. Later DAO changes are not reported through
        // this callback.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val unDownloadedImages = dao.getAllUnDownloadedImages()
                callback(true, unDownloadedImages)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getAllUnDownloadedImages()")
            }
        }
    }



    /*Value Added Content starts from here*/
    suspend fun getAllValueAddedContentModel(callback: (Boolean, List<ValueAddedContentModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val valueAddedContent = dao.getValueAddedContentModelList()
                callback(true, valueAddedContent)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to insert getValueAddedContentModel List")
            }
        }
    }


    /*Show Card District Index starts from here*/
    suspend fun getShowCardDistrictIndexByID(showCardID: Int, callback: (Boolean, List<ShowCardDistrictIndex>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val showCardDistrictIndex: List<ShowCardDistrictIndex> = dao.getShowCardDistrictById(showCardID)
                callback(true, showCardDistrictIndex)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModelDistrictByID -> generic id : $showCardID")

            }
        }
    }


    suspend fun getShowCardDistrictIndexList(callback: (Boolean, List<ShowCardDistrictIndex>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val showCardDistrictIndex: List<ShowCardDistrictIndex> = dao.getShowCardDistrictIndexList()
                callback(true, showCardDistrictIndex)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModelDistrict List")
            }
        }
    }

}
