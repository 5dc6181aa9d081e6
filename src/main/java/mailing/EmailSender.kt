package mailing

import android.content.Context
import android.content.Intent
import android.net.Uri

object EmailSender {
    /** Opens the user's e-mail app with a new message to [to]. */
    fun send(context: Context, to: String, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        context.startActivity(Intent.createChooser(intent, "Send email"))
    }
}
