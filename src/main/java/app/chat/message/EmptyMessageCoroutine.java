package app.chat.message;

import androidx.lifecycle.MutableLiveData;

import app.net.ChatResult;

import com.norrira.lite.protobuf.main.MessageIM;

import o00O00o.o00oO0o.OooO0OO.OooOOOO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;

/**
 * EmptyMessageCoroutine — suspend lambda that receives a MessageIM.Empty
 * and posts it, wrapped in a ChatResult, onto the provided LiveData.
 */
public final class EmptyMessageCoroutine
        extends o00O00o.o00o0O.OooOOOo.OooO00o.OooOO0O
        implements o00O00o.o00oO0o.OooO0O0.o0OoOo0 {

    /** The destination MutableLiveData for the ChatResult wrapper. */
    public final MutableLiveData liveData;

    /** Message passed as the lambda argument. */
    public MessageIM.Empty message;

    /**
     * invokeSuspend — post a ChatResult holding the received message.
     *
     * @param obj the resumed result, checked for failure
     * @return Unit
     */
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        o00O00o.o00o0O.OooOOOO.OooO00o suspended = o00O00o.o00o0O.OooOOOO.OooO00o.OooO0o0;
        o00O00Oo.OooOOOo.o000oOoO.o00O0OOo(obj);
        MessageIM.Empty empty = this.message;
        MutableLiveData mutableLiveData = this.liveData;
        ChatResult ChatResult = new ChatResult<>(0, null, empty, 2, null);
        mutableLiveData.setValue(ChatResult);
        return o00O00o.o0OoOo0.OooO00o;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o00O00o.o00o0O.OooO0o continuation = (o00O00o.o00o0O.OooO0o) obj2;
        OooOOOO.OooO0o(continuation, Strings.StringResolver(""));
        EmptyMessageCoroutine emptyMessageCoroutine = new EmptyMessageCoroutine(this.liveData, continuation);
        emptyMessageCoroutine.message = (MessageIM.Empty) obj;
        return emptyMessageCoroutine.invokeSuspend(o00O00o.o0OoOo0.OooO00o);
    }

    public EmptyMessageCoroutine(MutableLiveData mutableLiveData, o00O00o.o00o0O.OooO0o continuation) {
        super(2, continuation);
        this.liveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final o00O00o.o00o0O.OooO0o<o00O00o.o0OoOo0> create(@Nullable Object obj,
                                              @NotNull o00O00o.o00o0O.OooO0o<?> continuation) {
        OooOOOO.OooO0o(continuation, Strings.StringResolver(""));
        EmptyMessageCoroutine emptyMessageCoroutine = new EmptyMessageCoroutine(this.liveData, continuation);
        emptyMessageCoroutine.message = (MessageIM.Empty) obj;
        return (o00O00o.o00o0O.OooO0o<o00O00o.o0OoOo0>) (o00O00o.o00o0O.OooO0o) emptyMessageCoroutine;
    }
}
