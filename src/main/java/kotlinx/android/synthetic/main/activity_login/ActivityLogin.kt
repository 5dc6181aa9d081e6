/*
 * Finds the login screen's progress bar by id on each read.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.ProgressBar
import com.talrira.pdm.R

val Activity.login_spinnkit: ProgressBar get() = findViewById(R.id.login_spinnkit)
