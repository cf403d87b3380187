/*
 * Hosts a Cocos2d-x GL surface inside an activity and connects it to a gift player. Construction
 * loads the native library named in the app's manifest metadata. onCreate reads the GL attributes
 * from native code, then builds the view tree, renderer, gift queue and gift listener in init.
 * onResume and onPause pass through to the surface view. onDestroy undoes init: it empties the
 * layout, stops the gift queue, drops the static surface and activity references, and unregisters
 * the listener under the same lock that was used to register it.
 */
package com.app.base.base.activity

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import com.norrira.lite.app_base.base.YLBaseActivity
import eventregistry.GiftEventRegistry
import giftevent.GiftEventListener
import app.gift.queue.GiftPlayQueue
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxRenderer
import org.cocos2dx.lib.ResizeLayout
import org.cocos2dx.lib.out.gift.YLGiftController
import util.YLUtils

open class Cocos2dxBaseActivity : YLBaseActivity() {
    /**
     * Built with the activity; init hands it to the gift queue together with the GL view.
     */
    @JvmField
    val giftController = YLGiftController()
    /**
     * Set only in init; onDestroy checks isInitialized so it does not throw if init never ran.
     */
    lateinit var giftQueue: GiftPlayQueue
    lateinit var mFrameLayout: ResizeLayout
    /**
     * Seven values from native code, laid out as listed on getGLContextAttrs.
     */
    lateinit var mGLContextAttrs: IntArray

    /**
     * The Cocos2dxGLSurFaceView.
     */
    @JvmField
    var glSurfaceView: Cocos2dxGLSurfaceView? = null

