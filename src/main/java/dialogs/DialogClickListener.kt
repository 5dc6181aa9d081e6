package dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/** Dialog button handlers; [n] picks the caller's button. */
class DialogClickListener(private val activity: Activity, private val n: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (n) {
            // NewsActivity (3) and RePasswordActivity (4), "No Internet Connection" > Settings
            3, 4 -> activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }
}
