/*
 * Maps layout resource IDs and view tags to generated binding classes for the data-binding
 * runtime, and it covers only the activity_otp layout. The static lookup table turns the app-wide
 * layout ID into a local code. getDataBinder switches on that code and checks the root view's tag
 * before it builds the binding, and getLayoutId does the reverse lookup from tag to layout ID.
 * collectDependencies gives the runtime the base-adapters mapper so that mapper is consulted as
 * well.
 */
package com.talrira.pdm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityOtpBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYOTP = 1;

    /**
     * Keyed by R.layout ID. A missing key reads as 0, which getDataBinder treats as a layout it
     * does not handle and answers with null.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYOTP: {
                    if ("layout/activity_otp_0".equals(tag)) {
                        return new ActivityOtpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_otp_0".equals(tag) ? R.layout.activity_otp : 0;
    }
}
