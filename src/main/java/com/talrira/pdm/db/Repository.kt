/*
 * Wraps each DAO call in its own coroutine on the IO dispatcher and reports the outcome through a
 * callback instead of a return value. Every public method is marked suspend, yet it only launches
 * a new job in a fresh CoroutineScope and returns at once, so the caller never waits for the
 * database work and cannot cancel it. Reads deliver (true, data) on success and (false, null) when
 * the DAO throws, while writes and deletes deliver only true or false. Callbacks run on an IO
 * worker thread; getTok alone posts its result to the main looper. Each call is an independent
 * job, so two calls made one after the other have no guaranteed completion order.
 */
package com.talrira.pdm.db

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.db.roomdb.PDMRoomBD
import com.talrira.pdm.retrofit.models.allModels.Tok
import com.talrira.pdm.retrofit.models.allModels.UnDownloadedImages
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardRecordModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSpecialityIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSystemIndex
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentSpecialityIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

/**
 * Builds its DAO once, at construction, and every method below reaches the database only through
 * that DAO. Besides the constructor's context, the log tag and the DAO, no state is kept between
 * calls, so no method depends on an earlier one having run.
 */
class Repository(context: Context) {

    private val context = context
    /**
     * Log tag for every Log.e and Log.d call in this class. In the catch blocks the failure line
     * is written after the callback has run, so it appears after anything the callback logs
     * synchronously.
     */
    private val TAG = "repository"
    /**
     * Resolved eagerly in the constructor, so creating a Repository calls getDatabase on the
     * calling thread, before any of the IO coroutines below exist.
     */
    private val dao = (PDMRoomBD.Companion as PDMRoomBD.Companion).getDatabase(context).pdmDao()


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
        // A new scope is created per call and the returned Job is discarded. This suspend function
        // therefore returns as soon as the job is scheduled, not when the count has changed. The
        // caller learns the outcome only through the callback, and nothing here can cancel the
        // work once started.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.addShowCardCountByShowCardID(showCardID)
                // Runs on the IO worker thread, not on the caller's thread. If the callback itself
                // throws, control falls into the catch below and the callback is invoked a second
                // time, now with false.
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                // false is delivered before logging. If the callback throws here, the exception
                // leaves the launched job and the Log.e line is never reached.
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
        // Runs concurrently with any other job this class launches. A deleteAll followed at once
        // by an insert into the same table may finish in either order, so start the insert from
        // this callback when the order matters.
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
        // Clears only the district index rows of show cards. The models and the speciality and
        // system indexes are deleted by their own methods, and each reports through its own
        // callback.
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
        // Value added content district rows are deleted separately from the content models.
        // Removing all value added content data takes three deletes: this one,
        // deleteAllValueAddedContentModel and deleteAllValueAddedContentSpecialityIndex, each with
        // its own callback.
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
        // Removes the show card models only. The record table is cleared by
        // deleteAllShowCardRecordModel, and the index tables keep their rows until their own
        // deletes run.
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
        // Unlike resetALLShowCardRecordCount at the end of this class, which works through a
        // separate DAO call, this removes the record rows themselves.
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
        // System index counterpart of the speciality and district deletes above, with the same
        // true or false contract.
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

