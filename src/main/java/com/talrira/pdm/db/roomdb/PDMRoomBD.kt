package com.talrira.pdm.db.roomdb

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

abstract class PDMRoomBD : RoomDatabase() {

    abstract fun pdmDao(): PDMDao

    companion object {
        @Volatile
        private var INSTANCE: PDMRoomBD? = null

        fun getDatabase(context: Context): PDMRoomBD {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        // The application context is kept rather than the caller's, so the one
                        // shared database does not hold on to an Activity or Service. Every caller
                        // gets the same file, named PDMRoomDB.
                        INSTANCE = Room.databaseBuilder(context.applicationContext,
                                PDMRoomBD::class.java, "PDMRoomDB").build()
                    }
                }
            }
            return INSTANCE!!
        }
    }
}
