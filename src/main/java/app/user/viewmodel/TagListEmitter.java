/*
 * Converts an ApiError into an ApiResult<TagListModel> on a shared MutableLiveData. invoke casts
 * the error and calls create, which builds a fresh instance tied to the continuation and keeps the
 * error in scope; invokeSuspend on that instance then sets the value once.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.error.ApiError;
import app.base2.ApiResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import com.norrira.lite.app_base.model.TagListModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Posts the received error to the live data as a failed result. */
public final class TagListEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableLiveData<ApiResult<TagListModel>> liveData;
    public Object scope;

    public TagListEmitter(MutableLiveData<ApiResult<TagListModel>> mutableLiveData, Continuation<? super TagListEmitter> continuation) {
        // Arity 2 matches the parameters of invoke: the error and the continuation.
        super(2, (Continuation) continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        TagListEmitter tagListEmitter = new TagListEmitter(this.liveData, (Continuation) continuation);
        tagListEmitter.scope = obj;
        return (Continuation<Unit>) (Continuation) tagListEmitter;
    }

    @Override
    public final Object invoke(Object apiError, Object continuation) {
        // Any non-ApiError argument fails here with ClassCastException before a new instance is
        // made.
        return ((TagListEmitter) (Object) create((ApiError) apiError, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // No TagListModel is ever posted from here; the data slot is always null.
        this.liveData.setValue(new ApiResult<>(1, (ApiError) this.scope, null, 4));
        return Unit.INSTANCE;
    }
}
