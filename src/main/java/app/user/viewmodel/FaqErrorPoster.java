/*
 * Suspend callback that converts an ApiError into an error ApiResult for a LiveData holding a list
 * of FAQUrlModel. invoke casts the error and passes it to create, which makes a new instance
 * holding it in result. invokeSuspend on that instance wraps the error with null data and sets it,
 * without suspending.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.users.model.FAQUrlModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FaqErrorPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Typed for a list of FAQUrlModel, but this callback only writes an error result with null
     * data into it.
     */
    public final MutableLiveData<ApiResult<List<FAQUrlModel>>> $this_postApiError;
    public Object result;

    public FaqErrorPoster(MutableLiveData<ApiResult<List<FAQUrlModel>>> data, Continuation<? super FaqErrorPoster> continuation) {
        super(2, (Continuation) continuation);
        this.$this_postApiError = data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        FaqErrorPoster faqErrorPoster = new FaqErrorPoster(this.$this_postApiError, (Continuation) continuation);
        faqErrorPoster.result = obj;
        return (Continuation<Unit>) (Continuation) faqErrorPoster;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FaqErrorPoster) (Object) create((ApiError) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        ApiError apiError = (ApiError) this.result;
        // Calls setValue directly, so observers are notified at once, and the call must happen on
        // the main thread.
        this.$this_postApiError.setValue(new ApiResult(1, apiError, null, 4));
        return Unit.INSTANCE;
    }
}
