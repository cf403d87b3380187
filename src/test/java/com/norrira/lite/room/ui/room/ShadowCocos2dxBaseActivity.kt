package com.norrira.lite.room.ui.room

import com.app.base.base.activity.Cocos2dxBaseActivity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * Test stand-in for the cocos2d-x native library (not loadable on the test JVM): it answers the
 * activity's one native call, the GL context attributes (RGBA 8888, depth 24, stencil 8, no
 * multisampling, as cocos2d-x asks by default).
 */
@Implements(Cocos2dxBaseActivity::class)
class ShadowCocos2dxBaseActivity : ShadowActivity() {
    @Implementation
    protected fun getGLContextAttrs(): IntArray = intArrayOf(8, 8, 8, 8, 24, 8, 0)
}
