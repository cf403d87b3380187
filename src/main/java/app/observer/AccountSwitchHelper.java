package app.observer;

import app.common.dialog.DialogDismissAction;
import app.common.dialog.TextDialog;
import app.res.StringIds;
import app.ui3.ResourceUtils;

public final class AccountSwitchHelper {
    /**
     * The button setup goes on dialog. Its dismiss action, the text and show all target
     * confirmDialog.
     */
    public static void performLogin(TextDialog confirmDialog, TextDialog dialog, String buttonText, boolean flag, int option, String contentText) {
            // option is the Kotlin default mask of setConfirmButton: bit 1 keeps the default text, bit 2 the default close flag.
            dialog.setConfirmButton((option & 1) != 0 ? ResourceUtils.getString2(StringIds.Ok) : buttonText, (option & 2) != 0 ? dialog.getCloseOnConfirm() : flag, true, new DialogDismissAction(confirmDialog));
            confirmDialog.setContentText(contentText);
            confirmDialog.show();
    }
}
