/*
 * A shared PrefsStore built with the name "main" and reached through the static INSTANCE.
 */
package app.main;

import app.callback2.PrefsStore;

import org.jetbrains.annotations.NotNull;

public final class MainRoute extends PrefsStore
{
    @NotNull
    public static final MainRoute INSTANCE = new MainRoute();
    
    public MainRoute() {
        super("main");
    }
}
