/*
 * Posts an ApiError to a shared MutableLiveData as a failed ApiResult for EmptyBean. Each invoke
 * call casts the error, has create build a copy that keeps it in argument, and runs the copy's
 * invokeSuspend immediately. The copy posts one value and returns Unit without suspending.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.api.EmptyBean;

import app.base2.ApiResult;

import app.base.error.ApiError;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Suspend lambda that posts the received error to the LiveData as a failed result. */
public final class EmptyBeanErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by reference between this instance and every copy create returns.
     */
    public final MutableLiveData<ApiResult<EmptyBean>> resultLiveData;
    /**
     * Per-call error slot, filled in by create on the new copy only.
     */
    public Object argument;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The ApiError cast throws ClassCastException for a wrong type; create itself does no type
        // check.
        return ((EmptyBeanErrorNotifier) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public EmptyBeanErrorNotifier(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyBeanErrorNotifier> continuation) {
        // The 2 passed up is the arity, matching invoke's two parameters.
        super(2, (Continuation) continuation);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        EmptyBeanErrorNotifier emptyBeanErrorNotifier = new EmptyBeanErrorNotifier(this.resultLiveData, (Continuation) continuation);
        emptyBeanErrorNotifier.argument = obj;
        return (Continuation) emptyBeanErrorNotifier;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Throws only if resumed with a failure Result; resuming with Unit, as invoke does,
        // passes.
        ResultKt.throwOnFailure(obj);
        // Needs the main thread, as LiveData.setValue does; the error goes in the second argument
        // and data stays null.
        this.resultLiveData.setValue(new ApiResult<>(1, (ApiError) this.argument, null, 4));
        return Unit.INSTANCE;
    }
}
