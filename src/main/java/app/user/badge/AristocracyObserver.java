/*
 * Handles a user-info result for the aristocracy screen. On success it stores the model on the
 * activity, optionally reselects the level, picks the badge drawable from the VIP level and flag,
 * and republishes the (vip, vipLevel) pair to the shared app state. A failed result, or one
 * without data, changes nothing.
 */
package app.user.badge;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.norrira.lite.app_base.model.UserInfoModel;
import com.norrira.lite.users.view.act.AristocracyActivity;

import res.DrawableIds;
import app.client.main.base.result.ChatResult;
import app.client.main.base.state.TaskDialogState;
import app.client.main.users.ViewIds;

import kotlin.Pair;

public final class AristocracyObserver<T> implements Observer {
    public final AristocracyActivity activity;
    public final boolean refreshVip;

    @Override
    public void onChanged(Object o) {
        UserInfoModel data;
        ChatResult dValue = (ChatResult) o;
        // The assignment inside the condition leaves data non-null in the body, and a failed or
        // empty result skips every update below, including the shared state.
        if (dValue.isSuccess() && (data = (UserInfoModel) dValue.data) != null) {
            AristocracyActivity aristocracyActivity = this.activity;
            // The model is stored first because every getUserInfo read that follows goes back
            // through the activity.
            aristocracyActivity.userInfo = data;
            if (this.refreshVip) {
                // Only when refreshVip is set does the selection move to the user's own level;
                // otherwise the current selection is kept.
                AristocracyActivity.selectLevel(aristocracyActivity, AristocracyActivity.getUserInfo(aristocracyActivity).getVipLevel());
            }
            ImageView imageView = (ImageView) this.activity.findCachedViewById(ViewIds.ivAri);
            int intExtra = AristocracyActivity.getUserInfo(this.activity).getVip();
            int vipLevelStatus = AristocracyActivity.getUserInfo(this.activity).getVipLevel();
            // If the cached lookup finds no badge view, only the shared state below is updated.
            if (imageView != null) {
                if (vipLevelStatus == 0) {
                    imageView.setVisibility(8);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // Levels above 4 share the level-4 badge, so level 7 is clamped to 4. A
                    // negative level reaches the default branch, which leaves the view visible
                    // with its previous image.
                    if (vipLevelStatus > 4) {
                        vipLevelStatus = 4;
                    }
                    switch(vipLevelStatus) {
                        case 1:
                            // A vip value of 0 picks the tram drawable for the level, and any
                            // other value picks the plain one.
                            imageView.setImageResource(intExtra == 0 ? DrawableIds.icon_aristocracy_tram1 : DrawableIds.icon_aristocracy_1);
                            break;
                        case 2:
                            imageView.setImageResource(intExtra == 0 ? DrawableIds.icon_aristocracy_tram2 : DrawableIds.icon_aristocracy_2);
                            break;
                        case 3:
                            imageView.setImageResource(intExtra == 0 ? DrawableIds.icon_aristocracy_tram3 : DrawableIds.icon_aristocracy_3);
                            break;
                        case 4:
                            imageView.setImageResource(intExtra == 0 ? DrawableIds.icon_aristocracy_tram4 : DrawableIds.icon_aristocracy_4);
                            break;
                        case 5:
                            imageView.setImageResource(intExtra == 0 ? DrawableIds.icon_aristocracy_tram5 : DrawableIds.icon_aristocracy_5);
                            break;
                        case 6:
                            imageView.setImageResource(intExtra == 0 ? DrawableIds.icon_aristocracy_tram6 : DrawableIds.icon_aristocracy_6);
                            break;
                        default:
                            break;
                    }
                }
            }
            TaskDialogState state = TaskDialogState.INSTANCE;
            // Both values come from the model stored above, so observers of the shared vip data
            // get the same numbers this screen used.
            TaskDialogState.appState.getVipLiveData().setValue(new Pair<>(AristocracyActivity.getUserInfo(this.activity).getVip(), AristocracyActivity.getUserInfo(this.activity).getVipLevel()));
        }
    }

    public AristocracyObserver(AristocracyActivity aristocracyActivity, boolean refreshVip) {
        this.activity = aristocracyActivity;
        this.refreshVip = refreshVip;
    }
}
