/*
 * Inflates the reopen-account layout and binds its LinearLayout root, an activate button and a
 * cancel control typed as AppCompatTextView. inflate checks both controls in order and throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.account.R.Layout;
import app.account.R.ViewIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class ReOpenAccountBinding implements BoundView {
    @NonNull public final LinearLayout root;

    @NonNull public final Button btActiveAccount;

    /**
     * Typed as AppCompatTextView rather than Button because inflate casts the lookup to that
     * class; a layout using another class here fails with ClassCastException.
     */
    @NonNull public final AppCompatTextView btCancelActive;

    public ReOpenAccountBinding(
            @NonNull LinearLayout root,
            @NonNull Button btActiveAccount,
            @NonNull AppCompatTextView btCancelActive) {
        this.root = root;
        this.btActiveAccount = btActiveAccount;
        this.btCancelActive = btCancelActive;
    }

    @NonNull
    public static ReOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
        final var rootView =
                inflater.inflate(Layout.account_act_re_open_account, null, false);
        int id;
        // Both checks run before the root cast, so a missing control is reported even if the root
        // type is also wrong.
        f: do {
        id = ViewIds.btActiveAccount;
        final var btActiveAccount = (Button) ViewFinder.findViewRecursive(rootView, id);
        if (btActiveAccount == null) break f;
        id = ViewIds.btCancelActive;
        final var btCancelActive = (AppCompatTextView) ViewFinder.findViewRecursive(rootView, id);
        if (btCancelActive == null) break f;
        return new ReOpenAccountBinding((LinearLayout) rootView, btActiveAccount, btCancelActive);
        } while (false);
        String colonMethodName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(colonMethodName));
    }

}
