/*
 * One API call to a fixed detection path. The constructor gives BaseApiCall the HTTP client, a
 * base URL picked from the SDK's configured environment, and a tracing body converter. getHostName
 * returns the relative path, not a host, and getMonitorId reports 3.
 */
package net.pridelia;

import java.util.List;

import app.sdk.ApmSdk;

import app.monitor.report.BaseApiCall;

import tracing.converter.TracingBodyConverter;

import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;

import errors.UnknownEnvException;

import org.jetbrains.annotations.NotNull;

public final class DetectRequest extends BaseApiCall {

    @NotNull
    public final String path = "melreren_sysservice/net/v2/detect";

    public DetectRequest(@NotNull OkHttpClient httpClient) {
        // The URL lookup must be static because it runs inside the super call, before this object
        // exists.
        super(httpClient, resolveBaseUrl(), new TracingBodyConverter());
    }

    @NotNull
    @Override
    public final String getHostName() {
        return path;
    }

    @Override
    public final int getMonitorId() {
        return 3;
    }

    // Base URL depends on the configured environment
    private static String resolveBaseUrl() {
        List<String> urls;
        // Read once per construction, so a later change of environment leaves existing requests
        // alone; any value outside the three cases throws and the constructor fails.
        switch (ApmSdk.INSTANCE.getConfig().environment) {
            case dev:
                urls = CollectionsKt.listOf("https://dev.service.example");
                break;
            case fat:
                urls = CollectionsKt.listOf("https://fat.service.example");
                break;
            case pro:
                urls = CollectionsKt.listOf("https://service.example");
                break;
            default:
                throw new UnknownEnvException();
        }
        // Each branch builds a one-element list, so the first entry is the only URL.
        return urls.get(0);
    }
}
