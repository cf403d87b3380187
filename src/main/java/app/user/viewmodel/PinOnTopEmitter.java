/*
 * Delivers a PinOnTopModel to a shared MutableLiveData inside an ApiResult. Calling invoke casts
 * the model, asks create for a new instance that stores it, and runs invokeSuspend on that
 * instance, which performs a single setValue and returns Unit.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.PinOnTopModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts the received model to the live data as a successful result. */
public final class PinOnTopEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<PinOnTopModel>> liveData;
    /**
     * Typed Object so create can store its untyped argument; invokeSuspend casts it back to
     * PinOnTopModel.
     */
    public Object model;

    public PinOnTopEmitter(MutableLiveData<ApiResult<PinOnTopModel>> mutableLiveData, Continuation<? super PinOnTopEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        PinOnTopEmitter pinOnTopEmitter = new PinOnTopEmitter(this.liveData, (Continuation) continuation);
        // The caller's own instance is left unchanged; only the new copy gets the model, so
        // repeated invoke calls do not overwrite each other.
        pinOnTopEmitter.model = obj;
        return (Continuation<Unit>) (Continuation) pinOnTopEmitter;
    }

    @Override
    public final Object invoke(Object pinOnTopModel, Object continuation) {
        return ((PinOnTopEmitter) (Object) create((PinOnTopModel) pinOnTopModel, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        this.liveData.setValue(new ApiResult<>(0, null, (PinOnTopModel) this.model, 3));
        return Unit.INSTANCE;
    }
}
