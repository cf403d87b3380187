/*
 * Closes the image viewer when an action result arrives, but only if the activity's finishOnReturn
 * flag is set; otherwise the viewer stays open.
 */
package app.gift.track;

import app.callback.PairCallback;

import com.app.selectPicture.activity.ShowImagesLoadActivity;

/**
 * 收到结果后按设置关闭界面
 */
public final class LoadFinishListener implements PairCallback {
    public final ShowImagesLoadActivity activity;

    public LoadFinishListener(ShowImagesLoadActivity service) {
        this.activity = service;
    }

    @Override
    public final void onActionResult(Object result, Integer message) {
        String text = (String) result;
        ShowImagesLoadActivity activity = this.activity;
        if (activity.finishOnReturn) {
            activity.finish();
        }
    }
}
