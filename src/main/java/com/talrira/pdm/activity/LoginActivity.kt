/*
 * Shows the login screen, or skips it when the "register" flag in the "PDM" preferences is already
 * true by opening HomeActivity and closing. Otherwise the email field is validated as the user
 * types, and all three buttons share one click listener class that chooses its behaviour by an
 * action code. A login tap validates both fields, copies them into loginBodyModel, starts
 * WebService.callLoginAPI with a LoginCallback, and swaps the button for a spinner. Without an
 * active network a dialog warns the user but leaves the screen usable.
 */
package com.talrira.pdm.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import prefs.PrefManager
import analytics.AnalyticsTracker as Analytics
import app.shared.core.api.LoginCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.talrira.pdm.R
import com.talrira.pdm.activity.Auth.RegistrationActivity
import com.talrira.pdm.api.ServerSettings
import com.talrira.pdm.retrofit.apis.WebService
import com.talrira.pdm.retrofit.models.body.LoginBodyModel
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : AppCompatActivity() {

  // Hold the last text read by checkEmail and checkPassword; each check overwrites them.
  var email: String? = null
  var password: String? = null

  lateinit var prefManager: PrefManager
  // Created once in onCreate and reused for every login attempt; each login tap overwrites id and
  // password before the call.
  lateinit var loginBodyModel: LoginBodyModel
  private var emailField: EditText? = null
  private var passwordField: EditText? = null
  private var loginButton: Button? = null
  private var signupButton: Button? = null
  private var resetButton: Button? = null
  private lateinit var scrollView: ScrollView
  // Stays null until onCreate reads the stored flag.
  var registered: Boolean? = null
  var pending = false

  // Loads the 'native-lib' library when the activity is created
  init {
    System.loadLibrary("native-lib")
  }


  /**
   * onCreate - setup login page
   * @param savedInstanceState
   *
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_login)

    prefManager = PrefManager(this)
    loginBodyModel = LoginBodyModel()

    // A missing "register" key reads as false, so a first launch stays on the login screen.
    val preferences = getSharedPreferences(
        "PDM", Context.MODE_PRIVATE
    )
    if (preferences != null) {
      registered = preferences.getBoolean("register", false)
      Log.i("register data",registered!!.toString()+"")
      // The spinner drawable is set before the early return; it stays hidden until a login tap
      // shows it.
      login_spinnkit.indeterminateDrawable =
          IndeterminateDrawable.createCircularDrawable(this, CircularProgressIndicatorSpec(this, null))
      // finish() doesn't end onCreate by itself, so it returns here before views and listeners
      // are set up on an activity that is already closing.
      if (registered!!) {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
        return
      }
    }

    //Find views
    scrollView = findViewById<View>(R.id.coordinatorLayout) as ScrollView
    // The fields are nullable, but the code below unwraps them with !!, so the layout must contain
    // every one of these ids.
    emailField = findViewById(R.id.et_email)
    passwordField = findViewById(R.id.et_password)
    loginButton = findViewById(R.id.btn_login)
    signupButton = findViewById(R.id.link_signup)
    resetButton = findViewById(R.id.link_reset)


    //Add listeners to edit text field
    emailField!!.addTextChangedListener(
        FieldTextWatcher(
            emailField
        )
    )

    //Add listeners to buttons
    loginButton!!.setOnClickListener(
        ButtonClickListener(
            this, 0
        )
    )
    // Action codes: 0 is login, 1 is signup, 2 is password reset.
    signupButton!!.setOnClickListener(
        ButtonClickListener(
            this, 1
        )
    )
    resetButton!!.setOnClickListener(
        ButtonClickListener(
            this, 2
        )
    )

    //Show alert dialog if there is not internet connection
    val connectionManager =
        applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo means there is no default network; the dialog only warns and does
    // not block login.
    if (connectionManager.activeNetworkInfo == null) {
      val builder = AlertDialog.Builder(this)
      builder.setTitle("No Internet Connection")
      builder.setMessage("Please Connect to INTERNET and Log in.")
      // Cancel only closes the dialog; Settings opens the system wireless settings.
      builder.setNegativeButton("Cancel", DismissClickListener)
      builder.setPositiveButton("Settings", DialogInterface.OnClickListener { _, _ ->
        startActivity(Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS))
      })
      builder.show()
    }
  }

  /**
   * onActivityResult - finish when request 0 returns RESULT_OK
   * @param requestCode
   * @param resultCode
   * @param data
   */
  override fun onActivityResult(
    requestCode: Int, resultCode: Int, data: Intent?
  ) {
    // Only request code 0 with RESULT_OK closes this screen; other codes and results are ignored.
    when (requestCode) {
      0 -> if (resultCode == Activity.RESULT_OK) {
        finish()
      }
    }
  }

  /**
   * onResume - log the screen to analytics
   */
  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back from the settings screen logs the screen again.
    Analytics.logScreen("Login")
  }

  /**
   * TextWatcher for edit text field
   * @param view
   */
  internal inner class FieldTextWatcher(private val view: View?) : TextWatcher {
    override fun beforeTextChanged(
      s: CharSequence, start: Int, count: Int, after: Int
    ) {
    }

    override fun onTextChanged(
      s: CharSequence, start: Int, before: Int, count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable) {
      // Dispatches on the watched view's id; any other id does nothing, and a null view throws.
      when (view!!.id) {
        R.id.et_email -> checkEmail()
        R.id.et_password -> checkPassword()
      }
    }
  }

  /**
   * onClickListener for buttons
   * @param action
   * @param context
   */
  internal class ButtonClickListener(
    //Context
    private val context: LoginActivity, private val action: Int
  ) : View.OnClickListener {

    /**
     * An action value other than 0, 1 or 2 makes the click do nothing.
     */
    override fun onClick(v: View) {
      when (action) {
      //Login button
        0 -> {
          Log.d("pdm","Login")
          // && short-circuits: when the email fails, checkPassword is not run, so only the email
          // error is shown and focused.
          if (context.checkEmail() && context.checkPassword()) {
            with(context.loginBodyModel) {
              id = context.emailField!!.text.toString()
              password = context.passwordField!!.text.toString()
            }
            Log.e(
                "Login", "Email: "
                + context.loginBodyModel.id
            )
            WebService.callLoginAPI(
                context.loginBodyModel, LoginCallback(context)
            )
            // Hiding the button right after the request starts stops a second tap from sending a
            // second request while the spinner shows.
            context.loginButton?.visibility = View.GONE
            context.login_spinnkit.visibility = View.VISIBLE
          }
        }
      //Signup button
        1 -> {
          val intent = Intent(
              context,
              RegistrationActivity::class.java
          )
          context.startActivity(intent)
          // Finishing here means Back from registration does not return to this screen.
          context.finish()
        }
      //Reset button
        2 -> try {
          // The path is appended directly, so baseUrl() needs a trailing slash for the two parts
          // to join.
          val link = Uri.parse(
              ServerSettings.baseUrl() + "password/reset"
          )
          val reset = Intent(
              Intent.ACTION_VIEW, link
          )
          // Failures such as having no app that can view the link are caught and only printed.
          context.startActivity(reset)
        } catch (ex: Exception) {
          ex.printStackTrace()
        }

      }
    }

  }

  /**
   * Validate email and set error message
   * @return boolean based on field check
   */
  private fun checkEmail(): Boolean {
    email = emailField!!.text.toString()
    if (email!!.isNotEmpty() && !TextUtils
            .isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    ) {
      return true
    } else {
      emailField!!.error = "Enter your email address"
      // The keyboard is forced visible only when the field actually takes focus.
      if (emailField!!.requestFocus()) {
        this.window
            .setSoftInputMode(
                WindowManager
                    .LayoutParams
                    .SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
      }
      return false
    }
  }

  /**
   * Validate password
   * @return boolean based on field check
   */
  private fun checkPassword(): Boolean {
    // Only an empty password returns false; a password under 8 characters gets a message on the
    // field.
    password = passwordField!!.text.toString()
    if (password!!.isEmpty()) {
      passwordField!!.error = "Enter your password"
      if (passwordField!!.requestFocus()) {
        this.window
            .setSoftInputMode(
                WindowManager
                    .LayoutParams
                    .SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
      }
      return false
    } else if (password!!.length < 8) {
      passwordField!!.error = "Password must have at least 8 digits"
    }
    return true
  }

  /**
   * DismissListener - dismiss dialog
   *
   */
  private object DismissClickListener : DialogInterface.OnClickListener {
    /**
     * Shared by the no-connection dialog's Cancel button.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
      dialog.dismiss()
    }
  }

  companion object
}
