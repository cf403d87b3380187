/*
 * Coroutine callback for a successful request whose payload is a string array. It unwraps the
 * YlApiBean it receives and publishes its data in an ApiResult on the given LiveData. invoke
 * passes through create, which copies the LiveData into a new instance and stores the bean in
 * response, and then runs invokeSuspend on that instance.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 成功响应
 */
public final class StringArrayLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<String[]>> $liveData;
    public Object response;

    public StringArrayLoader(MutableLiveData<ApiResult<String[]>> $receiver,
            Continuation<? super StringArrayLoader> $completion) {
        super(2, (Continuation) $completion);
        this.$liveData = $receiver;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        StringArrayLoader stringArrayLoader = new StringArrayLoader(this.$liveData, (Continuation) continuation);
        stringArrayLoader.response = value;
        return (Continuation<Unit>) (Continuation) stringArrayLoader;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a YlApiBean; the cast fails otherwise.
        return ((StringArrayLoader) (Object) create((YlApiBean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        // A failure in the resumed value is rethrown before anything is published.
        ResultKt.throwOnFailure($result);
        // response must be non-null. Because the ApiResult is raw, the data is not checked as
        // String[] here; a mismatch surfaces only when an observer reads it. The status is 0 with
        // a null error.
        this.$liveData.setValue(new ApiResult(0, null, ((YlApiBean) this.response).getData(), 3));
        return Unit.INSTANCE;
    }
}
