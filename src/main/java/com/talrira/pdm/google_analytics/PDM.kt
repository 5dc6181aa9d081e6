package com.talrira.pdm.google_analytics

import android.app.Application
import android.content.Context

/**
 * The application. It keeps its context for the network layer and the messaging service, and loads
 * native-lib, whose key functions ApiConfig declares without loading the library itself.
 */
class PDM : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context

        fun applicationContext(): Context = appContext

        init {
            System.loadLibrary("native-lib")
        }
    }
}
