/*
 * Shows a single floating "pick up mic" tips bubble in the controller's FrameLayout, pointing at
 * the given seat view, unless a view tagged "microphone_tips" already exists. The triangle gravity
 * comes from the controller's mic position, folded into a five-seat range. The bubble bobs up and
 * down without end, is stored on the controller, and reports its dismissal back through
 * TipsDismissListener. The listener removes itself first, so each registration runs once.
 */
package app.room.ui2;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.anim.CosineInterpolator;
import app.res.StringIds;
import app.tips.TipsBubblePreDrawListener;
import app.ui3.ResourceUtils;

import app.gallery.util.DensityUtils;
import com.app.base.view.tips.TipsBubbleView;
import com.norrira.lite.room.ui.room.RoomFrameUiController;

public final class ShowMicTipsOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final RoomFrameUiController controller;

    public ShowMicTipsOnPreDraw(View view, RoomFrameUiController controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public final boolean onPreDraw() {
        View line = view;
        line.getViewTreeObserver().removeOnPreDrawListener(this);
        int position = controller.getMicPosition();
        View anchor = line;
        TipsBubbleView tips = null;
        if (line != null) {
            FrameLayout parent = controller.getFrameLayout();
            // The tag check keeps repeated triggers from stacking a second bubble on top of the
            // first.
            if (parent.findViewWithTag("microphone_tips") == null) {
                // Positions 5 and up fold back by 5, e.g. 7 becomes 2.
                if (position >= 5) {
                    position -= 5;
                }

                // Position 0 takes the first value, 4 takes the second, and 1 to 3 take 81; e.g.
                // seat 6 folds to 1 and gets 81.
                int position3 = position < 1 ? 8388691 : (position > 3 ? 8388693 : 81);


                String string2 = ResourceUtils.getString(StringIds.tips_pick_up_mic);


                TipsBubbleView tipsBubbleView = new TipsBubbleView(parent.getContext());
                tipsBubbleView.setTag("microphone_tips");
                // Width and height of -2 are WRAP_CONTENT, so the bubble sizes to its content.
                parent.addView(tipsBubbleView, -2, -2);
                // 三角指示器方向
                tipsBubbleView.setTriangleGravity(position3);
                // 文案内容
                tipsBubbleView.setContent(string2);
                // 所指向的目标view
                tipsBubbleView.setAnchorView(anchor);
                // 整个索引所在的最外层容器
                tipsBubbleView.setRootView(parent);
                // 8 is View.GONE, so the separate arrow view is hidden and takes no space.
                tipsBubbleView.arrowView.setVisibility(8);

                View cardView = tipsBubbleView.contentView;
                cardView.setVisibility(View.VISIBLE);
                tipsBubbleView.setVisibility(View.VISIBLE);
                // With both anchor and root set, a further pre-draw listener positions the bubble;
                // otherwise the content card is only centred horizontally.
                if (tipsBubbleView.anchorView != null && tipsBubbleView.rootView != null) {
                    tipsBubbleView.getViewTreeObserver().addOnPreDrawListener(new TipsBubblePreDrawListener(tipsBubbleView));
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cardView.getLayoutParams());
                    layoutParams.gravity = 1;
                    cardView.setLayoutParams(layoutParams);
                }

                // Moves the bubble from 0 to 4 dp down over 1000 ms, easing with
                // CosineInterpolator and repeating forever.
                ObjectAnimator duration = ObjectAnimator.ofFloat(tipsBubbleView, "translationY", 0.0f, DensityUtils.dpToPx(4.0F)).setDuration(1000);
                duration.setInterpolator(new CosineInterpolator());
                duration.setRepeatCount(ValueAnimator.INFINITE);
                duration.start();
                tips = tipsBubbleView;
            }
            // Also runs when a tagged bubble already existed, in which case tips is still null and
            // the controller's bubble is set to null.
            controller.setTipsBubble(tips);
            TipsBubbleView micTips = controller.getTipsBubble();
            if (micTips != null) {
                // A dismissal goes back to the controller through TipsDismissListener.
                micTips.setDismissListener(new TipsDismissListener(controller));
                return false;
            }
        }
        return false;
    }
}
