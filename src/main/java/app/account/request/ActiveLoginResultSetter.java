/*
 * Coroutine lambda that takes an ActiveLoginModel and publishes it into a shared MutableLiveData
 * as an ApiResult built from 0, no error, the model as data, and 3. Callers go through invoke,
 * which clones the lambda via create and runs invokeSuspend at once.
 */
package app.account.request;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.ActiveLoginModel;

import app.base2.ApiResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActiveLoginResultSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only on the copy that create makes; invokeSuspend reads it from there.
     */
    public Object input;
    public final MutableLiveData<ApiResult<ActiveLoginModel>> result;

    public ActiveLoginResultSetter(MutableLiveData<ApiResult<ActiveLoginModel>> mutableLiveData, Continuation<? super ActiveLoginResultSetter> continuation) {
        super(2, (Continuation) continuation);
        this.result = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        ActiveLoginResultSetter activeLoginResultSetter = new ActiveLoginResultSetter(this.result, (Continuation) continuation);
        activeLoginResultSetter.input = obj;
        return (Continuation) activeLoginResultSetter;
    }

    @Override
    public final Object invoke(Object activeLoginModel, Object continuation) {
        // Because invoke passes Unit.INSTANCE as the resume value, throwOnFailure below does not
        // throw on this path. An argument that is not an ActiveLoginModel fails the cast here.
        return ((ActiveLoginResultSetter) (Object) create((ActiveLoginModel) activeLoginModel, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // LiveData only allows setValue on the main thread, so this lambda must resume there.
        this.result.setValue(new ApiResult<>(0, null, (ActiveLoginModel) this.input, 3));
        return Unit.INSTANCE;
    }
}
