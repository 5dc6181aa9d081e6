/*
 * Wraps the app's backend endpoints as calls that report through a (body, message) callback: a
 * success passes the parsed body with a null message, and a failure passes a null body, usually
 * with a text. Most methods block, running the Retrofit call with execute() on the caller's thread
 * and mapping the status with a when over 200, 429 and 500, with an else branch for any other
 * code. The two AI methods are suspend functions that get a Response directly, and the last eight
 * methods use enqueue and pass along whatever body Retrofit delivers. State shared across calls
 * lives in the "MIMS" SharedPreferences file. Most blocking methods set its int key "429" to 1 on
 * a rate-limit reply, and only an else branch sets it back to 0.
 */
package com.talrira.pdm.retrofit.apis

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.talrira.pdm.google_analytics.PDM
import com.talrira.pdm.model.AreaResponseModel
import com.talrira.pdm.model.BannerResponseModel
import com.talrira.pdm.model.BannerSliderResponseModel
import com.talrira.pdm.model.BrandResponseModel
import com.talrira.pdm.model.ChamberResponseModel
import com.talrira.pdm.model.CompanyResponseModel
import com.talrira.pdm.model.DiseaseCategoryResponseModel
import com.talrira.pdm.model.DiseaseResponseModel
import com.talrira.pdm.model.DiseaseValueResponseModel
import com.talrira.pdm.model.DistrictResponseModel
import com.talrira.pdm.model.DoctorChamberResponseModel
import com.talrira.pdm.model.DoctorResponseModel
import com.talrira.pdm.model.GenericResponseModel
import com.talrira.pdm.model.ImageResponseModel
import com.talrira.pdm.model.InvestigationCategoryResponseModel
import com.talrira.pdm.model.InvestigationResponseModel
import com.talrira.pdm.model.InvestigationValueResponseModel
import com.talrira.pdm.model.OrganizationResponseModel
import com.talrira.pdm.model.ParameterResponseModel
import com.talrira.pdm.model.ParameterValueResponseModel
import com.talrira.pdm.model.PregnancyResponseModel
import com.talrira.pdm.model.SpecialityResponseModel
import com.talrira.pdm.model.TherapeuticClassResponseModel
import com.talrira.pdm.model.TherapeuticGenericResponseModel
import com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordRequestModel.ShowCardRecordRequestModel
import com.talrira.pdm.retrofit.models.allModels.showCardRecord.showCardRecordResponseModel.ShowCardRecordResponseModel
import com.talrira.pdm.retrofit.models.body.ImagesBodyModel
import com.talrira.pdm.retrofit.models.body.LoginBodyModel
import com.talrira.pdm.retrofit.models.body.RegistrationBodyModel
import com.talrira.pdm.retrofit.models.body.SaveFcmBodyModel
import com.talrira.pdm.retrofit.models.body.SaveVersionBodyModel
import com.talrira.pdm.retrofit.models.body.UpdateProfileBodyModel
import com.talrira.pdm.retrofit.models.responses.ResponseAbbreviation
import com.talrira.pdm.retrofit.models.responses.ResponseDocSpecialtyLabel
import com.talrira.pdm.retrofit.models.responses.ResponseGetKey
import com.talrira.pdm.retrofit.models.responses.ResponseGetVersion
import com.talrira.pdm.retrofit.models.responses.ResponseLogin
import com.talrira.pdm.retrofit.models.responses.ResponseRegistration
import com.talrira.pdm.retrofit.models.responses.ResponseRegistrationError
import com.talrira.pdm.retrofit.models.responses.ResponseSaveFCM
import com.talrira.pdm.retrofit.models.responses.ResponseSaveVersion
import com.talrira.pdm.retrofit.models.responses.ResponseUpdateProfile
import com.talrira.pdm.retrofit.models.responses.showCards.ResponseShowCard
import com.talrira.pdm.retrofit.models.responses.valueAddedContent.ResponseValueAddedContent
import com.talrira.pdm.ui.ContinueConversationResponseModel
import com.talrira.pdm.ui.TreatmentResponseModel
import com.google.gson.Gson
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object WebService {

    /**
     * This text reaches the callback for any caught exception other than a socket timeout in the
     * blocking methods, and also for timeouts in callDiseaseDataAPI. It is a compile-time
     * constant, so a caller can compare a message against it to tell a connectivity failure apart
     * from a status text such as "404: Server error" or a bare Retry-After value.
     */
    const val ON_FAILURE_MESSAGE = "Something went wrong! Please check your internet connection"

    var retry: String? = null

    /**
     * Blocking, and execute() sits outside any try, so an IOException (a socket timeout included)
     * or any other exception propagates to the caller instead of reaching the callback. Called on
     * the main thread, Android throws NetworkOnMainThreadException straight out of this method. No
     * token or limit is sent, only platform and the body model. The status texts differ in letter
     * case between methods, so callers should match on the numeric prefix rather than on the whole
     * string.
     */
    fun callAreaAPI(
        bodyModel: ImagesBodyModel,
        platform: Int,
        callback: (responseModel: AreaResponseModel?, message: String?) -> Unit
    ) {
        // The request is complete once this returns, and the status code alone picks the branch
        // below. The success or failure field inside the body is never inspected.
        val response = apiService.area(platform, bodyModel).execute()

        // Logged at error level for every status. The body is logged through its toString rather
        // than converted to JSON, so the log shows whatever that model's toString produces.
        Log.e("response", "Area Response Code-> " + response.code())
        Log.e("response", "Area Response Body-> " + response.body())

        // The preference handles are fetched only after the network call. Because there is no try,
        // a failed execute() never reaches the "MIMS" flag and leaves its previous value in place.
        val c: Context = PDM.Companion.applicationContext()
        val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()

        // The "MIMS" file holds the int "429" that the status branches below may rewrite. commit()
        // writes it to disk synchronously on this thread, so the new value is stored before the
        // callback runs.
        val prefs429_: SharedPreferences =
            c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs429_.edit()

        val appHelper: Gson = Gson()

        // Worked mapping: 200 gives (body, null). A 429 with the header Retry-After: 30 gives
        // (null, "30") and stores 1. A 500 gives (null, "500: Internal Server error") and leaves
        // the flag untouched. A 404 gives (null, "404: Server error") and stores 0. A 201 or 204
        // also falls into else, so only exactly 200 counts as success.
        when (response.code()) {
            200 -> {
                // response.body() is nullable, so a 200 whose body was empty or did not map can
                // still reach the callback as (null, null).
                callback(response.body(), null)
            }

            // The flag is written before the callback, so code that reads "429" from inside the
            // callback already sees 1.
            429 -> {
                editor.putInt("429", 1).commit()
                // OkHttp header lookup ignores case and returns null when the header is absent. A
                // 429 without Retry-After therefore reaches the callback as (null, null), which
                // looks like neither a success nor an error text.
                val waitTime = response.headers()["retry-after"]
                Log.d("Retry", "Retrying After $waitTime seconds")
                callback(null, waitTime)
            }

            // A 500 deliberately leaves the flag alone. If the previous status was 429, the stored
            // 1 survives this server error.
            500 -> {
                callback(null, "500: Internal Server error")
            }

            else -> {

                // Only this branch clears the flag. It therefore records whether the most recent
                // status other than 200 or 500 was a 429, not whether the server is rate-limiting
                // right now.
                editor.putInt("429", 0).commit()
                callback(null, "${response.code()}: Server error")
            }
        }
    }

    /**
     * Blocking, so it must run off the main thread. A socket timeout reaches the callback as
     * "SocketTimeoutException". Any other exception, including one from execute(), is logged and
     * reported as ON_FAILURE_MESSAGE.
     */
    fun callDistrictAPI(
        bodyModel: ImagesBodyModel,
        platform: Int,
        callback: (responseModel: DistrictResponseModel?, message: String?) -> Unit
    ) {
        // Unlike callAreaAPI, the context lookup, the preference handles and execute() all sit
        // inside the try, so a failed request or a failed lookup is turned into a callback message
        // instead of being thrown to the caller.
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // execute() blocks until the response is read or the client gives up. A read timeout
            // surfaces here as SocketTimeoutException and is routed by the type check in the
            // catch.
            val response = apiService.district(platform, bodyModel).execute()
            Log.e("response", "District Response Code-> " + response.code())
            Log.e("response", "District Response Body-> " + response.body())
            // Same status mapping and texts as callAreaAPI, including the lowercase "error" in the
            // 500 message.
            when (response.code()) {
                200 -> {
                    callback(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callback(null, waitTime)
                }
                500 -> {
                    callback(null, "500: Internal Server error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callback(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            // The callback runs inside the try, so an exception thrown by the callback itself also
            // lands here and the callback is called a second time.
            e.printStackTrace()
            // Only the exact exception type chooses the timeout text. Other I/O failures, such as
            // an UnknownHostException while offline or NetworkOnMainThreadException, fall to the
            // else branch and become ON_FAILURE_MESSAGE.
            if (e is SocketTimeoutException) {
                Log.d("OnFailure", "SocketTimeoutException")
                callback(null, "SocketTimeoutException")
            } else {
                Log.e("OnFailure", "District: " + e.localizedMessage)
                callback(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking. suc is handed to apiService.images as its own argument, not through a header map.
     * Timeouts reach the callback as "SocketTimeOutException" with a capital O, unlike
     * callDistrictAPI, so string comparisons must match each method's spelling. Other exceptions
     * are logged and reported as ON_FAILURE_MESSAGE.
     */
    fun callImagesAPI(
        suc: String,
        imagesBodyModel: ImagesBodyModel,
        platform: Int,
        callBackImages: (responseModel: ImageResponseModel?, message: String?) -> Unit
    ) {
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // suc is the only token input here, and no limit is sent. The platform argument comes
            // first, as in every blocking call in this object.
            val response = apiService.images(platform, suc, imagesBodyModel).execute()
            Log.e("onResponse", "Images Response Code: " + response.code())
            // The body is converted back to JSON only for the log. A null body is written as the
            // text "null", so a failed mapping is visible in the log next to a 200 code.
            Log.e("onResponse", "Images Response Body: " + Gson().toJson(response.body()))

            when (response.code()) {
                200 -> {
                    callBackImages(response.body(), null)
                }

                // Rate-limit handling matches the other blocking methods: the flag is set to 1 and
                // the raw Retry-After string is passed on, null when the header is absent.
                429 -> {

                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackImages(null, waitTime)
                }
                // The 500 text here ends in a capital "Error", unlike the lowercase form in
                // callDistrictAPI.
                500 -> {
                    callBackImages(null, "500: Internal Server Error")
                }

                else -> {
                    // Any status other than 200, 429 or 500 clears the shared flag, so an image
                    // request that gets a 404 resets a rate-limit mark left by any other method.
                    editor.putInt("429", 0).commit()
                    callBackImages(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            // The callback also runs inside the try, so an exception it throws lands here and the
            // callback is called a second time.
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                Log.e("onFailure", "SocketTimeOutException")
                callBackImages(null,"SocketTimeOutException")
            } else {
                Log.e("onFailure", "Images: " + e.localizedMessage)
                callBackImages(null, ON_FAILURE_MESSAGE)
            }

        }
    }

    /**
     * Blocking. suc and limit travel as the "X-Auth-Token" and "limit" headers in a map, rather
     * than as a separate token argument as in callImagesAPI. limit is sent exactly as given, so
     * the caller controls its format. A timeout reaches the callback as "SocketTimeOutException"
     * with a capital O, any other exception as ON_FAILURE_MESSAGE, and the "429" flag follows the
     * shared rule.
     */
    fun callCompanyAPI(
        suc: String,
        companyBodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackCompany: (responseModel: CompanyResponseModel?, message: String?) -> Unit
    ) {
        // A new map is built on every call, so concurrent calls never share or overwrite each
        // other's header values.
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // The header map goes in as a single argument between platform and the body model. The
            // same order is used by every header-map call below.
            val response = apiService.company(platform, headers, companyBodyModel).execute()
            Log.e("onResponse", "Company Response Code: " + response.code())
            Log.e("onResponse", "Company Response Body: " + Gson().toJson(response.body()))

            // Worked example: a 429 with Retry-After: 10 stores 1 and reports (null, "10"). A
            // following 403 stores 0 and reports (null, "403: Server error").
            when (response.code()) {
                200 -> {
                    callBackCompany(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackCompany(null, waitTime)
                }
                500 -> {
                    callBackCompany(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackCompany(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            // callBackCompany also runs inside the try, so an exception thrown by the callback
            // lands here and the callback is invoked a second time with a failure message.
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                Log.e("onFailure", "SocketTimeOutException")
                callBackCompany(null,"SocketTimeOutException")
            } else {
                Log.e("onFailure", "Company: " + e.localizedMessage)
                callBackCompany(null, ON_FAILURE_MESSAGE)
            }

        }
    }

    /**
     * Blocking. The token goes in as a direct argument, as in callImagesAPI, and no limit is sent.
     * A timeout is reported as "SocketTimeOutException" with a capital O, and any other exception
     * as ON_FAILURE_MESSAGE.
     */
    fun callBrandsAPI(
        suc: String,
        brandBodyModel: ImagesBodyModel,
        platform: Int,
        callBackBrands: (responseModel: BrandResponseModel?, message: String?) -> Unit
    ) {
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // Argument order is platform, token, body. This is the same shape as the images,
            // generics and therapeutic-generic calls.
            val response = apiService.brands(platform, suc, brandBodyModel).execute()
            Log.e("onResponse", "Brand Response Code: " + response.code())
            Log.e("onResponse", "Brand Response Body: " + Gson().toJson(response.body()))

            when (response.code()) {
                200 -> {
                    callBackBrands(response.body(), null)
                }

                // Sets the shared flag and forwards the Retry-After text unparsed. Turning it into
                // a delay is the caller's job, and a missing header arrives as null.
                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackBrands(null, waitTime)
                }
                500 -> {
                    callBackBrands(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackBrands(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            // Every exception is printed before the callback runs, so the stack trace appears in
            // the log even when the callback itself throws.
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                Log.e("onFailure", "SocketTimeOutException")
                callBackBrands(null,"SocketTimeOutException")
            } else {
                Log.e("onFailure", "Brands: " + e.localizedMessage)
                callBackBrands(null, ON_FAILURE_MESSAGE)
            }

        }
    }

    /**
     * Blocking, with no token argument. Error reporting matches callDistrictAPI: a timeout reaches
     * the callback as "SocketTimeoutException", any other exception as ON_FAILURE_MESSAGE.
     */
    fun callDataChamberAPI(
        bodyModel: ImagesBodyModel,
        platform: Int,
        callbackCI: (responseModel: ChamberResponseModel?, message: String?) -> Unit
    ) {
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // No token or limit is sent, only platform and the body. This is the same shape as the
            // district, doctors and doctor-chamber calls.
            val response = apiService.dataChamber(platform, bodyModel).execute()
            Log.e("onResponse", "Data Chamber Response Code: " + response.code())
            Log.e("onResponse", "Data Chamber Response Body: " + Gson().toJson(response.body()))

            // Same mapping as the other blocking calls. A 200 passes the body through unchanged,
            // and a 500 passes "500: Internal Server Error" without touching the flag.
            when (response.code()) {
                200 -> {
                    callbackCI(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callbackCI(null, waitTime)
                }
                500 -> {
                    callbackCI(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callbackCI(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The timeout check comes first, so the narrower SocketTimeoutException is never
            // swallowed by the general ON_FAILURE_MESSAGE branch.
            if (e is SocketTimeoutException){
                Log.d("OnFailure","SocketTimeoutException")
                callbackCI(null,"SocketTimeoutException")
            }else {
                Log.e("OnFailure", "Data Chamber: " + e.localizedMessage)
                callbackCI(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking, with the token and limit in a header map as in callCompanyAPI. A timeout reports
     * "SocketTimeoutException" with a lowercase o and writes no extra log line beyond the printed
     * stack trace. Other exceptions log their localized message and report ON_FAILURE_MESSAGE.
     */
    fun callParameterAPI(
        suc: String,
        parameterBodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackParameter: (responseModel: ParameterResponseModel?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // The same header map carries both the token and the limit. An empty limit string is
            // still sent as a header with an empty value.
            val response = apiService.parameter(platform, headers, parameterBodyModel).execute()
            Log.e("onResponse", "Parameter Response Code: " + response.code())
            Log.e("onResponse", "Parameter  Response Body: " + Gson().toJson(response.body()))

            // Worked mapping: 200 gives (body, null), 500 gives (null, "500: Internal Server
            // Error"), and 502 gives (null, "502: Server error") and clears the "429" flag.
            when (response.code()) {
                200 -> {
                    callBackParameter(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackParameter(null, waitTime)
                }
                500 -> {
                    callBackParameter(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackParameter(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // No log call precedes this callback. The timeout is visible in the log only through
            // printStackTrace above.
            if (e is SocketTimeoutException) {
                callBackParameter(null,"SocketTimeoutException")
            } else {
                Log.e("onFailure", "Parameter: " + e.localizedMessage)
                callBackParameter(null, ON_FAILURE_MESSAGE)
            }

        }
    }

    /**
     * Blocking. The header map carries the token and limit, and the failure texts match
     * callParameterAPI. A timeout reports "SocketTimeoutException", other exceptions report
     * ON_FAILURE_MESSAGE, and a 429 reports the raw Retry-After value.
     */
    fun callParameterValueAPI(
        suc: String,
        bodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackPV: (responseModel: ParameterValueResponseModel?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // The call uses the service's parameterValue endpoint with the same platform, header
            // map and body order as the other header-map calls.
            val response = apiService.parameterValue(platform, headers, bodyModel).execute()
            Log.e("onResponse", "Parameter Value Response Code: " + response.code())
            Log.e("onResponse", "Parameter Value Response Body: " + Gson().toJson(response.body()))

            when (response.code()) {
                200 -> {
                    callBackPV(response.body(), null)
                }

                // The shared "429" key is written from here too, so a rate limit on this endpoint
                // is seen by every later reader of the "MIMS" file.
                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackPV(null, waitTime)
                }
                500 -> {
                    callBackPV(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackPV(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The timeout text has a lowercase o here, unlike the images, company, brands and
            // banner calls, which spell it "SocketTimeOutException".
            if (e is SocketTimeoutException) {
                callBackPV(null,"SocketTimeoutException")
            } else {
                Log.e("onFailure", "Parameter Value: " + e.localizedMessage)
                callBackPV(null, ON_FAILURE_MESSAGE)
            }

        }
    }

    /**
     * Blocking. The token goes in as a direct argument, and no limit is sent. A timeout reports
     * "SocketTimeoutException" without an extra log line, and other exceptions report
     * ON_FAILURE_MESSAGE after logging their localized message.
     */
    fun callInvestigationCategoryAPI(
        suc: String,
        investigationCategoryBodyModel: ImagesBodyModel,
        platform: Int,
        callBackIC: (responseModel: InvestigationCategoryResponseModel?, message: String?) -> Unit
    ) {
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // Argument order is platform, token, body, as in the other direct-token calls.
            val response = apiService.investigationCategory(platform, suc, investigationCategoryBodyModel).execute()
            Log.e("onResponse", "Investigation Category Response Code: " + response.code())
            Log.e(
                "onResponse",
                "Investigation Category Response Body: " + Gson().toJson(response.body())
            )

            when (response.code()) {
                200 -> {
                    callBackIC(response.body(), null)
                }

                // A 429 stores 1 and passes the Retry-After text. If the header is missing, the
                // callback receives two nulls.
                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackIC(null, waitTime)
                }
                500 -> {
                    callBackIC(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackIC(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                callBackIC(null,"SocketTimeoutException")
            } else {
                Log.e("onFailure", "Investigation Category: " + e.localizedMessage)
                callBackIC(null, ON_FAILURE_MESSAGE)
            }

        }
    }

    /**
     * Blocking, with the token and limit in a header map. Timeout and failure texts match
     * callParameterAPI: "SocketTimeoutException" for a timeout, ON_FAILURE_MESSAGE for anything
     * else.
     */
    fun callInvestigationAPI(
        suc: String,
        investigationBodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackInvestigation: (responseModel: InvestigationResponseModel?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            val response = apiService.investigation(platform, headers, investigationBodyModel).execute()
            Log.e("onResponse", "Investigation Response Code: " + response.code())
            Log.e("onResponse", "Investigation Response Body: " + Gson().toJson(response.body()))

            // Only exactly 200 is a success. Any other 2xx code reports "<code>: Server error" and
            // clears the "429" flag.
            when (response.code()) {
                200 -> {
                    callBackInvestigation(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackInvestigation(null, waitTime)
                }
                500 -> {
                    callBackInvestigation(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackInvestigation(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The callback gets the timeout text without a preceding log line. Only the printed
            // stack trace records it.
            if (e is SocketTimeoutException) {
                callBackInvestigation(null,"SocketTimeoutException")
            } else {
                Log.e("onFailure", "Investigation: " + e.localizedMessage)
                callBackInvestigation(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking, with the token and limit in a header map. A timeout reports
     * "SocketTimeoutException", other exceptions report ON_FAILURE_MESSAGE, and the status mapping
     * matches the other header-map calls.
     */
    fun callInvestigationValueAPI(
        suc: String,
        investigationValueBodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackInvestigationValue: (responseModel: InvestigationValueResponseModel?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            val response = apiService.investigationValue(platform, headers, investigationValueBodyModel).execute()
            Log.e("onResponse", "InvestigationValue Response Code: " + response.code())
            Log.e(
                "onResponse",
                "InvestigationValue Response Body: " + Gson().toJson(response.body())
            )

            // Worked mapping: a 429 with Retry-After: 5 stores 1 and reports (null, "5"), while a
            // 401 stores 0 and reports (null, "401: Server error").
            when (response.code()) {
                200 -> {
                    callBackInvestigationValue(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackInvestigationValue(null, waitTime)
                }
                500 -> {
                    callBackInvestigationValue(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackInvestigationValue(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                callBackInvestigationValue(null,"SocketTimeoutException")
            }else {
                Log.e("onFailure", "Investigation Value: " + e.localizedMessage)
                callBackInvestigationValue(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Same shape as callAreaAPI. execute() runs outside any try, so timeouts and other exceptions
     * propagate to the caller, and on the main thread Android throws before any request is sent.
     * No token or limit is sent.
     */
    fun callDocSpecialtyAPI(
        bodyModel: ImagesBodyModel,
        platform: Int,
        callBackDS: (responseModel: SpecialityResponseModel?, message: String?) -> Unit
    ) {
        // Once this line has run, the response is complete. Any exception here leaves the "MIMS"
        // flag untouched because the preferences are opened only afterwards.
        val response = apiService.specialty(platform, bodyModel).execute()

        Log.e("response", "Specialty Response Code-> " + response.code())
        Log.e("response", "Specialty Response Body-> " + response.body())

        val c: Context = PDM.Companion.applicationContext()
        val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()

        val prefs429_: SharedPreferences =
            c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs429_.edit()

        val appPreferences: Gson = Gson()

        when (response.code()) {
            200 -> {
                callBackDS(response.body(), null)
            }

            // Sets the shared flag before handing over the raw Retry-After value, so readers of
            // "429" inside the callback already see 1.
            429 -> {
                editor.putInt("429", 1).commit()
                val waitTime = response.headers()["retry-after"]
                Log.d("Retry", "Retrying After $waitTime seconds")
                callBackDS(null, waitTime)
            }
            500 -> {
                callBackDS(null, "500: Internal Server error")
            }

            else -> {
                // Clears the flag for every status other than 200, 429 and 500.
                editor.putInt("429", 0).commit()
                callBackDS(null, "${response.code()}: Server error")
            }
        }
    }

    /**
     * Blocking. A timeout reaches the callback as "SocketTimeoutException". Other exceptions are
     * logged and reported as ON_FAILURE_MESSAGE.
     */
    fun callDoctorsAPI(
        bodyModel: ImagesBodyModel,
        platform: Int,
        callBackDoctors: (responseModel: DoctorResponseModel?, message: String?) -> Unit
    ) {
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // No token or limit is sent. The body model alone carries the request details to the
            // doctors endpoint.
            val response = apiService.doctors(platform, bodyModel).execute()
            Log.e("onResponse", "Doctors Response Code: " + response.code())
            Log.e("onResponse", "Doctors Response Body: " + Gson().toJson(response.body()))

            // Same mapping as callDataChamberAPI. The 500 text uses a capital "Error".
            when (response.code()) {
                200 -> {
                    callBackDoctors(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackDoctors(null, waitTime)
                }
                500 -> {
                    callBackDoctors(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackDoctors(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException){
                Log.d("OnFailure","SocketTimeoutException")
                callBackDoctors(null,"SocketTimeoutException")
            }else {
                Log.e("OnFailure", "Doctors: " + e.localizedMessage)
                callBackDoctors(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking. Every log line, including the 429 one, uses the tag "generic" rather than "Retry"
     * or "onResponse". Timeouts report "SocketTimeoutException"; other exceptions report
     * ON_FAILURE_MESSAGE.
     */
    fun callGenericsAPI(
        suc: String,
        genericsBodyModel: ImagesBodyModel,
        platform: Int,
        callBackGenerics: (responseModel: GenericResponseModel?, message: String?) -> Unit
    ) {
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // Direct-token call: platform, then suc, then the body.
            val response = apiService.generics(platform, suc, genericsBodyModel).execute()
            Log.e("generic", "Generics Response Code: " + response.code())
            Log.e("generic", "Generics Response Body: " + Gson().toJson(response.body()))

            // Status mapping matches the other blocking calls. Only the log tag differs, as the
            // note above describes.
            when (response.code()) {
                200 -> {
                    callBackGenerics(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("generic", "Retrying After $waitTime seconds")
                    callBackGenerics(null, waitTime)
                }
                500 -> {
                    callBackGenerics(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackGenerics(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                Log.d("generic", "SocketTimeoutException")
                callBackGenerics(null, "SocketTimeoutException")
            } else {
                Log.e("generic", "Generics: " + e.localizedMessage)
                callBackGenerics(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking, with the token and limit in a header map. A timeout reports
     * "SocketTimeOutException" with a capital O, as in callCompanyAPI, and other exceptions report
     * ON_FAILURE_MESSAGE.
     */
    fun callBannerAPI(
        suc: String,
        bodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackBanner: (responseModel: BannerResponseModel?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // platform, the header map, then the body. This is the same order as every header-map
            // call.
            val response = apiService.banner(platform, headers, bodyModel).execute()
            Log.e("onResponse", "Banner Response Code: " + response.code())
            Log.e("onResponse", "Banner Response Body: " + Gson().toJson(response.body()))

            when (response.code()) {
                200 -> {
                    callBackBanner(response.body(), null)
                }

                // A 429 sets the shared flag and forwards Retry-After as text, null when the
                // header is absent.
                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackBanner(null, waitTime)
                }
                500 -> {
                    callBackBanner(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackBanner(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                Log.e("onFailure", "SocketTimeOutException")
                callBackBanner(null,"SocketTimeOutException")
            } else {
                Log.e("onFailure", "Banner: " + e.localizedMessage)
                callBackBanner(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking, with the token and limit in a header map. A timeout reports
     * "SocketTimeOutException" with a capital O, and other exceptions report ON_FAILURE_MESSAGE.
     */
    fun callBannerSlideAPI(
        suc: String,
        bodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackBS: (responseModel: BannerSliderResponseModel?, message: String?) -> Unit
    ) {
        // Logged at debug level on entry, before the headers are built, so it appears even when
        // the request later throws.
        Log.d("devlog", "callBannerSlideAPI")
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            val response = apiService.bannerSlider(platform, headers, bodyModel).execute()
            Log.e("onResponse", "Banner Slider Response Code: " + response.code())
            Log.e("onResponse", "Banner Slider Response Body: " + Gson().toJson(response.body()))

            // Worked mapping: 200 gives (body, null), 500 gives (null, "500: Internal Server
            // Error"), and 404 gives (null, "404: Server error") and stores 0.
            when (response.code()) {
                200 -> {
                    callBackBS(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackBS(null, waitTime)
                }
                500 -> {
                    callBackBS(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackBS(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            // The callback runs inside the try, so a callback that throws is caught here and
            // called again with a failure text.
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                Log.e("onFailure", "SocketTimeOutException")
                callBackBS(null,"SocketTimeOutException")
            } else {
                Log.e("onFailure", "Banner Slider: " + e.localizedMessage)
                callBackBS(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking, with the token and limit in a header map. A timeout reports
     * "SocketTimeoutException" with a lowercase o and no extra log line, and other exceptions
     * report ON_FAILURE_MESSAGE.
     */
    fun callPregnancyAPI(
        suc: String,
        pregnancyBodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackPregnancy: (responseModel: PregnancyResponseModel?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // The body model is passed unchanged, and no field is added to it before sending.
            val response = apiService.pregnancy(platform, headers, pregnancyBodyModel).execute()
            Log.e("onResponse", "Pregnancy Response Code: " + response.code())
            Log.e("onResponse", "Pregnancy Response Body: " + Gson().toJson(response.body()))

            when (response.code()) {
                200 -> {
                    callBackPregnancy(response.body(), null)
                }

                // Like every rate-limit branch, this passes a header value rather than a formatted
                // error, so the message is often just a number such as "60".
                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackPregnancy(null, waitTime)
                }
                500 -> {
                    callBackPregnancy(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackPregnancy(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                callBackPregnancy(null,"SocketTimeoutException")
            } else {
                Log.e("onFailure", "Pregnancy: " + e.localizedMessage)
                callBackPregnancy(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Same shape as callAreaAPI. There is no try, so exceptions from execute() reach the caller
     * rather than the callback, and no token or limit is sent.
     */
    fun callOrganizationAPI(
        bodyModel: ImagesBodyModel,
        platform: Int,
        callback: (responseModel: OrganizationResponseModel?, message: String?) -> Unit
    ) {
        // Blocking. On the main thread Android throws here, before the preferences are opened.
        val response = apiService.organization(platform, bodyModel).execute()

        Log.e("response", "Organization Response Code-> " + response.code())
        Log.e("response", "Organization Response Body-> " + response.body())

        val c: Context = PDM.Companion.applicationContext()
        val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()

        val prefs429_: SharedPreferences =
            c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs429_.edit()

        val appPreferences: Gson = Gson()

        // The 500 text uses a lowercase "error", as in callAreaAPI and callDocSpecialtyAPI.
        when (response.code()) {
            200 -> {
                callback(response.body(), null)
            }

            429 -> {
                editor.putInt("429", 1).commit()
                val waitTime = response.headers()["retry-after"]
                Log.d("Retry", "Retrying After $waitTime seconds")
                callback(null, waitTime)
            }
            500 -> {
                callback(null, "500: Internal Server error")
            }

            else -> {
                editor.putInt("429", 0).commit()
                callback(null, "${response.code()}: Server error")
            }
        }
    }

    /**
     * Blocking. Timeouts report "SocketTimeoutException"; other exceptions report ON_FAILURE_MESSAGE.
     */
    fun callDoctorChambersAPI(
        bodyModel: ImagesBodyModel,
        platform: Int,
        callBackChamber: (responseModel: DoctorChamberResponseModel?, message: String?) -> Unit
    ) {
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // No token or limit is sent, only platform and the body.
            val response = apiService.doctorChamber(platform, bodyModel).execute()
            Log.e("onResponse", "Chamber Response Code: " + response.code())
            Log.e("onResponse", "Chamber Response Body: " + Gson().toJson(response.body()))

            // Same mapping as the other blocking calls. A 429 passes the raw Retry-After value and
            // stores 1.
            when (response.code()) {
                200 -> {
                    callBackChamber(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackChamber(null, waitTime)
                }
                500 -> {
                    callBackChamber(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackChamber(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                Log.d("OnFailure","SocketTimeoutException")
                callBackChamber(null,"SocketTimeoutException")
            }else {
                Log.e("OnFailure", "Doctor Chamber: " + e.localizedMessage)
                callBackChamber(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking, with no try. The token goes in as a direct argument, so any exception from
     * execute(), a timeout included, propagates to the caller. Only HTTP statuses reach the
     * callback.
     */
    fun callDocSpecialtyLabelAPI(
        suc: String,
        bodyModel: ImagesBodyModel,
        platform: Int,
        callback: (responseModel: ResponseDocSpecialtyLabel?, message: String?) -> Unit
    ) {
        // Argument order is platform, token, body, as in the other direct-token calls.
        val response = apiService.specialtyLabel(platform, suc, bodyModel).execute()

        Log.e("response", "Doc Specialty Label Response Code-> " + response.code())
        Log.e("response", "Doc Specialty Label Response Body-> " + response.body())

        val c: Context = PDM.Companion.applicationContext()
        val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor = prefs.edit()

        val prefs429_: SharedPreferences =
            c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs429_.edit()

        val appPreferences: Gson = Gson()

        // Worked mapping: 200 gives (body, null), 500 gives (null, "500: Internal Server error")
        // with a lowercase e, and 409 gives (null, "409: Server error") and clears the flag.
        when (response.code()) {
            200 -> {
                callback(response.body(), null)
            }

            429 -> {
                editor.putInt("429", 1).commit()
                val waitTime = response.headers()["retry-after"]
                Log.d("Retry", "Retrying After $waitTime seconds")
                callback(null, waitTime)
            }
            500 -> {
                callback(null, "500: Internal Server error")
            }

            else -> {
                editor.putInt("429", 0).commit()
                callback(null, "${response.code()}: Server error")
            }
        }
    }

    /**
     * Blocking, with the token and limit in a header map. A timeout reports
     * "SocketTimeoutException", and other exceptions report ON_FAILURE_MESSAGE.
     */
    fun callAbbreviationAPI(
        suc: String,
        bodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackAbbreviation: (responseModel: ResponseAbbreviation?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // platform, the header map, then the body.
            val response = apiService.abbreviation(platform, headers, bodyModel).execute()
            Log.e("onResponse", "Abbreviation Response Code: " + response.code())
            Log.e("onResponse", "Abbreviation Response Body: " + Gson().toJson(response.body()))

            when (response.code()) {
                200 -> {
                    callBackAbbreviation(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackAbbreviation(null, waitTime)
                }

                500 -> {
                    callBackAbbreviation(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackAbbreviation(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                // This timeout log line carries the method's label, so it can be told apart from
                // the bare "SocketTimeoutException" lines the other calls write.
                Log.e("onFailure", "Abbreviation: SocketTimeoutException")
                callBackAbbreviation(null, "SocketTimeoutException")
            } else {
                Log.e("onFailure", "Abbreviation: " + e.localizedMessage)
                callBackAbbreviation(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking. suc is passed straight to the service. Timeouts report "SocketTimeoutException";
     * other exceptions report ON_FAILURE_MESSAGE.
     */
    fun callDiseaseCatergoryAPI(
        suc: String,
        bodyModel: ImagesBodyModel,
        platform: Int,
        callBackDC: (responseModel: DiseaseCategoryResponseModel?, message: String?) -> Unit
    ) {
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // Direct-token call with no limit.
            val response = apiService.diseaseCategory(platform, suc, bodyModel).execute()
            Log.e("onResponse", "Disease Category Response Code: " + response.code())
            Log.e(
                "onResponse",
                "Disease Category Response Body: " + Gson().toJson(response.body())
            )

            when (response.code()) {
                200 -> {
                    callBackDC(response.body(), null)
                }

                // Sets the shared flag to 1 and forwards the Retry-After text, or null when the
                // header is missing.
                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackDC(null, waitTime)
                }
                500 -> {
                    callBackDC(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackDC(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                Log.d("OnFailure","SocketTimeoutException")
                callBackDC(null, "SocketTimeoutException")
            } else {
                // Failures here are logged under the "Disease Value:" label, the same text
                // callDiseaseValueAPI uses, so a log search on that label finds failures from both
                // methods.
                Log.e("onFailure", "Disease Value: " + e.localizedMessage)
                callBackDC(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking, with the token and limit in a header map. A timeout here is reported as
     * ON_FAILURE_MESSAGE, the same text as any other exception, so a caller cannot tell a timeout
     * from other failures for this endpoint.
     */
    fun callDiseaseDataAPI(
        suc: String,
        bodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackDD: (responseModel: DiseaseResponseModel?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // platform, the header map, then the body, sent to the diseaseData endpoint.
            val response = apiService.diseaseData(platform, headers, bodyModel).execute()
            Log.e("onResponse", "Disease Data Response Code: " + response.code())
            Log.e(
                "onResponse",
                "Disease Data Response Body: " + Gson().toJson(response.body())
            )

            // Worked mapping: a 429 with Retry-After: 20 stores 1 and reports (null, "20"), and a
            // 503 stores 0 and reports (null, "503: Server error").
            when (response.code()) {
                200 -> {
                    callBackDD(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackDD(null, waitTime)
                }
                500 -> {
                    callBackDD(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackDD(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                // The timeout is still logged under its own label, so the log distinguishes it
                // even though the callback text does not.
                Log.e("onFailure", "Disease Data: SocketTimeoutException")
                callBackDD(null, ON_FAILURE_MESSAGE)
            } else {
                Log.e("onFailure", "Disease Data: " + e.localizedMessage)
                callBackDD(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking. Header map with token and limit. The 500 text has no space after the colon,
     * "500:Internal Server Error". Timeouts report "SocketTimeoutException"; other exceptions
     * report ON_FAILURE_MESSAGE.
     */
    fun callDiseaseValueAPI(
        suc: String,
        bodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackDV: (responseModel: DiseaseValueResponseModel?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // The header map carries the token and limit to the diseaseValueData endpoint.
            val response = apiService.diseaseValueData(platform, headers, bodyModel).execute()
            Log.e("onResponse", "Disease Value Response Code: " + response.code())
            Log.e(
                "onResponse",
                "Disease Value Response Body: " + Gson().toJson(response.body())
            )

            when (response.code()) {
                200 -> {
                    callBackDV(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackDV(null, waitTime)
                }
                // The missing space after the colon means a caller that splits on ": " gets no
                // status prefix from this message.
                500 -> {
                    callBackDV(null, "500:Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackDV(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                Log.d("OnFailure","SocketTimeoutException")
                callBackDV(null, "SocketTimeoutException")
            } else {
                Log.e("onFailure", "Disease Value: " + e.localizedMessage)
                callBackDV(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking, with the token and limit in a header map. A timeout reports
     * "SocketTimeoutException" without an extra log line, and other exceptions report
     * ON_FAILURE_MESSAGE.
     */
    fun callTherapiticAPI(
        suc: String,
        therapiticBodyModel: ImagesBodyModel,
        platform: Int,
        limit: String,
        callBackTherapitic: (responseModel: TherapeuticClassResponseModel?, message: String?) -> Unit
    ) {
        val headers = HashMap<String, String>()
        headers["X-Auth-Token"] = suc
        headers["limit"] = limit
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // platform, the header map, then the body.
            val response = apiService.therapitic(platform, headers, therapiticBodyModel).execute()
            Log.e("onResponse", "Therapitic Response Code: " + response.code())
            Log.e("onResponse", "Therapitic Response Body: " + Gson().toJson(response.body()))

            when (response.code()) {
                200 -> {
                    callBackTherapitic(response.body(), null)
                }

                // A 429 stores 1 in the shared "MIMS" flag and forwards the raw Retry-After text.
                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackTherapitic(null, waitTime)
                }
                500 -> {
                    callBackTherapitic(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackTherapitic(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                callBackTherapitic(null,"SocketTimeoutException")
            } else {
                Log.e("onFailure", "Therapitic: " + e.localizedMessage)
                callBackTherapitic(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking. The token goes in as a direct argument, with no limit. A timeout reports
     * "SocketTimeoutException" without a log line, and other exceptions report ON_FAILURE_MESSAGE.
     */
    fun callTherapiticGenericAPI(
        suc: String,
        therapiticGenericBodyModel: ImagesBodyModel,
        platform: Int,
        callBackTG: (responseModel: TherapeuticGenericResponseModel?, message: String?) -> Unit
    ) {
        try {
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()
            // Argument order is platform, token, body, as in callGenericsAPI.
            val response = apiService.therapiticGeneric(platform, suc, therapiticGenericBodyModel).execute()
            Log.e("onResponse", "Therapitic Generics Response Code: " + response.code())
            Log.e(
                "onResponse",
                "Therapitic Generics Response Body: " + Gson().toJson(response.body())
            )

            // Worked mapping: 200 gives (body, null), 500 gives (null, "500: Internal Server
            // Error"), and 400 gives (null, "400: Server error") and clears the flag.
            when (response.code()) {
                200 -> {
                    callBackTG(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callBackTG(null, waitTime)
                }
                500 -> {
                    callBackTG(null, "500: Internal Server Error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callBackTG(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is SocketTimeoutException) {
                callBackTG(null,"SocketTimeoutException")
            } else {
                Log.e("onFailure", "Therapitic Generics: " + e.localizedMessage)
                callBackTG(null, ON_FAILURE_MESSAGE)
            }
        }
    }

    /**
     * Blocking, through apiService2 with no arguments: no platform, token, limit or body. Every
     * exception, timeouts included, is reported as "Server Error2", so this call's messages never
     * match ON_FAILURE_MESSAGE or a timeout text.
     */
    fun callShowCardAPI(
        callback: (responseModel: ResponseShowCard?, message: String?) -> Unit
    ) {
        try {
            // The request is made before the preferences are opened. Both are inside the try, so a
            // failure at either step is caught below.
            val response = apiService2.showCard().execute()

            Log.e("response", "ShowCard Response Code-> " + response.code())
            Log.e("response", "showCard Response Body-> " + response.body())
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()

            // Same status mapping as callAreaAPI, including the lowercase "error" in the 500 text
            // and the shared "429" flag writes.
            when (response.code()) {
                200 -> {
                    callback(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callback(null, waitTime)
                }
                500 -> {
                    callback(null, "500: Internal Server error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callback(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception reaches the callback with this fixed text, and that includes one
            // thrown by the callback itself, which is then invoked a second time.
            callback(null,"Server Error2")
        }
    }

    /**
     * Blocking, through apiService2, sending the request model as the only argument. Unlike the
     * other blocking calls, no branch here touches the "MIMS" "429" flag, so a rate limit on this
     * endpoint is not recorded there. Every exception becomes "Server Error".
     */
    fun callShowCardRecordApi(
        showCardRequestModel: ShowCardRecordRequestModel, callback: (responseModel: ShowCardRecordResponseModel?, message: String?) -> Unit
    ) {
        try {
            // No platform or token is passed here, so the request model alone carries the request
            // data.
            val response = apiService2.saveShowCardRecord(showCardRequestModel).execute()

            Log.e("record", "SaveShowCardRecord Response Code-> " + response.code())
            Log.e("record", "SaveShowCardRecord Response Body-> " + response.body())


            when (response.code()) {
                200 -> {
                    callback(response.body(), null)
                }

                // Passes the Retry-After value like the other methods but stores nothing, so
                // readers of the "429" flag never learn of this rate limit.
                429 -> {
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callback(null, waitTime)
                }
                500 -> {
                    callback(null, "500: Internal Server error")
                }

                else -> {
                    // Logs the HTTP reason phrase from response.message(), which is empty on
                    // HTTP/2 responses, alongside the code before reporting the generic text.
                    Log.e("record", "error :: code -> ${response.code()} :: error -> ${response.message()}")
                    callback(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike callShowCardAPI's "Server Error2", this catch reports "Server Error", so the
            // two show-card calls can be told apart by message.
            callback(null, "Server Error")
        }
    }

    /**
     * Blocking, through apiService2 with no arguments. The status mapping and "429" flag handling
     * match callShowCardAPI, and every exception is reported as "Server Error2", the same text
     * callShowCardAPI uses.
     */
    fun callValueAddedContentAPI(
        callback: (responseModel: ResponseValueAddedContent?, message: String?) -> Unit
    ) {
        try {
            val response = apiService2.valueAddedContent().execute()

            // These lines carry the "Area" label, so log searches for area responses also match
            // this call.
            Log.e("response", "Area Response Code-> " + response.code())
            Log.e("response", "Area Response Body-> " + response.body())
            val c: Context = PDM.Companion.applicationContext()
            val prefs: SharedPreferences = c.getSharedPreferences("PDM", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = prefs.edit()

            val prefs429_: SharedPreferences =
                c.getSharedPreferences("MIMS", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = prefs429_.edit()

            val appPreferences: Gson = Gson()

            // Worked mapping: 200 gives (body, null), 429 stores 1 and gives (null, retry-after
            // text), and 404 stores 0 and gives (null, "404: Server error").
            when (response.code()) {
                200 -> {
                    callback(response.body(), null)
                }

                429 -> {
                    editor.putInt("429", 1).commit()
                    val waitTime = response.headers()["retry-after"]
                    Log.d("Retry", "Retrying After $waitTime seconds")
                    callback(null, waitTime)
                }
                500 -> {
                    callback(null, "500: Internal Server error")
                }

                else -> {
                    editor.putInt("429", 0).commit()
                    callback(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null,"Server Error2")
        }
    }

    /**
     * A suspend function, so apiServiceAi returns a Response without execute(), and the calling
     * coroutine is suspended rather than the thread being blocked. The parameters are declared as
     * (prompt, api) but forwarded as (api, prompt). There is no 429 or 500 branch and no
     * preference write, so a rate limit arrives as "429: Server error".
     */
    suspend fun callTreatmentAPI(
        prompt: Map<String, String>, api: String, callback: (responseModel: TreatmentResponseModel?, message: String?) -> Unit
    ) {
        try {
            // The api string is passed first, and the prompt map second.
            val response = apiServiceAi.getTreatment(api, prompt)

            Log.e("response", "Treatments Response Code-> " + response.code())
            Log.e("response", "Treatments Response Body-> " + response.body())

            // Only exactly 200 counts as success. Every other code, including other 2xx codes,
            // reports "<code>: Server error".
            when (response.code()) {
                200 -> {
                    callback(response.body(), null)
                }
                else -> {
                    Log.e("response", "error :: code -> ${response.code()} :: error -> ${response.message()}")
                    callback(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            Log.e("response", "Network call failed: ${e.message}")
            // The exception's message is passed as is, and it can be null, in which case the
            // callback receives (null, null).
            callback(null, e.message)
        }
    }

    /**
     * Same flow as callTreatmentAPI, but the parameters are declared as (api, prompt), the order
     * in which they are forwarded. The log lines reuse the "Treatments" label, so both AI calls
     * look alike in the log.
     */
    suspend fun continueConversation(
        api: String, prompt: Map<String, String>, callback: (responseModel: ContinueConversationResponseModel?, message: String?) -> Unit
    ) {
        try {
            // Suspends until the continue-conversation response arrives. Any thrown exception goes
            // to the catch below.
            val response = apiServiceAi.getContinueConversation(api, prompt)

            Log.e("response", "Treatments Response Code-> " + response.code())
            Log.e("response", "Treatments Response Body-> " + response.body())

            // Worked mapping: 200 gives (body, null), and 401 or 429 gives (null, "401: Server
            // error") or (null, "429: Server error"). No preference flag is written.
            when (response.code()) {
                200 -> {
                    callback(response.body(), null)
                }
                else -> {
                    Log.e("response", "error :: code -> ${response.code()} :: error -> ${response.message()}")
                    callback(null, "${response.code()}: Server error")
                }
            }
        } catch (e: Exception) {
            Log.e("response", "Network call failed: ${e.message}")
            // e.message may be null, so a failure can reach the callback as two nulls.
            callback(null, e.message)
        }
    }

    /**
     * Returns at once. enqueue runs the login request in the background and the callback fires
     * later, so code after this call cannot expect a result yet. No status mapping and no "429"
     * flag write happen here.
     */
    fun callLoginAPI(loginBodyModel: LoginBodyModel, callBackLogin: (responseModel: ResponseLogin?, message: String?) -> Unit) {
        apiService.login(loginBodyModel).enqueue(object : Callback<ResponseLogin> {
            override fun onResponse(call: Call<ResponseLogin>, response: Response<ResponseLogin>) {
                // Retrofit calls onResponse for every HTTP status. For a non-2xx reply, body() is
                // null and the message passed is also null, so the caller receives (null, null)
                // and must treat a null body as a failure.
                callBackLogin(response.body(), null)
            }

            override fun onFailure(call: Call<ResponseLogin>, t: Throwable) {
                // onFailure covers network and conversion failures. t.message may be null, so a
                // failure can also arrive as (null, null).
                callBackLogin(null, t.message)
            }
        })
    }

    /**
     * Asynchronous with no request body. As in callLoginAPI, an HTTP error reaches the callback as
     * a null body with a null message.
     */
    fun callGetVersionAPI(callBackGetVersion: (responseModel: ResponseGetVersion?, message: String?) -> Unit) {
        apiService.getVersion().enqueue(object : Callback<ResponseGetVersion> {
            override fun onResponse(call: Call<ResponseGetVersion>, response: Response<ResponseGetVersion>) {
                callBackGetVersion(response.body(), null)
            }

            override fun onFailure(call: Call<ResponseGetVersion>, t: Throwable) {
                callBackGetVersion(null, t.message)
            }
        })
    }

    /**
     * Asynchronous, no arguments. Any HTTP status lands in onResponse, so a null model is the only
     * sign of a server-side error.
     */
    fun callGetKeyAPI(callBackGetKey: (responseModel: ResponseGetKey?, message: String?) -> Unit) {
        apiService.getKey().enqueue(object : Callback<ResponseGetKey> {
            override fun onResponse(call: Call<ResponseGetKey>, response: Response<ResponseGetKey>) {
                callBackGetKey(response.body(), null)
            }

            override fun onFailure(call: Call<ResponseGetKey>, t: Throwable) {
                callBackGetKey(null, t.message)
            }
        })
    }

    /**
     * Asynchronous. The registration model is sent as given, and the callback gets the parsed body
     * or the throwable's message.
     */
    fun callRegistrationAPI(registrationBodyModel: RegistrationBodyModel, callBackRegistration: (responseModel: ResponseRegistration?, message: String?) -> Unit) {
        apiService.register(registrationBodyModel)
            .enqueue(object : Callback<ResponseRegistration> {
                override fun onResponse(call: Call<ResponseRegistration>, response: Response<ResponseRegistration>) {
                    callBackRegistration(response.body(), null)
                }

                override fun onFailure(call: Call<ResponseRegistration>, t: Throwable) {
                    callBackRegistration(null, t.message)
                }
            })
    }


    /**
     * Same flow as callRegistrationAPI, but it sends the model to the registerError endpoint and
     * parses a ResponseRegistrationError.
     */
    fun callRegistrationErrorAPI(registrationBodyModel: RegistrationBodyModel, callBackRegistrationError: (responseModel: ResponseRegistrationError?, message: String?) -> Unit) {
        apiService.registerError(registrationBodyModel)
            .enqueue(object : Callback<ResponseRegistrationError> {
                override fun onResponse(call: Call<ResponseRegistrationError>, response: Response<ResponseRegistrationError>) {
                    callBackRegistrationError(response.body(), null)
                }

                override fun onFailure(call: Call<ResponseRegistrationError>, t: Throwable) {
                    callBackRegistrationError(null, t.message)
                }
            })
    }


    /**
     * Asynchronous. The saveFCM body model is sent as given, and an HTTP error arrives as (null,
     * null) through onResponse.
     */
    fun callSaveFCMAPI(saveFcmBodyModel: SaveFcmBodyModel, callBackSaveFcm: (responseModel: ResponseSaveFCM?, message: String?) -> Unit) {
        apiService.saveFCM(saveFcmBodyModel).enqueue(object : Callback<ResponseSaveFCM> {
            override fun onResponse(call: Call<ResponseSaveFCM>, response: Response<ResponseSaveFCM>) {
                callBackSaveFcm(response.body(), null)
            }

            override fun onFailure(call: Call<ResponseSaveFCM>, t: Throwable) {
                callBackSaveFcm(null, t.message)
            }
        })
    }

    /**
     * Asynchronous. It follows the same (body, null) or (null, throwable message) pattern as the
     * other enqueue calls.
     */
    fun callSaveVersionAPI(saveVersionBodyModel: SaveVersionBodyModel, callBackSaveVersion: (responseModel: ResponseSaveVersion?, message: String?) -> Unit) {
        apiService.saveVersion(saveVersionBodyModel)
            .enqueue(object : Callback<ResponseSaveVersion> {
                override fun onResponse(call: Call<ResponseSaveVersion>, response: Response<ResponseSaveVersion>) {
                    callBackSaveVersion(response.body(), null)
                }

                override fun onFailure(call: Call<ResponseSaveVersion>, t: Throwable) {
                    callBackSaveVersion(null, t.message)
                }
            })
    }

    /**
     * Asynchronous. Like every enqueue call here, it reports no status code, so a rejected update
     * shows up only as a null model.
     */
    fun callUpdateProfileAPI(bodyModel: UpdateProfileBodyModel, callback: (responseModel: ResponseUpdateProfile?, message: String?) -> Unit) {
        apiService.updateProfile(bodyModel).enqueue(object : Callback<ResponseUpdateProfile> {
            override fun onResponse(call: Call<ResponseUpdateProfile>, response: Response<ResponseUpdateProfile>) {
                callback(response.body(), null)
            }

            override fun onFailure(call: Call<ResponseUpdateProfile>, t: Throwable) {
                callback(null, t.message)
            }
        })
    }

}
