/*
 * Short toasts for general and success messages, which look identical, and long toasts for errors.
 */
package utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun show(context: Context, message: String) =
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    fun showSuccess(context: Context, message: String) = show(context, message)

    fun showError(context: Context, message: String) =
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
