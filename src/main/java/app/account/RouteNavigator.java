/*
 * Opens an ARouter route by path with the given context and returns what navigation yields, or
 * null.
 */
package app.account;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RouteNavigator {
    @Nullable
    public static final Object openRoute(@Nullable Context context, @NotNull String route) {
        // The context may be null, and the result's type depends on what the route points at.
        Object result = ARouter.getInstance().build(route).navigation(context);
        return result == null ? null : result;
    }
}
