/*
 * Adapts a Cocos2dxActivity to ActivityListener, so that forwardToActivity has the activity's
 * OooO0oO field show the reward dialog.
 */
package app.bridge;

import oooOO0.ActivityListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public final class ActivityBridge implements oooOO0.ActivityListener {
    public final Cocos2dxActivity activity;

    public ActivityBridge(Cocos2dxActivity cocos2dxActivity) {
        activity = cocos2dxActivity;
    }

    @Override
    public final void forwardToActivity() {
        activity.OooO0oO.showVungleRewardDialog();
    }
}