    /**
     * Runs at construction, before onCreate, so the library behind getGLContextAttrs is loaded
     * before onCreate calls it. Failures such as a missing metaData bundle are caught and only
     * printed.
     */
    init {
        try {
            val ai = YLUtils.context.packageManager
                .getApplicationInfo(
                    YLUtils.context.packageName,
                    PackageManager.GET_META_DATA
                )
            val libName = ai.metaData.getString("android.app.lib_name")
            System.loadLibrary(libName ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede init, which reads index 3 and passes the array to GlConfigChooser, whose
        // chooseConfig reads indices 0 through 6.
        mGLContextAttrs = getGLContextAttrs()
        init()
    }

    override fun onResume() {
        super.onResume()
        // The safe call covers the time before init and after onDestroy, when the view is null.
        glSurfaceView?.onResume()
    }

    final override fun onPause() {
        super.onPause()
        glSurfaceView?.onPause()
    }

    override fun onDestroy() {
        val nMgr =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancels every notification this app has posted, not just ones from this screen.
        nMgr.cancelAll()
        if (::mFrameLayout.isInitialized) {
            mFrameLayout.removeAllViews()
        }
        if (::giftQueue.isInitialized) {
            giftQueue.exitAndClearGifts()
        }
        // The static view reference is cleared only when this activity had created a view.
        if (glSurfaceView != null) {
            Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView = null
        }
        glSurfaceView = null
        Cocos2dxHelper.sActivity = null
        val registry = GiftEventRegistry.getInstance()
        // Same lock as the registration in init, so the map is not read and changed at once.
        synchronized(GiftEventRegistry::class.java) {
            // Removal is by key alone, so whichever listener is stored under it now is dropped.
            registry.listeners?.remove("key_gift_event")
        }
        super.onDestroy()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, Data: Intent?) {
        // Every listener registered with Cocos2dxHelper sees the result before the superclass
        // does.
        for (listener in Cocos2dxHelper.onActivityResultListeners) {
            listener.onActivityResult(requestCode, resultCode, Data)
        }
        super.onActivityResult(requestCode, resultCode, Data)
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home or up button closes the activity and consumes the event; other items go to the
        // superclass.
        return if (id == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Get the gl context attributes of surface.
     * mGLContextAttrs[0] -> r
     * mGLContextAttrs[1] -> g
     * mGLContextAttrs[2] -> b
     * mGLContextAttrs[3] -> a
     * mGLContextAttrs[4] -> depth bits
     * mGLContextAttrs[5] -> stencil bits
     * mGLContextAttrs[6] -> multisample count
     * @return  the gl attributes
     */
    private external fun getGLContextAttrs(): IntArray

    /**
     * GlConfigChooser
     * EGL config chooser
     * @property attrs config attributes
     * @property renderableType config renderable type
     */
    class GlConfigChooser(@JvmField val attrs: IntArray) : GLSurfaceView.EGLConfigChooser {
        @JvmField
        val renderableType = 4

        /**
         * Choose config.
         * Try to find a config with the attributes we want.
         * Progressively loosen our requirements if we fail to find an exact
         * match.
         * @param egl the EGL10
         * @param display the EGLDisplay
         * @return the EGLConfig
         */
        override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig? {
            // Try exactly what is requested by the user
            val configAttrs = arrayOf(
                // RGBA
                intArrayOf(
                    EGL10.EGL_RED_SIZE,
                    attrs[0],
                    EGL10.EGL_GREEN_SIZE,
                    attrs[1],
                    EGL10.EGL_BLUE_SIZE,
                    attrs[2],
                    EGL10.EGL_ALPHA_SIZE,
                    attrs[3],
                    EGL10.EGL_DEPTH_SIZE,
                    attrs[4],
                    EGL10.EGL_STENCIL_SIZE,
                    attrs[5],
                    EGL10.EGL_SAMPLE_BUFFERS,
                    if (attrs[6] > 0) 1 else 0,
                    EGL10.EGL_SAMPLES,
                    attrs[6],
                    EGL10.EGL_RENDERABLE_TYPE,
                    renderableType,
                    EGL10.EGL_NONE
                ),
                // Lower the depth size to 16 if 24 or more was requested
                intArrayOf(
                    EGL10.EGL_RED_SIZE,
                    attrs[0],
                    EGL10.EGL_GREEN_SIZE,
                    attrs[1],
                    EGL10.EGL_BLUE_SIZE,
                    attrs[2],
                    EGL10.EGL_ALPHA_SIZE,
                    attrs[3],
                    EGL10.EGL_DEPTH_SIZE,
                    if (attrs[4] < 24) attrs[4] else 16,
                    EGL10.EGL_STENCIL_SIZE,
                    attrs[5],
                    EGL10.EGL_SAMPLE_BUFFERS,
                    if (attrs[6] > 0) 1 else 0,
                    EGL10.EGL_SAMPLES,
                    attrs[6],
                    EGL10.EGL_RENDERABLE_TYPE,
                    renderableType,
                    EGL10.EGL_NONE
                ),
                // Lower the depth size and disable multisampling
                intArrayOf(
                    EGL10.EGL_RED_SIZE,
                    attrs[0],
                    EGL10.EGL_GREEN_SIZE,
                    attrs[1],
                    EGL10.EGL_BLUE_SIZE,
                    attrs[2],
                    EGL10.EGL_ALPHA_SIZE,
                    attrs[3],
                    EGL10.EGL_DEPTH_SIZE,
                    if (attrs[4] < 24) attrs[4] else 16,
                    EGL10.EGL_STENCIL_SIZE,
                    attrs[5],
                    EGL10.EGL_SAMPLE_BUFFERS,
                    0,
                    EGL10.EGL_SAMPLES,
                    0,
                    EGL10.EGL_RENDERABLE_TYPE,
                    renderableType,
                    EGL10.EGL_NONE
                ),
                // Last resort: only the renderable type
                intArrayOf(
                    EGL10.EGL_RENDERABLE_TYPE,
                    renderableType,
                    EGL10.EGL_NONE
                )
            )
            // Tries the four sets in order and returns the first config EGL finds, or null if none
            // match. For example, with attrs 8,8,8,8,24,8,4 the first set asks for depth 24 with 4
            // samples, the second for depth 16 with 4 samples, the third for depth 16 without
            // multisampling, and the last only for the renderable type. A requested depth below 24
            // is kept as is.
            for (config in configAttrs) {
                val outCfg = arrayOfNulls<EGLConfig>(1)
                val outNum = IntArray(1)
                // A true return alone is not enough; the count and the slot must both show a
                // config.
                if (egl.eglChooseConfig(
                        display, config, outCfg, 1, outNum
                    ) && outNum[0] > 0 && outCfg[0] != null
                ) {
                    return outCfg[0]
                }
            }
            return null
        }
    }

    fun init() {
        val frameLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mFrameLayout = ResizeLayout(this)
        mFrameLayout.setLayoutParams(frameLayoutParams)
        val glView = Cocos2dxGLSurfaceView(this)
        // Translucent format only when the requested alpha size is above zero.
        if (mGLContextAttrs[3] > 0) glView.holder.setFormat(PixelFormat.TRANSLUCENT)
        glView.setEGLConfigChooser(GlConfigChooser(mGLContextAttrs))
        glView.setFocusableInTouchMode(true)
        // Puts the surface above the activity's window, where its translucent pixels show the
        // views below.
        glView.setZOrderOnTop(true)
        // GLSurfaceView accepts a config chooser only before setRenderer is called.
        glView.setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        glView.holder.setFormat(PixelFormat.TRANSLUCENT)
        this.glSurfaceView = glView
        // Asks to keep the EGL context across onPause and onResume, where the device permits.
        glSurfaceView!!.preserveEGLContextOnPause = true
        mFrameLayout.addView(glSurfaceView)
        if (glSurfaceView != null) {
            glSurfaceView!!.setCocos2dxRenderer(Cocos2dxRenderer())
        }
        Cocos2dxHelper.init(this)
        // The queue shares giftController and this same view; onDestroy stops it through
        // exitAndClearGifts.
        giftQueue = GiftPlayQueue(giftController, glSurfaceView)
        // Register this activity as the gift event listener
        val registry = GiftEventRegistry.getInstance()
        val listener = GiftEventListener(this)
        synchronized(GiftEventRegistry::class.java) {
            // Creating the map inside the lock keeps a concurrent init from replacing a map
            // another thread has just filled.
            if (registry.listeners == null) {
                registry.listeners = HashMap()
            }
            // Replaces any listener stored under this key before.
            registry.listeners?.put("key_gift_event", listener)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
