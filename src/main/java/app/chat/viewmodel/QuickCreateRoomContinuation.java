/*
 * Pushes a QuickCreateRoomModel into a LiveData as a successful ApiResult with no error. Each
 * invoke makes a new copy through create, which shares the same LiveData and stores the model in
 * L$0, and runs it at once; the body has no suspension point.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.QuickCreateRoomModel;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuickCreateRoomContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create; the instance made directly by the constructor leaves it null.
     */
    public Object L$0;
    public final MutableLiveData<ApiResult<QuickCreateRoomModel>> $liveData;

    public QuickCreateRoomContinuation(MutableLiveData<ApiResult<QuickCreateRoomModel>> mutableLiveData, Continuation<? super QuickCreateRoomContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a model fails this cast with ClassCastException before any
        // copy is made.
        return ((QuickCreateRoomContinuation) (Object) create((QuickCreateRoomModel) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        QuickCreateRoomContinuation quickCreateRoomContinuation = new QuickCreateRoomContinuation(this.$liveData, (Continuation) continuation);
        quickCreateRoomContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) quickCreateRoomContinuation;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // Must run on the main thread, as setValue requires.
        this.$liveData.setValue(new ApiResult<>(0, null, (QuickCreateRoomModel) this.L$0, 2));
        return Unit.INSTANCE;
    }
}
