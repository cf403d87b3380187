/*
 * Base ViewModel that is itself a coroutine scope, backed by its own MainScope whose context it
 * exposes and which is cancelled when the ViewModel is cleared. launchAsync passes a suspend
 * request, a success action and an error handler to launchWhenStarted, using viewModelScope rather
 * than this object's own scope.
 */
package account.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.base.error.ApiError;
import app.base.error.LifecycleLaunchKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CoroutineViewModel extends ViewModel implements CoroutineScope {
    /**
     * This scope is separate from viewModelScope, and coroutines launched on this object as a
     * CoroutineScope run in it.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    final public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling here stops coroutines started through this object's scope once the ViewModel
        // is gone; without it they would outlive the ViewModel.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    /**
     * The request produces a T, which action receives; onError receives an ApiError, and both
     * handlers may be null. Jobs started here run in viewModelScope, not in the scope that
     * onCleared cancels.
     */
    @NotNull
    public final <T> Job launchAsync(@Nullable Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> action, @Nullable Function2<? super ApiError, ? super Continuation<? super Unit>, ? extends Object> onError, @NotNull Function1<? super Continuation<? super T>, ? extends Object> request) {
        // 20 marks the two null arguments as defaults.
        return LifecycleLaunchKt.launchWhenStarted(action, onError, null, ViewModelKt.getViewModelScope(this), null, request, 20);
    }
}
