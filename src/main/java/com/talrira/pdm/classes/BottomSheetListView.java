package com.talrira.pdm.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import java.util.LinkedHashMap;

public final class BottomSheetListView extends ListView {

    // Always intercepts, so every touch reaches this list's onTouchEvent.
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    // While the list is scrolled away from its top, the parent may not take over the gesture.
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        boolean forceTouchEvent = false;
        // With no rows laid out there is nothing to scroll, so the parent keeps the gesture.
        if (this.getChildCount() > 0) {
            // The list is away from its top when the first visible row is not row 0, or row 0 is
            // partly scrolled off.
            boolean canScrollUp = (this.getFirstVisiblePosition() != 0 || this.getChildAt(0).getTop() != 0);
            boolean canScrollDown = canScrollUp ? this.getLastVisiblePosition() == this.getChildCount() : false;
            forceTouchEvent = canScrollUp || canScrollDown;
        }

        if (forceTouchEvent) {
            this.getParent().requestDisallowInterceptTouchEvent(true);
        }

        // The list still handles the scroll itself, whether or not the parent was blocked.
        return super.onTouchEvent(ev);
    }

    public BottomSheetListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap<>();
    }
}
