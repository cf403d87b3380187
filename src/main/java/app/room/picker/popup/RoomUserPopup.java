/*
 * Builds a focusable popup window whose content is a RecyclerView listing RoomUserModel entries
 * through a UserAdapter. Clicking a row's child view passes that row's user to the optional
 * onUserSelected callback and then dismisses the popup. The width is fixed at 213 dp and the
 * window background is transparent, so the drawable set on the RecyclerView is the only visible
 * background.
 */
package app.room.picker.popup;

import app.base.util.shared.LiveDataFactory;
import app.lite.room.StringResolver;
import app.lite.room.common.gift.adapter.base.GiftAdapterBase;
import app.lite.room.main.Colors;
import res.DrawableIds;
import app.lite.room.main.Layouts;
import app.list.adapter.core.base.ItemAdapter;
import app.list.adapter.core.base.listener.ItemChildClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import support.ext.Extensions;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager;
import com.norrira.lite.room.model.data_model.RoomUserModel;

import org.jetbrains.annotations.NotNull;

public final class RoomUserPopup {

    public final PopupWindow popupWindow;
    /**
     * This callback is optional. When it is null, a click only dismisses the popup.
     */
    public Function1<? super RoomUserModel, Unit> onUserSelected;

    /**
     * Callers fill this adapter's items to choose which users the popup lists.
     */
    public final GiftAdapterBase<RoomUserModel> userAdapter;

    public RoomUserPopup(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringResolver.resolve(""));
        PopupWindow popupWindow = new PopupWindow(context);
        this.popupWindow = popupWindow;
        RecyclerView recyclerView = new RecyclerView(context, null);
        popupWindow.setContentView(recyclerView);
        // dpToPx converts the 213 dp width to pixels for the current screen density.
        popupWindow.setWidth(Extensions.dpToPx(213));
        popupWindow.setBackgroundDrawable(new ColorDrawable(Extensions.getColor(Colors.transparent)));
        // Because the popup is focusable, it takes input focus while shown, so key presses and
        // taps go to it rather than the window below.
        popupWindow.setFocusable(true);
        // The same context is passed twice. UserAdapter ignores its first parameter and hands the
        // second to its base class.
        UserAdapter userAdapter = new UserAdapter(context, context, Layouts.room_dialog_gift_spinner_popup);
        this.userAdapter = userAdapter;
        recyclerView.setAdapter(userAdapter);
        // Without a layout manager, the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new FixLinearLayoutManager(context));
        recyclerView.setBackgroundResource(DrawableIds.room_ic_room_popup);
        userAdapter.itemChildClickListener = new ItemChildClickListener() {
            @Override
            public final void onItemChildClick(@NotNull ItemAdapter<?, ?> adapter,
                    @NotNull View view, int i) {

                LiveDataFactory.checkParameters("", adapter, "", view);
                RoomUserPopup roomUserPopup = RoomUserPopup.this;

                // The callback is read at click time, so one assigned after construction is still
                // used.
                Function1 onUserSelected = roomUserPopup.onUserSelected;
                if (onUserSelected != null) {
                    //noinspection unchecked
                    onUserSelected
                            .invoke(roomUserPopup.userAdapter.items.get(i));
                }
                // The popup is dismissed whether or not a callback is set, and only after the
                // callback returns.
                RoomUserPopup.this.popupWindow.dismiss();
            }
        };
    }

}
