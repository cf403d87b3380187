package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;

import com.norrira.lite.main.model.TopExploreModel;

import o0O00OOO.OooO0o_2;

import o0O00o.o0OO00O_2;

import app.util2.OooOo_2;
import app.util2.o00Ooo_2;

import continuations.OooOOO0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Error handler for a top-explore request. It receives an ApiError and publishes it, with no
 * model, to the shared LiveData.
 */
public final class TopExploreLoader extends OooOOO0_2 implements o0OO00O_2 {
    public Object scope;
    public final MutableLiveData<ApiResult<TopExploreModel>> result;

    public TopExploreLoader(MutableLiveData<ApiResult<TopExploreModel>> result, OooO0o_2<? super TopExploreLoader> completion) {
        super(2, (OooO0o_2) completion);
        this.result = result;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object scope, @NotNull OooO0o_2<?> completion) {
        // Each call builds a new instance, so every invocation keeps its own scope while all of
        // them write to one result LiveData.
        TopExploreLoader loader = new TopExploreLoader(this.result, (OooO0o_2) completion);
        loader.scope = scope;
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TopExploreLoader) (Object) create((ApiError) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiError scope;
        ApiResult api;
        OooOo_2.OooO0O0(obj);
        scope = (ApiError) this.scope;
        // The error goes in and the data stays null.
        api = new ApiResult(1, scope, null, 4);
        // setValue must run on the main thread, or LiveData throws.
        this.result.setValue(api);
        return o00Ooo_2.OooO00o;
    }
}
