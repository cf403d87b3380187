/*
 * Binds RoomUserModel items to rows of the user popup list. Each row's name view is filled through
 * Extensions.bindUserName using the shared TaskDialogState store, the user's uid and the user's
 * name. A divider line is shown under every row except the last.
 */
package app.room.picker.popup;

import app.lite.room.StringResolver;
import app.lite.room.common.gift.adapter.base.GiftAdapterBase;
import app.lite.room.common.task.TaskDialogState;
import app.res4.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import support.ext.Extensions;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrira.lite.room.model.data_model.RoomUserModel;

public final class UserAdapter extends GiftAdapterBase {
    /**
     * The first Context parameter is ignored; only context2 reaches the base adapter.
     */
    public UserAdapter(Context context, Context context2, int i) {
        super(context2, i);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // The item is cast before the null checks, so an item of another type throws
        // ClassCastException first.
        RoomUserModel roomUserModel = (RoomUserModel) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, StringResolver.resolve(""));
        Intrinsics.checkNotNullParameter(roomUserModel, StringResolver.resolve(""));
        TaskDialogState taskDialogState = TaskDialogState.INSTANCE;
        // The numeric uid is turned into a String before binding. The trailing 24 and the null
        // arguments are passed to bindUserName unchanged.
        Extensions.bindUserName(TaskDialogState.store, (TextView) baseViewHolder.getView(ViewIds.tvName), String.valueOf(roomUserModel.getUid()), roomUserModel.getName(), null, null, 24, null);
        // The layout position is compared with the index of the last item, so with 3 items only
        // position 2 hides its line. Both branches set visibility, so recycled rows never keep a
        // stale divider state.
        if (baseViewHolder.getLayoutPosition() == items.size() - 1) {
            Extensions.hide(baseViewHolder.getView(ViewIds.vLine));
        } else {
            Extensions.show(baseViewHolder.getView(ViewIds.vLine));
        }
    }
}
