/*
 * Suspend callback that publishes a received EmptyBean as a success ApiResult in a LiveData.
 * invoke casts its first argument to EmptyBean, and create copies this callback with that bean in
 * result. invokeSuspend then wraps the bean and sets it on the LiveData before returning Unit.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.app_base.api.EmptyBean;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyBeanSuccessPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> $this_postApiSuccess;
    public Object result;

    public EmptyBeanSuccessPoster(MutableLiveData<ApiResult<EmptyBean>> data, Continuation<? super EmptyBeanSuccessPoster> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postApiSuccess = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanSuccessPoster emptyBeanSuccessPoster = new EmptyBeanSuccessPoster(this.$this_postApiSuccess, (Continuation) continuation);
        emptyBeanSuccessPoster.result = obj;
        return (Continuation<Unit>) (Continuation) emptyBeanSuccessPoster;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Throws ClassCastException for any first argument that is not an EmptyBean; null passes
        // the cast.
        return ((EmptyBeanSuccessPoster) (Object) create((EmptyBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        EmptyBean emptyBean = (EmptyBean) this.result;
        // Success form: first argument 0, null error, the bean as data, and 3 where the error
        // posters pass 4.
        this.$this_postApiSuccess.setValue(new ApiResult(0, null, emptyBean, 3));
        return Unit.INSTANCE;
    }
}
