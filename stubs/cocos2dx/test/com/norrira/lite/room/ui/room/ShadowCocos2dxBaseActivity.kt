package com.norrira.lite.room.ui.room

import com.app.base.base.activity.Cocos2dxBaseActivity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * Part of the cocos2d-x stand-in, compiled with the tests only (stubs/cocos2dx/test) and
 * registered for every Robolectric run (src/test/resources/robolectric.properties): the native
 * library is not loadable on the test JVM, so this answers the activity's one native call, the GL
 * context attributes (RGBA 8888, depth 24, stencil 8, no multisampling, as cocos2d-x asks by
 * default).
 */
@Implements(Cocos2dxBaseActivity::class)
class ShadowCocos2dxBaseActivity : ShadowActivity() {
    @Implementation
    protected fun getGLContextAttrs(): IntArray = intArrayOf(8, 8, 8, 8, 24, 8, 0)
}
