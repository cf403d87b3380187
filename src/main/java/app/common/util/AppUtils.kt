/*
 * App-wide state held in a Kotlin object for the life of the process.
 */
package app.common.util

import android.app.Application
import androidx.lifecycle.MutableLiveData

/**
 * The running Application, stored by startup.ContextInstaller before onCreate, and whether the
 * app's UI has left the screen (2 once BaseApp.onTrimMemory reports TRIM_MEMORY_UI_HIDDEN).
 */
object AppUtils {

    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var appInstance: Application

    val isBackGround = MutableLiveData<Int>()
}
