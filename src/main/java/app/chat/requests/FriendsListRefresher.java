/*
 * Coroutine block that sets a successful ApiResult holding a friends-list YlApiBean on a LiveData,
 * by the same steps as FriendsListLoader. invoke obtains a copy from create with the response as
 * payload and runs invokeSuspend on that copy.
 */
package app.chat.requests;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.app_base.storage.db.entities.FriendsList;

import java.util.List;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Publishes the received response as a successful result.
public final class FriendsListRefresher extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the response of one run; a null response is published as null data.
     */
    public Object payload;
    /**
     * Every copy posts here, so one set of observers sees all runs.
     */
    public final MutableLiveData<ApiResult<YlApiBean<List<FriendsList>>>> resultLiveData;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // invoke supplies Unit, so no exception is rethrown on that path.
        ResultKt.throwOnFailure(obj);
        YlApiBean<List<FriendsList>> ylApiBean = (YlApiBean) payload;
        // Error slot is null; setValue must be called on the main thread.
        resultLiveData.setValue(new ApiResult<YlApiBean<List<FriendsList>>>(0, null, ylApiBean, 2));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((FriendsListRefresher) (Object) create((YlApiBean) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        FriendsListRefresher refresher = new FriendsListRefresher(resultLiveData, (Continuation) continuation);
        refresher.payload = value;
        return (Continuation<Unit>) (Continuation) refresher;
    }

    public FriendsListRefresher(MutableLiveData<ApiResult<YlApiBean<List<FriendsList>>>> mutableLiveData, Continuation<? super FriendsListRefresher> continuation) {
        // Arity 2 for invoke's two arguments.
        super(2, (Continuation) continuation);
        resultLiveData = mutableLiveData;
    }
}
