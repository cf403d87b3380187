/*
 * An image view that always switches itself to matrix scaling when built, so the drawable is
 * placed by its image matrix.
 */
package com.norrira.lite.app_base.picturepreview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class PicturePreview extends AppCompatImageView {

    public PicturePreview(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PicturePreview(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Calls the parent directly, so a subclass override of setScaleType does not run during
        // construction.
        super.setScaleType(ImageView.ScaleType.MATRIX);
    }

}
