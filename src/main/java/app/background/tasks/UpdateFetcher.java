package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.app_base.model.ApiServiceUpdateModel;
import com.norrira.lite.app_base.model.YlApiBean;

import o0O00OOO.OooO0o_2;

import o0O00o.o0OO00O_2;

import app.util2.OooOo_2;
import app.util2.o00Ooo_2;

import continuations.OooOOO0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Error handler for the update check. It publishes the ApiError to the same LiveData that the
 * update success handler writes to.
 */
public final class UpdateFetcher extends OooOOO0_2 implements o0OO00O_2 {
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<ApiServiceUpdateModel>>> result;

    public UpdateFetcher(MutableLiveData<ApiResult<YlApiBean<ApiServiceUpdateModel>>> result, OooO0o_2<? super UpdateFetcher> completion) {
        super(2, (OooO0o_2) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object scope, @NotNull OooO0o_2<?> completion) {
        // Each invocation gets its own instance. The error lives in that instance's scope, while
        // result is shared.
        UpdateFetcher fetcher = new UpdateFetcher(this.result, (OooO0o_2) completion);
        fetcher.scope = scope;
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFetcher) (Object) create((ApiError) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        OooOo_2.OooO0O0(obj);
        scope = (ApiError) this.scope;
        // The error is set and no update model goes with it.
        api = new ApiResult(1, scope, null, 4);
        // setValue throws off the main thread.
        this.result.setValue(api);
        return o00Ooo_2.OooO00o;
    }
}
