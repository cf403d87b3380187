// Stand-in for the AWS S3 SDK (no registry serves it): only the members the app calls.
package com.amazonaws.services.s3.model;

import java.io.InputStream;

public class PutObjectRequest {
    /**
     * Public fields stand in for the SDK's getters.
     */
    public final String bucketName;
    public final String key;
    public final InputStream input;
    public final ObjectMetadata metadata;

    public PutObjectRequest(String bucketName, String key, InputStream input, ObjectMetadata metadata) {
        this.bucketName = bucketName;
        this.key = key;
        this.input = input;
        this.metadata = metadata;
    }
}
