/*
 * A dialog opened from the phone login screen that offers another way to sign in. Clicks on its
 * btnLoginByFb button go to a SwitchClickListener built with case 0 and this dialog, while its
 * cancel text only dismisses.
 */
package account.ui.dialog;

import android.widget.Button;
import android.widget.TextView;

import com.norrira.lite.R;
import app.common.dialog.BaseDialog;

import com.norrira.lite.account.view.act.LoginByPhoneActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OtherLoginDialog extends BaseDialog {
    /**
     * Callback field open to other code; nothing in this class sets or calls it.
     */
    @Nullable
    public Function0<Unit> loginResult;

    public OtherLoginDialog(@NotNull LoginByPhoneActivity mActivity) {
        super(mActivity);
        // The content view must be set before the findViewById calls below, which would otherwise
        // find no views.
        setContentView(R.layout.account_dialog_other_login);
        ((Button) findViewById(R.id.btnLoginByFb)).setOnClickListener(new SwitchClickListener(0, this));
        ((TextView) findViewById(R.id.btnCancel)).setOnClickListener(v -> dismiss());
    }
}
