/*
 * Copies a bundled asset into the app's private files directory and returns the copy's path, or
 * null if an I/O error occurs. An existing copy of matching size is reused without rewriting.
 */
package com.zego.wrapper.helper;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileHelper {

    public static String copyAssetsFile2Phone(Context context, String fileName) {

        File file = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            file = new File(context.getFilesDir().getAbsolutePath() + File.separator + fileName);
            is = context.getAssets().open(fileName);
            // The file's length is compared with the stream's available() count; when they are
            // equal the copy is skipped, so an asset that changed but kept its size is not
            // rewritten.
            if (!file.exists() || file.length() != is.available()) {
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    // Creates any missing directories when fileName contains subfolders.
                    parent.mkdirs();
                }
                os = new FileOutputStream(file);

                byte[] buffer = new byte[8192];
                int count = 0;

                while ((count = is.read(buffer)) != -1) {
                    os.write(buffer, 0, count);
                }
                os.flush();
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
