package listeners

import android.util.Log
import android.view.ViewTreeObserver

/** Logs each layout pass of the disease screen's header. */
class LayoutListenerStatic private constructor() : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        Log.d("showcard", "header laid out")
    }

    companion object {
        @JvmField
        val INSTANCE = LayoutListenerStatic()
    }
}
