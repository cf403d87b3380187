/*
 * Thin static wrappers, so Java code can call the Kotlin runtime and the app's Kotlin UI helpers
 * without going through their INSTANCE or file-level class names.
 */
package support.ext;

import android.view.View;

import app.gallery.util.DensityUtils;
import app.ui3.ResourceUtils;
import app.ui3.ViewUtils;
import kotlin.ResultKt;

/**
 * The Kotlin helpers these Java classes call: the Kotlin runtime's result check, resources of the
 * current context, dp to px and view visibility.
 */
public final class Extensions {

    /**
     * Throws the exception a Kotlin Result failure holds and otherwise returns, which lets Java
     * code unwrap a result passed back by a coroutine continuation.
     */
    public static void throwIfFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * Resolves the id with the current context that ResourceUtils holds, so the text follows the
     * app's current locale.
     */
    public static String getString(int id) {
        return ResourceUtils.INSTANCE.getString2(id);
    }

    public static int getColor(int id) {
        return ResourceUtils.INSTANCE.getColor2(id);
    }

    public static int dpToPx(int dp) {
        return DensityUtils.dpToPx(dp);
    }

    public static void show(View view) {
        ViewUtils.setVisible(view);
    }

    public static void hide(View view) {
        ViewUtils.setGone(view);
    }
}
