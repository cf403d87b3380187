// Stand-in for uCrop's GestureCropImageView (uCrop is served by JitPack only, not Maven Central):
// a plain ImageView with the members the app calls. It crops nothing: cropAndSaveImage reports a
// failure to its callback.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

public class GestureCropImageView extends ImageView {

    public GestureCropImageView(Context context) {
        super(context);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getTargetAspectRatio() {
        return 0f;
    }

    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality,
                                 BitmapCropCallback cropCallback) {
        // Fails at once, while uCrop crops the image in a background task and then calls
        // onBitmapCropped.
        if (cropCallback != null) {
            cropCallback.onCropFailure(new UnsupportedOperationException("uCrop stand-in"));
        }
    }
}
