package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import prefs.PrefManager;

/**
 * 23: after the splash screen's fetch, copies the remote values that later screens read from the
 * preferences. A failed fetch still leaves the defaults to copy.
 */
public final class CompleteListener implements OnCompleteListener<Boolean> {
    static final String[] KEYS = {"package_values", "premiumPurchaseUrl"};
    private final PrefManager prefManager;
    private final FirebaseRemoteConfig remoteConfig;
    private final int action;

    public CompleteListener(PrefManager prefManager, FirebaseRemoteConfig remoteConfig, int action) {
        this.prefManager = prefManager;
        this.remoteConfig = remoteConfig;
        this.action = action;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (action != 23) {
            return;
        }
        for (String key : KEYS) {
            String value = remoteConfig.getString(key);
            if (!value.isEmpty()) {
                prefManager.editor.putString(key, value).apply();
            }
        }
    }
}
