/*
 * Inflates the phone-login layout and gathers its nine required child views and LinearLayout root
 * into an immutable holder. inflate walks the IDs in a fixed order and treats a null lookup as a
 * missing view. The first miss ends the walk and is reported by resource name in a
 * NullPointerException, so when several views are absent only the earliest is named. The included
 * toolbar is also required and is handed to ToolBarBinding.bind during the walk.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.R.Layout;
import app.account.R.ViewIds;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.ui.binding.ToolBarBinding;

public final class LoginByPhoneBinding implements BoundView {
    @NonNull public final LinearLayout root;

    @NonNull public final Button btnNext;

    @NonNull public final EditText editPhoneNumber;

    @NonNull public final ImageView ivClear;

    @NonNull public final ImageView ivCountryFlag;

    /**
     * Typed as plain View because inflate does not cast this lookup, so the layout may use any
     * view class for it.
     */
    @NonNull public final View line;

    @NonNull public final TextView tvCountryCode;

    @NonNull public final TextView tvRegister;

    @NonNull public final TextView tvTermsService;

    @NonNull public final TextView tvTips;

    public LoginByPhoneBinding(
            @NonNull LinearLayout root,
            @NonNull Button btnNext,
            @NonNull EditText editPhoneNumber,
            @NonNull ImageView ivClear,
            @NonNull ImageView ivCountryFlag,
            @NonNull View line,
            @NonNull TextView tvCountryCode,
            @NonNull TextView tvRegister,
            @NonNull TextView tvTermsService,
            @NonNull TextView tvTips) {
        this.root = root;
        this.btnNext = btnNext;
        this.editPhoneNumber = editPhoneNumber;
        this.ivClear = ivClear;
        this.ivCountryFlag = ivCountryFlag;
        this.line = line;
        this.tvCountryCode = tvCountryCode;
        this.tvRegister = tvRegister;
        this.tvTermsService = tvTermsService;
        this.tvTips = tvTips;
    }

    @NonNull
    public static LoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        final var rootView =
                inflater.inflate(Layout.account_act_login_by_phone, null, false);
        // Holds the most recent ID looked up, so after a break f it is the ID of the view that was
        // not found. For example, if editPhoneNumber is absent, id is ViewIds.editPhoneNumber and
        // the later lookups never run.
        int id;
        f: do {
        id = ViewIds.btnNext;
        final var btnNext = (Button) ViewFinder.findViewRecursive(rootView, id);
        if (btnNext == null) break f;
        id = ViewIds.editPhoneNumber;
        final var editPhoneNumber = (EditText) ViewFinder.findViewRecursive(rootView, id);
        if (editPhoneNumber == null) break f;
        id = ViewIds.ivClear;
        final var ivClear = (ImageView) ViewFinder.findViewRecursive(rootView, id);
        if (ivClear == null) break f;
        id = ViewIds.ivCountryFlag;
        final var ivCountryFlag = (ImageView) ViewFinder.findViewRecursive(rootView, id);
        if (ivCountryFlag == null) break f;
        // The toolbar include is looked up without a cast and must be present. It is then passed
        // to ToolBarBinding.bind, so an exception thrown by that call propagates out of inflate
        // before the remaining views are checked.
        id = ViewIds.layout_common_tool_bar;
        final var layoutCommonToolBar = ViewFinder.findViewRecursive(rootView, id);
        if (layoutCommonToolBar == null) break f;
        ToolBarBinding.bind(layoutCommonToolBar);
        id = ViewIds.line;
        final var line = ViewFinder.findViewRecursive(rootView, id);
        if (line == null) break f;
        id = ViewIds.tvCountryCode;
        final var tvCountryCode = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvCountryCode == null) break f;
        id = ViewIds.tvRegister;
        final var tvRegister = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvRegister == null) break f;
        id = ViewIds.tvTermsService;
        final var tvTermsService = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvTermsService == null) break f;
        id = ViewIds.tvTips;
        final var tvTips = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvTips == null) break f;
        return new LoginByPhoneBinding((LinearLayout) rootView, btnNext, editPhoneNumber, ivClear, ivCountryFlag, line, tvCountryCode, tvRegister, tvTermsService, tvTips);
        } while (false);
        // getResourceName gives the full name in package:type/entry form; an ID unknown to the
        // resources makes this call throw instead of reaching the NullPointerException below.
        String colonMethodName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(colonMethodName));
    }

}
