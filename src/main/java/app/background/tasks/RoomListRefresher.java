package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.app_base.model.RoomInfoModel;
import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import o0O00OOO.OooO0o_2;

import o0O00o.o0OO00O_2;

import app.util2.OooOo_2;
import app.util2.o00Ooo_2;

import continuations.OooOOO0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Error handler for a room-list refresh. It publishes the ApiError to the room-list LiveData, and
 * observers see it like any other result.
 */
public final class RoomListRefresher extends OooOOO0_2 implements o0OO00O_2 {
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> result;

    public RoomListRefresher(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> result, OooO0o_2<? super RoomListRefresher> completion) {
        super(2, (OooO0o_2) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object scope, @NotNull OooO0o_2<?> completion) {
        // A new instance holds this call's error in its own scope. Only result is shared between
        // copies.
        RoomListRefresher refresher = new RoomListRefresher(this.result, (OooO0o_2) completion);
        refresher.scope = scope;
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) refresher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomListRefresher) (Object) create((ApiError) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        OooOo_2.OooO0O0(obj);
        scope = (ApiError) this.scope;
        // The error slot is filled and the data slot is null.
        api = new ApiResult(1, scope, null, 4);
        // setValue must be called on the main thread.
        this.result.setValue(api);
        return o00Ooo_2.OooO00o;
    }
}
