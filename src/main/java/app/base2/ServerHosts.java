package app.base2;

import app.base.error.ServiceHost;

import org.jetbrains.annotations.NotNull;

/**
 * Each ServiceHost pairs two hosts. fileHosts and sharedFileHosts share the same first host.
 */
public final class ServerHosts {
    @NotNull
    public static final ServiceHost liteApiHosts = new ServiceHost("api.service.example", "api-test.staging.example");

    @NotNull
    public static final ServiceHost litePayHosts = new ServiceHost("pay.service.example", "pay-test.staging.example");

    @NotNull
    public static final ServiceHost liteSearchHosts = new ServiceHost("search.service.example", "search-test.staging.example");

    @NotNull
    public static final ServiceHost chatMsgHosts = new ServiceHost("chat.service.example", "chat-test.staging.example");

    @NotNull
    public static final ServiceHost fileHosts = new ServiceHost("files.media.example", "files-test.media.example");
    /**
     * Both slots hold the same host, so whichever slot is selected resolves to one server.
     */
    @NotNull
    public static final ServiceHost sharedFileHosts = new ServiceHost("files.media.example", "files.media.example");

    @NotNull
    public static final ServiceHost dataTrackHosts = new ServiceHost("data.media.example", "data-test.staging.example");

    @NotNull
    public static final ServiceHost logHosts = new ServiceHost("log.media.example", "api-test2.staging.example");
}
