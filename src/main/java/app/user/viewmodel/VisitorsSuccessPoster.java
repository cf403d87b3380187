/*
 * Suspend callback that publishes a received VisitorsModel as a success ApiResult in a LiveData.
 * invoke casts the model and passes it to create, which builds a new instance holding the same
 * LiveData and the model in result. invokeSuspend on that instance wraps the model, sets it and
 * returns Unit without suspending.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.VisitorsModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VisitorsSuccessPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<VisitorsModel>> $this_postApiSuccess;
    public Object result;

    public VisitorsSuccessPoster(MutableLiveData<ApiResult<VisitorsModel>> data, Continuation<? super VisitorsSuccessPoster> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postApiSuccess = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        VisitorsSuccessPoster visitorsSuccessPoster = new VisitorsSuccessPoster(this.$this_postApiSuccess, (Continuation) continuation);
        visitorsSuccessPoster.result = obj;
        return (Continuation<Unit>) (Continuation) visitorsSuccessPoster;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A null VisitorsModel passes this cast and reaches invokeSuspend as null.
        return ((VisitorsSuccessPoster) (Object) create((VisitorsModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // There is no null check; whatever create stored is wrapped as is.
        VisitorsModel visitorsModel = (VisitorsModel) this.result;
        // Success arguments: 0, null error, the model as data, and 3, matching the other success
        // posters.
        this.$this_postApiSuccess.setValue(new ApiResult(0, null, visitorsModel, 3));
        return Unit.INSTANCE;
    }
}
