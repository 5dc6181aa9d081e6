package com.talrira.pdm.custom_list_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import java.util.LinkedHashMap;

public final class NonScrollListView extends ListView {

    // Measures with an unbounded height so every row is laid out and the list itself does not scroll.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so the height is capped only by the
        // largest size a spec can hold.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, Integer.MIN_VALUE));

        // Writing the measured height back makes the parent size this view to fit all rows.
        this.getLayoutParams().height = this.getMeasuredHeight();
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new LinkedHashMap<>();
    }
}
