package app.account.R;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.app_base.model.UserInfoModel;

import o0O00OOO.OooO0o_2;

import app.util2.OooOo_2;
import app.util2.o00Ooo_2;

import continuations.OooOOO0_2;

import app.base.error.ApiError;

import o0O00o.o0OO00O_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Suspend block that clears the held user info. */
public final class ClearUserInfoSuspend extends OooOOO0_2 implements o0OO00O_2 {
    public final MutableLiveData<UserInfoModel> userInfoLiveData;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an ApiError throws ClassCastException here. Each call
        // builds a fresh instance before running it.
        return ((ClearUserInfoSuspend) (Object) create((ApiError) obj, (OooO0o_2) obj2)).invokeSuspend(o00Ooo_2.OooO00o);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        OooOo_2.OooO0O0(obj);
        // This clears the holder whatever error was passed in. LiveData.setValue must run on the
        // main thread.
        this.userInfoLiveData.setValue(null);
        return o00Ooo_2.OooO00o;
    }

    public ClearUserInfoSuspend(MutableLiveData<UserInfoModel> mutableLiveData, OooO0o_2<? super ClearUserInfoSuspend> continuation) {
        super(2, (OooO0o_2) continuation);
        this.userInfoLiveData = mutableLiveData;
    }

    @Override
    @NotNull
    public final OooO0o_2<o00Ooo_2> create(@Nullable Object obj, @NotNull OooO0o_2<?> continuation) {
        // The error argument is dropped, and every copy shares the same live data.
        return (OooO0o_2<o00Ooo_2>) (OooO0o_2) new ClearUserInfoSuspend(this.userInfoLiveData, (OooO0o_2) continuation);
    }
}
