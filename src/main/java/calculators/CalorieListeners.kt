/*
 * Spinner and radio listeners store the weight unit, activity level, height unit and formula on
 * the activity. The calculate listener reads age, weight and height and computes BMR with revised
 * Harris-Benedict, or with Mifflin-St Jeor for any other formula value. It then multiplies BMR by
 * the factor for the chosen activity level.
 */
package calculators

import android.view.View
import android.widget.RadioGroup
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.examination.CalorieCalculatorActivity

/** Calorie calculator: 0 = home icon, 1 = BMR and daily calories for the chosen activity level. */
class CalorieClickListener(private val activity: CalorieCalculatorActivity, private val code: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (code == 0) return activity.goBack()
        val (age, weight) = activity.readNumbers(
            R.id.tv_result_calorie, R.id.et_age_calorie to "the age", R.id.et_weight_calorie to "the weight"
        ) ?: return
        val h = activity.readHeightCm(
            R.id.tv_result_calorie, activity.heightUnit == "Feet",
            R.id.et_height_feet_calorie, R.id.et_height_inch_calorie, R.id.et_cm
        ) ?: return
        val w = toKg(weight, activity.weightUnit)
        // Any gender other than a checked "Female", including none checked, uses the male
        // equations.
        val male = activity.findViewById<RadioGroup>(R.id.rg_gender_calorie).checkedText() != "Female"
        val harris = activity.formula == "Harris-Benedict (revised)"
        // Mifflin example: a 30-year-old male of 70 kg and 175 cm gives 700 + 1093.75 − 150 + 5 =
        // 1648.75, shown as 1649 kcal/day.
        val bmr = when {
            harris && male -> 13.397 * w + 4.799 * h - 5.677 * age + 88.362
            harris -> 9.247 * w + 3.098 * h - 4.330 * age + 447.593
            else -> 10 * w + 6.25 * h - 5 * age + if (male) 5 else -161
        }
        // The level is found by its position in the exercise_level array, so the array order must
        // match the factors below.
        val level = activity.resources.getStringArray(R.array.exercise_level).indexOf(activity.exerciseLevel)
        // A level not found in the array (index −1) uses the first factor, 1.2. At factor 1.55 the
        // example above gives 2556 kcal/day.
        val factor = listOf(1.2, 1.375, 1.55, 1.725, 1.9)[level.coerceAtLeast(0)]
        activity.showResult(
            R.id.tv_result_calorie,
            "BMR (${if (harris) "Harris-Benedict" else "Mifflin-St Jeor"}): ${bmr.fmt(0)} kcal/day\n" +
                "Daily calorie needs: ${(bmr * factor).fmt(0)} kcal/day"
        )
    }
}

class WeightUnitItemSelectedListener(activity: CalorieCalculatorActivity) :
    SpinnerChoice({ text, _ -> activity.weightUnit = text })

class ExerciseItemSelectedListener(activity: CalorieCalculatorActivity) :
    SpinnerChoice({ text, _ -> activity.exerciseLevel = text })

/** 0 = height unit (swaps the feet and centimetre inputs), 1 = formula. */
class CalorieCheckedChangeListener(private val activity: CalorieCalculatorActivity, private val code: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val text = group.checkedText(checkedId)
        if (code == 0) {
            activity.heightUnit = text
            activity.swapHeightFields(text, R.id.ll_feet, R.id.et_cm)
        } else {
            activity.formula = text
        }
    }
}
