/*
 * Reports itself as primary through isPrimaryService, but its run does nothing and it ignores the
 * context argument.
 */
package app.bootstrap;

import android.content.Context;

import app.base.ServiceBase;

import org.jetbrains.annotations.NotNull;

public final class NoOpInitTask extends ServiceBase {

    public NoOpInitTask(@NotNull Context context) {
    }

    @Override
    public final boolean isPrimaryService() {
        return true;
    }

    @Override
    public final void run() {
    }
}
