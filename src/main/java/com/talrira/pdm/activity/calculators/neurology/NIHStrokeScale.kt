/*
 * Shows the NIH Stroke Scale form, which has fifteen radio groups (one per scale item) and a
 * calculate button. onCreate wires every group to NihStrokeCheckListener, and the button and home
 * icon to NihStrokeClickListener, each with this activity and a numeric code. The per-item scores
 * and text fields are public mutable state, so the listeners, which hold a reference to this
 * activity, can read and set them. No score is summed in this class. Here only the layout,
 * toolbar, listeners and analytics screen name are set up.
 */
package com.talrira.pdm.activity.calculators.neurology

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsTracker
import neurologylisteners.NihStrokeCheckListener
import neurologylisteners.NihStrokeClickListener
import com.talrira.pdm.R
import prefs.PrefManager

class NIHStrokeScale : AppCompatActivity() {

    /**
     * Each score starts at NONE, which is 0, so an item whose radio group has not fired yet reads
     * as 0. The fields are public vars so that objects given this activity can update them.
     */
    var consciousnessScore : Int = NONE
    var monthsAgeScore : Int = NONE
    var blinkEyesScore : Int = NONE
    var movementScore : Int  = NONE
    var visualScore : Int  = NONE
    var facialPalsyScore : Int = NONE
    var leftMotorScore : Int = NONE
    var rightArmMotorScore : Int = NONE
    var leftLegMotorScore : Int = NONE
    var rightLegMotorScore : Int = NONE
    var limbAtaxiaScore : Int = NONE
    var sensationScore : Int = NONE
    var languageScore : Int = NONE
    var dysarthriaScore : Int = NONE
    var extinctionScore : Int = NONE
    var prefManager : PrefManager? = null

    /**
     * These fourteen public strings start empty, and nothing in this class reads or writes them
     * afterwards, so any use comes from objects that receive this activity.
     */
    var text1 = ""
    var text2 = ""
    var text3 = ""
    var text4 = ""
    var text5 = ""
    var text6 = ""
    var text7= ""
    var text8 = ""
    var text9 = ""
    var text10 = ""
    var text11 = ""
    var text12 = ""
    var text13 = ""
    var text14=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nihstroke_scale)
        // prefManager is assigned only here, so it stays null until onCreate reaches this line,
        // and any earlier access must cope with null.
        prefManager = PrefManager(this)
        Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf")

        Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        val txHome = findViewById<View>(R.id.txHome) as TextView
        txHome.typeface =
            Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        // the number selects which action the shared listener performs
        txHome.setOnClickListener(NihStrokeClickListener(this, 0))

        val toolbar = findViewById<View>(R.id.toolbar_nih) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        // The toolbar was just installed as the action bar, so supportActionBar is expected to be
        // non-null. If it were null, the !! would throw a NullPointerException.
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setHomeButtonEnabled(true)
        ab.title = "NIH Stroke Scale/Score (NIHSS)"


        //radoi group
        val rgConsciousness = findViewById<View>(R.id.rg_consciousness) as RadioGroup
        // Each of the fifteen groups gets its own code from 0 to 14. The codes do not follow
        // screen order: this first group uses 6 and right leg motor uses 0. Moving or adding a
        // group therefore means matching the code that NihStrokeCheckListener expects for it.
        rgConsciousness.setOnCheckedChangeListener(NihStrokeCheckListener(this, 6))
        val rgMonth = findViewById<View>(R.id.rg_months_age) as RadioGroup
        rgMonth.setOnCheckedChangeListener(NihStrokeCheckListener(this, 7))
        val rgBlink = findViewById<View>(R.id.rg_blink_eyes) as RadioGroup
        rgBlink.setOnCheckedChangeListener(NihStrokeCheckListener(this, 8))
        val rgMovement = findViewById<View>(R.id.rg_movement) as RadioGroup
        rgMovement.setOnCheckedChangeListener(NihStrokeCheckListener(this, 9))
        val rgVisual = findViewById<View>(R.id.rg_visual) as RadioGroup
        rgVisual.setOnCheckedChangeListener(NihStrokeCheckListener(this, 10))
        val rgFacialPalsy = findViewById<View>(R.id.rg_facial_palsy) as RadioGroup
        rgFacialPalsy.setOnCheckedChangeListener(NihStrokeCheckListener(this, 11))
        val rgLeftMotor = findViewById<View>(R.id.rg_left_motor) as RadioGroup
        rgLeftMotor.setOnCheckedChangeListener(NihStrokeCheckListener(this, 12))
        val rgRightArmmotor = findViewById<View>(R.id.rg_right_arm_motor) as RadioGroup
        rgRightArmmotor.setOnCheckedChangeListener(NihStrokeCheckListener(this, 13))
        val rgLeftLegMotor = findViewById<View>(R.id.rg_left_leg_motor) as RadioGroup
        rgLeftLegMotor.setOnCheckedChangeListener(NihStrokeCheckListener(this, 14))
        val rgRightLegMotor = findViewById<View>(R.id.rg_right_leg_motor) as RadioGroup
        rgRightLegMotor.setOnCheckedChangeListener(NihStrokeCheckListener(this, 0))
        val rgLimbAtaxia = findViewById<View>(R.id.rg_limb_ataxia) as RadioGroup
        rgLimbAtaxia.setOnCheckedChangeListener(NihStrokeCheckListener(this, 1))
        val rgSensation = findViewById<View>(R.id.rg_sensation) as RadioGroup
        rgSensation.setOnCheckedChangeListener(NihStrokeCheckListener(this, 2))
        val rgLanguage = findViewById<View>(R.id.rg_language) as RadioGroup
        rgLanguage.setOnCheckedChangeListener(NihStrokeCheckListener(this, 3))
        val rgDysarthria = findViewById<View>(R.id.rg_dysarthria) as RadioGroup
        rgDysarthria.setOnCheckedChangeListener(NihStrokeCheckListener(this, 4))
        val rgExtinction = findViewById<View>(R.id.rg_extinction) as RadioGroup
        rgExtinction.setOnCheckedChangeListener(NihStrokeCheckListener(this, 5))

        ///button calcuate
        val calculate = findViewById<View>(R.id.btnCal_nih_scale) as Button
        // Code 1 here belongs to NihStrokeClickListener and is separate from
        // NihStrokeCheckListener's code 1. The home icon uses code 0 of this click listener.
        calculate.setOnClickListener(NihStrokeClickListener(this, 1))

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Only the toolbar's up arrow leads back, and every other item falls through to the
        // default handling in super.
        if (id == android.R.id.home) {
            onBackPressed()
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        // This runs on every return to the foreground, not only on first creation, so each visit
        // logs the screen again.
        super.onResume()
        AnalyticsTracker.logScreen("Calculator NIH Stroke Scale")
    }


    companion object {
        /**
         * NONE is the shared starting value of all fifteen score fields.
         */
        const val NONE = 0
    }


}
