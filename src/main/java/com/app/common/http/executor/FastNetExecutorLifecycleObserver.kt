/*
 * When its lifecycle is destroyed, calls AndroidNetworking.cancel with a null tag.
 */
package com.app.common.http.executor

import app.ui.LifecycleDestroyObserver
import com.androidnetworking.AndroidNetworking

internal class FastNetExecutorLifecycleObserver : LifecycleDestroyObserver {
    override fun onDestory() {
        AndroidNetworking.cancel(null)
    }
}
