package app.account;

import android.content.Context;

import app.router.Router;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RouteNavigator {
    @Nullable
    public static final Object openRoute(@Nullable Context context, @NotNull String route) {
        Router.getInstance();
        Object result = Router.build(route).navigation(context);
        return result == null ? null : result;
    }
}