    /**
     * true is sent once the DAO call returns without throwing, and false if it throws. Nothing
     * reports how many rows were removed, so an already empty table also yields true.
     */
    suspend fun deleteAllValueAddedContentModel(callback: (success: Boolean) -> Unit){
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.deleteAllValueAddedContentModel()
                callback(true)
            }catch (ex: Exception){
                ex.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert deleteAllValueAddedContentModel")
            }
        }

    }

    /**
     * Speciality index rows of value added content are cleared independently of the model rows
     * deleted just above.
     */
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

    /**
     * The id is a String, matching getShowCardRecordByID, and goes unchanged to
     * dao.deleteShowCardById. true means only that the call did not throw; it does not confirm
     * that a row with that id existed.
     */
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

    /**
     * Removes the stored token that insertTok writes and getTok reads. Because each runs as a
     * separate job, a getTok launched right after deleteTok, without waiting for this callback,
     * may still see the old value.
     */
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
    /**
     * Takes the whole UnDownloadedImages object rather than an id and passes it to
     * dao.deleteUnDownLoadedModel as is; no lookup happens here.
     */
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
     * Delivers List<Int> rather than ShowCardDistrictIndex rows. On failure the list is null, so
     * an empty list can only come from the success path.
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

    /**
     * Speciality counterpart of the method above, with the same List<Int> shape and the same
     * null-on-failure rule.
     */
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

    /**
     * The callback is named result and called through invoke(), which behaves the same as calling
     * it directly as the methods above do.
     */
    suspend fun getALLShowCardSystemIndexByIDGroupByShowCardID(result: (isSuccess: Boolean, list: List<Int>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getShowCardSystemIndexListGroupByShowCardID()
                result.invoke(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                result.invoke(false, null)
                Log.e(TAG, "Failed to ShowModelSystemByIDGroupByShowCardID")
            }
        }
    }

    /**
     * Takes no filter and returns whatever ShowCardModel rows this DAO query selects. The
     * ByDistrictName variant below forwards a caller-supplied district to a different DAO query.
     */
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

    /**
     * districtName goes to the DAO without trimming or case changes, so callers must pass it
     * exactly as the query compares it. The parameter type is non-null String, so null cannot
     * reach the DAO.
     */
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

    /**
     * Unfiltered form; the variant after it takes the district and system names as arguments.
     */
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

    /**
     * Both names go to the DAO in the order received, district first and then system. Both are
     * String, so swapping them at a call site still compiles and queries the other combination.
     */
    suspend fun getALlDistrictSystemMatchedShowCardModelsByDistrictSystemName(
        districtName: String,
        systemName: String,
        result: (isSuccess: Boolean, list: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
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

    /**
     * The failure log includes the exception message, which most of the read methods here leave
     * out.
     */
    suspend fun getALlGeneralShowCardModels(result: (isSuccess: Boolean, list: List<ShowCardModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getALlGeneralShowCardModels()
                result.invoke(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                result.invoke(false, null)
                Log.e(TAG, "Failed in getALlGeneralShowCardModels() -> ${e.message}")
            }
        }
    }

    /**
     * The methods in this block follow one scheme: the plain form passes no arguments to its DAO
     * query, and the By...Name form forwards the given names.
     */
    suspend fun getALlSpecialityDistrictMatchedShowCardModels(
        callback: (isSuccess: Boolean, models: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val models = dao.getALlSpecialityDistrictMatchedShowCardModels()
                callback.invoke(true, models)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false, null)
                Log.e(TAG, "Failed in getALlSpecialityDistrictMatchedShowCardModels()")

            }

        }

    }

    /**
     * Arguments go to the DAO speciality first and district second, the same order as this
     * method's own parameters.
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

    /**
     * Parameterless form of the three-way speciality, district and system query; the named variant
     * follows.
     */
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

    /**
     * Three String filters are forwarded in the order speciality, district, system. Because all
     * three share one type, the compiler cannot catch a mix-up at the call site.
     */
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

    /**
     * Speciality-only form with no filter argument. The callback receives the list, or null
     * together with false.
     */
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
    /**
     * The single speciality name is forwarded unchanged to the DAO.
     */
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

    /**
     * Reads ShowCardRecordModel rows, a different type from the ShowCardModel lists above. Records
     * are addressed by String ids; see getShowCardRecordByID.
     */
    suspend fun getAllShowCardRecords(callback: (status: Boolean, list: List<ShowCardRecordModel>?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = dao.getAllShowCardRecords()
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed in getAllShowCardRecords() -> ${e.message}")
            }
        }
    }

    /**
     * Calls dao.getShowCardModelList. getAllBigShowCards and getAllSmallShowCards use separate DAO
     * queries of their own.
     */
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

    /**
     * Separate DAO query from getAllSmallShowCards further down; each fills its list
     * independently.
     */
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
        // Forwards the system name alone; the district and speciality combinations are served by
        // the methods above.
        CoroutineScope(Dispatchers.IO).launch {
            try {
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
        // Parameterless system form, paired with the ByName variant just above.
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

    /**
     * Speciality name, then system name, in the same order as the parameters.
     */
    suspend fun getALlSpecialitySystemMatchedShowCardModelsBySpecialitySystemName(
        specialityName: String,
        systemName: String,
        callback: (status: Boolean, list: List<ShowCardModel>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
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
        // Parameterless speciality and system form, with the same (false, null) failure shape.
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

    /*Show Card Model Start From Here*/
    suspend fun getDesiredShowCards(
        specialityID: Int,
        systemID: Int,
        districtID: Int,
        callback: (Boolean, List<ShowCardModel>?) -> Unit
    ) {
        // Runs the filtered show card lookup by numeric ids rather than names.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The DAO receives the ids in a different order from this method's parameters,
                // followed by a literal 0. For example, specialityID 3, systemID 7 and districtID
                // 12 arrive as (3, 12, 7, 0). Keep that mapping when changing either signature.
                val desiredShowCards = dao.getDesiredShowCards(specialityID, districtID, systemID, 0)
                callback(true, desiredShowCards)
            } catch (e: Exception) {
                e.printStackTrace()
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
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Forwards only the speciality and system ids, in the parameter order, with no
                // district and no extra constant, unlike getDesiredShowCards above.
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
                // Separate DAO query from getAllBigShowCards; the callback gets its list or null.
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
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Reads the entries written by insertUnDownLoaded. The result arrives on the IO
                // thread, so any UI work done with it has to be posted to the main thread.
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
                // Whole value added content list as the DAO returns it; the per-generic-id lookups
                // come further down.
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
                // Filters index rows by one show card id, and the id is also put into the failure
                // log so that the failing card can be found.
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
                // Unfiltered list of every district index row, typed explicitly as
                // List<ShowCardDistrictIndex>.
                val showCardDistrictIndex: List<ShowCardDistrictIndex> = dao.getShowCardDistrictIndexList()
                callback(true, showCardDistrictIndex)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModelDistrict List")
            }
        }
    }

    /**
     * Single-row read whose nullable model carries both the failure case and any null the DAO
     * yields. Check the Boolean before treating null as "no such card".
     */
    suspend fun getShowCardModelByID(showCardID: Int, callback: (Boolean, ShowCardModel?) -> Unit) {
        // IO is the same Dispatchers.IO, imported directly. The methods below use either spelling
        // with no difference in behaviour.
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
     * Looks up a record by a String id, whereas getShowCardModelByID takes an Int.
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
                // Index rows for one show card id; the result is a list because a card can have
                // several speciality entries.
                val gen = dao.getShowCardSpecialityById(showCardID)
                callback(true, gen)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to ShowModelSpecialityByID -> generic id : ${showCardID}")
            }
        }
    }

    suspend fun getShowCardSpecialityIndexList(
        callback: (Boolean, List<ShowCardSpecialityIndex>?) -> Unit
    ) {
        CoroutineScope(IO).launch {
            try {
                // Full speciality index table, delivered without filtering.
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
                // System index rows for one show card id, with the id logged on failure.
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
                // Full system index table, delivered without filtering.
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
     * The only method whose callback takes a plain String, with no success flag, and the only one
     * that delivers its result on the main thread.
     */
    suspend fun getTok(callback: (String) -> Unit) {
        CoroutineScope(IO).launch {
            try {
                // The key passed to the DAO is a fixed literal, so every getTok call reads the
                // same entry.
                val tok = dao.getTok("tok")

                // The callback runs on the main thread
                Handler(Looper.getMainLooper()).post {
                    // Posting means the callback runs later, as a separate main-thread message,
                    // never synchronously, even when getTok is called from the main thread.
                    callback(tok)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post {
                    // On failure an empty string is posted, also on the main thread, so the
                    // callback cannot tell a failed read from a stored empty value.
                    callback("")
                }
                Log.e(TAG, "Failed in deleteTok() -> ${e.message}")
            }
        }
    }

    /**
     * Success is logged after the callback returns. If the callback throws, the catch logs a
     * failure for a row that was already inserted and calls the callback again with false.
     */
    suspend fun insertValueAddedContentModel(
        model: ValueAddedContentModel,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertValueAddedContentModel(model)
                callback(true) // Successfully inserted
                Log.d(TAG, "Success to insert value added content for generic id ->  ${model.generic_id}")
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content for generic id ->  ${model.generic_id}")
            }
        }
    }

    suspend fun insertValueAddedContentModelList(
        list: List<ValueAddedContentModel>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The whole list goes to the DAO in one call, and one true or false covers all of
                // it; there is no per-item result.
                dao.insertValueAddedContentModelList(list)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content List")
            }
        }
    }

    suspend fun insertValueAddedContentDistrictIndex(
        index: ValueAddedContentDistrictIndex,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Inserts one district index row and logs its generic_id on success as well as on
                // failure.
                dao.insertValueAddedContentDistrictIndex(index)
                callback(true) // Successfully inserted
                Log.d(TAG, "Success to insert value added content District index for generic id ->  ${index.generic_id}")
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content District index -> generic id : ${index.generic_id}")
            }
        }
    }

    suspend fun insertValueAddedContentDistrictList(
        list: List<ValueAddedContentDistrictIndex>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // One DAO call for the whole district list, with a single outcome flag.
                dao.insertValueAddedContentDistrictIndexList(list)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content District List")
            }
        }
    }

    suspend fun insertValueAddedContentSpecialityIndex(
        index: ValueAddedContentSpecialityIndex,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Single speciality index insert, with a success log line that
                // insertValueAddedContentSpeciality below does not write.
                dao.insertValueAddedContentSpecialityIndex(index)
                callback(true) // Successfully inserted
                Log.d(TAG, "Success to insert value added content Speciality index for generic id ->  ${index.generic_id}")
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content Speciality index -> generic id : ${index.generic_id}")
            }
        }
    }

    suspend fun insertValueAddedContentSpecialityIndexList(
        list: List<ValueAddedContentSpecialityIndex>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // One DAO call for the whole speciality list.
                dao.insertValueAddedContentSpecialityIndexList(list)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content Speciality List")
            }
        }
    }

    suspend fun getValueAddedContentModelByGenericID(
        genericID: Int,
        callback: (Boolean, ValueAddedContentModel?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Fetches one model by generic id. The district and speciality index rows for the
                // same id are read by the two methods that follow.
                val model = dao.getValueAddedContentModelByGeneric(genericID)
                callback(true, model)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to insert getValueAddedContentModelByGenericID -> generic id : $genericID")
            }
        }
    }

    suspend fun getValueAddedContentDistrictByGenericID(
        genericID: Int,
        callback: (Boolean, List<ValueAddedContentDistrictIndex>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // District rows for one generic id, delivered as a list, or null on failure.
                val list = dao.getValueAddedContentDistrictByGeneric(genericID)
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to insert getValueAddedContentModelByGenericID -> generic id : $genericID")
            }
        }
    }

    suspend fun getValueAddedContentSpecialityByGenericID(
        genericID: Int,
        callback: (Boolean, List<ValueAddedContentSpecialityIndex>?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Speciality rows for one generic id, with the same list-or-null contract.
                val list = dao.getValueAddedContentSpecialityByGeneric(genericID)
                callback(true, list)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false, null)
                Log.e(TAG, "Failed to insert getValueAddedContentModelByGenericID -> generic id : $genericID")
            }
        }
    }

    suspend fun insertShowCardDistrictIndex(
        index: ShowCardDistrictIndex,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The failure log interpolates the whole index object through its toString, not
                // just an id.
                dao.insertShowCardDistrictIndex(index)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert Show card District index ->  id : $index")
            }
        }
    }

    suspend fun insertShowCardDistrictList(
        list: List<ShowCardDistrictIndex>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Bulk insert of show card district index rows in one DAO call.
                dao.insertShowCardDistrictIndexList(list)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content District List")
            }
        }
    }

    suspend fun insertShowCardModel(
        model: ShowCardModel,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // For many models, insertShowCardModelList makes one DAO call instead of launching
                // one job per item.
                dao.insertShowCardModel(model)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert Show card -> generic id : ${model.id}")
            }
        }
    }

    suspend fun insertShowCardModelList(
        list: List<ShowCardModel>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A single flag reports the outcome for the entire list.
                dao.insertShowCardModelList(list)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert Show card model list")
            }
        }
    }

    // Whole Show Card Module
    suspend fun insertShowCardRecord(model: ShowCardRecordModel, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Writes one ShowCardRecordModel, the type read back by getAllShowCardRecords and
                // getShowCardRecordByID.
                dao.insertShowCardRecord(model)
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
                // The failure log includes the whole index object, as insertShowCardDistrictIndex
                // does.
                dao.insertShowCardSpecialityIndex(index)
                callback.invoke(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(false)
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
                // Bulk insert of speciality index rows for show cards.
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
                // Single system index insert, logging the object on failure.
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
                // Bulk insert of system index rows for show cards in one DAO call.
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
                // Stores the token that getTok reads, but unlike getTok this callback runs on the
                // IO thread, not the main thread.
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
                // Adds an entry that getAllUnDownloadedImages later returns and that
                // deleteUnDownLoadedImage removes.
                dao.insertUnDownLoaded(undownloaded)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed in insertUnDownLoaded()")
            }
        }
    }

    suspend fun insertValueAddedContentList(
        valueAddedContentList: List<ValueAddedContentModel>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Same DAO method as insertValueAddedContentModelList; the two differ only in
                // parameter name and log text.
                dao.insertValueAddedContentModelList(valueAddedContentList)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert value addeed contentList")
            }

        }
    }


    suspend fun insertValueAddedContentSpeciality(
        valueAddedContentSpecialityIndex: ValueAddedContentSpecialityIndex,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Same DAO call as insertValueAddedContentSpecialityIndex, without that method's
                // success log line.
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
                // Same DAO call as insertValueAddedContentSpecialityIndexList.
                dao.insertValueAddedContentSpecialityIndexList(valueAddedContentSpecialityList)
                callback(true)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
                Log.e(TAG, "Failed to insert value added content Speciality List")
            }
        }
    }

    suspend fun resetALLShowCardRecordCount(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // One DAO call with no arguments. As with the other writes, true only means the
                // call did not throw.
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
