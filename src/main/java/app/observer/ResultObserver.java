/*
 * LiveData observer whose kind selects how each value is handled. Kind 0 treats the value as an
 * ErrorCode and toasts its localized translation. Any other kind treats it as an ApiResult and
 * toasts only when the result is not a success.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.base.error.ApiError;
import app.base2.ApiResult;
import app.common.toast.ToastUtils;

import com.norrira.lite.account.view.act.LoginByPhoneActivity;
import com.norrira.lite.app_base.service.main.MainService;
import com.norrira.lite.app_base.storage.db.entities.ErrorCode;

public final class ResultObserver implements Observer {
    public final int kind;

    public ResultObserver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                // Under kind 0 the observer must only receive ErrorCode values, since any other
                // type throws ClassCastException here.
                ErrorCode errorCode = (ErrorCode) obj;
                int i = LoginByPhoneActivity.NO_TYPE;
                ToastUtils.show(errorCode.getTranslation().getLocalized());
            } break;
            default: {
                ApiResult result = (ApiResult) obj;
                int i = MainService.DEFAULT_FLAGS;
                if (!result.isSuccess()) {
                    ApiError apiError = result.getApiError();
                    // When the result carries no ApiError, the ternary yields null and the toast
                    // ends with the text "null".
                    ToastUtils.show("Confirmation of sending an accept message to the server failed， " + (apiError != null ? apiError.getMessage() : null));
                }
            } break;
        }
    }
}
