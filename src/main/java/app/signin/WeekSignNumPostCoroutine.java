package app.signin;

import androidx.lifecycle.MutableLiveData;

import app.net.ChatResult;

import com.norrira.lite.app_base.model.CheckWeekSignNumModel;

import o00O00o.o00oO0o.OooO0OO.OooOOOO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;

/**
 * WeekSignNumPostCoroutine — suspend lambda that receives a
 * CheckWeekSignNumModel and posts it, wrapped in a ChatResult, to the
 * captured LiveData.
 */
public final class WeekSignNumPostCoroutine
        extends o00O00o.o00o0O.OooOOOo.OooO00o.OooOO0O
        implements o00O00o.o00oO0o.OooO0O0.o0OoOo0 {

    public final MutableLiveData liveData;
    public CheckWeekSignNumModel model;

    @Override
    public final Object invoke(Object checkModel, Object continuation) {
        o00O00o.o00o0O.OooO0o completion = (o00O00o.o00o0O.OooO0o) continuation;
        OooOOOO.OooO0o(completion, Strings.StringResolver(""));
        WeekSignNumPostCoroutine weekSignNumPostCoroutine = new WeekSignNumPostCoroutine(this.liveData, completion);
        weekSignNumPostCoroutine.model = (CheckWeekSignNumModel) checkModel;
        return weekSignNumPostCoroutine.invokeSuspend(o00O00o.o0OoOo0.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        o00O00o.o00o0O.OooOOOO.OooO00o suspended = o00O00o.o00o0O.OooOOOO.OooO00o.OooO0o0;
        o00O00Oo.OooOOOo.o000oOoO.o00O0OOo(obj);
        CheckWeekSignNumModel checkModel = this.model;
        MutableLiveData mutableLiveData = this.liveData;
        ChatResult ChatResult = new ChatResult<>(0, null, checkModel, 2, null);
        mutableLiveData.setValue(ChatResult);
        return o00O00o.o0OoOo0.OooO00o;
    }

    public WeekSignNumPostCoroutine(MutableLiveData mutableLiveData, o00O00o.o00o0O.OooO0o continuation) {
        super(2, continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final o00O00o.o00o0O.OooO0o<o00O00o.o0OoOo0> create(@Nullable Object checkModel,
                                              @NotNull o00O00o.o00o0O.OooO0o<?> continuation) {
        OooOOOO.OooO0o(continuation, Strings.StringResolver(""));
        WeekSignNumPostCoroutine weekSignNumPostCoroutine = new WeekSignNumPostCoroutine(this.liveData, continuation);
        weekSignNumPostCoroutine.model = (CheckWeekSignNumModel) checkModel;
        return (o00O00o.o00o0O.OooO0o<o00O00o.o0OoOo0>) (o00O00o.o00o0O.OooO0o) weekSignNumPostCoroutine;
    }
}
