// Stand-in for the AWS S3 SDK (no registry serves it): only the members the app calls. putObject
// sends the object to the server stand-in's storage (POST Storage/Put on the host the system
// property "norrira.server" names, the setting that points the app's hosts at this machine) with
// its key and the sign-in token of the credentials; getResourceUrl is the URL the storage gave it.
// Without that setting, or when the storage refuses, putObject throws, as a failed upload does.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AmazonS3Client {
    private final AWSCredentialsProvider credentialsProvider;
    private final Region region;
    private final Map<String, String> stored = new HashMap<>();

    /**
     * The region goes unused here, whereas the SDK's client sets its endpoint from it.
     */
    public AmazonS3Client(AWSCredentialsProvider credentialsProvider, Region region) {
        this.credentialsProvider = credentialsProvider;
        this.region = region;
    }

    /**
     * The bucketName and metadata are ignored here and null is returned, where the SDK uses both
     * and returns a PutObjectResult.
     */
    public Object putObject(PutObjectRequest request) {
        String host = System.getProperty("norrira.server");
        if (host == null) throw new IllegalStateException("stand-in: no storage host set");
        Map<String, String> logins = ((CognitoCachingCredentialsProvider) credentialsProvider).getLogins();
        String token = logins == null || logins.isEmpty() ? "" : logins.values().iterator().next();
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(host + "/Storage/Put?key="
                    + URLEncoder.encode(request.key, "UTF-8") + "&uptoken=" + URLEncoder.encode(token, "UTF-8")).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = http.getOutputStream()) {
                out.write(request.input.readAllBytes());
            }
            if (http.getResponseCode() != 200) throw new IllegalStateException("stand-in: storage refused the object");
            try (InputStream in = http.getInputStream()) {
                org.json.JSONObject reply = new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8"));
                stored.put(request.key, reply.getJSONObject("data").getString("url"));
            }
        } catch (java.io.IOException | org.json.JSONException e) {
            throw new IllegalStateException("stand-in: " + e, e);
        }
        return null;
    }

    /**
     * Only a key put through this same client resolves here; the SDK builds the URL from the
     * bucket and key.
     */
    public java.net.URL getResourceUrl(String bucketName, String key) {
        try {
            return new java.net.URL(stored.get(key));
        } catch (java.net.MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
