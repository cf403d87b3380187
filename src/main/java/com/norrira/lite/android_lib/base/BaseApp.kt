/*
 * Application base class that registers itself with ContextInstaller as soon as its base context
 * is attached, and sets AppUtils.isBackGround to 2 once the system reports the UI as hidden.
 */
package com.norrira.lite.android_lib.base

import android.app.Application
import android.content.Context
import app.common.util.AppUtils
import startup.ContextInstaller

open class BaseApp: Application() {

    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        ContextInstaller.install(this)
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // 应用程序不再可见的用户界面移动的
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            AppUtils.isBackGround.value = 2
        }
    }
}
