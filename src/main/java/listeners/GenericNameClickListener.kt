package listeners

import android.view.View

/** The generic name on the brand monograph: tapping it does nothing. */
object GenericNameClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
