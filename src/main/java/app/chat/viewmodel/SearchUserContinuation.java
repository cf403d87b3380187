/*
 * Sends an ApiError into a LiveData of ApiResult-wrapped lists of SearchUserModel, with the data
 * slot left null. Through invoke, create clones the lambda around the same LiveData and puts the
 * error in L$0, and the clone's invokeSuspend sets the value synchronously.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.SearchUserModel;
import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import app.base.error.ApiError;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchUserContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiError on clones made by create; null on the instance the constructor alone
     * produces.
     */
    public Object L$0;
    public final MutableLiveData<ApiResult<YlApiBean<List<SearchUserModel>>>> $liveData;

    public SearchUserContinuation(MutableLiveData<ApiResult<YlApiBean<List<SearchUserModel>>>> mutableLiveData, Continuation<? super SearchUserContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast rejects any first argument that is not an ApiError.
        return ((SearchUserContinuation) (Object) create((ApiError) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        SearchUserContinuation searchUserContinuation = new SearchUserContinuation(this.$liveData, (Continuation) continuation);
        searchUserContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) searchUserContinuation;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.L$0;
        // A null error is passed through unchanged; setValue must be called on the main thread.
        this.$liveData.setValue(new ApiResult<>(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
