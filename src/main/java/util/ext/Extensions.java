/*
 * Static wrappers, so Java code can reach Kotlin's Result and lazy helpers, the app's resource
 * lookups and visibility helpers without Kotlin class names.
 */
package util.ext;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.ui3.ResourceUtils;
import app.ui3.ViewUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * The Kotlin helpers these Java classes call: result and lazy from the Kotlin runtime, resources
 * of the current context and view visibility.
 */
public final class Extensions {

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * LazyKt.lazy with no mode argument is synchronized, so the initializer runs at most once even
     * when several threads read the value first.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * Resolved through ResourceUtils' current context, so the text follows the app's current
     * locale.
     */
    public static String getString(int id) {
        return ResourceUtils.INSTANCE.getString2(id);
    }

    public static int getColor(int id) {
        return ResourceUtils.INSTANCE.getColor2(id);
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static void setBold(TextView textView) {
        // Replaces the whole typeface with the default bold one, so any custom font set on the
        // view is lost.
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public static void visible(View view) {
        ViewUtils.setVisible(view);
    }

    public static void gone(View view) {
        ViewUtils.setGone(view);
    }
}
