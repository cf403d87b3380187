/*
 * Function object returning a fresh UploadSession on every call.
 */
package app.coroutine3

import app.upload2.QiniuUploadManager as UploadSession

object DecoderFactory : () -> UploadSession {
    override fun invoke(): UploadSession {
        return UploadSession()
    }

}
