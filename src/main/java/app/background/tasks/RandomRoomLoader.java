package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.app_base.model.RandomRoomModel;
import com.norrira.lite.app_base.model.YlApiBean;

import o0O00OOO.OooO0o_2;

import o0O00o.o0OO00O_2;

import app.util2.OooOo_2;
import app.util2.o00Ooo_2;

import continuations.OooOOO0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Success handler for a random-room request. It wraps the returned bean as the data of an
 * ApiResult with no error.
 */
public final class RandomRoomLoader extends OooOOO0_2 implements o0OO00O_2 {
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<RandomRoomModel>>> result;

    public RandomRoomLoader(MutableLiveData<ApiResult<YlApiBean<RandomRoomModel>>> result, OooO0o_2<? super RandomRoomLoader> completion) {
        super(2, (OooO0o_2) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object scope, @NotNull OooO0o_2<?> completion) {
        RandomRoomLoader loader = new RandomRoomLoader(this.result, (OooO0o_2) completion);
        // The bean is stored in scope for invokeSuspend. The constructor only carries the shared
        // result LiveData.
        loader.scope = scope;
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RandomRoomLoader) (Object) create((YlApiBean) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult api;
        OooOo_2.OooO0O0(obj);
        // The random-room bean is the data and the error is null.
        api = new ApiResult(0, null, (YlApiBean) this.scope, 2);
        // setValue must run on the main thread.
        this.result.setValue(api);
        return o00Ooo_2.OooO00o;
    }
}
