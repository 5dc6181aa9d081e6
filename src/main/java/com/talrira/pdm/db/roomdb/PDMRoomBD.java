/*
 * Keeps one lazily built Room database in the static INSTANCE, reached through
 * Companion.getDatabase, which uses double-checked locking on the volatile field so concurrent
 * first calls still build only one instance.
 */
package com.talrira.pdm.db.roomdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class PDMRoomBD extends RoomDatabase {
    private static volatile PDMRoomBD INSTANCE;
    public static final Companion Companion = new Companion();

    public abstract PDMDao pdmDao();

    public static final class Companion {
        public final PDMRoomBD getDatabase(final Context context) {
            if (INSTANCE == null) {
                synchronized (this) {
                    if (INSTANCE == null) {
                        // The application context is used so the singleton never holds on to a
                        // short-lived context such as an Activity.
                        INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                PDMRoomBD.class, "PDMRoomDB").build();
                    }
                }
            }
            return INSTANCE;
        }

        private Companion() {}
    }
}
