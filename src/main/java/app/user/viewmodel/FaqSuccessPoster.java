/*
 * Suspend callback that unwraps a YlApiBean response and publishes its data as a list of
 * FAQUrlModel in a LiveData. invoke hands the bean to create, which stores it in result on a new
 * copy. invokeSuspend reads it back, extracts getData and sets a success ApiResult.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.app_base.model.YlApiBean;
import com.norrira.lite.users.model.FAQUrlModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FaqSuccessPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<List<FAQUrlModel>>> $this_postApiSuccess;
    public Object result;

    public FaqSuccessPoster(MutableLiveData<ApiResult<List<FAQUrlModel>>> data, Continuation<? super FaqSuccessPoster> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postApiSuccess = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        FaqSuccessPoster faqSuccessPoster = new FaqSuccessPoster(this.$this_postApiSuccess, (Continuation) continuation);
        faqSuccessPoster.result = obj;
        return (Continuation<Unit>) (Continuation) faqSuccessPoster;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The input is the whole YlApiBean wrapper, not the list; the unwrapping happens in
        // invokeSuspend.
        return ((FaqSuccessPoster) (Object) create((YlApiBean) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        YlApiBean ylApiBean = (YlApiBean) this.result;
        // A null bean throws NullPointerException at getData; the List cast is unchecked, so
        // element types are not verified here.
        this.$this_postApiSuccess.setValue(new ApiResult(0, null, (List) ylApiBean.getData(), 3));
        return Unit.INSTANCE;
    }
}
