/*
 * Text view fixed to the Roboto Regular font from the app's assets. Each constructor runs the
 * superclass setup first, then replaces the typeface, except while the view is in the layout
 * editor's edit mode.
 */
package com.talrira.pdm.text_style;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class RobotoRegular extends AppCompatTextView {

    public RobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in layout preview. Both constructors apply the font.
        if (!this.isInEditMode()) {
            Typeface typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Roboto-Regular.ttf");
            this.setTypeface(typeface);
        }
    }

    public RobotoRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These steps repeat the two-argument constructor, so a new font path has to be set in
        // both constructors.
        if (!this.isInEditMode()) {
            Typeface typeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/Roboto-Regular.ttf");
            this.setTypeface(typeface);
        }
    }
}
