package listeners

import com.talrira.pdm.activity.PrescriptionActivity
import com.talrira.pdm.db.DatabaseAdapter

/** Loads every brand for the prescription's add-drug picker into the screen's drugs list. */
class PrescriptionThread(private val screen: PrescriptionActivity) : Thread() {

    override fun run() {
        val database = DatabaseAdapter(screen)
        database.open()
        val brands = try {
            database.drugsByBrand
        } finally {
            database.close()
        }
        if (!isInterrupted) {
            screen.runOnUiThread { screen.drugs = brands }
        }
    }
}
