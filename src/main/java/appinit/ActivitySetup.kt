package appinit

import com.talrira.pdm.activity.HomeActivity
import prefs.PrefManager

/** Marks Home as the live screen once it is set up; onDestroy clears both marks. */
object ActivitySetup {
    @JvmStatic
    fun apply(activity: HomeActivity) {
        PrefManager(activity).setHomeActive(true)
        HomeActivity.isActivityVisible = true
    }
}
