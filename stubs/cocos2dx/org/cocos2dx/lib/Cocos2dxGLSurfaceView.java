// Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (the gift animation engine, not served by a
// registry here): a GLSurfaceView that never starts a GL thread: a queued event runs at once on
// the caller's thread; pause/resume do nothing.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    public static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;

    private Cocos2dxRenderer renderer;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        mCocos2dxGLSurfaceView = this;
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        // cocos2d-x also passes it to setRenderer; here it is only stored, so it never draws.
        this.renderer = renderer;
    }

    @Override
    public void queueEvent(Runnable r) {
        r.run();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
