/*
 * Checks the category list and the per-category lists: their row titles and order, which row
 * starts which calculator, which rows start nothing, and that the home view finishes the screen.
 * Started activities are read from Robolectric's record of intents rather than by moving to the
 * new screen.
 */
package calculator

import android.view.View
import android.widget.ListView
import com.talrira.pdm.R
import com.talrira.pdm.activity.calculators.CalculatorCategoryList
import com.talrira.pdm.activity.calculators.examination.BodySurfaceArea
import com.talrira.pdm.activity.calculators.examination.ExaminationCalculators
import com.talrira.pdm.activity.calculators.fluids.FluidCalculators
import com.talrira.pdm.activity.calculators.fluids.ParklandBurnFormulaActivity
import com.talrira.pdm.activity.calculators.renal.RenalCalculators
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    /**
     * Reads titles straight from the adapter, so rows not yet laid out are still included.
     */
    private fun ListView.titles() = (0 until adapter.count).map { adapter.getItem(it).toString() }

    private fun ListView.tap(position: Int) {
        // getChildAt counts laid-out rows, so it matches the adapter position only while the list
        // starts at its first row.
        performItemClick(getChildAt(position), position, adapter.getItemId(position))
    }

    @Test
    fun categoriesAreSortedAndARowOpensItsCategory() {
        val list = launch<CalculatorCategoryList>()
        val view = list.findViewById<ListView>(R.id.listView_cal_cat)
        assertEquals(
            listOf(
                "Cardiology", "Critical care", "Examination Protocols", "Fluids", "Hepatology", "Medication Protocols",
                "Neurology", "Obstetrics and Gynecology", "Others", "Pediatric and Neonatal", "Psychiatry", "Renal",
                "Respiratory"
            ),
            view.titles()
        )
        view.tap(2)
        // nextStartedActivity removes the intent it returns, so the next check sees only what
        // later taps start.
        assertEquals(ExaminationCalculators::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        view.tap(8)
        // Row 8 is "Others", which starts no activity.
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun categoryRowsOpenTheirCalculatorOrNothing() {
        val exam = launch<ExaminationCalculators>()
        val view = exam.findViewById<ListView>(R.id.listView_exam)
        assertEquals("BMI (Body Mass Index)", view.titles()[0])
        view.tap(1)
        assertEquals(BodySurfaceArea::class.java.name, shadowOf(exam).nextStartedActivity.component!!.className)
        view.tap(0)
        // The BMI row at position 0 starts nothing from this list.
        assertNull(shadowOf(exam).nextStartedActivity)

        val fluids = launch<FluidCalculators>()
        fluids.findViewById<ListView>(R.id.listView_fluid).tap(0)
        assertEquals(
            ParklandBurnFormulaActivity::class.java.name,
            shadowOf(fluids).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun homeIconsCloseTheListAndTheCalculator() {
        val renal = launch<RenalCalculators>()
        assertEquals("Creatinine Clearance (Cockcroft-Gault Equation)", renal.findViewById<ListView>(R.id.listView_renal).titles()[0])
        renal.findViewById<View>(R.id.txHome).performClick()
        assertTrue(renal.isFinishing)
        val bsa = launch<BodySurfaceArea>()
        bsa.findViewById<View>(R.id.txHome).performClick()
        assertTrue(bsa.isFinishing)
        // Finishing with no new intent shows the home view closes the calculator rather than
        // opening another screen.
        assertNull(shadowOf(bsa).nextStartedActivity)
    }
}
