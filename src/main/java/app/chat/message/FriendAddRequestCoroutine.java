/*
 * Sends the captured MessageIM.FriendAddRequest through the app-wide FriendService and returns
 * whatever addFriend produces, as a one-argument suspend lambda that takes only a continuation.
 * invoke copies the request into a fresh instance and starts it. invokeSuspend is a two-state
 * machine keyed on label: state 0 makes the call, and state 1 receives the resumed result. When
 * addFriend suspends, the sentinel is handed back, and the framework later re-enters invokeSuspend
 * with the outcome.
 */
package app.chat.message;

import app.net.api.friend.FriendService;

import com.norrira.lite.app_base.AppBaseModule;
import com.norrira.lite.protobuf.main.MessageIM;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;

/**
 * FriendAddRequestCoroutine — suspend lambda that sends the captured
 * MessageIM.FriendAddRequest through the friend service and returns
 * the service's result.
 */
public final class FriendAddRequestCoroutine
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function1<Object, Object> {

    public int label;
    public final MessageIM.FriendAddRequest request;

    @Override
    public final Object invoke(Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, Strings.StringResolver(""));
        return new FriendAddRequestCoroutine(this.request, completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            // throw null raises a NullPointerException, so a missing companion aborts the call
            // before the service is touched.
            if (AppBaseModule.Companion == null) {
                throw null;
            }
            FriendService service = AppBaseModule.friendService;
            MessageIM.FriendAddRequest friendAddRequest = this.request;
            // A null request fails here with a NullPointerException instead of reaching the
            // service.
            Intrinsics.checkNotNull(friendAddRequest, Strings.StringResolver(""));
            // label is advanced before the call, so a resumption after suspension lands in the
            // state-1 branch instead of repeating addFriend.
            this.label = 1;
            obj = service.addFriend(friendAddRequest, this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            // Any label other than 0 or 1 means the instance was resumed in a state it never
            // enters.
            throw new IllegalStateException(Strings.StringResolver(""));
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
        }
        return obj;
    }

    public FriendAddRequestCoroutine(MessageIM.FriendAddRequest friendAddRequest, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.request = friendAddRequest;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@NotNull kotlin.coroutines.Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, Strings.StringResolver(""));
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FriendAddRequestCoroutine(this.request, continuation);
    }
}
