package callback

import android.app.Service
import android.util.Log
import com.talrira.pdm.retrofit.models.body.SaveFcmBodyModel
import com.talrira.pdm.retrofit.models.responses.ResponseSaveFCM
import prefs.PrefManager

/**
 * Result of sending a refreshed push token to api/fcm. Only a confirmed save stores the token and
 * marks it registered.
 */
class SaveFcmCallback(private val service: Service, private val model: SaveFcmBodyModel) :
    (ResponseSaveFCM?, String?) -> Unit {

    override fun invoke(response: ResponseSaveFCM?, message: String?) {
        val saved = response?.success == "true"
        Log.d("SaveFcm", "fcm ${model.fcm} for ${model.userid}: ${response?.message ?: message}")
        val prefManager = PrefManager(service)
        if (saved) {
            prefManager.setFcmToken(model.fcm)
        }
        prefManager.pref.edit().putBoolean("regToServer", saved).apply()
    }
}
