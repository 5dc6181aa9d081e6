package b2

import b1.context
import com.talrira.pdm.db.DataAdapter

/** Three doctors in two districts: Anna (Medicine, two chambers), Karim (Cardiology), Lena (Medicine, Eastfield). */
fun seedDoctors() {
    val db = DataAdapter(context)
    db.open()
    try {
        db.insertDocSpecialty(1, "Medicine", "")
        db.insertDocSpecialty(2, "Cardiology", "")
        db.insertDistrict(1, "Central")
        db.insertDistrict(2, "Eastfield")
        db.insertArea(1, 1, "Old Town")
        db.insertArea(2, 1, "Riverside")
        db.insertArea(3, 2, "Harbour")
        db.insertOrganization(1, "Central Medical College")
        db.insertChamberData(1, "Central Clinic", 1, 1, "1 Main Road", "", "")
        db.insertChamberData(2, "Harbour Hospital", 2, 3, "9 Dock Street", "", "")
        db.insertDoctors(1, "Dr.", "Anna Rahman", "Professor", "1", "1", 2, "MBBS, FCPS")
        db.insertDoctors(2, "Dr.", "Karim Rahman", "Consultant", "0", "2", 1, "MBBS, MD")
        db.insertDoctors(3, "Dr.", "Lena Stone", "Registrar", "0", "1", 2, "MBBS")
        db.insertDocChamber(1, 1, 1, "800", "500", "300", "Sat-Thu", "0171,0181", "5-9 pm", "")
        db.insertDocChamber(2, 1, 2, "1000", "600", "400", "Fri", "0191", "10-1 am", "")
        db.insertDocChamber(3, 2, 1, "700", "400", "200", "Sun-Tue", "0155,0166", "6-8 pm", "")
        db.insertDocChamber(4, 3, 2, "500", "300", "200", "Mon", "0177", "4-6 pm", "")
    } finally {
        db.close()
    }
}
