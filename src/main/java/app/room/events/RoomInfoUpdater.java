/*
 * Suspend lambda that takes a RoomInfoWeb response and fans its data model out to the LiveData
 * fields of the shared RoomStateService singleton. create stores the response on a fresh instance
 * and invoke runs that instance's body immediately, so each call handles exactly one response.
 * Every field is posted even when data is null: most then receive null, while the locked, hidden
 * and refreshing flags receive false.
 */
package app.room.events;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.norrira.lite.room.model.RoomTag;
import com.norrira.lite.room.model.data_model.RoomInfoWeb;
import com.norrira.lite.room.service.RoomStateService;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomInfoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from its value argument; invokeSuspend casts it to RoomInfoWeb, so any other
     * type fails with ClassCastException.
     */
    public Object response;
    public final RoomIdleTimer listener;

    @Override
    public final Object invoke(Object roomInfo,Object completion){
        return ((RoomInfoUpdater) (Object) this.create(((RoomInfoWeb)roomInfo),((Continuation)completion))).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        RoomInfoWeb.RoomModel data = ((RoomInfoWeb)this.response).getData();
        CountDownTimer idleTimer = RoomIdleTimer.Companion.getIdleTimer();
        // The tag is always posted; with no data it carries a null id and a null name rather than
        // being null itself.
        RoomTag tag = new RoomTag(data != null ? Integer.valueOf(data.getLabelid()) : null,data != null ? data.getLabelname() : null);
        // postValue hands each update to the main thread, so observers see it later, and only the
        // last value posted before dispatch may be delivered.
        RoomStateService
                .Companion
                .getInstance()
                .getSelectedTag()
                .postValue(tag);
        ((MutableLiveData)RoomStateService
                .Companion
                .getInstance()
                .getLastUpdated())
                .postValue(data != null ? Integer.valueOf(data.getMembernum()) : null);
        ((MutableLiveData)RoomStateService
                .Companion
                .getInstance()
                .getPinnedCount())
                .postValue(data != null ? Integer.valueOf(data.getCountryid()) : null);
        // Editing is true only when isfollow equals 1; any other value, for example 0 or 2, gives
        // false.
        RoomStateService.Companion.getInstance().getEditing().postValue(data != null ? Boolean.valueOf(data.getIsfollow() == 1) : null);
        ((MutableLiveData)RoomStateService
                .Companion
                .getInstance()
                .getPendingCount())
                .postValue(data != null ? data.getExperience() : null);
        MutableLiveData selectedIndex = (MutableLiveData)RoomStateService
                .Companion
                .getInstance()
                .getSelectedIndex();
        String experiencePercent = data != null ? data.getExperiencePercent() : null;
        // Integer.parseInt throws NumberFormatException when the percent text is not a plain
        // decimal integer, e.g. "42.5", which fails the coroutine before the remaining fields are
        // posted.
        Integer experiencePercentValue = experiencePercent != null ? Integer.parseInt(experiencePercent) : null;
        selectedIndex.postValue(experiencePercentValue);
        // Expanded follows the same rule: guestlive equal to 1 gives true.
        RoomStateService.Companion.getInstance().getExpanded().postValue(data != null ? Boolean.valueOf(data.getGuestlive() == 1) : null);
        ((MutableLiveData)RoomStateService
                .Companion
                .getInstance()
                .getLocked())
                .postValue(data != null && data.getIspwdroom() == 1);
        ((MutableLiveData)RoomStateService
                .Companion
                .getInstance()
                .getHidden())
                .postValue(data != null && data.getIsencrypt() == 4);
        RoomStateService.Companion.getInstance().getOrder().postValue(data != null ? Integer.valueOf(data.getWage()) : null);
        // Refreshing is true for an isPrettyBarId of 1 or 2 and false for any other value or
        // missing data.
        RoomStateService.Companion.getInstance().getRefreshing()
                .postValue(data != null && (data.isPrettyBarId() == 1 || data.isPrettyBarId() == 2));
        return Unit.INSTANCE;
    }

    public RoomInfoUpdater(RoomIdleTimer listener, Continuation<? super RoomInfoUpdater> completion) {
        super(2, (Continuation) completion);
        this.listener = listener;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        RoomInfoUpdater coroutine = new RoomInfoUpdater(this.listener,(Continuation) completion);
        coroutine.response = value;
        return (Continuation)coroutine;
    }
}
