/*
 * Passes app Lifecycle events on to each RoomServiceHolder in observers, in list order. Each
 * annotated handler writes a trace log, then calls the matching method on every holder.
 * androidx.lifecycle calls these private handlers through their annotations, so nothing here calls
 * them directly. The list is public and mutable, so other code decides which holders get later
 * events.
 */
package com.common.support.applifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import lifecycle.RoomServiceHolder
import tracing.traceLog

/**
 * 监听应用程序的生命周期事件的观察者。
 */
class AppLifecycleObserver : LifecycleObserver {
    /**
     * Every handler loops over this list. Changing it during a loop makes ArrayList's iterator
     * throw ConcurrentModificationException.
     */
    @JvmField
    val observers = ArrayList<RoomServiceHolder>()

    /**
     * 触发应用程序带到前台时的回调。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onForeground() {
        traceLog { "App onForeground()" }
        for (observer in observers) {
            observer.onForeground()
        }
    }

    /**
     * 触发应用程序进入后台时的回调。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        traceLog { "App onBackground()" }
        for (observer in observers) {
            observer.onBackground()
        }
    }

    /**
     * 触发应用程序创建时的回调。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        traceLog { "App onCreate()" }
        for (observer in observers) {
            observer.onCreate()
        }
    }

    /**
     * 触发应用程序销毁时的回调。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        traceLog { "App onDestroy()" }
        for (observer in observers) {
            observer.onDestroy()
        }
    }

    /**
     * 触发应用程序暂停时的回调。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        traceLog { "App onPause()" }
        for (observer in observers) {
            observer.onPause()
        }
    }

    /**
     * 触发应用程序继续执行时的回调。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        traceLog { "App onResume()" }
        for (observer in observers) {
            observer.onResume()
        }
    }
}
