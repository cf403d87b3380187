// Stand-in for uCrop's BitmapCropCallback (uCrop is served by JitPack only, not Maven Central):
// the same two methods as the library's interface.
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {

    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
