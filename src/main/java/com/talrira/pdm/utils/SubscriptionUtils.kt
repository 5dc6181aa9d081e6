package com.talrira.pdm.utils

import android.content.Context
import android.util.Log
import com.talrira.pdm.model.SubscriptionData
import com.talrira.pdm.retrofit.apis.RetrofitClientPremium
import com.talrira.pdm.retrofit.apis.apiService
import prefs.PrefManager

/**
 * Premium state, kept in the "PDM" preferences from what the server reports. Premium status 999
 * is a trial and any other non-zero status a paid subscription; either counts only while its
 * remaining days ("trialRemainingDays" / "premiumSSLRemainingDays") are above zero. The app
 * itself grants neither: a subscription comes only from the server's answer, and this build offers
 * no trial period.
 */
object SubscriptionUtils {
    private const val TRIAL_STATUS = 999L
    private const val PAID_STATUS = 1L
    private const val DAY_MS = 24 * 60 * 60 * 1000L

    fun isPremium(context: Context): Boolean {
        val prefManager = PrefManager(context)
        val status = prefManager.getPremiumStatus()
        if (status == 0L) {
            return false
        }
        val daysKey = if (status == TRIAL_STATUS) "trialRemainingDays" else "premiumSSLRemainingDays"
        return prefManager.pref.getInt(daysKey, 0) > 0
    }

    /**
     * Applies the subscription the server returned; true when it is still running at currentTime.
     * Without one, a stored paid status is cleared.
     */
    fun updateSslSubscription(context: Context, subscription: SubscriptionData?, currentTime: Long): Boolean {
        val prefManager = PrefManager(context)
        val expiry = subscription?.expiryTimeMillis?.toLongOrNull() ?: 0L
        if (expiry > currentTime) {
            prefManager.setPremiumStatus(PAID_STATUS)
            prefManager.pref.edit().putInt("premiumSSLRemainingDays", daysLeft(expiry, currentTime)).apply()
            return true
        }
        if (prefManager.getPremiumStatus() != TRIAL_STATUS) {
            prefManager.setPremiumStatus(0L)
        }
        prefManager.pref.edit().putInt("premiumSSLRemainingDays", 0).apply()
        return false
    }

    /**
     * Keeps the first server time the account was seen as trialTime. This build offers no trial
     * period, so no trial days remain and a stored trial status is cleared.
     */
    fun updateTrialData(context: Context, currentTime: Long) {
        val prefManager = PrefManager(context)
        if (prefManager.trialTime == 0L) {
            prefManager.setTrialTime(currentTime)
        }
        prefManager.pref.edit().putInt("trialRemainingDays", 0).apply()
        if (prefManager.getPremiumStatus() == TRIAL_STATUS) {
            prefManager.setPremiumStatus(0L)
        }
    }

    /** Brings the trial state up to date with the server's clock. */
    suspend fun checkTrial(context: Context) {
        val token = serverKey(context) ?: return
        try {
            val response = RetrofitClientPremium.INSTANCE.instance.getCurrentTime(token)
            val body = response.body()
            if (response.isSuccessful && body != null && body.success == "true") {
                updateTrialData(context, body.currentTime)
            }
        } catch (e: Exception) {
            Log.e("Subscription", "checkTrial: ${e.message}")
        }
    }

    /** Asks the server for the user's subscription; onDone runs once it has answered. */
    suspend fun verifySubscription(context: Context, onDone: () -> Unit) {
        val token = serverKey(context) ?: return
        val userId = PrefManager(context).userId
        try {
            val response = RetrofitClientPremium.INSTANCE.instance.checkPremium(token, userId)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                updateSslSubscription(context, body.subscription, body.currentTime)
                onDone()
            }
        } catch (e: Exception) {
            Log.e("Subscription", "verifySubscription: ${e.message}")
        }
    }

    /**
     * A fresh X-Auth-Token from api/getkey (blocking, so call it off the main thread), also kept as
     * "X_Token"; null when the server refuses or cannot be reached.
     */
    fun serverKey(context: Context): String? {
        return try {
            val body = apiService.getKey().execute().body()
            if (body?.success != "true") {
                null
            } else {
                PrefManager(context).editor.putString("X_Token", body.`private`).apply()
                body.`private`
            }
        } catch (e: Exception) {
            Log.e("Subscription", "getkey: ${e.message}")
            null
        }
    }

    private fun daysLeft(end: Long, now: Long): Int =
        if (end <= now) 0 else ((end - now + DAY_MS - 1) / DAY_MS).toInt()
}
