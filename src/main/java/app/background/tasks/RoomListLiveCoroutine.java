/*
 * Publishes a successful room list response to a LiveData as an ApiResult. invoke builds a new
 * instance through create, which keeps the same LiveData and stores the response in p. It then
 * runs invokeSuspend at once, which wraps p and sets it as the LiveData value.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.app_base.model.RoomInfoModel;
import com.norrira.lite.app_base.model.YlApiBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomListLiveCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Holds the response given to create, and invokeSuspend reads it.
     */
    public Object p;
    public final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> $liveData;
    
    public RoomListLiveCoroutine( final MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>> $liveData,  final Continuation<? super RoomListLiveCoroutine> continuation) {
        // Arity 2 counts the response argument plus the continuation.
        super(2, (Continuation)continuation);
        this.$liveData = $liveData;
    }
    
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable final Object o,  @NotNull final Continuation<?> continuation) {
        final RoomListLiveCoroutine roomListLiveCoroutine = new RoomListLiveCoroutine(this.$liveData, (Continuation<? super RoomListLiveCoroutine>)continuation);
        roomListLiveCoroutine.p = o;
        return (Continuation<Unit>)(Continuation)roomListLiveCoroutine;
    }
    
    @Override
    public final Object invoke(final Object o,  final Object completion) {
        // If o is not a YlApiBean, the cast throws before anything is published.
        return ((RoomListLiveCoroutine)(Object)this.create((YlApiBean)o, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        // A failed resume value is rethrown here, leaving the LiveData unchanged.
        ResultKt.throwOnFailure(o);
        // Passes 0, a null error and the response as data. LiveData.setValue must be called on the
        // main thread.
        this.$liveData.setValue(new ApiResult<>(0, null, (YlApiBean)this.p, 2));
        return Unit.INSTANCE;
    }
}
