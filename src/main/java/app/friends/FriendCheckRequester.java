/*
 * Starts a friend check for one target and returns a MutableLiveData that is filled later. The
 * request builder carries the target id. launchWhenStarted receives a request step, a reply step
 * and an ErrorResultCoroutine that posts failures to the same live data.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import app.base.error.LifecycleLaunchKt;
import app.base2.ApiResult;

import kotlin.jvm.internal.Intrinsics;
import com.norrira.lite.protobuf.main.MessageIM;

/**
 * 朋友检测请求者
 *
 */
public final class FriendCheckRequester {
    public static MutableLiveData<ApiResult<FriendCheckModel>> requestFriendCheck(long targetId, String userId) {
        // A null userId fails here, before any live data or request is made.
        Intrinsics.checkNotNullParameter(userId, "userId");
        MutableLiveData<ApiResult<FriendCheckModel>> mutableLiveData = new MutableLiveData<>();
        MessageIM.FriendCheckRequest.Builder builderNewBuilder = MessageIM.FriendCheckRequest.newBuilder();
        builderNewBuilder.setTarget(targetId);
        LifecycleLaunchKt.launchWhenStarted(
                (kotlin.jvm.functions.Function2<MessageIM.FriendCheckReply, kotlin.coroutines.Continuation, Object>) (reply, c) -> FriendCheckSuspendKt.friendCheckSuspend(userId, mutableLiveData, targetId, reply, c),
                new ErrorResultCoroutine(mutableLiveData, null),
                null,
                null,
                null,
                (kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object>) c -> FriendCheckCoroutineKt.friendCheckCoroutine(0L, builderNewBuilder, c),
                28
        );
        // Returned at once with no value yet; callers observe it for the later result.
        return mutableLiveData;
    }
}
