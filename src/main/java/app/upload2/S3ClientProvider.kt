/*
 * Builds a new S3 client on every call, from an upload info's region, pool and login token.
 */
package app.upload2

import app.common.util.AppState
import app.coroutine3.UploadResult
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client

/**
 * The S3 client of an upload: its credentials come from the upload info's Cognito identity pool
 * (poolId is "<region>:<pool>"), signed in with the token under the info's provider name.
 */
class S3ClientProvider {
    fun getClient(awsInfo: UploadResult.UploadResultS3): AmazonS3Client {
        // An unknown region name makes Regions.fromName throw before any credentials are built.
        val regions = Regions.fromName(awsInfo.region)
        val credentials = CognitoCachingCredentialsProvider(AppState.appContext, awsInfo.poolId, regions)
        // A null provider name becomes an empty key.
        credentials.logins = mapOf((awsInfo.providerName ?: "") to awsInfo.token)
        return AmazonS3Client(credentials, Region.getRegion(regions))
    }
}
