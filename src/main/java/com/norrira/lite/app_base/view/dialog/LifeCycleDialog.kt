/*
 * Makes a dialog act as its own lifecycle owner, so lifecycle-aware components can be bound to it.
 * Its registry reaches CREATED at construction and RESUMED in show(). Both dismiss() and cancel()
 * destroy it through release(). While the dialog is showing, it also mirrors events from the
 * host's lifecycle, taken from a context that is a LifecycleOwner and held only weakly.
 */
package com.norrira.lite.app_base.view.dialog

import android.app.Dialog
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver as DefaultLifeCycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import java.lang.ref.WeakReference

class LifeCycleDialog constructor(context: Context) : Dialog(context), LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Held weakly so the dialog does not keep the host's lifecycle reachable; it stays null when
     * the context is not a LifecycleOwner.
     */
    var lifecycleRef: WeakReference<Lifecycle>? = null

    // Forwards the host's lifecycle events while the dialog is showing.
    val lifecycleObserver = object : DefaultLifeCycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            if (isShowing) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        override fun onResume(owner: LifecycleOwner) {
            if (isShowing) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
        override fun onPause(owner: LifecycleOwner) {
            if (isShowing) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        override fun onStop(owner: LifecycleOwner) {
            if (isShowing) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        override fun onDestroy(owner: LifecycleOwner) {
            if (isShowing) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        (context as? LifecycleOwner)?.let {
            lifecycleRef = WeakReference(it.lifecycle)
            lifecycleRef?.get()?.addObserver(lifecycleObserver)
        }
    }

    fun release() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Unsubscribing stops host events from reaching this dialog after its own destruction.
        lifecycleRef?.get()?.removeObserver(lifecycleObserver)
        lifecycleRef?.clear()
    }

    override fun cancel() {
        super.cancel()
        release()
    }

    override fun dismiss() {
        super.dismiss()
        release()
    }

    override fun show() {
        super.show()
        // Handling ON_RESUME moves the registry from CREATED to RESUMED, so observers also receive
        // ON_START along the way.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry
}
