/*
 * Receives the messaging token the splash screen fetched and, for action 26 only, saves it in
 * PrefManager; any other action ignores the token.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import prefs.PrefManager;

/**
 * 26: stores the messaging token the splash screen fetched.
 */
public final class SuccessListener implements OnSuccessListener<String> {
    private final PrefManager prefManager;
    private final int action;

    public SuccessListener(PrefManager prefManager, int action) {
        this.prefManager = prefManager;
        this.action = action;
    }

    @Override
    public void onSuccess(String token) {
        if (action == 26) {
            prefManager.setFcmToken(token);
        }
    }
}
