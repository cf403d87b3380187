// Stand-in for the Qiniu SDK's UrlSafeBase64 (no registry serves the Qiniu SDK); only the member
// the app calls: URL-safe Base64 of the UTF-8 bytes, without line breaks.
package com.qiniu.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class UrlSafeBase64 {
    private UrlSafeBase64() {
    }

    public static String encodeToString(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
