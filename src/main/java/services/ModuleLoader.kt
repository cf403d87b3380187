/*
 * Resolves a route through ARouter and returns whatever object ARouter's navigation produces for
 * it.
 */
package services

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Loads a module provider by its ARouter path; with no path there is no module.
 */
object ModuleLoader {

    /**
     * A null path returns null without touching ARouter. A non-null path is built and navigated
     * with the given context.
     */
    @JvmStatic
    fun load(context: Context, path: String?): Any? =
        path?.let { ARouter.getInstance().build(it).navigation(context) }
}
