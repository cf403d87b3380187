/*
 * Keeps the application context and, when run, has NotificationHelper create the app's
 * notification channels from it. isPrimaryService always reports true.
 */
package app.bootstrap;

import android.content.Context;

import app.base.ServiceBase;
import app.base.util.NotificationHelper;

import app.crypto.StringDecryptor;

import org.jetbrains.annotations.NotNull;

public final class ContextInitTask extends ServiceBase {

    @NotNull
    public final Context appContext;

    public ContextInitTask(@NotNull Context context) {
        super();
        StringDecryptor.decryptString(-7561790697283L);
        // Stored so that run, which is called later, can reach a context.
        this.appContext = context;
    }

    @Override
    public final boolean isPrimaryService() {
        return true;
    }

    @Override
    public final void run() {
        NotificationHelper.INSTANCE.createNotificationChannels(this.appContext);
    }
}
