package app.room.ui

import android.app.Activity
import android.os.Build
import androidx.emoji2.text.OooOOOO_2
import androidx.emoji2.text.OooOo00_2
import androidx.emoji2.text.OooOo_2
import app.font.FontResult
import app.room.ui2.RoomRunwayQueueRunnable
import app.trace.TraceUtil
import app.typeface.FontFileMapper
import app.typeface.TypefaceCreator
import app.ui3.ViewUtils
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.norrira.lite.room.ui.room.RoomRunwayUiController

/**
 * taskId selects the job and how payload is cast: 0 recreates an activity, 1 loads the emoji font,
 * 2 flushes the event queue, anything else updates the runway UI. A mismatched payload throws
 * ClassCastException.
 */
class DeferredTask(@JvmField val payload: Any, @JvmField val taskId: Int) : Runnable {

    override fun run() {
        when (this.taskId) {
            0 -> {
                val activity = this.payload as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    var recreated = true
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        recreated = false
                        // On API 26/27 the activity is relaunched through its main thread; otherwise recreate() is used
                        val isOreo = sdkInt == 26 || sdkInt == 27
                        // The reflective path needs a stop method; on 26/27 it also needs the
                        // relaunch method. Otherwise recreate() runs below.
                        val relaunchMethod = ActivityRecreateHelper.requestRelaunchMethod
                        if ((!isOreo || relaunchMethod != null) &&
                            (ActivityRecreateHelper.performStopActivity3ParamsMethod != null ||
                                ActivityRecreateHelper.performStopActivity2ParamsMethod != null)
                        ) {
                            try {
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRecreateHelper.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = ActivityRecreateHelper.RecreateLifecycleCallbacks(activity)
                                        // Registered before the relaunch or recreate call, so the
                                        // callbacks see the lifecycle events it causes.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = ActivityRecreateHelper.mainHandler
                                        handler.post(TokenRecordTask(callbacks, token))
                                        try {
                                            if (isOreo) {
                                                relaunchMethod.invoke(
                                                    activityThread, token, null, null, 0, false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            // Posted in finally, so unregistering is queued even
                                            // if the call throws, after the token task on the same
                                            // handler.
                                            handler.post(CallbacksUnregisterTask(application, callbacks))
                                        }
                                        // Only reached without an exception; any Throwable leaves
                                        // recreated false and falls back to recreate().
                                        recreated = true
                                    }
                                }
                            } catch (e: Throwable) {
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            1 -> {
                val loader = this.payload as OooOOOO_2.OooO0O0_2
                // With no receiver set there is nothing to deliver to, so the load is skipped;
                // checked under the same lock used for delivery.
                synchronized(loader.OooO0Oo) {
                    if (loader.OooO0oo == null) {
                        return
                    }
                }
                try {
                    val fontResult: FontResult = loader.OooO0Oo()
                    val resultCode = fontResult.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.OooO0Oo) {}
                    }
                    // Any non-zero code, including 2, becomes an error delivered by the catch
                    // below.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo = try {
                        // Each beginSection is paired with an endSection in finally, so trace
                        // sections stay balanced on failure; the inner one closes first.
                        TraceUtil.Impl.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceCreator.impl.createFromFontInfo(loader.OooO00o, arrayOf(fontResult), 0)
                        val buffer = FontFileMapper.mapFile(loader.OooO00o, fontResult.uri)
                        // A missing typeface or mapped buffer fails the whole load.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            TraceUtil.Impl.beginSection("EmojiCompat.MetadataRepo.create")
                            OooOo_2(typeface, OooOo00_2.OooO00o(buffer))
                        } finally {
                            TraceUtil.Impl.endSection()
                        }
                    } finally {
                        TraceUtil.Impl.endSection()
                    }
                    synchronized(loader.OooO0Oo) {
                        // The receiver may be cleared concurrently, so it is read again under the
                        // lock.
                        loader.OooO0oo?.OooO0O0(metadataRepo)
                    }
                    // Called on both the success and the failure path.
                    loader.OooO0O0()
                } catch (e: Throwable) {
                    synchronized(loader.OooO0Oo) {
                        loader.OooO0oo?.OooO00o(e)
                    }
                    loader.OooO0O0()
                }
            }
            2 -> {
                AppEventQueue.OooO0o0(this.payload as FlushReason)
            }
            else -> {
                val controller = this.payload as RoomRunwayUiController
                ViewUtils.setInvisible(controller.enterRunawayLayout)
                // The layout is hidden first; the queue resumes 200 ms later.
                controller.enterRunawayLayout.postDelayed(RoomRunwayQueueRunnable(controller), 200L)
            }
        }
    }
}
