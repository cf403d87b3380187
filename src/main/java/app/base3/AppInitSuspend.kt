/*
 * Requests the app config, sending the stored keys version and the app tag.
 */
package app.base3

import app.common.util.AppState
import app.keys.KeyConfig
import com.norrira.lite.app_base.AppBaseModule

suspend fun initAppSuspend() =
    AppBaseModule.feedbackService.getAppConfig(KeyConfig.keysVersion.value, AppState.tag)
