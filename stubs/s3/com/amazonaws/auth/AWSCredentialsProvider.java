// Stand-in for the AWS SDK (no registry serves it): only the members the app calls.
package com.amazonaws.auth;

/**
 * The SDK's interface declares getCredentials and refresh; this one declares no methods.
 */
public interface AWSCredentialsProvider {
}
