/*
 * Turns a content Uri into a file path. It parses a numeric id from the Uri's last segment, then
 * reads the DATA column of the external MediaStore image with that id. A null uri, an id of zero
 * or less, or any exception yields null.
 */
package app.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.norrira.lite.app_base.view.image_preview.PreViewActivity;

public final class ImagePathResolver {
    public static String getImagePath(PreViewActivity context, Uri uri) {
        long id = 0;
        if (uri != null) {
            try {
                // Parse errors are printed and leave id at 0, which skips the lookup below.
                id = ContentUris.parseId(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (id > 0) {
            try {
                // The query always targets external images, whatever authority the uri has. For id
                // 42, the selection argument is the string "42".
                Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {MediaStore.Images.ImageColumns.DATA};
                String selection = MediaStore.Images.ImageColumns._ID + "=? ";
                String[] selectionArgs = {id + ""};
                Cursor c = context.getContentResolver().query(baseUri, projection, selection, selectionArgs, null);
                String path = null;

                try {
                    if (c != null && c.moveToFirst()) {
                        int column_index = c.getColumnIndex(MediaStore.Images.Media.DATA);
                        path = c.getString(column_index);
                    }
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }

                // Null when the cursor is null or has no matching row.
                return path;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
