/*
 * Receives raw chunks from a long-link connection and reads the first byte as a message code. It
 * logs the code under the connection's tag and turns five known codes into events posted on the
 * LiveEventBus channel keyed 0.
 */
package app.friends;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.transport.LongLinkConfig;
import app.transport.callback.ChunkCallback;

import app.log.Logger;

import org.jetbrains.annotations.NotNull;

public final class FriendMessageHandler implements ChunkCallback {

    @NotNull
    public final LongLinkConfig connection;

    public FriendMessageHandler(@NotNull LongLinkConfig longLinkConfig) {
        this.connection = longLinkConfig;
    }

    @Override
    public final void onData(@NotNull byte[] bArr) {
        // Masking makes the byte unsigned, so 0xC8 reads as -56 but gives 200; an empty array
        // throws here.
        int code = bArr[0] & 255;
        Logger.Tagged loggerForTag = Logger.forTag(this.connection.tag);

        loggerForTag.log(
                "main msg  code is " + code
        );

        // Codes not listed are only logged; bytes after the first are ignored.
        switch (code) {
            case 200:
                LiveEventBus.get(String.valueOf(0)).post(2);
                break;
            case 111:
                LiveEventBus.get(String.valueOf(0)).post(4);
                break;
            case 112:
                LiveEventBus.get(String.valueOf(0)).post(3);
                break;
            case 113:
                LiveEventBus.get(String.valueOf(0)).post(5);
                break;
            case 114:
                LiveEventBus.get(String.valueOf(0)).post(1);
                break;
        }
    }
}
