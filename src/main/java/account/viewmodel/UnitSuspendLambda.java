package account.viewmodel;

import app.base.error.ApiError;

import o0O00OOO.OooO0o_2;
import o0O00o.o0OO00O_2;
import app.util2.OooOo_2;
import app.util2.o00Ooo_2;
import continuations.OooOOO0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Suspend block that ignores its error argument and completes with Unit.
public final class UnitSuspendLambda extends OooOOO0_2 implements o0OO00O_2 {
    /**
     * Completes at once with Unit and never suspends. A non-ApiError value fails the cast.
     */
    final public Object invoke(Object value, Object continuation) {
        ApiError error = (ApiError) value;
        OooO0o_2 completion = (OooO0o_2) continuation;
        new UnitSuspendLambda(completion);
        o00Ooo_2 unit = o00Ooo_2.OooO00o;
        OooOo_2.OooO0O0(unit);
        return unit;
    }

    /**
     * Arity 2 covers the error argument plus the continuation.
     */
    public UnitSuspendLambda(OooO0o_2<? super UnitSuspendLambda> completion) {
        super(2, (OooO0o_2) completion);
    }

    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object obj, @NotNull OooO0o_2<?> completion) {
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) new UnitSuspendLambda((OooO0o_2) completion);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        OooOo_2.OooO0O0(result);
        return o00Ooo_2.OooO00o;
    }
}
