/*
 * Captures the current user id from the account service and the RoomStateService singleton once,
 * at construction, so later changes to the signed-in user are not reflected in this holder.
 */
package app.room.events;

import com.norrira.lite.app_base.arouter.IAccountService;
import com.norrira.lite.room.service.RoomStateService;

import app.account.AppServices;

import org.jetbrains.annotations.NotNull;

/**
 * Room service holder.
 */
public final class RoomServiceHolder {
    @NotNull
    public final String userId;
    @NotNull
    public final RoomStateService roomService;

    public RoomServiceHolder() {
        super();
        IAccountService service = AppServices.INSTANCE.getAccountService();
        this.userId = AppServices.INSTANCE.getAccountService().getUserId();
        this.roomService = RoomStateService.Companion.getInstance();
    }
}
