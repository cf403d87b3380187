/*
 * Handles a UsersModel reply as a suspending two-argument function and publishes either the first
 * user or an error, when the list is null or empty, to a MutableLiveData. On success it also
 * starts a separate GlobalScope coroutine that saves that user, then calls an optional onSuccess
 * callback. invoke builds a fresh copy through create and runs it without suspending.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.UserInfoModel;
import com.norrira.lite.app_base.model.UsersModel;

import java.util.List;

import app.base.error.ApiError;
import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FetchUserInfoCoroutine extends SuspendLambda implements Function2<UsersModel, Continuation<? super Unit>, Object> {
    public Object input;
    public final MutableLiveData<ApiResult<UserInfoModel>> resultLiveData;
    /**
     * May be null; invokeSuspend only calls it after a non-empty reply.
     */
    public final Function1<UserInfoModel, Unit> onSuccess;

    public FetchUserInfoCoroutine(MutableLiveData<ApiResult<UserInfoModel>> liveData,
                                         Function1<? super UserInfoModel, Unit> function1, Continuation<? super FetchUserInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.resultLiveData = liveData;
        this.onSuccess = (Function1<UserInfoModel, Unit>) function1;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        FetchUserInfoCoroutine fetchUserInfoCoroutine = new FetchUserInfoCoroutine(this.resultLiveData, this.onSuccess, (Continuation) continuation);
        fetchUserInfoCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) fetchUserInfoCoroutine;
    }

    @Override
    public final Object invoke(UsersModel usersModel, Continuation<? super Unit> continuation) {
        return ((FetchUserInfoCoroutine) (Object) create(usersModel, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        List<UserInfoModel> data = ((UsersModel) this.input).getData();
        MutableLiveData<ApiResult<UserInfoModel>> liveData = this.resultLiveData;
        // A null list and an empty list both end in the same error: code -1 with the message user
        // data empty.
        if (data == null || data.isEmpty()) {
            int i = 1;
            ApiError apiError = new ApiError(-1, "user data empty", "");
            liveData.setValue(new ApiResult<>(i, apiError, null, 4));
        } else {
            // Only the first entry is used; with three users in the list, the other two are
            // ignored.
            UserInfoModel userInfoModel = data.get(0);
            // The save is launched and not awaited, so observers and onSuccess may see the user
            // before the save finishes.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> UserInfoSaveSuspendKt.userInfoSaveSuspend(userInfoModel, c));
            liveData.setValue(new ApiResult<>(0, null, userInfoModel, 2));
            Function1<UserInfoModel, Unit> function1 = this.onSuccess;
            // The live data is set before the callback runs, so the success result is already
            // posted when the callback is called.
            if (function1 != null) {
                function1.invoke(userInfoModel);
            }
        }
        return Unit.INSTANCE;
    }
}
