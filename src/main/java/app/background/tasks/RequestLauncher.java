/*
 * ViewModel that starts API requests in viewModelScope and routes each reply to a success handler
 * and each failure to an error handler. Tasks in this package use it: ActiveTimeUploader calls
 * launch, and loadAll wires ObjectApiLoader as the error side of one request.
 */
package app.background.tasks;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiResult;
import app.common.livedata.ViewModel2;

import com.norrira.lite.app_base.model.YlApiBean;

import androidx.lifecycle.ViewModelKt;

import app.base.error.ApiError;
import app.base.error.LifecycleLaunchKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestLauncher extends ViewModel2 {
    @NotNull
    public final void loadAll() {
        MutableLiveData<ApiResult<YlApiBean<Object>>> result = new MutableLiveData<>();
        // The LiveData is created here, and the same instance is given to both the success handler
        // and ObjectApiLoader, so either outcome lands in one place.
        launch(new ApiObjectResultEmitter(result, null), new ObjectApiLoader(result, null), (Function1<Continuation, Object>) continuation -> AppBaseStartCoroutineKt.appBaseStart(continuation));
    }

    /**
     * Runs block in viewModelScope; its reply goes to onSuccess and a failure (as ApiError) to
     * onError, as CoroutineViewModel.launchAsync does.
     */
    @NotNull
    public final <T> Job launch(@Nullable Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> onSuccess, @Nullable Function2<? super ApiError, ? super Continuation<? super Unit>, ? extends Object> onError, @NotNull Function1<? super Continuation<? super T>, ? extends Object> block) {
        // Because the scope is viewModelScope, every job launched here is cancelled when the
        // ViewModel is cleared. The returned Job lets a caller cancel earlier.
        return LifecycleLaunchKt.launchWhenStarted(onSuccess, onError, null, ViewModelKt.getViewModelScope(this), null, block, 20);
    }
}
