/*
 * When run, turns off logging in the AutoSize library through its shared AutoSizeConfig instance.
 * The context argument is not kept.
 */
package app.bootstrap;

import android.content.Context;

import app.base.ServiceBase;

import me.jessyan.autosize.AutoSizeConfig;

import org.jetbrains.annotations.NotNull;

public final class DisableAutoSizeLogTask extends ServiceBase {
    public DisableAutoSizeLogTask(@NotNull Context context) {
    }

    @Override
    public final void run() {
        AutoSizeConfig.getInstance().setLog(false);
    }
}
