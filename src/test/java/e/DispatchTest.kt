package e

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import com.talrira.pdm.activity.HomeActivity
import com.talrira.pdm.activity.calculators.obstrectics_gynecology.BishopScore
import com.talrira.pdm.db.IdName
import listeners.ActivityClickListener
import listeners.CalculatorItemClickHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared dispatchers' branches that need no particular screen behind them. */
@RunWith(RobolectricTestRunner::class)
class DispatchTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun calculatorRowOpensItsScreenAndRowsWithoutOneOpenNothing() {
        val titles = listOf("Bishop Score for Vaginal Delivery and Induction of Labor", "EDD (Estimated Date of Delivery)")
        val handler = CalculatorItemClickHandler(titles, activity, 3)
        handler.onItemClick(ListView(activity), null, 0, 0)
        assertEquals(BishopScore::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        handler.onItemClick(ListView(activity), null, 1, 1)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun hospitalRowDialsItsPhone() {
        CalculatorItemClickHandler(activity, listOf(IdName("City Hospital", "01700000000", "Road 1")))
            .onItemClick(ListView(activity), null, 0, 0)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01700000000", dial.dataString)
    }

    @Test
    fun homeIconGoesHomeWhileCalculatorListsCloseThemselves() {
        ActivityClickListener(activity, 2).onClick(activity.window.decorView)
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(activity.isFinishing)

        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(list.isFinishing)
        ActivityClickListener(list, 21).onClick(list.window.decorView)
        assertTrue(list.isFinishing)
        assertNull(shadowOf(list).nextStartedActivity)
    }
}
