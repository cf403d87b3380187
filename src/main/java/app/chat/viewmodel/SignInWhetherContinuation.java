/*
 * Places a SignInWhetherModel in a LiveData as an ApiResult with first argument 0 and no error.
 * invoke routes through create, which builds a new instance on the same LiveData holding the model
 * in L$0, and then runs that instance to completion with no suspension.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.SignInWhetherModel;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignInWhetherContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unset (null) unless this instance came from create.
     */
    public Object L$0;
    public final MutableLiveData<ApiResult<SignInWhetherModel>> $liveData;

    public SignInWhetherContinuation(MutableLiveData<ApiResult<SignInWhetherModel>> mutableLiveData, Continuation<? super SignInWhetherContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Anything other than a SignInWhetherModel or null fails this cast.
        return ((SignInWhetherContinuation) (Object) create((SignInWhetherModel) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        SignInWhetherContinuation signInWhetherContinuation = new SignInWhetherContinuation(this.$liveData, (Continuation) continuation);
        signInWhetherContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) signInWhetherContinuation;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Never throws on the invoke path, which resumes with Unit.
        ResultKt.throwOnFailure(obj);
        // Call on the main thread only, per setValue.
        this.$liveData.setValue(new ApiResult<>(0, null, (SignInWhetherModel) this.L$0, 2));
        return Unit.INSTANCE;
    }
}
