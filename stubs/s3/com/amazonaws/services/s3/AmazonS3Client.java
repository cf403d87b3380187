// Stand-in for the AWS S3 SDK (no registry serves it): only the members the app calls. No upload
// is made: putObject throws, as a failed upload does.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.PutObjectRequest;

public class AmazonS3Client {
    private final Region region;

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider, Region region) {
        this.region = region;
    }

    public Object putObject(PutObjectRequest request) {
        throw new IllegalStateException("stand-in: no S3 upload");
    }

    public java.net.URL getResourceUrl(String bucketName, String key) {
        try {
            return new java.net.URL("https://" + bucketName + ".s3." + region.getName() + ".amazonaws.com/" + key);
        } catch (java.net.MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
