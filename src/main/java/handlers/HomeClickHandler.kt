package handlers

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * 0-3: the calculator category lists' home link, which goes back; 4: a snackbar's "Ok", which
 * dismisses it.
 */
class HomeClickHandler(private val owner: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0, 1, 2, 3 -> {
                val activity = owner as Activity
                activity.onBackPressed()
                activity.finish()
            }
            4 -> (owner as Snackbar).dismiss()
        }
    }
}
