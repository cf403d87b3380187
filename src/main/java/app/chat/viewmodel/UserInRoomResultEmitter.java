/*
 * Wraps a UserInRoomModel in an ApiResult and sets it on a captured LiveData. invoke sends the
 * model through create into a new instance's payload, then runs invokeSuspend on that instance.
 * That method builds the result, sets it and returns Unit without suspending.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.UserInRoomModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

// Suspend lambda that posts a loaded result to the captured LiveData.
public final class UserInRoomResultEmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    // Lambda argument, set in create()
    public Object payload;

    /**
     * This is the same LiveData type as in UserInRoomEmitter, which sets ApiError results instead.
     */
    public final MutableLiveData<ApiResult<UserInRoomModel>> resultLiveData;

    public UserInRoomResultEmitter(MutableLiveData<ApiResult<UserInRoomModel>> data,
                                   Continuation<? super UserInRoomResultEmitter> completion) {
        super(2, (Continuation) completion);
        this.resultLiveData = data;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        UserInRoomModel it = (UserInRoomModel) this.payload;
        // The model fills the third argument with null second, matching the other model emitters
        // here that pass 2 last.
        ApiResult value = new ApiResult(0, null, it, 2);
        // setValue must run on the main thread.
        this.resultLiveData.setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        UserInRoomResultEmitter emitter = new UserInRoomResultEmitter(this.resultLiveData, (Continuation) completion);
        emitter.payload = value;
        return (Continuation<Unit>) (Continuation) emitter;
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        // Any argument other than a UserInRoomModel or null fails this cast.
        return ((UserInRoomResultEmitter) (Object) create((UserInRoomModel) it, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
