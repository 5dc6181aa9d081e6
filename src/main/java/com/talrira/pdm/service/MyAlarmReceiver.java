/*
 * Broadcast receiver whose onReceive is empty, so any delivered broadcast is accepted and ignored.
 */
package com.talrira.pdm.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class MyAlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
