/*
 * Builds a ban-status request for the current account and starts it through launchWhenStarted. It
 * returns a LiveData that BanStatusResultLoader fills with a BanStatusOut value, or that
 * BanStatusRequestLoader fills with an ApiError.
 */
package app.friends;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.protobuf.main.MessageIM;

import org.jetbrains.annotations.NotNull;

import app.base.error.LifecycleLaunchKt;

import app.base2.ApiResult;

import app.account.AppServices;

import app.ui3.SpanTextUtils;

import app.base.util.LayoutDirectionUtils;

public final class BanStatusRepository {
    
    @NotNull
    public static MutableLiveData fetchBanStatus() {
        MessageIM.BanStatusIn.Builder builder = MessageIM.BanStatusIn.newBuilder();
        // The user id and region are read from the account service on each call, not cached.
        builder.setUserId(SpanTextUtils.INSTANCE.toLongOrDefault(AppServices.INSTANCE.getAccountService().getUserId()));
        builder.setRegion(AppServices.INSTANCE.getAccountService().getRegion());
        MessageIM.BanStatusIn request = builder.build();
        MutableLiveData<ApiResult<MessageIM.BanStatusOut>> liveData = new MutableLiveData<>();
        // 28 marks the three null arguments as defaults
        LifecycleLaunchKt.launchWhenStarted(new BanStatusResultLoader(liveData, null), new BanStatusRequestLoader(liveData, null), null, null, null, (kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation, Object>) c -> BanStatusContinuationKt.checkBanStatus(request, c), 28);
        // The LiveData is returned before any value is set, so callers must observe it.
        return liveData;
    }
}
