/*
 * Text view that draws its text in the Roboto Light font read from the app's assets. Each
 * constructor finishes the superclass setup and then calls setupTypeface, which skips loading
 * while the view is shown in the layout editor.
 */
package com.talrira.pdm.text_style;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class RobotoLight extends AppCompatTextView {

    public RobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTypeface();
    }

    public final void setupTypeface() {
        // Edit mode is the layout preview, where the app's assets are not loaded.
        if (!isInEditMode()) {
            AssetManager assets = getContext().getAssets();
            Typeface createFromAsset = Typeface.createFromAsset(assets, "fonts/Roboto-Light.ttf");
            setTypeface(createFromAsset);
        }
    }

    public RobotoLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTypeface();
    }
}
