/*
 * Turns a welcome-screen button press into the start of the login or registration activity. The
 * choice comes from the action code fixed at construction, and the listener keeps no other state.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talrira.pdm.activity.LoginActivity;
import com.talrira.pdm.activity.Auth.RegistrationActivity;

/**
 * Welcome screen buttons: 0 opens the login screen, 1 the registration form.
 */
public final class WelcomeClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int action;

    public WelcomeClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Any action code other than 0 or 1 matches no case, so the click starts nothing.
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, RegistrationActivity.class));
                break;
        }
    }
}
