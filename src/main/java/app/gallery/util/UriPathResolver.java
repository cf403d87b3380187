/*
 * Static helpers for picked images. toUri wraps a path as a file Uri. toPath and getPath go the
 * other way, choosing by scheme. createOutputUri names a fresh cache file for crop output.
 */
package app.gallery.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Written from its callers (ImagePickClickListener, ImageSelector, CropResultHandler): converts
 * between picked image Uris and file paths, and makes the Uri a cropped image is written to.
 */
public final class UriPathResolver {

    public static Uri toUri(Context context, String path) {
        // Any string becomes a file Uri; the path is not checked to exist.
        return Uri.fromFile(new File(path));
    }

    public static String toPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /**
     * A file Uri gives its path; a content Uri the file path the media store holds for it; null
     * when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri carries the path in its own path part, so no lookup is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Asks the content provider for the media store's DATA column of the single row behind
            // this Uri.
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the provider has no DATA column. The catch
                    // below logs that, and the method falls through to null.
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any other scheme, an empty cursor, or a failed query all end here with null.
        return null;
    }

    /** A new file in the app's cache directory for one cropped image. */
    public static Uri createOutputUri(Context context) {
        // The millisecond timestamp gives a new name on each call. Only the Uri is made; the file
        // itself is not created here.
        File file = new File(context.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        return Uri.fromFile(file);
    }
}
