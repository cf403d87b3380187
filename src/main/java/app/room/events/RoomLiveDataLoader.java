/*
 * Suspend lambda that receives an ApiError and posts it to a StateLiveData wrapped in an
 * ApiResult. create copies the shared liveData into a new instance and stores the error in scope,
 * and invoke runs that instance's body straight away.
 */
package app.room.events;

import com.norrira.lite.room.model.data_model.RoomActivityModel;

import app.base.error.ApiError;

import app.base2.ApiResult;
import app.base2.StateLiveData;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomLiveDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the value handed to create; invokeSuspend casts it to ApiError, so a null passes
     * through as a null error.
     */
    public Object scope;
    public final StateLiveData<RoomActivityModel> liveData;

    @Override
    public final Object invoke(Object error,Object completion){
        return ((RoomLiveDataLoader) (Object) this.create(((ApiError)error),((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        ApiError error = (ApiError) this.scope;
        // postValue delivers on the main thread, so observers see the result after this method
        // returns.
        this.liveData.postValue(new ApiResult<>(1,error,null,4));
        return Unit.INSTANCE;
    }

    public RoomLiveDataLoader(StateLiveData<RoomActivityModel> liveData, Continuation<? super RoomLiveDataLoader> completion) {
        super(2, (Continuation) completion);
        this.liveData = liveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        RoomLiveDataLoader coroutine = new RoomLiveDataLoader(this.liveData,(Continuation) completion);
        coroutine.scope = value;
        return (Continuation)coroutine;
    }

}
