/*
 * Inflates the change-password layout, whose root is a LinearLayout, and binds its done button,
 * the two show-password check boxes and the old and new password edit fields. inflate checks the
 * five IDs in a fixed order and either builds the binding or throws, naming the first ID it could
 * not find.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import app.account.R.Layout;
import app.account.R.ViewIds;
import app.base4.ViewFinder;
import app.base4.BoundView;

public final class ChangePwdBinding implements BoundView {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button btnDone;

    @NonNull
    public final AppCompatCheckBox cBoxShowPwdNew;

    @NonNull
    public final AppCompatCheckBox cBoxShowPwdOld;

    @NonNull
    public final AppCompatEditText editNewPwd;

    @NonNull
    public final AppCompatEditText editOldPwd;

    /**
     * Plain field assignment; all six references come from inflate or from a caller that has done
     * equivalent lookups.
     */
    public ChangePwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
            @NonNull AppCompatCheckBox cBoxShowPwdNew, @NonNull AppCompatCheckBox cBoxShowPwdOld,
            @NonNull AppCompatEditText editNewPwd, @NonNull AppCompatEditText editOldPwd) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.cBoxShowPwdNew = cBoxShowPwdNew;
        this.cBoxShowPwdOld = cBoxShowPwdOld;
        this.editNewPwd = editNewPwd;
        this.editOldPwd = editOldPwd;
    }

    @NonNull
    public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated detached, so callers must attach rootView themselves; the
        // LinearLayout cast below fails with ClassCastException if the layout's root changes type.
        View root = inflater.inflate(Layout.account_act_change_pwd, null, false);
        // The order of checks decides which ID is reported: with both edit fields missing, the
        // search stops at editNewPwd and the message names it, not editOldPwd.
        int id = ViewIds.btnDone;
        Button btnDone = ViewFinder.findViewRecursive(root, id);
        if (btnDone != null) {
            id = ViewIds.cBoxShowPwdNew;
            AppCompatCheckBox cBoxShowPwdNew = ViewFinder.findViewRecursive(root, id);
            if (cBoxShowPwdNew != null) {
                id = ViewIds.cBoxShowPwdOld;
                AppCompatCheckBox cBoxShowPwdOld = ViewFinder.findViewRecursive(root, id);
                if (cBoxShowPwdOld != null) {
                    id = ViewIds.editNewPwd;
                    AppCompatEditText editNewPwd = ViewFinder.findViewRecursive(root, id);
                    if (editNewPwd != null) {
                        id = ViewIds.editOldPwd;
                        AppCompatEditText editOldPwd = ViewFinder.findViewRecursive(root, id);
                        if (editOldPwd != null) {
                            return new ChangePwdBinding((LinearLayout) root, btnDone, cBoxShowPwdNew, cBoxShowPwdOld,
                                    editNewPwd, editOldPwd);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing numeric ID
        // back into its full resource name for the exception text.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
