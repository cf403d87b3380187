/*
 * Sealed, so a when over a result has to cover both cases; only the tokens and poolId are
 * non-null, and every other field may be null.
 */
package app.coroutine3

/**
 * Where a file is uploaded to, as the upload token request answered: Qiniu (key prefix and
 * token) or AWS S3 (key prefix, bucket, the identity to sign in with, region and token).
 */
sealed class UploadResult {

    class UploadResultFile(val prefix: String?, val token: String) : UploadResult()

    class UploadResultS3(
        val prefix: String?,
        val awsBucketName: String?,
        val providerName: String?,
        val identityId: String?,
        val poolId: String,
        val region: String?,
        val token: String
    ) : UploadResult()
}
