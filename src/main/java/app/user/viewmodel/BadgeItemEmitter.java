/*
 * Publishes a BadgeItemModel to a shared MutableLiveData as a two-argument suspend function.
 * invoke builds a fresh copy through create, stores the model in that copy, then runs
 * invokeSuspend on it, which makes one setValue call.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.BadgeItemModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts the received model to the live data as a successful result. */
public final class BadgeItemEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<BadgeItemModel>> liveData;
    /**
     * Filled only by create on the copy it returns; an instance made by the constructor alone
     * keeps null here.
     */
    public Object model;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // LiveData.setValue must be called on the main thread, so the coroutine running this has
        // to be dispatched there.
        this.liveData.setValue(new ApiResult<>(0, null, (BadgeItemModel) this.model, 3));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object badgeItemModel, Object continuation) {
        // Casting to BadgeItemModel rejects any other type with ClassCastException, while null
        // passes through as the posted data.
        return ((BadgeItemEmitter) (Object) create((BadgeItemModel) badgeItemModel, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        BadgeItemEmitter copy = new BadgeItemEmitter(liveData, (Continuation) continuation);
        copy.model = obj;
        return (Continuation<Unit>) (Continuation) copy;
    }

    public BadgeItemEmitter(MutableLiveData<ApiResult<BadgeItemModel>> liveData, Continuation<? super BadgeItemEmitter> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
}
