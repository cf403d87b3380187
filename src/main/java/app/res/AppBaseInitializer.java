/*
 * When invoked, the callback only reads the module's singleton, which makes that class initialize
 * if it has not already.
 */
package app.res;

import com.norrira.lite.app_base.AppBaseModule;

import app.callback.VoidCallback;

public final class AppBaseInitializer implements VoidCallback {
    @Override
    public final void onAction() {
        AppBaseModule module = AppBaseModule.INSTANCE;
    }

}
