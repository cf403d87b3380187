/*
 * Handles a later page of room members by copying the list's page index into a shared PageCursor
 * and posting the list as ApiResult data on a StateLiveData. Each invoke goes through create,
 * which builds a new instance with the same pager and live data and keeps the list in L$0, then
 * runs invokeSuspend on it at once.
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

public final class RoomMemberPageSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<RoomMemberList> $liveData;
    public final PageCursor $pager;
    /**
     * Holds the RoomMemberList passed to create. It must not be null, because invokeSuspend calls
     * getPageIndex on it.
     */
    public Object L$0;

    public RoomMemberPageSuccess(PageCursor roomMemberPaging, StateLiveData<RoomMemberList> stateLiveData, Continuation<? super RoomMemberPageSuccess> continuation) {
        super(2, (Continuation) continuation);
        $pager = roomMemberPaging;
        $liveData = stateLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        RoomMemberPageSuccess roomMemberPageSuccess = new RoomMemberPageSuccess($pager, $liveData, (Continuation) continuation);
        roomMemberPageSuccess.L$0 = obj;
        return (Continuation<Unit>) (Continuation) roomMemberPageSuccess;
    }

    @Override
    public final Object invoke(Object roomMemberList, Object continuation) {
        return ((RoomMemberPageSuccess) (Object) create((RoomMemberList) roomMemberList, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        RoomMemberList roomMemberList = (RoomMemberList) this.L$0;
        // For example, a list whose getPageIndex returns 3 sets the cursor to 3 before the list is
        // posted.
        this.$pager.setPage(roomMemberList.getPageIndex());
        this.$liveData.postValue(new ApiResult<>(0, null, roomMemberList, 2));
        return Unit.INSTANCE;
    }
}
