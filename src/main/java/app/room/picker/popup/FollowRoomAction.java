package app.room.picker.popup;

import app.lite.room.StringResolver;
import app.lite.room.common.ui.notice.Notices;
import app.lite.room.main.data.shared.RoomEventHub;
import runtime.UnitValue;
import runtime.coroutines.SuspendHandle;
import runtime.coroutines.jvm.internal.SuspendLambdaBase;
import runtime.jvm.functions.DoubleArgFunction;
import runtime.jvm.internal.NullChecks;
import support.ext.Extensions;

import com.norrira.lite.room.model.data_model.FollowRoomBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FollowRoomAction extends SuspendLambdaBase implements DoubleArgFunction {
    public FollowRoomBean followRoomBean;

    public FollowRoomAction(SuspendHandle completion) {
        super(2, completion);
    }

    @Override
    @NotNull
    public final SuspendHandle<UnitValue> create(@Nullable Object obj, @NotNull SuspendHandle<?> completion) {
        NullChecks.checkParameter(completion, StringResolver.resolve(""));
        FollowRoomAction followRoomAction = new FollowRoomAction(completion);
        followRoomAction.followRoomBean = (FollowRoomBean) obj;
        return (SuspendHandle<UnitValue>) (SuspendHandle) followRoomAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendHandle completion = (SuspendHandle) obj2;
        NullChecks.checkParameter(completion, StringResolver.resolve(""));
        FollowRoomAction followRoomAction = new FollowRoomAction(completion);
        followRoomAction.followRoomBean = (FollowRoomBean) obj;
        return followRoomAction.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Extensions.throwIfFailure(obj);
        Notices.show(StringResolver.resolve(""));
        RoomEventHub.get().followChanged().postValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
