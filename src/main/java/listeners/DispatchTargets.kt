package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.db.IdName

/** Home icon of a screen: back to the home cards, closing what lies above them. */
internal fun goHome(activity: Activity) {
    val intent = Intent(activity, HomeActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    activity.startActivity(intent)
    activity.finish()
}

internal fun openUrl(activity: Activity, url: String) {
    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Hospital rows hold the name in id, the phone in name and the address in image_link. */
internal fun dialHospital(activity: Activity, hospital: IdName?) {
    val phone = hospital?.name ?: return
    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}
