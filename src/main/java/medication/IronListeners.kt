/*
 * Works out the total iron deficit from the weight and the actual Hb, and refuses inputs with no
 * deficit. Target Hb and iron stores come from defaults when their fields give no number. The
 * spinner listener keeps the chosen weight-unit text on the activity, and toKg reads it here.
 */
package medication

import android.view.View
import calculators.SpinnerChoice
import calculators.fail
import calculators.fmt
import calculators.goBack
import calculators.optionalNumber
import calculators.readNumbers
import calculators.showResult
import calculators.toKg
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.medication_protocols.IronReplacement

/**
 * Total iron deficit (Ganzoni) = kg × (target Hb − actual Hb) g/dL × 2.4 + iron stores; by default
 * target 15 g/dL and stores 500 mg, or 13 g/dL and 15 mg/kg below 35 kg. 0 = home icon, 1 = calculate.
 */
class IronClickListener(private val activity: IronReplacement, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val result = R.id.tv_result_iron
        val (weight, actual) = activity.readNumbers(
            result, R.id.et_weight_iron to "the weight", R.id.et_actual_hb_iron to "the actual Hb"
        ) ?: return
        val kg = toKg(weight, activity.text)
        // The defaults depend on the weight after toKg, so the 35 kg cut-off is tested on the
        // converted value.
        val target = activity.optionalNumber(R.id.et_target_hb_iron) ?: if (kg < 35) 13.0 else 15.0
        val stores = activity.optionalNumber(R.id.et_stores_iron) ?: if (kg < 35) 15 * kg else 500.0
        // This is checked after the defaults are filled in, so an Hb at or above the default
        // target is refused too.
        if (actual >= target) {
            activity.fail(result, "The actual Hb must be below the target Hb")
            return
        }
        // With 70 kg, Hb 9 and the defaults 15 and 500: 70 × 6 × 2.4 + 500 = 1508 mg. With 20 kg
        // and Hb 8: 20 × 5 × 2.4 + 300 = 540 mg.
        val deficit = kg * (target - actual) * 2.4 + stores
        activity.showResult(
            result,
            "Total iron deficit: ${deficit.fmt(0)} mg\n(target Hb ${target.fmt()} g/dL, iron stores ${stores.fmt(0)} mg)"
        )
    }
}

class IronSpinnerListener(activity: IronReplacement) : SpinnerChoice({ text, _ -> activity.text = text })
