/*
 * Delivers a store crystal product list to observers. The data of the YlApiBean passed to invoke
 * is cast to a raw List and set into the LiveData inside an ApiResult with a null error. Each call
 * gets its own instance from create, so input is per call while the liveData reference is shared.
 * invokeSuspend completes without suspending.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.model.StoreCrystalProductModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.base2.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StoreCrystalProductsFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the YlApiBean between create and invokeSuspend.
     */
    public Object input;
    public final MutableLiveData<ApiResult<List<StoreCrystalProductModel>>> liveData;
    public StoreCrystalProductsFetchCoroutine(MutableLiveData<ApiResult<List<StoreCrystalProductModel>>> liveData, Continuation<? super StoreCrystalProductsFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = liveData;
    }
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        YlApiBean input = (YlApiBean) this.input;
        // The raw List cast does not check element types, so elements of another type show up only
        // when an observer reads them. A null data value is sent on as null, but input itself must
        // be non-null.
        liveData.setValue(new ApiResult<>(0, null, (List) input.getData(), 3));
        return Unit.INSTANCE;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        StoreCrystalProductsFetchCoroutine storeCrystalProductsFetchCoroutine = new StoreCrystalProductsFetchCoroutine(liveData, (Continuation) continuation);
        storeCrystalProductsFetchCoroutine.input = obj;
        return (Continuation<Unit>) (Continuation) storeCrystalProductsFetchCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        // An argument that is not a YlApiBean fails this cast before create runs.
        return ((StoreCrystalProductsFetchCoroutine) (Object) create((YlApiBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
