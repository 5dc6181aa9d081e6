/*
 * Start-up screen that prepares push messaging and remote configuration, then hands off after a
 * fixed delay. onCreate requests the messaging token, configures remote config, builds its
 * defaults from an XML resource and starts a fetch-and-activate. It then schedules a DelayedStep
 * three seconds later on the activity's handler. onDestroy clears that shared handler so the
 * delayed step cannot run once the activity is gone.
 */
package com.talrira.pdm.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import tasks.DelayedStep;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.talrira.pdm.R;

import helpers.AppHelper;

import prefs.PrefManager;

import analytics.AnalyticsTracker;

import listeners.CompleteListener;
import listeners.SuccessListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SplashActivity extends AppCompatActivity {
    public static final int PRIVATE_MODE = 0;
    public Handler handler = new Handler();
    public SplashActivity splashActivity;

    public SplashActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // Both preference files are opened and an editor is requested for each, but nothing is
        // written here. The checks only assert that the calls returned non-null.
        SharedPreferences sharedPreferences = getSharedPreferences("PDM", PRIVATE_MODE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "_context.getSharedPrefer…(PREF_NAME, PRIVATE_MODE)");
        Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "pref.edit()");
        SharedPreferences sharedPreferences2 = getSharedPreferences("MIMS", PRIVATE_MODE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "_context.getSharedPrefer…S_PREF_NAME,PRIVATE_MODE)");
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2.edit(), "MIMS_PREF.edit()");
        new AppHelper();
        // Token retrieval is asynchronous, and SuccessListener receives the token together with a
        // PrefManager for this activity. If the request fails to start, the error is only printed
        // and start-up continues.
        try {
            Log.e("FCM", "FCM Inited");
            PrefManager fcmPrefManager = new PrefManager(this);
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.getToken().addOnSuccessListener(new SuccessListener(fcmPrefManager, 26));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("REMOTE", "Remote Config Inited");

        Context context = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "context.applicationContext");
        PrefManager prefManager = new PrefManager(context);

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

         Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");


        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Remote values may be fetched from the server at most once every 60 seconds. Calls to
        // fetchAndActivate within that window are served from the cached values.
        builder.setMinimumFetchIntervalInSeconds(60);

        FirebaseRemoteConfigSettings settings = builder.build();


        remoteConfig.setConfigSettingsAsync(settings);


        Context context_ = context;

        // Collects defaults from the XML as key-to-value strings. For example, an entry element
        // holding a key element with text k and a value element with text v yields k mapped to v.
        HashMap<String, Object> remoteConfig1 = new HashMap<>();

            try {
                Resources resources = context_.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {


                        XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);

                        String key = null;
                        String currentTag = null;
                        String tag = null;
                        // Walks the parser events and stores text as the pending key or value,
                        // depending on the open tag. Closing an entry stores the pair only if both
                        // parts were seen. Both parts are then cleared, so an entry missing its
                        // key or value cannot borrow one from the previous entry.
                        for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                            if (eventType == XmlPullParser.START_TAG) {
                                currentTag = xml.getName();
                            } else if (eventType == XmlPullParser.END_TAG) {
                                if (xml.getName().equals("entry")) {
                                    if (key == null || tag == null) {
                                        Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                    } else {
                                        remoteConfig1.put(key, tag);
                                    }
                                    key = null;
                                    tag = null;
                                }
                                currentTag = null;
                            } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                                int c = -1;
                                // The hash comparison narrows the tag name and equals then
                                // confirms it. c becomes 0 for key and 1 for value; for any other
                                // tag it stays -1, and that tag's text is logged and ignored.
                                int hashCode = currentTag.hashCode();
                                if (hashCode != 106079) {
                                    if (hashCode == 111972721 && currentTag.equals("value")) {
                                        c = 1;
                                    }
                                } else if (currentTag.equals("key")) {
                                    c = 0;
                                }
                                if (c != 0) {
                                    if (c != 1) {
                                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                    } else {
                                        tag = xml.getText();
                                    }
                                } else {
                                    key = xml.getText();
                                }

                            }


                        }

                    }
                } catch(XmlPullParserException | IOException e)
                {
                    // A parse error stops the reading but does not stop start-up. The pairs
                    // collected before the error are still applied as defaults below.
                    Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);

                }

                remoteConfig.setDefaultsAsync(remoteConfig1);

                // Registered with the activity, so the listener is dropped if the activity stops
                // before the fetch finishes. CompleteListener gets the PrefManager and the remote
                // config instance to act on the result.
                remoteConfig.fetchAndActivate().addOnCompleteListener(this, new CompleteListener(prefManager, remoteConfig, 23));


        this.splashActivity = this;
        // Runs the DelayedStep after 3000 ms on the handler's thread, unless onDestroy clears the
        // handler first.
        this.handler.postDelayed(new DelayedStep(this, 16), 3000);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.trackScreen("Splash");
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed step
        // posted in onCreate.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
