/*
 * Stores the Application in both static holders. attachBaseContext runs before the Application's
 * onCreate, so everything started from there sees them set.
 */
package startup

import android.app.Application
import app.common.toast.AppContext
import app.common.util.AppUtils

/**
 * Called from BaseApp.attachBaseContext: keeps the Application for the code that has no context
 * of its own (AppStartup.start, NetworkReceiver; AppContext's readers: PlaybackHolder, ImageCompressor).
 */
object ContextInstaller {

    @JvmStatic
    fun install(app: Application) {
        // AppStartup reads appInstance when its task list is first built, so this must run before
        // AppStartup.start.
        AppUtils.appInstance = app
        AppContext.context = app
    }
}
