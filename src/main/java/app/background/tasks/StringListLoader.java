package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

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
 * Success handler. It takes the YlApiBean holding a string list and publishes it to the shared
 * LiveData with no error.
 */
public final class StringListLoader extends OooOOO0_2 implements o0OO00O_2 {
    public Object scope;
    public final MutableLiveData<ApiResult<YlApiBean<List<String>>>> result;

    public StringListLoader(MutableLiveData<ApiResult<YlApiBean<List<String>>>> result, OooO0o_2<? super StringListLoader> completion) {
        super(2, (OooO0o_2) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object scope, @NotNull OooO0o_2<?> completion) {
        StringListLoader loader = new StringListLoader(this.result, (OooO0o_2) completion);
        // The argument is stored in scope here, not in the constructor, so invokeSuspend reads the
        // value this create call was given.
        loader.scope = scope;
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringListLoader) (Object) create((YlApiBean) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult api;
        OooOo_2.OooO0O0(obj);
        // The bean is the data and the error is null.
        api = new ApiResult(0, null, (YlApiBean) this.scope, 2);
        // setValue is main-thread only.
        this.result.setValue(api);
        return o00Ooo_2.OooO00o;
    }
}
