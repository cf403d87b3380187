/*
 * The getter reads AppState.appContext on every access, so it returns whatever is stored there at
 * that moment, never a copy taken earlier.
 */
package util

import android.content.Context
import app.common.util.AppState

/**
 * Written from its callers (Cocos2dxBaseActivity, NorriraTeamActivity): the application context.
 */
object YLUtils {
    val context: Context
        get() = AppState.appContext
}
