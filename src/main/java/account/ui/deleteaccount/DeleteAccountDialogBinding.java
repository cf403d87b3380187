/*
 * Inflates the delete-account submit dialog layout and wraps its root FrameLayout and its one
 * required EditText in an immutable holder. inflate is the only factory here, and it throws a
 * NullPointerException naming the missing view instead of returning a binding with a null field.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.account.R.Layout;
import app.account.R.ViewIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class DeleteAccountDialogBinding implements BoundView {
    @NonNull public final FrameLayout root;

    @NonNull public final EditText content;

    public DeleteAccountDialogBinding(
            @NonNull FrameLayout root,
            @NonNull EditText content) {
        this.root = root;
        this.content = content;
    }

    @NonNull
    public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
        final var rootView =
                inflater.inflate(Layout.account_activity_delete_account_submit_dialog, null, false);
        int id;
        // The labeled do/while(false) body runs once. A break f skips the return, so control falls
        // to the throw with id still holding the ID that was not found.
        f: do {
        id = ViewIds.content;
        final var content = (EditText) ViewFinder.findViewRecursive(rootView, id);
        if (content == null) break f;
        return new DeleteAccountDialogBinding((FrameLayout) rootView, content);
        } while (false);
        String colonMethodName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(colonMethodName));
    }

}
