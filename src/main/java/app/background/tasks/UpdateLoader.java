package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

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
 * Success handler for the update check. It publishes the update model bean with no error to the
 * shared LiveData.
 */
public final class UpdateLoader extends OooOOO0_2 implements o0OO00O_2 {
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<ApiServiceUpdateModel>>> result;

    public UpdateLoader(MutableLiveData<ApiResult<YlApiBean<ApiServiceUpdateModel>>> result, OooO0o_2<? super UpdateLoader> completion) {
        super(2, (OooO0o_2) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object scope, @NotNull OooO0o_2<?> completion) {
        UpdateLoader loader = new UpdateLoader(this.result, (OooO0o_2) completion);
        // scope is filled after construction, so the bean passed to invoke reaches invokeSuspend
        // through this field.
        loader.scope = scope;
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateLoader) (Object) create((YlApiBean) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult api;
        OooOo_2.OooO0O0(obj);
        // The update bean is the data and the error is null.
        api = new ApiResult(0, null, (YlApiBean) this.scope, 2);
        // setValue must run on the main thread.
        this.result.setValue(api);
        return o00Ooo_2.OooO00o;
    }
}
