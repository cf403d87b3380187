/*
 * Asks the system media scanner to index one file by broadcasting MEDIA_SCANNER_SCAN_FILE with
 * that file's Uri.
 */
package app.picker;

import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class MediaScanHelper {
    // placeholder key bytes
    public static final byte[] encodedBytes = new byte[32];

    public static void scanMediaFile(ContextWrapper contextWrapper, String mediaFilepath) {
        // A null context or a null or empty path makes this a no-op.
        if (contextWrapper != null && !TextUtils.isEmpty(mediaFilepath)) {
            try {
                File file = new File(mediaFilepath);

                // Any exception while building the Uri or sending the broadcast is printed and
                // swallowed, so callers never see a scan failure.
                try {
                    Uri fromFile = Uri.fromFile(file);
                    if (fromFile == null) {
                        return;
                    }

                    Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    mediaScanIntent.setData(fromFile);
                    contextWrapper.sendBroadcast(mediaScanIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
