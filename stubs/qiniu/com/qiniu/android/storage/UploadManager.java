// Stand-in for the Qiniu upload SDK (no registry serves it): only the members the app calls. No
// upload is made: every put answers a failed response.
package com.qiniu.android.storage;

import java.io.File;

public final class UploadManager {
    public UploadManager() {
    }

    public ResponseInfo syncPut(File file, String key, String token, UploadOptions options) {
        return new ResponseInfo(-1, null, "stand-in: no Qiniu upload");
    }
}
