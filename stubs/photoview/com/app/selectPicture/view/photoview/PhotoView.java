// Stand-in for the PhotoView library the app bundled under this package (not served by a registry
// here): a plain ImageView without zoom, so its scale is always 1.
package com.app.selectPicture.view.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getScale() {
        return 1f;
    }
}
