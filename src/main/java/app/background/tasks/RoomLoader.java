/*
 * Starts a room request for a user and returns a LiveData that gets its outcome through
 * RoomListSuccessEmitter or RoomListFailureEmitter. launchRequest runs a FetchMainFeed built from
 * i and the user id.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.common.livedata.ViewModel2;
import app.common.livedata.ViewModel2RequestsKt;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class RoomLoader extends ViewModel2 {
    @NotNull
    public final MutableLiveData loadRooms(int i, @NotNull String str) {
        final RoomLoader roomLoader = this;
        // A null userId throws here, before any LiveData is created or any request is launched.
        Intrinsics.checkNotNullParameter(str, "userId");
        MutableLiveData mutableLiveData = new MutableLiveData();

        // Success and failure of the room request both publish into the same live data.
        ViewModel2RequestsKt.launchRequest(roomLoader,
                new RoomListSuccessEmitter(mutableLiveData, null),
                new RoomListFailureEmitter(mutableLiveData, null),
                (scope, continuation) -> new FetchMainFeed(i, str).invoke((Continuation) continuation));

        return mutableLiveData;
    }
}
