// Stand-in for the Qiniu upload SDK (no registry serves it): only the members the app calls.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
