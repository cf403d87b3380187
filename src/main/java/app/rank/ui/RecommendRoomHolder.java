/*
 * A room list adapter for search-recommended rooms. When a room is picked, it logs a room entry
 * with the current user id, the room's bar id and the search-recommend category.
 */
package app.rank.ui;

import android.content.Context;

import app.account.AppServices;
import coroutine.empty.RoomLogHelperKt;
import app.room.list.RoomListAdapter;

import com.norrira.lite.app_base.arouter.MainService;
import com.norrira.lite.app_base.model.RoomInfoModel;

public final class RecommendRoomHolder extends RoomListAdapter
{
    @Override
    public final void onRoomSelected(final int position) {
        // When getItemOrNull returns null for the position, the method skips the log and does
        // nothing else.
        final RoomInfoModel roomInfoModel = (RoomInfoModel)this.getItemOrNull(position);
        if (roomInfoModel != null) {
            RoomLogHelperKt.enterRoomLog(AppServices.INSTANCE.getAccountService().getUserId(), roomInfoModel.getBarid(), MainService.RoomCategory.SEARCH_RECOMMEND_ROOM, null, null);
        }
    }
    
    public RecommendRoomHolder( final Context context,  final int type) {
        super(context, type, 0);
    }
}
