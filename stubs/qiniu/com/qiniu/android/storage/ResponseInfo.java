// Stand-in for the Qiniu upload SDK (no registry serves it): only the members the app calls.
package com.qiniu.android.storage;

public final class ResponseInfo {
    public final int statusCode;
    public final String path;
    public final String error;

    public ResponseInfo(int statusCode, String path, String error) {
        this.statusCode = statusCode;
        this.path = path;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
