// Stand-in for cocos2d-x's ResizeLayout (the gift animation engine, not served by a registry
// here): the FrameLayout that holds the GL surface view.
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class ResizeLayout extends FrameLayout {

    public ResizeLayout(Context context) {
        super(context);
    }
}
