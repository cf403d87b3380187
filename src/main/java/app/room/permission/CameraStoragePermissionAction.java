/*
 * A one-argument callback that ignores its argument and shows a permission dialog on the room's
 * activity. The dialog's title names the camera and storage permission, and its message points the
 * user to the settings screen. Both texts are read from string resources each time it runs.
 */
package app.room.permission;

import android.content.Context;

import com.norrira.lite.room.ui.room.RoomBottomUiController;

import app.base.dialog.permission.PermissionDialog;
import app.res4.StringResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import util.ext.Extensions;

public final class CameraStoragePermissionAction extends Lambda implements Function1 {
    public final RoomBottomUiController uiController;

    @Override
    public Object invoke(Object obj) {
        // The controller's activity is looked up at call time rather than stored, so the dialog
        // uses whichever activity the controller holds then.
        Context context = this.uiController.getActivity();
        String title = Extensions.getString(StringResources.Camera_And_Storage_Permission);
        String message = Extensions.getString(StringResources.photo_and_storage_permission_go_settings);
        PermissionDialog.Companion.show(context, title, message, null);
        return Unit.INSTANCE;
    }

    public CameraStoragePermissionAction(RoomBottomUiController roomBottomUiController) {
        super(1);
        this.uiController = roomBottomUiController;
    }
}
