/*
 * Holds one static Host constant per backend service, each built from two host names: api, pay,
 * search, chat, files, shared files, data tracking and logs.
 */
package app.base2;

import app.base.error.Host;

import org.jetbrains.annotations.NotNull;

public final class ServerHosts {
    @NotNull
    public static final Host liteApiHosts = new Host("api.service.example", "api-test.staging.example");

    @NotNull
    public static final Host litePayHosts = new Host("pay.service.example", "pay-test.staging.example");

    @NotNull
    public static final Host liteSearchHosts = new Host("search.service.example", "search-test.staging.example");

    @NotNull
    public static final Host chatMsgHosts = new Host("chat.service.example", "chat-test.staging.example");

    @NotNull
    public static final Host fileHosts = new Host("files.media.example", "files-test.media.example");
    /**
     * Passes the same host name in both positions, while fileHosts pairs that name with a second
     * one.
     */
    @NotNull
    public static final Host sharedFileHosts = new Host("files.media.example", "files.media.example");

    @NotNull
    public static final Host dataTrackHosts = new Host("data.media.example", "data-test.staging.example");

    /**
     * Its first name is under the media domain and its second under the staging domain.
     */
    @NotNull
    public static final Host logHosts = new Host("log.media.example", "api-test2.staging.example");
}
