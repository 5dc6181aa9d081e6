/*
 * Feeds known inputs to the body surface area and calorie screens and compares the formatted
 * results. Formula, unit and activity options are switched between presses on the same activity,
 * so earlier inputs carry over.
 */
package calculator

import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.examination.BodySurfaceArea
import com.talrira.pdm.activity.calculators.examination.CalorieCalculatorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExaminationTest {
    @Test
    fun bsaInCentimetresWithEachFormula() {
        val bsa = launch<BodySurfaceArea>()
        bsa.choose(R.id.rg_height_bsa, 1)
        bsa.type(R.id.et_weight_bsa, "70")
        bsa.type(R.id.et_cm_bsa, "170")
        // Mosteller: sqrt(170 × 70 / 3600) = sqrt(3.306) ≈ 1.82.
        assertEquals("Body surface area (Mosteller): 1.82 m²", bsa.press(R.id.btnCal_bsa, R.id.tv_result_bsa))
        bsa.choose(R.id.rg_formula_bsa, 1)
        // DuBois: 0.007184 × 70^0.425 × 170^0.725 ≈ 1.81, from the same inputs.
        assertEquals("Body surface area (DuBois): 1.81 m²", bsa.press(R.id.btnCal_bsa, R.id.tv_result_bsa))
    }

    @Test
    fun bsaInFeetAndPounds() {
        val bsa = launch<BodySurfaceArea>()
        bsa.select(R.id.sp_weight_unit_bsa, 1)
        bsa.type(R.id.et_weight_bsa, "154")
        bsa.type(R.id.et_height_feet_bsa, "5")
        bsa.type(R.id.et_height_inch_bsa, "7")
        // 154 lb ≈ 69.9 kg and 5 ft 7 in ≈ 170.2 cm, so Mosteller again rounds to 1.82.
        assertEquals("Body surface area (Mosteller): 1.82 m²", bsa.press(R.id.btnCal_bsa, R.id.tv_result_bsa))
        bsa.type(R.id.et_height_feet_bsa, "")
        assertEquals("", bsa.press(R.id.btnCal_bsa, R.id.tv_result_bsa))
        assertEquals("Please enter the height in feet", latestToast())
    }

    @Test
    fun calorieByMifflinAndHarrisBenedict() {
        val cal = launch<CalorieCalculatorActivity>()
        cal.type(R.id.et_age_calorie, "30")
        cal.choose(R.id.rg_gender_calorie, 1)
        cal.type(R.id.et_weight_calorie, "60")
        cal.choose(R.id.rg_height, 1)
        cal.type(R.id.et_cm, "165")
        cal.select(R.id.sp_exercise, 2)
        // Female Mifflin-St Jeor: 10 × 60 + 6.25 × 165 − 5 × 30 − 161 = 1320.25; activity position
        // 2 multiplies by 1.55, giving 2046.
        assertEquals(
            "BMR (Mifflin-St Jeor): 1320 kcal/day\nDaily calorie needs: 2046 kcal/day",
            cal.press(R.id.btnCal_calorie, R.id.tv_result_calorie)
        )
        cal.choose(R.id.rg_formula, 1)
        cal.select(R.id.sp_exercise, 0)
        // Revised Harris-Benedict for women: 447.593 + 9.247 × 60 + 3.098 × 165 − 4.330 × 30 ≈
        // 1383.7; position 0 multiplies by 1.2, giving 1660.
        assertEquals(
            "BMR (Harris-Benedict): 1384 kcal/day\nDaily calorie needs: 1660 kcal/day",
            cal.press(R.id.btnCal_calorie, R.id.tv_result_calorie)
        )
    }
}
