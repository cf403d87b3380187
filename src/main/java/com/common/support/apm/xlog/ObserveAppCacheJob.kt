/*
 * Subscribes the log uploader to a shared LiveData of network state. The holder's factory and
 * LiveData are created at most once, under a lock on AppCacheHolder.
 */
package com.common.support.apm.xlog

import android.content.Context
import appcache.AppCacheFactory
import appcache.AppCacheHolder
import appcache.AppCacheSource

internal suspend fun observeAppCache(appctx: Context, vm: LogUploader) {
    // Lazily creates the shared state source before observing it
    val liveData = synchronized(AppCacheHolder) {
        if (AppCacheHolder.factory == null) {
            AppCacheHolder.factory = AppCacheFactory(AppCacheSource())
        }
        if (AppCacheHolder.liveData == null) {
            AppCacheHolder.liveData = AppCacheHolder.StateLiveData(appctx)
        }
        AppCacheHolder.liveData!!
    }
    // observeForever has no lifecycle owner, so the observer stays registered until it is removed.
    // Type 0 routes each state to the uploader, and LiveData requires this call on the main
    // thread.
    liveData.observeForever(ViewChangeObserver(vm, 0))
}
