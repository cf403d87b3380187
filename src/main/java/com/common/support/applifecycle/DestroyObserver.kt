/*
 * Overrides onDestroy only to call the DefaultLifecycleObserver default, so it adds no behaviour
 * of its own.
 */
package com.common.support.applifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DestroyObserver:DefaultLifecycleObserver{
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}
