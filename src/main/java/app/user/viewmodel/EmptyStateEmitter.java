/*
 * Sets an ApiResult<EmptyBean> with no data and no error on a shared live data whenever it is
 * invoked. invoke casts its first argument to EmptyBean and calls create, which builds a new
 * instance with only the liveData and continuation, then invokeSuspend on that instance sets the
 * value.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.app_base.api.EmptyBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts a successful result without data to the live data. */
public final class EmptyStateEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<EmptyBean>> liveData;

    public EmptyStateEmitter(MutableLiveData<ApiResult<EmptyBean>> mutableLiveData, Continuation<? super EmptyStateEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The argument obj is dropped, so the EmptyBean passed to invoke never reaches the posted
        // result; this class has no field to hold it.
        return (Continuation<Unit>) (Continuation) new EmptyStateEmitter(this.liveData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object emptyBean, Object continuation) {
        return ((EmptyStateEmitter) (Object) create((EmptyBean) emptyBean, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // Both error and data are null; the first constant matches the model emitters while the
        // last one differs from theirs.
        this.liveData.setValue(new ApiResult<>(0, null, null, 7));
        return Unit.INSTANCE;
    }
}
