package app.signin;

import app.net.api.sign.SignService;

import com.norrira.lite.app_base.AppBaseModule;

import o00O00o.o00oO0o.OooO0OO.OooOOOO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;

/**
 * WeekSignNumLoadCoroutine — suspend lambda that runs the sign service's
 * checkWeekSignNum call and returns its result.
 */
public final class WeekSignNumLoadCoroutine
        extends o00O00o.o00o0O.OooOOOo.OooO00o.OooOO0O
        implements o00O00o.o00oO0o.OooO0O0.OooOo {

    public int label;

    @Override
    public final Object invoke(Object continuation) {
        o00O00o.o00o0O.OooO0o completion = (o00O00o.o00o0O.OooO0o) continuation;
        OooOOOO.OooO0o(completion, Strings.StringResolver(""));
        return new WeekSignNumLoadCoroutine(completion).invokeSuspend(o00O00o.o0OoOo0.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        o00O00o.o00o0O.OooOOOO.OooO00o suspended = o00O00o.o00o0O.OooOOOO.OooO00o.OooO0o0;
        int i = this.label;
        if (i == 0) {
            o00O00Oo.OooOOOo.o000oOoO.o00O0OOo(obj);
            if (AppBaseModule.Companion == null) {
                throw null;
            }
            SignService service = AppBaseModule.signService;
            this.label = 1;
            obj = service.checkWeekSignNum(this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            throw new IllegalStateException(Strings.StringResolver(""));
        } else {
            o00O00Oo.OooOOOo.o000oOoO.o00O0OOo(obj);
        }
        return obj;
    }

    public WeekSignNumLoadCoroutine(o00O00o.o00o0O.OooO0o continuation) {
        super(1, continuation);
    }

    @Override
    @NotNull
    public final o00O00o.o00o0O.OooO0o<o00O00o.o0OoOo0> create(@NotNull o00O00o.o00o0O.OooO0o<?> continuation) {
        OooOOOO.OooO0o(continuation, Strings.StringResolver(""));
        return (o00O00o.o00o0O.OooO0o<o00O00o.o0OoOo0>) (o00O00o.o00o0O.OooO0o) new WeekSignNumLoadCoroutine(continuation);
    }
}
