// Stand-in for the Qiniu upload SDK (no registry serves it): only the members the app calls. When
// the system property norrira.server names the server stand-in, a put sends the file there
// (POST qiniu/upload?key=&token=), which keeps it; the response's path is the file's URL there.
// Without that property no upload is made: every put answers a failed response.
package com.qiniu.android.storage;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class UploadManager {
    public UploadManager() {
    }

    public ResponseInfo syncPut(File file, String key, String token, UploadOptions options) {
        String server = System.getProperty("norrira.server");
        if (server == null) {
            return new ResponseInfo(-1, null, "stand-in: no Qiniu upload");
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "/qiniu/upload?key="
                    + URLEncoder.encode(key, "UTF-8") + "&token=" + URLEncoder.encode(token, "UTF-8")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                copy(in, out);
            }
            int status = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) copy(in, body);
            }
            JSONObject reply = new JSONObject(body.toString("UTF-8"));
            if (status != 200 || reply.optInt("code") != 1000) {
                return new ResponseInfo(status, null, reply.optString("message"));
            }
            return new ResponseInfo(200, server + "/" + key, null);
        } catch (Exception e) {
            return new ResponseInfo(-1, null, e.toString());
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
