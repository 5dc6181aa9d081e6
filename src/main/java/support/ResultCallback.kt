package support

import android.os.Handler
import android.os.Looper
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.db.Repository
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.allModels.Tok
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the stored server token from Repository.getTok and hands it to the feedback upload.
 * With no token stored yet, a new one is fetched from api/getkey and kept in Room first.
 */
class ResultCallback(
    private val handler: (String) -> Unit,
    private val activity: HomeActivity
) : (String?) -> Unit {

    override fun invoke(tok: String?) {
        if (!tok.isNullOrEmpty()) {
            handler(tok)
            return
        }
        WebService.callGetKeyAPI { response, _ ->
            val key = if (response?.success == "true") response.`private` else ""
            if (key.isNotEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    Repository(activity).insertTok(Tok("tok", key)) {}
                }
            }
            Handler(Looper.getMainLooper()).post { handler(key) }
        }
    }
}
