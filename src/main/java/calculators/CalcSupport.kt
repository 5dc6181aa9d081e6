package calculators

import android.app.Activity
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import java.util.Locale

/**
 * Helpers shared by the calculator listeners: the home icon (back, as the screens' own inline
 * handlers do), reading the typed numbers, the checked options and the spinner choices, unit
 * conversion and showing a result or an input error.
 */
fun Activity.goBack() {
    onBackPressed()
    finish()
}

fun Activity.showResult(resultId: Int, text: String) {
    findViewById<TextView>(resultId).text = text
}

/** Shows [message] as a toast, clears the result view and returns null. */
fun Activity.fail(resultId: Int, message: String): DoubleArray? {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    findViewById<TextView>(resultId).text = ""
    return null
}

fun Activity.optionalNumber(id: Int): Double? =
    findViewById<EditText>(id).text.toString().trim().toDoubleOrNull()?.takeIf { it > 0 }

/** The positive numbers typed in the given fields, or null after naming the first missing one. */
fun Activity.readNumbers(resultId: Int, vararg fields: Pair<Int, String>): DoubleArray? {
    val values = DoubleArray(fields.size)
    for ((i, field) in fields.withIndex()) {
        values[i] = optionalNumber(field.first) ?: return fail(resultId, "Please enter ${field.second}")
    }
    return values
}

/** Height in cm from feet and inches (inches may be empty) or from the centimetre field. */
fun Activity.readHeightCm(resultId: Int, inFeet: Boolean, feetId: Int, inchId: Int, cmId: Int): Double? {
    if (!inFeet) return readNumbers(resultId, cmId to "the height in cm")?.get(0)
    val feet = readNumbers(resultId, feetId to "the height in feet")?.get(0) ?: return null
    val inches = findViewById<EditText>(inchId).text.toString().trim().toDoubleOrNull() ?: 0.0
    return feet * 30.48 + inches * 2.54
}

/** Shows the feet and inch fields for "Feet", the centimetre field otherwise. */
fun Activity.swapHeightFields(unit: String, feetRowId: Int, cmId: Int) {
    findViewById<View>(feetRowId).visibility = if (unit == "Feet") View.VISIBLE else View.GONE
    findViewById<View>(cmId).visibility = if (unit == "Feet") View.GONE else View.VISIBLE
}

fun toKg(weight: Double, unit: String?): Double = if (unit == "lbs") weight / 2.205 else weight

fun RadioGroup.checkedButton(checkedId: Int = checkedRadioButtonId): RadioButton? =
    if (checkedId == View.NO_ID) null else findViewById(checkedId)

fun RadioGroup.checkedText(checkedId: Int = checkedRadioButtonId): String =
    checkedButton(checkedId)?.text?.toString() ?: ""

/** The points (tag) of the checked option, or null when nothing is checked. */
fun RadioGroup.checkedPoints(checkedId: Int = checkedRadioButtonId): Int? =
    checkedButton(checkedId)?.tag?.toString()?.toInt()

fun Activity.allAnswered(resultId: Int, vararg groupIds: Int): Boolean {
    if (groupIds.all { findViewById<RadioGroup>(it).checkedRadioButtonId != View.NO_ID }) return true
    fail(resultId, "Please answer every item")
    return false
}

fun Double.fmt(digits: Int = 1): String = String.format(Locale.US, "%.${digits}f", this)

/** A spinner listener that hands the chosen item's text and position to [choose]. */
open class SpinnerChoice(private val choose: (text: String, position: Int) -> Unit) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        choose(parent?.getItemAtPosition(position).toString(), position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
