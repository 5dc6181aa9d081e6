/*
 * Shows each drug brand in a brand_list row with a form icon and text lines set in two bundled
 * Roboto typefaces. Any line whose value is null or empty is hidden, so rows close up around
 * missing fields. Price and pack size appear only together, and the row arrow is always hidden.
 */
package adapters

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.talrira.pdm.R
import com.talrira.pdm.db.Drugs

/** Brand rows (brand_list): form icon, brand, strength, form, generic, company and "packsize price BDT". */
class DrugListAdapter(private val activity: Activity, private val drugs: ArrayList<Drugs>) :
    ArrayAdapter<Drugs>(activity, R.layout.brand_list, R.id.tvName, drugs) {

    /**
     * Both typefaces are loaded from assets once per adapter, not once per row.
     */
    private val regular = Typeface.createFromAsset(activity.assets, "fonts/Roboto-Regular.ttf")
    private val light = Typeface.createFromAsset(activity.assets, "fonts/Roboto-Light.ttf")

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused, and every field below is set again, so no value from its
        // previous drug remains.
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.brand_list, parent, false)
        val drug = drugs[position]
        view.findViewById<ImageView>(R.id.ivForm).setImageResource(formIcon(drug.form))
        text(view, R.id.tvName, drug.brand_name, regular)
        text(view, R.id.tvStrength, drug.strength, light)
        text(view, R.id.tvForm, drug.form, light)
        text(view, R.id.tvGeneric, drug.generic_name, light)
        text(view, R.id.tvCompany, drug.company_name, light)
        val pregnancy = drug.pregnancy_name
        // Without a pregnancy category the line is passed as null and so hidden.
        text(view, R.id.txPreg, if (pregnancy.isNullOrEmpty()) null else " Preg. cat. : $pregnancy", light)
        // Both pack size and price are needed; pack size "10" and price "50" give "10 50 BDT".
        val price = if (drug.packsize.isNullOrEmpty() || drug.price.isNullOrEmpty()) null
        else drug.packsize + " " + drug.price + " BDT"
        text(view, R.id.tvPrice, price, light)
        // The arrow is hidden on every row, including recycled ones.
        view.findViewById<View>(R.id.txArrow).visibility = View.GONE
        return view
    }

    private fun text(row: View, id: Int, value: String?, typeface: Typeface) {
        val view = row.findViewById<TextView>(id)
        view.text = value
        view.typeface = typeface
        // Visibility is set on every call, so a field hidden for one drug shows again when its
        // recycled view gets a value.
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The icon of a dosage form, by the same names the search rows use; 0 for any other form. */
    private fun formIcon(form: String?): Int = when (form?.lowercase()) {
        "tablet" -> R.drawable.tablet
        "capsule" -> R.drawable.capsule
        "ointment", "gel" -> R.drawable.ointment
        "injection" -> R.drawable.injection
        "powder for suspension" -> R.drawable.powder
        "syrup", "suspension" -> R.drawable.syrap
        "paediatric drop" -> R.drawable.drop
        "cream" -> R.drawable.cream
        "inhaler" -> R.drawable.inhaler
        else -> 0
    }
}
