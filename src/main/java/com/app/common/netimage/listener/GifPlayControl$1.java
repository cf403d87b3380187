/*
 * Lifecycle destroy observer whose callback throws NullPointerException through throw null.
 */
package com.app.common.netimage.listener;

import app.ui.LifecycleDestroyObserver;

class GifPlayControl$1 implements LifecycleDestroyObserver
{

    @Override
    public final void onDestory()
    {
        throw null;
    }

}
