/*
 * Takes a CrystalExchangeBalanceModel from a coroutine callback and publishes its balance in two
 * places. The first is the LiveData given to the constructor, as the data of an ApiResult with no
 * error. The second is the crystal value of the account service in AppServices, as a plain Long.
 * invoke goes through create to keep the model in input, then runs invokeSuspend, which does both
 * writes in that order on every call.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.account.AppServices;
import app.base2.ApiResult;

import com.norrira.lite.users.model.CrystalExchangeBalanceModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrystalBalanceUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<Long>> $liveData;
    /**
     * Holds the model; if it is null, getBalance throws NullPointerException before either write
     * happens.
     */
    public Object input;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A new instance from create does the work, so this instance's input is never changed.
        return ((CrystalBalanceUpdater) (Object) create((CrystalExchangeBalanceModel) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CrystalBalanceUpdater(MutableLiveData<ApiResult<Long>> mutableLiveData, Continuation<? super CrystalBalanceUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        CrystalBalanceUpdater followApiResultUpdater = new CrystalBalanceUpdater(this.$liveData, (Continuation) continuation);
        followApiResultUpdater.input = obj;
        return (Continuation<Unit>) (Continuation) followApiResultUpdater;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ApiResult apiResult;
        ResultKt.throwOnFailure(obj);
        CrystalExchangeBalanceModel model = (CrystalExchangeBalanceModel) input;
        // The balance goes in the data slot with a null error, the opposite of the error-only
        // ApiResult that CrystalBalanceLoader builds.
        apiResult = new ApiResult(0, null, Long.valueOf(model.getBalance()), 3);
        $liveData.setValue(apiResult);

        // Runs only after the LiveData write, so if that write throws, the account-wide crystal
        // value is left as it was.
        AppServices.INSTANCE.getAccountService().getCrystal().setValue(Long.valueOf(model.getBalance()));

        return Unit.INSTANCE;
    }
}
