package callbacks

import android.util.Log
import com.takusemba.spotlight.OnTargetListener

/** Listener of the doctor walkthrough's chamber target. */
class ResultKt : OnTargetListener {
    override fun onStarted() {
        Log.d("Spotlight", "chamber target shown")
    }

    override fun onEnded() {
        Log.d("Spotlight", "chamber target closed")
    }
}
