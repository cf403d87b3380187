/*
 * One static check that needs no instance: it asks the context's ContentResolver for the uri's
 * MIME type and tests only the image/ prefix, so image/gif or image/svg+xml passes too.
 */
package picker;

import android.content.Context;
import android.net.Uri;

public final class ImageFiles {

    /**
     * Whether the content at uri is an image, judged by the MIME type the resolver reports
     * ("image/..."); a null uri or an unknown type counts as not an image.
     */
    public static boolean isImage(Context context, Uri uri) {
        if (context == null || uri == null) {
            return false;
        }
        String type = context.getContentResolver().getType(uri);
        return type != null && type.startsWith("image/");
    }
}
