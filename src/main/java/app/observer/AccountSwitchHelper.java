package app.observer;

import app.common.dialog.DialogDismissAction;
import app.common.dialog.TextDialog;

public final class AccountSwitchHelper {
    /**
     * The button setup goes on dialog. Its dismiss action, the text and show all target
     * confirmDialog.
     */
    public static void performLogin(TextDialog confirmDialog, TextDialog dialog, String buttonText, boolean flag, int option, String contentText) {
            TextDialog.setupButton(dialog, buttonText, flag, new DialogDismissAction(confirmDialog), option);
            confirmDialog.setContentText(contentText);
            confirmDialog.show();
    }
}
