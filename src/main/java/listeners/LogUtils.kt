package listeners

import android.widget.EditText

object LogUtils {
    /** The field's text without surrounding blanks. */
    @JvmStatic
    fun getText(field: EditText): String? = field.text?.toString()?.trim()
}
