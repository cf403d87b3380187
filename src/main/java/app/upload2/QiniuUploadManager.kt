package app.upload2

/** The Qiniu SDK's upload manager, made once per CloudFileUploader. */
typealias QiniuUploadManager = com.qiniu.android.storage.UploadManager
