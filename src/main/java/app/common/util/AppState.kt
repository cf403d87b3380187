/*
 * Process-wide holder for the application context, the most recently resumed activity, and an
 * integer connection state that ActivityLifecycleTracker updates.
 */
package app.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object AppState {

    /**
     * Must be assigned before any getter or the tracker reads it, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    var tag: String = ""

    /**
     * get() returns null once the activity has been collected.
     */
    var currentActivityRef: WeakReference<Activity?> = WeakReference(null)

    fun getCurrentActivity(): Activity? = currentActivityRef.get()

    /** The application context, for callers that ask for it as a function. */
    @JvmName("requireAppContext")
    fun getAppContext(): Context = appContext

    @JvmName("requireContext")
    fun getContext(): Context = appContext

    val connectionState = MutableLiveData<Int>()
}
