/*
 * Gives activities a status bar helper that is created on the first getStatusBarHelper call and
 * reused afterwards.
 */
package com.norrira.lite.android_lib.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ui3.StatusBarUtils

/**
 * Base of the app's activities (YLBaseActivity, StartActivity); the dialogs and fragments that
 * take a BaseActivity use it as their LifecycleOwner.
 */
open class BaseActivity : AppCompatActivity() {

    private val statusBarHelperLazy = lazy { StatusBarHelper() }

    fun getStatusBarHelper(): StatusBarHelper = statusBarHelperLazy.value

    inner class StatusBarHelper {
        /**
         * Keeps the page's title bar below the status bar when the window lays its content out
         * under it; its back arrow goes back, as the home item does (YLBaseActivity).
         */
        fun setTitleBar(view: View) {
            (view as? Toolbar)?.setNavigationOnClickListener { onBackPressed() }
            // A view that is not a Toolbar skips the back handler above. The and operator binds
            // before !=, so this tests only the layout-fullscreen flag bit; without that flag, the
            // view keeps its own margin.
            if (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0) {
                StatusBarUtils.addStatusBarMargin(window, view)
            }
        }
    }
}
