/*
 * Coroutine body that sets a user-info LiveData to null when it runs. invoke casts its two
 * arguments to an ApiError and a Continuation, has create build a new instance bound to the same
 * LiveData, then runs that instance's invokeSuspend with Unit. invokeSuspend first rethrows any
 * failure carried in its argument, then clears the value; create ignores the ApiError argument.
 */
package app.account.R;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.UserInfoModel;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base.error.ApiError;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Suspend block that clears the held user info. */
public final class ClearUserInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<UserInfoModel> userInfoLiveData;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearUserInfoSuspend) (Object) create((ApiError) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // LiveData.setValue must be called on the main thread, otherwise it throws, so this body
        // has to resume there.
        this.userInfoLiveData.setValue(null);
        return Unit.INSTANCE;
    }

    public ClearUserInfoSuspend(MutableLiveData<UserInfoModel> mutableLiveData, Continuation<? super ClearUserInfoSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.userInfoLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearUserInfoSuspend(this.userInfoLiveData, (Continuation) continuation);
    }
}
