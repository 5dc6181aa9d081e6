/*
 * Exercises Repository's show-card queries on Room, turning each callback-style call into a
 * blocking one so the assertions run in order. Before every test the four show-card tables are
 * emptied. The test then inserts cards with specialty, district and system index rows and checks
 * which card ids each query returns.
 */
package data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrira.pdm.db.Repository
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardDistrictIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardModel
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSpecialityIndex
import com.talrira.pdm.retrofit.models.allModels.showCards.ShowCardSystemIndex
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Show cards in Room, matched through Repository's callbacks. Room's database is one instance per
 * process, so each test starts by emptying the tables it reads.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val repository = Repository(context)

    /**
     * Runs the starter inside runBlocking and hands it a deferred for the callback to complete,
     * then waits up to ten seconds. A callback that never fires fails the test with a timeout
     * instead of hanging it.
     */
    private fun <T> await(start: suspend (CompletableDeferred<T>) -> Unit): T = runBlocking {
        val result = CompletableDeferred<T>()
        start(result)
        withTimeout(10_000) { result.await() }
    }

    @Before
    fun emptyTables() {
        await<Boolean> { done -> repository.deleteAllShowCardModel { done.complete(it) } }
        await<Boolean> { done -> repository.deleteAllShowCardSpecialityIndex { done.complete(it) } }
        await<Boolean> { done -> repository.deleteAllShowCardDistrictIndex { done.complete(it) } }
        await<Boolean> { done -> repository.deleteAllShowCardSystemIndex { done.complete(it) } }
    }

    /**
     * Only the id and the title vary between cards, e.g. card(2) is titled "Card 2"; every other
     * field is the same.
     */
    private fun card(id: Int) = ShowCardModel(id, "2025-01-01", "2099-01-01", "card.png", "2025-01-01", "Card $id", 1, null)

    @Test
    fun desiredShowCardsMatchSpecialityDistrictAndSystem() {
        await<Boolean> { done -> repository.insertShowCardModelList(listOf(card(1), card(2))) { done.complete(it) } }
        await<Boolean> { done -> repository.insertShowCardSpecialityList(
            listOf(ShowCardSpecialityIndex(1, 1, 2, "Cardiology"), ShowCardSpecialityIndex(2, 2, 2, "Cardiology"))) { done.complete(it) } }
        await<Boolean> { done -> repository.insertShowCardDistrictList(
            listOf(ShowCardDistrictIndex(1, 1, 3, "Central"), ShowCardDistrictIndex(2, 2, 4, "Eastfield"))) { done.complete(it) } }
        await<Boolean> { done -> repository.insertShowCardSystemList(
            listOf(ShowCardSystemIndex(1, 1, 5, "Cardiovascular"), ShowCardSystemIndex(2, 2, 5, "Cardiovascular"))) { done.complete(it) } }

        // The values 2, 5 and 3 match the specialty, system and district values inserted above.
        // Both cards share specialty 2 and system 5, but only card 1 has district 3 (card 2 has
        // 4), so only id 1 comes back.
        val cards = await<List<ShowCardModel>?> { done ->
            repository.getDesiredShowCards(2, 5, 3) { _, list -> done.complete(list) } }
        assertEquals(listOf(1), cards!!.map { it.id })
        // Without the district both cards match on specialty 2 and system 5; the ids are compared
        // as a set so row order does not matter.
        val withoutDistrict = await<List<ShowCardModel>?> { done ->
            repository.getDesiredShowCardsWithoutDistrict(2, 5) { _, list -> done.complete(list) } }
        assertEquals(setOf(1, 2), withoutDistrict!!.map { it.id }.toSet())
    }
}
