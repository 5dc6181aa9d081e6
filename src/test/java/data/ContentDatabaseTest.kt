/*
 * Reads the bundled content database through DatabaseAdapter. Opening DatabaseOpenHelper puts the
 * database file in the app's database folder. The tests then check drug searches, disease and
 * investigation lists, an availability insert like the one sync writes, a delete, an image rename
 * and the sponsor banners against known rows. Every query goes through read, which opens the
 * adapter, runs one call and closes it, so each call sees what earlier calls wrote.
 */
package data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talrira.pdm.db.DatabaseAdapter
import com.talrira.pdm.db.DatabaseOpenHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bundled content database, read through DatabaseAdapter the way the screens read it. */
@RunWith(RobolectricTestRunner::class)
class ContentDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One adapter serves the whole test instance and is reopened for each read.
     */
    private val adapter = DatabaseAdapter(context)

    /**
     * The adapter is closed in finally, so a throwing query does not leave it open for the next
     * read.
     */
    private fun <T> read(block: DatabaseAdapter.() -> T): T {
        adapter.open()
        try {
            return adapter.block()
        } finally {
            adapter.close()
        }
    }

    @Test
    fun assetIsCopiedAndDrugSearchFindsBrandsAndGenerics() {
        // Opening and closing the helper once is enough to put pdm_content.db in place, which the
        // next line checks.
        DatabaseOpenHelper(context).open().close()
        assertTrue(context.getDatabasePath("pdm_content.db").exists())

        // The second argument chooses the column the text is matched on. Here one brand matches in
        // two forms, so its name appears twice.
        val brands = read { SearchDrugsByBrandWithHeader("fe", "brand_name") }
        assertEquals(listOf("Feverol", "Feverol"), brands.map { it.brand_name })
        assertEquals(setOf("Tablet", "Suspension"), brands.map { it.form }.toSet())
        assertEquals("Northwind Pharma", brands[0].company_name)

        val byGeneric = read { SearchDrugsByBrandWithHeader("para", "generic_name") }
        assertEquals(setOf("Feverol", "Calmadol"), byGeneric.map { it.brand_name }.toSet())
        assertEquals(listOf("Amoxicillin", "Amlodipine"), read { SearchDrugsByGeneric("am") }.map { it.name })
    }

    @Test
    fun diseaseListsSplitBySystemSymptomAndEmergency() {
        assertEquals(8, read { system }.size)
        assertEquals(listOf("General Symptoms", "Pain"), read { symptoms }.map { it.name })
        assertEquals(listOf("Medical Emergencies", "Poisoning"), read { emergency }.map { it.name })
        val cardiac = read { systemList("1") }
        assertEquals(listOf("Angina Pectoris", "Heart Failure", "Hypertension"), cardiac.map { it.name })
        assertEquals(listOf("Definition", "Clinical Features", "Management"),
            read { getSystemDetails(cardiac[2].id) }.map { it.id })
    }

    @Test
    fun investigationListsCategoriesAndTheirTests() {
        val categories = read { category }
        assertEquals(listOf("Biochemistry", "Cardiology", "Haematology", "Imaging"), categories.map { it.name })
        assertEquals("4", categories[0].number)
        assertEquals(listOf("Complete Blood Count", "ESR"), read { getInvestigation("1") }.map { it.name })
        assertEquals(3, read { getInvestigationParameter("1") }.size)
    }

    @Test
    fun availabilityWrittenBySyncIsReadByTheHospitalList() {
        assertEquals(1, read { getInvestigationHospital("2") }.size)
        // One inserted availability row adds a second hospital to the list for investigation 2.
        read { Insert_INVESTIGATION_AVAILABLITY("100", "2", "3") }
        assertEquals(listOf("City Medical College Hospital", "Riverside General Hospital"),
            read { getInvestigationHospital("2") }.map { it.id })
    }

    @Test
    fun pregnancyCategoryDeletedByItsKeyAndImageRenamedInPlace() {
        // Deleting by key 5 leaves exactly the four categories A to D.
        read { Delete_PREGNANCY_CATEGORY("5") }
        val names = read { database.rawQuery("SELECT pregnancy_name FROM t_pregnancy_category", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() } }
        assertEquals(listOf("A", "B", "C", "D"), names)

        // Update_Image returns the number of rows changed, 1 here, and the row keeps its id, so
        // imageExists still finds it.
        assertEquals(1L, read { Update_Image("1", "renamed.png") })
        assertTrue(read { imageExists("1") })
        assertEquals("renamed.png", read {
            database.rawQuery("SELECT name FROM image WHERE id = ?", arrayOf("1")).use { it.moveToFirst(); it.getString(0) } })
    }

    @Test
    fun sponsorBannerZeroUsesTheCompanyAdvertisementImage() {
        // single() fails unless exactly one banner row comes back. A banner value of 0 selects the
        // company's advertisement image, so xhdpi must name an asset that opens.
        val banner = read { getSponsorbanner("2") }.single()
        assertEquals("0", banner.banner)
        assertEquals("banner/banner_2.png", banner.xhdpi)
        context.assets.open(banner.xhdpi!!).close()
        assertEquals("banner/banner_1.png", read { getSponsorbannerByCompany("1") }.first { it.banner == "0" }.xhdpi)
    }
}
