package app.friends;

import android.support.v4.media.OooO00o_2;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.transport.LongLinkConfig;
import app.transport.callback.ChunkCallback;

import app.logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class FriendMessageHandler implements ChunkCallback {

    @NotNull
    public final LongLinkConfig connection;

    public FriendMessageHandler(@NotNull LongLinkConfig longLinkConfig) {
        this.connection = longLinkConfig;
    }

    @Override
    public final void onData(@NotNull byte[] bArr) {
        // Only the first byte is read, masked to 0..255; an empty array throws.
        int code = bArr[0] & 255;
        Logger loggerForTag = Logger.forTag(this.connection.tag);

        loggerForTag.log(
                OooO00o_2.OooO00o(
                        "main msg  code is ",
                        code
                )
        );

        // Every known code posts to the same bus key, the string form of 0; any other code is only
        // logged.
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
