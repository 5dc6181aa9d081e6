/*
 * Posts the Runnable to the Handler's thread each time a Timer fires this task.
 */
package com.talrira.pdm.activity

import android.os.Handler
import java.util.TimerTask

class PostTask(private val handler: Handler, private val runnable: Runnable) : TimerTask() {
    override fun run() {
        handler.post(runnable)
    }
}
