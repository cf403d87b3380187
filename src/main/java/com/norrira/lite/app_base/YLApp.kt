/*
 * Application class that keeps BaseApp's behaviour and adds only a mutable companion flag,
 * enabled, which starts as false.
 */
package com.norrira.lite.app_base

import com.norrira.lite.android_lib.base.BaseApp

class YLApp:BaseApp() {
    companion object {
        var enabled = false
    }
}
