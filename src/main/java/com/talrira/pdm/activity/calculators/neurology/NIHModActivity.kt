/*
 * Runs the modified NIH Stroke Scale calculator screen. Eleven radio groups each get a
 * NihCheckListener bound to this activity with its own mode, and the calculate button gets
 * NihClickListener in mode 1. Each of the eleven scale items has a public score field starting at
 * 0 and a choice field starting empty, and those listeners can reach these fields through the
 * activity reference. The home icon uses NihClickListener in mode 0, and the up arrow goes back
 * and finishes.
 */
package com.talrira.pdm.activity.calculators.neurology

import analytics.AnalyticsTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import neurology.NihCheckListener
import neurology.NihClickListener
import com.talrira.pdm.R
import prefs.PrefManager

class NIHModActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var helper: PrefManager
    /**
     * One Int per scale item, eleven in all, each 0 at creation. This class never changes or
     * resets them, so any value other than 0 comes from code that holds this activity.
     */
    var consciousnessScore = 0
    var commandsScore = 0
    var movementsScore = 0
    var leftMotorScore = 0
    var rightMotorScore = 0
    var leftLegScore = 0
    var rightLegScore = 0
    var visualScore = 0
    var sensationScore = 0
    var languageScore = 0
    var extinctionScore = 0

    /**
     * Eleven choice strings pair one-to-one with the score fields above. Each starts empty and is
     * never changed in this class.
     */
    var consciousnessChoice = ""
    var commandsChoice = ""
    var movementsChoice = ""

    var leftMotorChoice = ""
    var rightMotorChoice = ""
    var leftLegChoice = ""
    var rightLegChoice = ""

    var visualChoice = ""

    var sensationChoice = ""
    var languageChoice = ""
    var extinctionChoice = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nihmod)
        helper = PrefManager(this)

        val fontRobotoLight = Typeface.createFromAsset(
                assets,
                "fonts/Roboto-Regular.ttf")
        val font = Typeface.createFromAsset(
                assets,
                "fonts/fontawesome-webfont.ttf")

        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // The home icon uses mode 0 of the same listener class that the calculate button uses in
        // mode 1.
        txHome.setOnClickListener(NihClickListener(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_nih_mod) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.title = "Modified NIH Stroke Scale/Score (mNIHSS)"

        // Modes do not follow the wiring order. Consciousness through sensation take modes 2 to
        // 10, while language and extinction take 0 and 1. The mode is the only argument that
        // differs between these listeners, so changing it changes which item a group is treated
        // as.
        findViewById<RadioGroup>(R.id.rg_consciousness).setOnCheckedChangeListener(NihCheckListener(this, 2))


        findViewById<RadioGroup>(R.id.rg_commands).setOnCheckedChangeListener(NihCheckListener(this, 3))


        findViewById<RadioGroup>(R.id.rg_movements).setOnCheckedChangeListener(NihCheckListener(this, 4))


        // Left and right limbs have separate groups and modes (5 and 6 for motor, 7 and 8 for
        // legs). Swapping a pair of modes would swap the two sides.
        findViewById<RadioGroup>(R.id.rg_left_motor).setOnCheckedChangeListener(NihCheckListener(this, 5))


        findViewById<RadioGroup>(R.id.rg_right_motor).setOnCheckedChangeListener(NihCheckListener(this, 6))


        findViewById<RadioGroup>(R.id.rg_left_leg).setOnCheckedChangeListener(NihCheckListener(this, 7))


        findViewById<RadioGroup>(R.id.rg_right_leg).setOnCheckedChangeListener(NihCheckListener(this, 8))


        findViewById<RadioGroup>(R.id.rg_visual).setOnCheckedChangeListener(NihCheckListener(this, 9))


        findViewById<RadioGroup>(R.id.rg_sensation).setOnCheckedChangeListener(NihCheckListener(this, 10))


        // Language is wired last but gets mode 0, and extinction after it gets mode 1. These two
        // numbers are the only modes below 2 among the check listeners.
        findViewById<RadioGroup>(R.id.rg_language).setOnCheckedChangeListener(NihCheckListener(this, 0))


        findViewById<RadioGroup>(R.id.rg_extinction).setOnCheckedChangeListener(NihCheckListener(this, 1))


        // Mode 1 selects the calculate action, as opposed to mode 0 on the home icon.
        findViewById<Button>(R.id.btnCal_nih_mod).setOnClickListener(
                NihClickListener(this, 1))

    }

    companion object {
        const val defaultValue = 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow triggers back and finish; all items still fall through to the
        // superclass.
        when (item.itemId) {
            android.R.id.home -> {
                this@NIHModActivity.onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning to this screen counts again.
        AnalyticsTracker.trackScreen(
                "Calculator NIH MOD")
    }
}
