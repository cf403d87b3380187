// Stand-in for uCrop's UCropActivity (uCrop is served by JitPack only, not Maven Central): the
// fields and result methods the app's crop handlers read, open to them as in the app's own copy
// of the screen. It shows no crop UI.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import android.app.Activity;

import com.yalantis.ucrop.view.GestureCropImageView;

public class UCropActivity extends Activity {

    public GestureCropImageView mGestureCropImageView;
    public View mBlockingView;
    public Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
    public int mCompressQuality = 90;

    public void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY,
                             int imageWidth, int imageHeight) {
        // Puts only the output Uri, while uCrop also puts the aspect ratio, offsets, width and
        // height in the result.
        setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", uri));
    }

    public void setResultError(Throwable throwable) {
        setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }
}
