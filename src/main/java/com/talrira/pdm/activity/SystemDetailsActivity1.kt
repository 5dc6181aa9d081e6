/*
 * Shows a detail screen whose action bar title comes from the "name" extra of the launching
 * intent, along with the "id", "type" and "c_type" extras. Both the Up button and the hardware
 * Back key relaunch SystemListActivity with FLAG_ACTIVITY_CLEAR_TOP, pass id, name and type back,
 * and close this screen. On Android 5.0 to 7.x the night-mode bits are removed from the
 * configuration before it is applied.
 */
package com.talrira.pdm.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import prefs.PrefManager
import analytics.AnalyticsTracker as Analytics
import androidx.appcompat.app.AppCompatActivity
import com.talrira.pdm.R

class SystemDetailsActivity1 : AppCompatActivity() {
  var label = ""
  lateinit var prefManager: PrefManager
  /**
   * Defaults to 0 when the intent has no "c_type" extra.
   */
  var categoryType = 0
  var systemType: String? = null
  var diseaseId: String? = null
  var systemName: String? = null

  // Loads the 'native-lib' library when the activity is created
  init {
    System.loadLibrary("native-lib")
  }

  override fun applyOverrideConfiguration(
    config: Configuration
  ) {
    // Clears the night-mode bits on API 21 to 24.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
      // Keeps the UI type bits and zeroes the night bits: a UI mode of NIGHT_YES | TYPE_NORMAL
      // (0x21) becomes 0x01, which is night mode undefined.
      config.uiMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
    }
    // Must follow the change so the base class applies the edited configuration.
    super.applyOverrideConfiguration(config)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_system_details1)
    val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
    setSupportActionBar(toolbar)
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    supportActionBar!!.setDisplayShowHomeEnabled(true)

    prefManager = PrefManager(this)

    val extras = intent
    // Each extra is null when absent; the title below unwraps "name" with !!, so launching without
    // it throws.
    diseaseId = extras.getStringExtra("id")
    systemName = extras.getStringExtra("name")
    systemType = extras.getStringExtra("type")
    categoryType = extras.getIntExtra("c_type", 0)

    supportActionBar!!.setTitle("System : ${systemName!!}")

    // The stored values are read but not used
    systemName!!
    prefManager.getUserId()
    prefManager.getUserName()
    prefManager.getUserEmail()
    prefManager.getUserPhone()
    prefManager.getUserType()
  }


  override fun onOptionsItemSelected(
    item: MenuItem
  ): Boolean {
    val id = item.itemId
    if (id == android.R.id.home) {
      val intent = Intent(
          this,
          SystemListActivity::class.java
      )
      // CLEAR_TOP removes the activities above an existing list screen; "c_type" is not passed
      // back.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      intent.putExtra("id", diseaseId)
      intent.putExtra("name", systemName)
      intent.putExtra("type", systemType)
      startActivity(intent)
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onKeyDown(
    keyCode: Int, event: KeyEvent
  ): Boolean {
    // Returning true consumes the key, so the default Back handling does not run as well.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      val intent = Intent(this, SystemListActivity::class.java)
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      intent.putExtra("id", diseaseId)
      intent.putExtra("name", systemName)
      intent.putExtra("type", systemType)
      startActivity(intent)
      finish()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onResume() {
    super.onResume()
    Analytics.logScreen("Disease Details")
  }
}
