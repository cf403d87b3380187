/*
 * Adapts a two-method callback into one abstract onResourceReady hook, discarding the resource and
 * ignoring OooO0O0.
 */
package com.app.common.netimage.listener;

public abstract class BaseGifListener implements o000OOO.OooO0o_2
{
    public abstract void onResourceReady();

    @Override
    public final void OooO00o(Object resource) {
        onResourceReady();
    }

    @Override
    public final void OooO0O0() {

    }

}
