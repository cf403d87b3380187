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
 * Error handler for a room-list request. Its ApiError is published to the same LiveData that
 * receives room-list successes.
 */
public final class RoomListLoader extends OooOOO0_2 implements o0OO00O_2 {
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> result;

    public RoomListLoader(MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> result, OooO0o_2<? super RoomListLoader> completion) {
        super(2, (OooO0o_2) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object scope, @NotNull OooO0o_2<?> completion) {
        // A fresh copy per call shares the result LiveData but not scope, so two failures never
        // overwrite each other's error before publishing.
        RoomListLoader loader = new RoomListLoader(this.result, (OooO0o_2) completion);
        loader.scope = scope;
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomListLoader) (Object) create((ApiError) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        OooOo_2.OooO0O0(obj);
        scope = (ApiError) this.scope;
        // This carries the error only. There is no partial room list.
        api = new ApiResult(1, scope, null, 4);
        // setValue is only legal on the main thread.
        this.result.setValue(api);
        return o00Ooo_2.OooO00o;
    }
}
