/*
 * Publishes an API bean's data into a LiveData as a coroutine body. invoke or create clones this
 * lambda with the caller's continuation and the bean, and invokeSuspend writes a ChatResult built
 * from the bean's data. The body never suspends, so invoke completes the whole update in one call.
 */
package app.user.viewmodel;

import app.client.main.StringResolver;
import app.client.main.base.result.ChatResult;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.YlApiBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.result.ResultChecks;

public final class ApiBeanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only on the clones made by create or invoke; on an instance built by the constructor
     * alone it stays null.
     */
    public YlApiBean apiBean;
    public final MutableLiveData liveData;

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before the LiveData is
        // touched.
        ResultChecks.throwOnFailure(obj);
        // LiveData.setValue must run on the main thread, so this lambda has to be resumed there.
        this.liveData.setValue(new ChatResult<>(0, null, this.apiBean.getData(), 3, null));
        return Unit.INSTANCE;
    }

    public ApiBeanCoroutine(MutableLiveData mutableLiveData, Continuation continuation) {
        super(2, continuation);
        this.liveData = mutableLiveData;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, StringResolver.decode(""));
        ApiBeanCoroutine apiBeanCoroutine = new ApiBeanCoroutine(this.liveData, continuation);
        apiBeanCoroutine.apiBean = (YlApiBean) obj;
        return (Continuation<Unit>) (Continuation) apiBeanCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkParameterIsNotNull(continuation, StringResolver.decode(""));
        ApiBeanCoroutine apiBeanCoroutine = new ApiBeanCoroutine(this.liveData, continuation);
        apiBeanCoroutine.apiBean = (YlApiBean) obj;
        return apiBeanCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
