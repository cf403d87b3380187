/*
 * Handles a first-page RoomMemberList: it resets the shared PageCursor to page 1 and posts the
 * list as ApiResult data on a StateLiveData. invoke casts the argument, and create copies the
 * pager and live data into a fresh instance that holds the list in L$0. invokeSuspend updates the
 * page before it posts.
 */
package app.room.request;

import com.norrira.lite.room.model.RoomMemberList;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class RoomMemberFirstPageSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RoomMemberList> $liveData;
    /**
     * create passes the same PageCursor object to every copy, so a page set here is visible to
     * whoever built this callback.
     */
    public final PageCursor $pager;
    public Object L$0;

    public RoomMemberFirstPageSuccess(PageCursor roomMemberPaging, StateLiveData<RoomMemberList> stateLiveData, Continuation<? super RoomMemberFirstPageSuccess> continuation) {
        super(2, (Continuation) continuation);
        $pager = roomMemberPaging;
        $liveData = stateLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RoomMemberFirstPageSuccess roomMemberFirstPageSuccess = new RoomMemberFirstPageSuccess($pager, $liveData, (Continuation) continuation);
        roomMemberFirstPageSuccess.L$0 = obj;
        return (Continuation<Unit>) (Continuation) roomMemberFirstPageSuccess;
    }

    @Override
    public final Object invoke(Object roomMemberList, Object continuation) {
        return ((RoomMemberFirstPageSuccess) (Object) create((RoomMemberList) roomMemberList, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        RoomMemberList roomMemberList = (RoomMemberList) this.L$0;
        // The page is set to 1 whatever page index the list carries, unlike RoomMemberPageSuccess.
        // It is set before posting, so the cursor has already moved when the value is handed off.
        this.$pager.setPage(1);
        this.$liveData.postValue(new ApiResult<>(0, null, roomMemberList, 2));
        return Unit.INSTANCE;
    }
}
