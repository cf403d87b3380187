package app.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object AppState {

    lateinit var appContext: Context

    var tag: String = ""

    var currentActivityRef: WeakReference<Activity?> = WeakReference(null)

    fun getCurrentActivity(): Activity? = currentActivityRef.get()

    val connectionState = MutableLiveData<Int>()
}
