/*
 * Runs an HTTP GET on a background thread and hands the parsed reply to a callback on the main
 * thread. Callers set baseUrl and callback before calling execute, and each string passed to
 * execute becomes one query parameter. doInBackground returns the body text, or null on failure.
 * onPostExecute parses that text with ImageCache into an ImageInfoModel and passes a model stamped
 * with baseUrl, plus a success flag, to the callback.
 */
package app.remote;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import app.ui.callback.ResultCallback;

import app.gallery.model.ImageInfoModel;

import app.cache.ImageCache;

public final class UrlFetchTask extends AsyncTask<String, Integer, String> {

    public ResultCallback<ImageInfoModel> callback;
    public String baseUrl;

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... params) {
        URL url;
        HttpURLConnection conn = null;
        InputStream in = null;
        String json = null;
        try {
            // Params are joined exactly as given, without encoding. For params a=1 and b=2 the
            // suffix is ?a=1&b=2, and an empty or null params array adds nothing.
            StringBuffer sb = new StringBuffer();
            if (params != null) {
                for (String obj : params) {
                    if (sb.length() == 0) {
                        sb.append("?");
                    } else {
                        sb.append("&");
                    }
                    sb.append(obj);
                }
            }
            url = new URL(baseUrl + sb.toString());
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.connect();
            // Any status other than 200 leaves json null, which onPostExecute reports as a
            // failure.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();
                conn.getContentLength();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] bytes = new byte[1024];
                int len;
                while ((len = (in.read(bytes))) != -1) {
                    baos.write(bytes, 0, len);
                }
                // The bytes are decoded with the platform default charset.
                json = new String(baos.toByteArray());
                baos.close();
                in.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnecting runs on every path, including after an exception while reading.
            try {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // the stream is closed again here, also when reading failed
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The result is null after a non-200 reply or any exception, because failures are only
        // printed.
        return json;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public final void onPostExecute(String result) {
        super.onPostExecute(result);
        boolean success = false;
        ImageInfoModel data = null;
        try {
            if (!TextUtils.isEmpty(result)) {
                ImageCache parser = new ImageCache();
                data = parser.parse(result, ImageInfoModel.class);
                // success becomes true once parse returns without throwing, even if it returned
                // null.
                success = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh model replaces a missing one, so the callback receives non-null data and baseUrl
        // on every path.
        if (data == null) {
            data = new ImageInfoModel();
        }
        data.url = baseUrl;
        // Without a callback, the result is dropped.
        if (callback != null) {
            callback.onResult(data, success);
        }
    }
}
