package listeners

import android.widget.HorizontalScrollView

/** One step of the "swipe the chips" hint: even steps scroll the row out, odd ones bring it back. */
class ScrollRunnable(private val scrollView: HorizontalScrollView, private val step: Int) : Runnable {

    override fun run() {
        if (step % 2 == 0 && step < 4) {
            scrollView.smoothScrollTo(scrollView.width / 3, 0)
        } else {
            scrollView.smoothScrollTo(0, 0)
        }
    }
}
