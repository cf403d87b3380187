// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The device-check engine is not here: init leaves the result at code 0, and D returns its
// input unchanged (it decodes nothing).
package com.common.support.atd

import android.content.Context
import com.common.support.atd.base.InitResult

object YS {
    @JvmStatic
    fun init(context: Context, initResult: InitResult) {
    }

    @JvmStatic
    fun D(value: String): String = value
}
