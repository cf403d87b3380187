/*
 * Publishes a VipPriceModel to a shared MutableLiveData inside an ApiResult. invoke casts the
 * model, create copies the emitter with that model and the given continuation, and invokeSuspend
 * on the copy performs one setValue, which must happen on the main thread.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.VipPriceModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts the received model to the live data as a successful result. */
public final class VipPriceEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<VipPriceModel>> liveData;
    /**
     * Null until create sets it on the copy; invokeSuspend casts it back to VipPriceModel.
     */
    public Object model;

    public VipPriceEmitter(MutableLiveData<ApiResult<VipPriceModel>> mutableLiveData, Continuation<? super VipPriceEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        VipPriceEmitter vipPriceEmitter = new VipPriceEmitter(this.liveData, (Continuation) continuation);
        vipPriceEmitter.model = obj;
        // Returned as a Continuation so the coroutine machinery can resume it; invoke casts it
        // back to run invokeSuspend directly.
        return (Continuation<Unit>) (Continuation) vipPriceEmitter;
    }

    @Override
    public final Object invoke(Object vipPriceModel, Object continuation) {
        return ((VipPriceEmitter) (Object) create((VipPriceModel) vipPriceModel, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // The result carries the model as data with a null error; a null model is passed through
        // unchanged.
        this.liveData.setValue(new ApiResult<>(0, null, (VipPriceModel) this.model, 3));
        return Unit.INSTANCE;
    }
}
