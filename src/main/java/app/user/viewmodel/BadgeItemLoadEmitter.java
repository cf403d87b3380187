/*
 * Turns an ApiError into an ApiResult on a BadgeItemModel live data. The error is handed to
 * invoke, copied into a new instance by create, and read back in invokeSuspend, so each call works
 * on its own instance while all copies share one liveData.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.BadgeItemModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts the received error to the live data as a failed result. */
public final class BadgeItemLoadEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<BadgeItemModel>> liveData;
    /**
     * Holds the error given to create; typed Object, so a wrong type stored through a direct
     * create call only fails at the cast in invokeSuspend.
     */
    public Object scope;

    public BadgeItemLoadEmitter(MutableLiveData<ApiResult<BadgeItemModel>> mutableLiveData, Continuation<? super BadgeItemLoadEmitter> continuation) {
        // Arity 2 matches the two parameters of invoke, the error and the continuation.
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        BadgeItemLoadEmitter badgeItemLoadEmitter = new BadgeItemLoadEmitter(this.liveData, (Continuation) continuation);
        badgeItemLoadEmitter.scope = obj;
        return (Continuation<Unit>) (Continuation) badgeItemLoadEmitter;
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((BadgeItemLoadEmitter) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // throwOnFailure rethrows if the coroutine was resumed with a failure, so no result is
        // posted in that case.
        ResultKt.throwOnFailure(obj);
        this.liveData.setValue(new ApiResult<>(1, (ApiError) this.scope, null, 4));
        return Unit.INSTANCE;
    }
}
