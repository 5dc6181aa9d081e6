/*
 * Drives calculator screens under Robolectric the way a user would: launch builds an activity
 * through its setup lifecycle, type, tick, choose and select fill inputs, press clicks and reads
 * the result view, and latestToast reports the last toast. select and press run idle afterwards,
 * so work queued on the main looper finishes before anything is read.
 */
package calculator

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

inline fun <reified T : Activity> launch(): T = Robolectric.buildActivity(T::class.java).setup().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/**
 * Only ever checks the box, so a test cannot untick it with this helper.
 */
fun Activity.tick(id: Int) {
    findViewById<CheckBox>(id).isChecked = true
}

/** Checks the option at [index] of the radio group [groupId]. */
fun Activity.choose(groupId: Int, index: Int) {
    val group = findViewById<RadioGroup>(groupId)
    group.check(group.getChildAt(index).id)
}

fun Activity.select(spinnerId: Int, position: Int) {
    findViewById<Spinner>(spinnerId).setSelection(position)
    idle()
}

/** Presses [buttonId] and returns what [resultId] shows. */
fun Activity.press(buttonId: Int, resultId: Int): String {
    findViewById<View>(buttonId).performClick()
    idle()
    return findViewById<TextView>(resultId).text.toString()
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
