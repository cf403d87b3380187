// Stand-in for the AWS S3 SDK (no registry serves it): only the members the app calls.
package com.amazonaws.services.s3.model;

public class ObjectMetadata {
    private String contentType;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
