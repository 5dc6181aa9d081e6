package listeners

import android.app.Dialog
import android.view.View

/** Close button of a dialog (index 0: the disease screen's full-screen advertisement). */
class DialogCloseListener(private val dialog: Dialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
