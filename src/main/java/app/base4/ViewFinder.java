package app.base4;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewFinder {
    /**
     * Looks up the view with the given id in the subtrees of the children of {@code rootView};
     * the root view itself is not matched.
     */
    @Nullable
    public static <T extends View> T findViewRecursive(View rootView, @IdRes int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        final ViewGroup vp = (ViewGroup) rootView;
        final int count = vp.getChildCount();
        for (int i = 0; i < count; i++) {
            // findViewById also matches the child itself, so children are searched in index order
            // and the first match wins when ids repeat.
            final View v = vp.getChildAt(i).findViewById(id);
            if (v != null) return (T) v;
        }
        return null;
    }

}
