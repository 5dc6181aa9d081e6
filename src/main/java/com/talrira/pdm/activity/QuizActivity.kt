package com.talrira.pdm.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.talrira.pdm.R

/**
 * Static screen with only a toolbar. Both back paths return to MainActivity.
 */
class QuizActivity : AppCompatActivity() {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_quiz)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.show()
        supportActionBar!!.setTitle("Quiz")
    }

    /**
     * Only key code 4 is intercepted; CLEAR_TOP reuses the MainActivity already in the back stack
     * and clears what is above it.
     */
    override fun onKeyDown(i: Int, keyEvent: KeyEvent): Boolean {
        if (i != 4) return super.onKeyDown(i, keyEvent)

        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        return true
    }

    /**
     * Ids other than 16908332 go to the superclass; this branch navigates.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != 16908332) {
            return super.onOptionsItemSelected(menuItem)
        }
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        return true
    }
}
