/*
 * Shows the static Clinical Essentials screen. Both the Back key and the toolbar up arrow start
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finish this screen, rather than calling
 * onBackPressed. As a result, leaving always lands on MainActivity, whatever screen opened this
 * one.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R

class ClinicalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clinical)

        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Clinical Essentials")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val i = Intent(this,MainActivity::class.java)
            // CLEAR_TOP removes every activity above an existing MainActivity in the task, so back
            // navigation does not stack another copy of it.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
            // finish removes this screen even when MainActivity was not below it in the task.
            this.finish()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val i = Intent(this,MainActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
            this.finish()
            // Returning true marks the up action as handled, so the superclass does not process it
            // again.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
