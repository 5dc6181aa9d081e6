package callbacks

import android.util.Log
import com.takusemba.spotlight.OnSpotlightListener

/** Listener of the doctor walkthrough as a whole (named as DoctorDetails calls it). */
class AppState : OnSpotlightListener {
    override fun onStarted() {
        Log.d("Spotlight", "walkthrough started")
    }

    override fun onEnded() {
        Log.d("Spotlight", "walkthrough ended")
    }
}
