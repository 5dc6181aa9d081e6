/*
 * Stores a received string in HomeActivity.pendingString before starting a FeedbackTask that holds
 * the four strings and is executed with value.
 */
package com.talrira.pdm.activity

class ResultHandler(private val activity: HomeActivity, private val value: String?, private val first: String?, private val second: String?, private val third: String?, private val fourth: String?) : (String) -> Unit {

    override fun invoke(result: String) {
        activity.pendingString = result
        FeedbackTask(activity, first, second, third, fourth).execute(value)
    }
}
