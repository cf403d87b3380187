/*
 * Shows a toast with the localized translation of each posted error code.
 */
package app.users.ui;

import androidx.lifecycle.Observer;

import com.norrira.lite.app_base.storage.db.entities.ErrorCode;
import com.norrira.lite.app_base.storage.db.entities.Translation;

import app.common.toast.ToastUtils;

import org.jetbrains.annotations.Nullable;

public final class ErrorMessageObserver implements Observer<ErrorCode> {
    public ErrorMessageObserver() {
    }

    @Override
    public void onChanged(@Nullable final ErrorCode errorCode) {
        String string = null;
        String translations;
        // A null error code and a missing translation both leave string null.
        if (errorCode != null) {
            Translation translation;
            if ((translation = errorCode.getTranslation()) != null) {
                translations = translation.getLocalized();
                string = translations;
            }
        }

        // String.valueOf turns a null into the text "null", so that text is what gets shown in
        // those cases.
        ToastUtils.show(String.valueOf(string));
    }
}
