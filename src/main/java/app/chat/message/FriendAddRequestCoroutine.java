package app.chat.message;

import app.net.api.friend.FriendService;

import com.norrira.lite.app_base.AppBaseModule;
import com.norrira.lite.protobuf.main.MessageIM;

import o00O00o.o00oO0o.OooO0OO.OooOOOO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Strings;

/**
 * FriendAddRequestCoroutine — suspend lambda that sends the captured
 * MessageIM.FriendAddRequest through the friend service and returns
 * the service's result.
 */
public final class FriendAddRequestCoroutine
        extends o00O00o.o00o0O.OooOOOo.OooO00o.OooOO0O
        implements o00O00o.o00oO0o.OooO0O0.OooOo {

    public int label;
    public final MessageIM.FriendAddRequest request;

    @Override
    public final Object invoke(Object continuation) {
        o00O00o.o00o0O.OooO0o completion = (o00O00o.o00o0O.OooO0o) continuation;
        OooOOOO.OooO0o(completion, Strings.StringResolver(""));
        return new FriendAddRequestCoroutine(this.request, completion).invokeSuspend(o00O00o.o0OoOo0.OooO00o);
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
            FriendService service = AppBaseModule.friendService;
            MessageIM.FriendAddRequest friendAddRequest = this.request;
            OooOOOO.OooO0O0(friendAddRequest, Strings.StringResolver(""));
            this.label = 1;
            obj = service.addFriend(friendAddRequest, this);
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

    public FriendAddRequestCoroutine(MessageIM.FriendAddRequest friendAddRequest, o00O00o.o00o0O.OooO0o continuation) {
        super(1, continuation);
        this.request = friendAddRequest;
    }

    @Override
    @NotNull
    public final o00O00o.o00o0O.OooO0o<o00O00o.o0OoOo0> create(@NotNull o00O00o.o00o0O.OooO0o<?> continuation) {
        OooOOOO.OooO0o(continuation, Strings.StringResolver(""));
        return (o00O00o.o00o0O.OooO0o<o00O00o.o0OoOo0>) (o00O00o.o00o0O.OooO0o) new FriendAddRequestCoroutine(this.request, continuation);
    }
}
