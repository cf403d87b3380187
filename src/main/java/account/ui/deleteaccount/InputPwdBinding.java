/*
 * Inflates the password-entry layout and puts its seven required child views and the root
 * LinearLayout into one immutable holder whose public final fields callers read directly. inflate
 * looks each view up by ID in a fixed order and stops at the first lookup that returns null. It
 * then reports that ID's resource name in a NullPointerException, so no binding is returned with a
 * missing view.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.account.R.Layout;
import app.account.R.ViewIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class InputPwdBinding implements BoundView {
    @NonNull public final LinearLayout root;

    @NonNull public final Button btnLogin;

    @NonNull public final AppCompatCheckBox cBoxShowPwd;

    @NonNull public final EditText editPwd;

    @NonNull public final ImageView ivClear;

    @NonNull public final TextView tvForgetPwd;

    @NonNull public final TextView tvPhoneNumber;

    @NonNull public final TextView tvTips;

    /**
     * Stores the given views as they are, with no lookups or checks, so a caller using it directly
     * must pass the root and children of the same inflated tree.
     */
    public InputPwdBinding(
            @NonNull LinearLayout root,
            @NonNull Button btnLogin,
            @NonNull AppCompatCheckBox cBoxShowPwd,
            @NonNull EditText editPwd,
            @NonNull ImageView ivClear,
            @NonNull TextView tvForgetPwd,
            @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvTips) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.cBoxShowPwd = cBoxShowPwd;
        this.editPwd = editPwd;
        this.ivClear = ivClear;
        this.tvForgetPwd = tvForgetPwd;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTips = tvTips;
    }

    @NonNull
    public static InputPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root detached, and layout_
        // attributes on the root element are not applied until it gets a parent.
        final var rootView =
                inflater.inflate(Layout.account_act_input_pwd, null, false);
        // id is declared outside the block so that after a break it still names the lookup that
        // failed, and the throw below turns it into a resource name.
        int id;
        f: do {
        id = ViewIds.btnLogin;
        final var btnLogin = (Button) ViewFinder.findViewRecursive(rootView, id);
        if (btnLogin == null) break f;
        id = ViewIds.cBoxShowPwd;
        final var cBoxShowPwd = (AppCompatCheckBox) ViewFinder.findViewRecursive(rootView, id);
        if (cBoxShowPwd == null) break f;
        id = ViewIds.editPwd;
        final var editPwd = (EditText) ViewFinder.findViewRecursive(rootView, id);
        if (editPwd == null) break f;
        id = ViewIds.ivClear;
        final var ivClear = (ImageView) ViewFinder.findViewRecursive(rootView, id);
        if (ivClear == null) break f;
        id = ViewIds.tvForgetPwd;
        final var tvForgetPwd = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvForgetPwd == null) break f;
        id = ViewIds.tvPhoneNumber;
        final var tvPhoneNumber = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvPhoneNumber == null) break f;
        id = ViewIds.tvTips;
        final var tvTips = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvTips == null) break f;
        // The root cast requires the layout's top element to be a LinearLayout; any other type
        // fails here with a ClassCastException, not the missing-view error.
        return new InputPwdBinding((LinearLayout) rootView, btnLogin, cBoxShowPwd, editPwd, ivClear, tvForgetPwd, tvPhoneNumber, tvTips);
        } while (false);
        String colonMethodName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(colonMethodName));
    }

}
