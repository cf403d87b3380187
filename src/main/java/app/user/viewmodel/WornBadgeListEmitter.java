/*
 * Hands an ApiError to a live data of List<WornBadgeModel> inside an ApiResult. invoke passes the
 * error to create, which stores it on a new instance bound to the continuation; invokeSuspend on
 * that instance casts it back and makes one setValue call.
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

import com.norrira.lite.users.model.WornBadgeModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts the received error to the live data as a failed result. */
public final class WornBadgeListEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<List<WornBadgeModel>>> liveData;
    /**
     * Set by create only; the instance from the constructor keeps null.
     */
    public Object scope;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // No list is posted; data is null and the error comes from scope, so observers receive
        // only the error.
        this.liveData.setValue(new ApiResult<>(1, (ApiError) this.scope, null, 4));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        return ((WornBadgeListEmitter) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        WornBadgeListEmitter copy = new WornBadgeListEmitter(liveData, (Continuation) continuation);
        copy.scope = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }

    public WornBadgeListEmitter(MutableLiveData<ApiResult<List<WornBadgeModel>>> liveData, Continuation<? super WornBadgeListEmitter> continuation) {
        // Arity 2 matches the two parameters of invoke.
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
}
