/*
 * Entry screen that offers login and registration, and skips straight to HomeActivity when the PDM
 * preferences record a completed registration. onCreate wires both buttons to
 * WelcomeClickListener, which tells them apart by index: 0 for login and 1 for register. It then
 * reads the flag.
 */
package com.talrira.pdm.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.talrira.pdm.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import listeners.WelcomeClickListener;

public final class WelcomeActivity extends AppCompatActivity {
    public static final int PRIVATE_MODE = 0;
    public AppCompatButton registerButton;
    public Boolean registered;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_welcome);
        this.registerButton = (AppCompatButton) findViewById(R.id.btn_register);
        AppCompatButton appCompatButton = (AppCompatButton) findViewById(R.id.btn_login);
        // Throws if the layout lacks either button, so a layout mismatch fails here rather than at
        // the first click.
        Intrinsics.checkNotNull(appCompatButton);
        appCompatButton.setOnClickListener(new WelcomeClickListener(this, 0));
        AppCompatButton appCompatButton2 = this.registerButton;
        Intrinsics.checkNotNull(appCompatButton2);
        appCompatButton2.setOnClickListener(new WelcomeClickListener(this, 1));
        SharedPreferences sharedPreferences = getSharedPreferences("PDM", PRIVATE_MODE);
        if (sharedPreferences != null) {
            // A missing register key reads as false and keeps the user on this screen. When the
            // flag is true, the activity finishes after starting HomeActivity, so pressing back
            // does not return to it.
            this.registered = Boolean.valueOf(sharedPreferences.getBoolean("register", false));
            Boolean loggedValue = this.registered;
            Intrinsics.checkNotNull(loggedValue);
            Log.i("register data", "" + loggedValue.booleanValue());
            Boolean bool = this.registered;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            }
        }
    }

    public WelcomeActivity() {
        new LinkedHashMap<>();
    }
}
