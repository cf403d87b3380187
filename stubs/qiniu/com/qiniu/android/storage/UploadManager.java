// Stand-in for the Qiniu upload SDK (no registry serves it): only the members the app calls. The
// file goes to the server stand-in's storage (POST Storage/Put on the host the system property
// "norrira.server" names, the setting that points the app's hosts at this machine) with its key
// and upload token; the answer's path is the stored file's URL. Without that setting, or when the
// storage refuses, the put answers a failed response.
package com.qiniu.android.storage;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;

public final class UploadManager {
    public UploadManager() {
    }

    public ResponseInfo syncPut(File file, String key, String token, UploadOptions options) {
        String host = System.getProperty("norrira.server");
        if (host == null) return new ResponseInfo(-1, null, "stand-in: no storage host set");
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(host + "/Storage/Put?key="
                    + URLEncoder.encode(key, "UTF-8") + "&uptoken=" + URLEncoder.encode(token, "UTF-8")).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            // Of the options only mimeType is read; Qiniu also calls the progress handler, checks
            // the cancellation signal and uses params and the CRC check, and this does none of
            // these.
            http.setRequestProperty("Content-Type", options.mimeType.isEmpty() ? "application/octet-stream" : options.mimeType);
            try (OutputStream out = http.getOutputStream()) {
                out.write(Files.readAllBytes(file.toPath()));
            }
            int status = http.getResponseCode();
            if (status != 200) return new ResponseInfo(status, null, "stand-in: storage refused the file");
            try (InputStream in = http.getInputStream()) {
                org.json.JSONObject reply = new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8"));
                return new ResponseInfo(200, reply.getJSONObject("data").getString("url"), null);
            }
        } catch (Exception e) {
            return new ResponseInfo(-1, null, "stand-in: " + e);
        }
    }
}
