/*
 * Runs at startup: it initializes ARouter with the Application, then sets up two base modules in
 * turn. The first is loaded through ModuleLoader under a decrypted name; the second,
 * AppBaseModule, is called directly.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import app.base.ServiceBase
import com.alibaba.android.arouter.launcher.ARouter
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.arouter.BaseModule
import app.crypto.StringDecryptor
import services.ModuleLoader

class ARouterInitTask(val context: Context) : ServiceBase() {
    override fun run() {
        // The cast throws ClassCastException unless the context passed in is an Application.
        val application = context as Application

        // ARouter init
        ARouter.init(application)

        // Load and initialize the base modules
        val moduleBase =
            ModuleLoader.load(
                application,
                StringDecryptor.decrypt(-9902547873603L)
            ) as BaseModule?
        moduleBase?.initModule(application)
        AppBaseModule.initModule(application)
    }
}
