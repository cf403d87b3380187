package account.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.base.error.ApiError;
import app.base.error.LifecycleLaunchKt;

import kotlinx.coroutines.internal.OooO_2;

import o0O00OOO.OooO0o_2;
import o0O00OOO.OooOO0_2;

import o0O00o.o00oO0o_2;
import o0O00o.o0OO00O_2;

import app.util2.o00Ooo_2;

import o0ooO.o00000OO_2;
import o0ooO.o00000O_2;
import o0ooO.o00O00OO_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This ViewModel is itself a coroutine scope. Its context comes from the scope field, not from
 * viewModelScope.
 */
public class CoroutineViewModel extends ViewModel implements o00000O_2 {
    public final OooO_2 scope = o00000OO_2.OooO0O0();

    final public OooOO0_2 getCoroutineContext() {
        return this.scope.OooO0Oo;
    }

    /**
     * Requests launch in viewModelScope and are cancelled when the ViewModel is cleared. That
     * lifetime is separate from the scope field, so cancelling scope does not stop them.
     */
    @NotNull
    public final <T> o00O00OO_2 launchAsync(@Nullable o0OO00O_2<? super T, ? super OooO0o_2<? super o00Ooo_2>, ? extends Object> action, @Nullable o0OO00O_2<? super ApiError, ? super OooO0o_2<? super o00Ooo_2>, ? extends Object> onError, @NotNull o00oO0o_2<? super OooO0o_2<? super T>, ? extends Object> request) {
        // 20 marks the two null arguments as defaults.
        return LifecycleLaunchKt.launchWhenStarted(action, onError, null, ViewModelKt.getViewModelScope(this), null, request, 20);
    }
}
