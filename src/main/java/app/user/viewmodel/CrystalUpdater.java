/*
 * Posts a CrystalModel, received as the lambda argument, to a crystal LiveData, wrapped unchanged
 * in an ApiResult. invoke calls create to get a fresh instance holding the model, then runs
 * invokeSuspend on that instance.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;

import com.norrira.lite.users.model.CrystalModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrystalUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object crystalModel;
    public final MutableLiveData<ApiResult<CrystalModel>> $crystalLiveData;

    public CrystalUpdater(MutableLiveData<ApiResult<CrystalModel>> liveData, Continuation<? super CrystalUpdater> continuation) {
        super(2, (Continuation) continuation);
        $crystalLiveData = liveData;
    }

    /**
     * Create {@code Continuation<Unit>} with the specified arguments.
     */
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        final CrystalUpdater creation = new CrystalUpdater($crystalLiveData, (Continuation) continuation);
        // The argument is kept as Object here; invoke has already cast it to CrystalModel, and
        // invokeSuspend casts it again on reading.
        creation.crystalModel = obj;
        return (Continuation<Unit>) (Continuation) creation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CrystalUpdater) (Object) create((CrystalModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        CrystalModel model = (CrystalModel) this.crystalModel;
        // A null model is not rejected; it is posted as the ApiResult's data, so observers must
        // handle null.
        ApiResult<CrystalModel> apiResult = new ApiResult<>(0, null, model, 3);
        // setValue must run on the main thread and notifies active observers right away.
        $crystalLiveData.setValue(apiResult);
        return Unit.INSTANCE;
    }
}
