package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norrira.lite.R;

import app.base4.o0O00OOO_2;
import app.base4.BoundView;

/**
 * Binding for the delete-account reason layout. Every field is non-null once built, and rootView
 * is the inflated layout root.
 */
public final class DeleteAccountReasonBinding implements BoundView {
    @NonNull
    public final RadioButton selectReason1;

    @NonNull
    public final RadioButton selectReason10;

    @NonNull
    public final RadioButton selectReason11;

    @NonNull
    public final RadioButton selectReason12;

    @NonNull
    public final RadioButton selectReason3;

    @NonNull
    public final RadioButton selectReason4;

    @NonNull
    public final RadioButton selectReason5;

    @NonNull
    public final RadioButton selectReason6;

    @NonNull
    public final RadioButton selectReason7;

    @NonNull
    public final RadioButton selectReason8;

    @NonNull
    public final RadioButton selectReason9;

    @NonNull
    public final RadioGroup selectRadioGroup;

    @NonNull
    public final TextView deleteAccountNextText;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Stores references only. Checking that each view exists is done by inflate.
     */
    public DeleteAccountReasonBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton selectReason1, @NonNull RadioButton selectReason10,
            @NonNull RadioButton selectReason11, @NonNull RadioButton selectReason12,
            @NonNull RadioButton selectReason3, @NonNull RadioButton selectReason4,
            @NonNull RadioButton selectReason5, @NonNull RadioButton selectReason6,
            @NonNull RadioButton selectReason7, @NonNull RadioButton selectReason8,
            @NonNull RadioButton selectReason9, @NonNull RadioGroup selectRadioGroup,
            @NonNull TextView deleteAccountNextText) {
        this.rootView = rootView;
        this.selectReason1 = selectReason1;
        this.selectReason10 = selectReason10;
        this.selectReason11 = selectReason11;
        this.selectReason12 = selectReason12;
        this.selectReason3 = selectReason3;
        this.selectReason4 = selectReason4;
        this.selectReason5 = selectReason5;
        this.selectReason6 = selectReason6;
        this.selectReason7 = selectReason7;
        this.selectReason8 = selectReason8;
        this.selectReason9 = selectReason9;
        this.selectRadioGroup = selectRadioGroup;
        this.deleteAccountNextText = deleteAccountNextText;
    }

    @NonNull
    public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
        @NonNull
        View root = inflater.inflate(R.layout.account_act_delete_account_reason, null, false);
        // Each required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // Any null lookup breaks out of this block while id still holds that view's id. Falling
        // past the block therefore always means a view was missing.
        missingId: {
            id = R.id.llSelectReason1;
            // A view of another type under this id throws ClassCastException here rather than
            // being reported as missing.
            RadioButton selectReason1 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason1 == null) {
                break missingId;
            }

            id = R.id.llSelectReason10;
            RadioButton selectReason10 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason10 == null) {
                break missingId;
            }

            id = R.id.llSelectReason11;
            RadioButton selectReason11 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason11 == null) {
                break missingId;
            }

            id = R.id.llSelectReason12;
            RadioButton selectReason12 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason12 == null) {
                break missingId;
            }

            id = R.id.llSelectReason3;
            RadioButton selectReason3 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason3 == null) {
                break missingId;
            }

            id = R.id.llSelectReason4;
            RadioButton selectReason4 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason4 == null) {
                break missingId;
            }

            id = R.id.llSelectReason5;
            RadioButton selectReason5 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason5 == null) {
                break missingId;
            }

            id = R.id.llSelectReason6;
            RadioButton selectReason6 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason6 == null) {
                break missingId;
            }

            id = R.id.llSelectReason7;
            RadioButton selectReason7 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason7 == null) {
                break missingId;
            }

            id = R.id.llSelectReason8;
            RadioButton selectReason8 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason8 == null) {
                break missingId;
            }

            id = R.id.llSelectReason9;
            RadioButton selectReason9 = (RadioButton) o0O00OOO_2.OooO00o(root, id);
            if (selectReason9 == null) {
                break missingId;
            }

            id = R.id.selectRadioGroup;
            RadioGroup selectRadioGroup = (RadioGroup) o0O00OOO_2.OooO00o(root, id);
            if (selectRadioGroup == null) {
                break missingId;
            }

            id = R.id.tvDeleteAccountNext;
            TextView deleteAccountNextText = (TextView) o0O00OOO_2.OooO00o(root, id);
            if (deleteAccountNextText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null.
            return new DeleteAccountReasonBinding((LinearLayout) root, selectReason1,
                    selectReason10, selectReason11, selectReason12, selectReason3, selectReason4,
                    selectReason5, selectReason6, selectReason7, selectReason8, selectReason9,
                    selectRadioGroup, deleteAccountNextText);
        }
        // The resource name makes the message name the view instead of a bare integer.
        String missingId = root.getResources().getResourceName(id);
        // A layout that lacks a view therefore fails at inflate time, not at the first use of that
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
