/*
 * A Kotlin suspend lambda with two parameters, where the first is a FollowRoomBean and the second
 * is the continuation. When its body runs, it shows a notice and posts true to the room event
 * hub's follow-changed LiveData. Both create and invoke build a fresh instance bound to the given
 * continuation and copy the bean into it. invoke then runs the body at once.
 */
package app.room.picker.popup;

import app.lite.room.StringResolver;
import app.lite.room.common.ui.notice.Notices;
import app.lite.room.main.data.shared.RoomEventHub;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import support.ext.Extensions;

import com.norrira.lite.room.model.data_model.FollowRoomBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowRoomAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create or invoke from the first argument. A value of another type fails the cast
     * there.
     */
    public FollowRoomBean followRoomBean;

    public FollowRoomAction(Continuation completion) {
        super(2, completion);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, StringResolver.resolve(""));
        FollowRoomAction followRoomAction = new FollowRoomAction(completion);
        followRoomAction.followRoomBean = (FollowRoomBean) obj;
        // The double cast only widens the declared type; the returned object is the new instance
        // itself.
        return (Continuation<Unit>) (Continuation) followRoomAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(completion, StringResolver.resolve(""));
        FollowRoomAction followRoomAction = new FollowRoomAction(completion);
        followRoomAction.followRoomBean = (FollowRoomBean) obj;
        // Unit is passed as the resume value, so the failure check in invokeSuspend has nothing to
        // rethrow on this path.
        return followRoomAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows when the resume value carries a failure, so the notice and the post only happen
        // on success.
        Extensions.throwIfFailure(obj);
        Notices.show(StringResolver.resolve(""));
        // Observers of followChanged receive true each time this body completes.
        RoomEventHub.get().followChanged().postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
