package app.coroutine3

import app.upload2.S3ClientProvider as UploadProcessor

/**
 * Function object returning a fresh UploadProcessor on every call.
 */
object ProcessorFactory : () -> UploadProcessor {
    override fun invoke(): UploadProcessor {
        return UploadProcessor()
    }

}
