/*
 * Takes a YlApiBean as its first argument, reads its data as a String, and posts that string as
 * the payload of an ApiResult to the captured StateLiveData. create saves the bean on a new copy
 * of the block bound to the caller's continuation, and invoke runs that copy.
 */
package app.room.request;

import com.norrira.lite.app_base.model.YlApiBean;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.base2.ApiResult;
import app.base2.StateLiveData;

public final class StringResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateLiveData<String> liveData;

    public StringResultLambda(StateLiveData<String> stateLiveData, Continuation<? super StringResultLambda> continuation) {
        super(2, (Continuation) continuation);
        this.liveData = stateLiveData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StringResultLambda typeAPI2ResultLambda = new StringResultLambda(this.liveData, (Continuation) continuation);
        typeAPI2ResultLambda.rawValue = obj;
        return (Continuation<Unit>) (Continuation) typeAPI2ResultLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StringResultLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public Object rawValue;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        YlApiBean bean = (YlApiBean) rawValue;
        // The cast throws ClassCastException if the bean's data is not a String; null data is
        // posted as a null payload, and a null bean throws NullPointerException.
        liveData.postValue(new ApiResult<>(0, null, (String) bean.getData(), 2));
        return Unit.INSTANCE;
    }
}
