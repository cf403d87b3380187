/*
 * Unwraps an upload response and publishes its data as a successful ApiResult. The argument is a
 * YlApiBean; invoke passes it through create into a fresh copy's L$0, and that copy's
 * invokeSuspend reads getData() from it and sets the LiveData without suspending.
 */
package app.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.UploadQNImageUrlModel;
import com.norrira.lite.app_base.model.YlApiBean;

import app.base2.ApiResult;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadImageContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the whole YlApiBean, not the unwrapped data.
     */
    public Object L$0;
    public final MutableLiveData<ApiResult<UploadQNImageUrlModel>> $liveData;

    public UploadImageContinuation(MutableLiveData<ApiResult<UploadQNImageUrlModel>> mutableLiveData, Continuation<? super UploadImageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$liveData = mutableLiveData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Accepts any YlApiBean; its data type is not checked here.
        return ((UploadImageContinuation) (Object) create((YlApiBean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        UploadImageContinuation uploadImageContinuation = new UploadImageContinuation(this.$liveData, (Continuation) continuation);
        uploadImageContinuation.L$0 = obj;
        return (Continuation<Unit>) (Continuation) uploadImageContinuation;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        ResultKt.throwOnFailure(obj);
        // L$0 must be non-null, since getData is called on it; a null data value is stored as-is.
        // Needs the main thread.
        this.$liveData.setValue(new ApiResult<>(0, null, ((YlApiBean<UploadQNImageUrlModel>) this.L$0).getData(), 3));
        return Unit.INSTANCE;
    }
}
