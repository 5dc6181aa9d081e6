/*
 * Backs the AI tools screens by holding LiveData for the diagnosis list, treatment result,
 * conversation reply, token, unit conversions and status flags. Network requests go through
 * WebService callbacks that write into private MutableLiveData, which screens observe through
 * public properties (treatmentData and tokenData are exposed as MutableLiveData, so callers can
 * also write them). The diagnosis list is parsed with Gson from a bundled JSON asset. getKey also
 * saves the fetched key to the "PDM" shared preferences under "X_Token". The height conversions
 * and the date-of-birth calculation run locally without any network call.
 */
package com.talrira.pdm.ui

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrira.pdm.retrofit.apis.WebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.InputStream
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

class AiToolsViewModel(
    application: Application
) : AndroidViewModel(application) {

    // diagnosis item
    private val _diagnosisItemsLiveData =
        MutableLiveData<Map<String, List<DiagnosisItem>>>()
    val diagnosisItemsLiveData: LiveData<Map<String, List<DiagnosisItem>>> = _diagnosisItemsLiveData


    // treatment
    private val _treatmentData = MutableLiveData<TreatmentResponseModel?>()
    val treatmentData: MutableLiveData<TreatmentResponseModel?> = _treatmentData

    // token
    private val _tokenData = MutableLiveData<String>()
    val tokenData: MutableLiveData<String> = _tokenData

    // convertor
    val centimetre = MutableLiveData<String>()

    /**
     * Written by centimetersToFeetAndInches as whole-number strings, while centimetre receives the
     * output of feetAndInchesToCentimeters.
     */
    var feetDataCm = MutableLiveData<String>()
    var inchesDataCm = MutableLiveData<String>()

    // ageStatus
    private val _ageStatus = MutableLiveData<Boolean>()
    val ageStatus: LiveData<Boolean> get() = _ageStatus

    // genderStatus
    private val _genderStatus = MutableLiveData<Boolean>()
    val genderStatus: LiveData<Boolean> get() = _genderStatus

    // femaleStatus
    private val _femaleStatus = MutableLiveData<Boolean>()
    val femaleStatus: LiveData<Boolean> get() = _femaleStatus

    // diagnosisText
    private val _diagnosisContent = MutableLiveData<String>()
    val diagnosisContent: LiveData<String> get() = _diagnosisContent

    // loading data
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    // get conversation_data
    private val _getConversationData =
        MutableLiveData<ContinueConversationResponseModel?>()
    val getConversationData: LiveData<ContinueConversationResponseModel?> = _getConversationData

    // get networkErrorMessage
    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    /**
     * Returns as soon as the coroutine is launched, so suspending adds nothing for the caller; the
     * loading flag goes true before the request and false in finally once the call returns or
     * throws.
     */
    suspend fun getContinueConversation(queries: Map<String, String>, token: String) {
        Log.d("tag", "queries -> ${queries}")
        viewModelScope.launch(Dispatchers.IO) {
            _isLoading.postValue(true)
            try {
                WebService.continueConversation(token, queries) { data, error ->
                    if (data != null && data.success) {
                        _getConversationData.postValue(data)
                    } else {
                        _errorMessage.postValue("Failed to fetch conversation.")
                        _getConversationData.postValue(null)
                    }

                    // Runs after the success check, so when error is set it replaces the generic
                    // message with one carrying the error; because postValue can merge quick
                    // posts, observers may see only the last value.
                    if (error != null) {
                        Log.d("tag", "Conversation error -> " + error)
                        _errorMessage.postValue("Failed to fetch conversation. Error: $error")
                        _getConversationData.postValue(null)
                    }
                }
            } catch (e: Exception) {
                _errorMessage.postValue("Network call failed: ${e.message}")
                _getConversationData.postValue(null)
                e.printStackTrace()
                Log.d("tag", "treatment error -> " + e.localizedMessage + " \n " + e.message)
            } finally {
                _isLoading.postValue(false)
            }
        }
    }

    /**
     * Sizes the buffer from available() and reads it in one call, so the whole asset must be
     * readable at once; the JSON maps each key to a list of DiagnosisItem.
     */
    fun getDiagnosisListFormAsset() {
        val context: Context = getApplication<Application>()
        val inputStream: InputStream? = context.assets?.open("Diagnosis.json")
        val size = inputStream?.available() ?: 0
        val buffer = ByteArray(size)
        inputStream?.read(buffer)
        inputStream?.close()
        val jsonString = String(buffer)

        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic Map and List types, which Gson needs
        // to build DiagnosisItem objects instead of plain maps.
        val type = object : TypeToken<Map<String, List<DiagnosisItem>>>() {}.type

        val dataMap: Map<String, List<DiagnosisItem>> = gson.fromJson(jsonString, type)

        _diagnosisItemsLiveData.postValue(dataMap)
    }

    fun setDiagnosisContent(content: String) {
        Log.d("tag", "content_set -> " + content)
        _diagnosisContent.postValue(content)
    }

    /**
     * Input that is not a number becomes 0 and yields "0" feet "0" inches. For "170": 170 / 2.54 ≈
     * 66.93 inches, feet ≈ 5.58 truncates to "5", and 66.93 % 12 ≈ 6.93 truncates to "6", so
     * values are cut down, not rounded.
     */
    fun centimetersToFeetAndInches(centimetre: String) {
        viewModelScope.launch {
            val centimeters = centimetre.toFloatOrNull() ?: 0.0f
            val inches = centimeters / 2.54
            val feet = inches / 12
            val remainingInches = inches % 12

            feetDataCm.postValue((feet.toInt()).toString())
            inchesDataCm.postValue((remainingInches.toInt()).toString())
        }
    }


    /**
     * For "5" and "7": 5 × 30.48 = 152.4 plus 7 × 2.54 = 17.78 gives "170.18"; String.format uses
     * the default locale, so the decimal separator can be a comma.
     */
    fun feetAndInchesToCentimeters(feet: String, inches: String) {
        viewModelScope.launch {
            val feet = feet.toFloatOrNull() ?: 0.0f
            val inches = inches.toFloatOrNull() ?: 0.0f
            val feetToCm = feet * 30.48f
            val inchesToCm = inches * 2.54f
            centimetre.postValue(String.format("%.2f", feetToCm + inchesToCm))
        }
    }

    fun getKey() {
        viewModelScope.launch {
            // The token is published and saved only when there is no error, success is the string
            // "true" and the private value is non-null; _tokenData is set with value, which
            // LiveData allows only on the main thread.
            WebService.callGetKeyAPI { response, error ->
                if (error == null) {
                    if (response?.success == "true") {
                        if (response.`private` != null) {
                            val tokenKey: String = response.`private` ?: ""
                            _tokenData.value = tokenKey

                            val pref = getApplication<Application>().getSharedPreferences(
                                "PDM",
                                Context.MODE_PRIVATE
                            )
                            val editor = pref.edit()
                            val prefs = getApplication<Application>().getSharedPreferences(
                                "" + "MIMS",
                                Context.MODE_PRIVATE
                            )
                            prefs.edit()
                            val extras = Gson()
                            // commit writes synchronously, so the key is on disk before the log
                            // line runs.
                            editor.putString("X_Token", response.`private`).commit()
                            Log.i("GCM ID SAVED", "X_Token saved")
                        }
                    } else {
                        Log.i("GCM ID SAVED", "ERROR to Save GCMID")
                    }
                } else
                    Log.i("GCM ID SAVED", "ERROR to Save GCMID")
            }
        }
    }


    fun getTreatment(queries: Map<String, String>, token: String) {
        viewModelScope.launch {
            try {
                WebService.callTreatmentAPI(queries, token) { data, error ->
                    _treatmentData.value = data
                    if (error != null) {
                        Log.d("tag", "treatment error -> " + error)
                        _treatmentData.value = null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("tag", "treatment error -> " + e.localizedMessage + " \n " + e.message)
                _treatmentData.value = null
            }
        }
    }

    fun updateAgeStatus(status: Boolean) {
        _ageStatus.postValue(status)
    }

    fun updateFemaleStatus(status: Boolean) {
        _femaleStatus.postValue(status)
    }

    fun updateGenderStatus(status: Boolean) {
        _genderStatus.postValue(status)
    }

    /**
     * Builds a period of years plus months and subtracts it from today; LocalDate subtracts years
     * then months and clamps the day to the last valid day of the resulting month.
     */
    fun convertDurationToDateOfBirth(years: Int, months: Long): String {
        val date = LocalDate.now()
            .minus(Period.ofYears(years).plusMonths(months))
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        Log.d("tag", "date of birth -> " + date)

        return date.format(formatter)
    }

    /**
     * Uses value rather than postValue, so it must be called on the main thread; clearing both
     * fields stops a new observer from getting the previous reply or error again.
     */
    fun clearConversationData() {
        _getConversationData.value = null
        _errorMessage.value = null
    }
}
