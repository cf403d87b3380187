/*
 * Looks up a color resource with no theme applied.
 */
package app.ui3;

import android.content.res.Resources;

public final class ResourceUtils2 {
    public static int resolveColor(final Resources res, final int id) {
        return res.getColor(id, null);
    }
}
