// Stand-in for the AWS Cognito SDK (no registry serves it): only the members the app calls. It
// holds what it is given and signs nothing.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

import java.util.Map;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
    private final String identityPoolId;
    private final Regions region;
    private Map<String, String> logins;

    /**
     * The context is unused here, whereas the SDK's provider caches the identity and credentials
     * through it.
     */
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
        this.region = region;
    }

    public void setLogins(Map<String, String> logins) {
        this.logins = logins;
    }

    public Map<String, String> getLogins() {
        return logins;
    }
}
