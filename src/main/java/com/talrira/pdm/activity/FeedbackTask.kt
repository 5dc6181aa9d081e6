package com.talrira.pdm.activity

import android.os.AsyncTask
import android.util.Log
import com.talrira.pdm.api.ApiCall
import com.talrira.pdm.api.RegistrationRequestBuilder
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Uploads one disease rating (user, disease, rating, note) to the feedback URL given to execute,
 * with the stored token as the key header. On success Home marks the rating sent (message 1).
 */
class FeedbackTask(
    private val activity: HomeActivity,
    private val userId: String?,
    private val diseaseId: String?,
    private val rating: String?,
    private val note: String?
) : AsyncTask<String?, Void, String>() {

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg urls: String?): String {
        val url = urls.firstOrNull() ?: return "false"
        return try {
            val client = OkHttpClient.Builder().connectTimeout(90, TimeUnit.SECONDS).readTimeout(90, TimeUnit.SECONDS).build()
            val body = RegistrationRequestBuilder.INSTANCE.DiseaseRatingBody(userId, diseaseId, rating, note ?: "")
            ApiCall.INSTANCE.POST1(client, url, body, activity.pendingString ?: "")
        } catch (e: Exception) {
            Log.e("feedback", "upload failed: " + e.message)
            "false"
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPostExecute(result: String) {
        if (result != "false") {
            activity.feedbackHandler?.sendEmptyMessage(1)
        }
    }
}
