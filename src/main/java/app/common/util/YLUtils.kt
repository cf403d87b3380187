/*
 * A getter, so every read asks AppState and nothing is stored here.
 */
package app.common.util

import android.content.Context

/** The application context, for callers that name it YLUtils.context. */
object YLUtils {
    @JvmStatic
    val context: Context
        get() = AppState.getAppContext()
}
