/*
 * Text view that draws with the Font Awesome typeface loaded from the app assets; both
 * constructors apply it right after the parent is set up.
 */
package com.talrira.pdm;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.LinkedHashMap;

public final class FontAwesomeTextView extends AppCompatTextView {
    public FontAwesomeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap();
        applyTypeface();
    }

    public final void applyTypeface() {
        // Skipped when the view is rendered in the layout editor, so previews use the default
        // typeface. Outside the editor, each new instance reads the font file again.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/fontawesome-webfont.ttf"));
        }
    }

    public FontAwesomeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new LinkedHashMap();
        applyTypeface();
    }
}
