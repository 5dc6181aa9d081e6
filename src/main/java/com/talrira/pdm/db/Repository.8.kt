package com.talrira.pdm.db

import android.util.Log
import com.talrira.pdm.db.roomdb.PDMDao
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentSpecialityIndex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Reads value-added content by generic ID and inserts show cards and their district indexes or
// lists on the IO dispatcher, reporting each outcome through a callback and logging failures.
class Repository(
    private val TAG: String = "myTag",
    private val dao: PDMDao
) {
    /**
     * Reports true once the DAO call returns without throwing and false otherwise. Every method
     * below follows this same launch, callback and log pattern.
     */
    suspend fun insertValueAddedContentModel(
        model: ValueAddedContentModel,
        callback: (Boolean) -> Unit
    ) {
        // The insert runs in a new scope on the IO dispatcher, so this function returns before the
        // insert finishes, and cancelling the caller does not stop it. The outcome reaches the
        // caller only through the callback, which runs on an IO thread, not the caller's thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertValueAddedContentModel(model)
                // An exception thrown by the callback itself is caught below, which then calls the
                // callback again with false. A caller can therefore receive true followed by false
                // for one insert.
                callback(true) // Successfully inserted
                Log.d(TAG, "Success to insert value added content for generic id ->  ${model.genericID}")
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content for generic id ->  ${model.genericID}")
            }
        }
    }

    suspend fun insertValueAddedContentModelList(
        list: List<ValueAddedContentModel>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The whole list goes to a single DAO call and produces one callback for the
                // batch. An empty list still reports true unless the DAO throws.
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
                dao.insertValueAddedContentDistrictIndex(index)
                callback(true) // Successfully inserted
                Log.d(TAG, "Success to insert value added content District index for generic id ->  ${index.genericID}")
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content District index -> generic id : ${index.genericID}")
            }
        }
    }

    suspend fun insertValueAddedContentDistrictList(
        list: List<ValueAddedContentDistrictIndex>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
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
                dao.insertValueAddedContentSpecialityIndex(index)
                callback(true) // Successfully inserted
                Log.d(TAG, "Success to insert value added content Speciality index for generic id ->  ${index.genericID}")
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content Speciality index -> generic id : ${index.genericID}")
            }
        }
    }

    suspend fun insertValueAddedContentSpecialityIndexList(
        list: List<ValueAddedContentSpecialityIndex>,
        callback: (Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.insertValueAddedContentSpecialityIndexList(list)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert value added content Speciality List")
            }
        }
    }

    /**
     * Success passes on whatever the DAO returns, and the callback type allows it to be null. Only
     * the Boolean separates a failed query from a null result.
     */
    suspend fun getValueAddedContentModelByGenericID(
        genericID: Int,
        callback: (Boolean, ValueAddedContentModel?) -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val model = dao.getValueAddedContentModelByGeneric(genericID)
                callback(true, model)
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure always delivers null, so callers must check the flag before using the
                // value.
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
                // Only a successful query passes this list on. A failure passes null rather than
                // an empty list.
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
                dao.insertShowCardDistrictIndex(index)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                // The whole index object is logged through its string form, because no ID field is
                // read from it here.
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
                // Unlike the value-added content inserts, this logs nothing on success. Only
                // failures leave a log line, keyed by model.id.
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
                dao.insertShowCardModelList(list)
                callback(true) // Successfully inserted
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false) // Insertion failed
                Log.e(TAG, "Failed to insert Show card model list")
            }
        }
    }
}
