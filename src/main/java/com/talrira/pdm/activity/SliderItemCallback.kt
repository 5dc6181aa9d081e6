/*
 * Handles the value-added content fetched for the generic. It posts the slider popup only when the
 * content's start and expiry dates are present and the current time is inside that window. In
 * every other case (no content, a missing date or a time outside the window) it posts the screen's
 * UI update and loads the banner instead.
 */
package com.talrira.pdm.activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talrira.pdm.retrofit.models.allModels.valueAddedContent.ValueAddedContentModel
import dates.DateParser
import tasks.DelayedPopupTask

internal class SliderItemCallback(private val show: DrugDetailsForGenericShow) : (Boolean, ValueAddedContentModel?) -> Unit {
    override fun invoke(boolean: Boolean, valueAddedContentModel: ValueAddedContentModel?) {
        if(valueAddedContentModel != null){
            if(valueAddedContentModel.start_from != null && valueAddedContentModel.expiry_date != null) {
                // An unparseable date counts as outside the window.
                if (System.currentTimeMillis() >= (DateParser.toMillis(valueAddedContentModel.start_from!!) ?: Long.MAX_VALUE) &&
                    System.currentTimeMillis() <= (DateParser.toMillis(
                        valueAddedContentModel.expiry_date!!
                    ) ?: Long.MIN_VALUE)
                ) {
                    // The popup task runs on the main looper, since this callback may be invoked
                    // off the main thread.
                    Handler(Looper.getMainLooper()).post(DelayedPopupTask(show, valueAddedContentModel, 12))
                } else {
                    DrugDetailsForGenericShow.postUiUpdate(show)
                    show.loadBanner()
                    Log.d(
                        "DrugDetailsForGeneric",
                        "Slider item has expired: CD-> ${System.currentTimeMillis()} ST-> ${DateParser.toMillis(valueAddedContentModel.start_from!!)}:: ET -> ${DateParser.toMillis(valueAddedContentModel.expiry_date!!)}"
                    )
                }
            }else{
                DrugDetailsForGenericShow.postUiUpdate(show);
                show.loadBanner()
                Log.d("slider", "Start or expire date is null -> start -> ${valueAddedContentModel.start_from}:: expire -> ${valueAddedContentModel.expiry_date} ")
            }
        }else{
            DrugDetailsForGenericShow.postUiUpdate(show)
            show.loadBanner()
            Log.d("DrugDetailsForGeneric", "Slider item is null")
        }
    }

}
