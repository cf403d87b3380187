package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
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
 * Error handler for a random-room request. It publishes the ApiError to the LiveData shared with
 * the random-room success path.
 */
public final class RandomRoomFetcher extends OooOOO0_2 implements o0OO00O_2 {
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<RandomRoomModel>>> result;

    public RandomRoomFetcher(MutableLiveData<ApiResult<YlApiBean<RandomRoomModel>>> result, OooO0o_2<? super RandomRoomFetcher> completion) {
        super(2, (OooO0o_2) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object scope, @NotNull OooO0o_2<?> completion) {
        // A new instance per call keeps this error in its own scope and leaves the shared result
        // LiveData as the only common state.
        RandomRoomFetcher fetcher = new RandomRoomFetcher(this.result, (OooO0o_2) completion);
        fetcher.scope = scope;
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RandomRoomFetcher) (Object) create((ApiError) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        OooOo_2.OooO0O0(obj);
        scope = (ApiError) this.scope;
        // The error is filled and the data is left null.
        api = new ApiResult(1, scope, null, 4);
        // setValue must be called from the main thread.
        this.result.setValue(api);
        return o00Ooo_2.OooO00o;
    }
}
