package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.common.livedata.ViewModel2;

import org.jetbrains.annotations.NotNull;

public final class RoomLoader extends ViewModel2 {
    @NotNull
    public final MutableLiveData loadRooms(int i, @NotNull String str) {
        final RoomLoader roomLoader = this;
        Intrinsics.checkNotNullParameter(str, "userId");
        MutableLiveData mutableLiveData = new MutableLiveData();

        // Success and failure of the room request both publish into the same live data.
        roomLoader.launchRequest(
                new RoomListSuccessEmitter(mutableLiveData, null),
                new RoomListFailureEmitter(mutableLiveData, null),
                new FetchMainFeed(i, str, null));

        return mutableLiveData;
    }
}
