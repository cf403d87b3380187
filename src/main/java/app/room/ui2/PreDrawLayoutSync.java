/*
 * Registered as a pre-draw listener on the controller's container view. On the first pass it reads
 * the container's measured width and height, writes them into mFrameLayout's layout params and
 * reapplies them. It then unregisters itself so later frames are left alone.
 */
package app.room.ui2;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.app.base.base.activity.Cocos2dxBaseActivity;
import com.norrira.lite.room.ui.room.RoomFrameUiController;

/**
 * Sizes the activity's frame layout to the measured container, once.
 */
public final class PreDrawLayoutSync implements ViewTreeObserver.OnPreDrawListener {

    public final RoomFrameUiController controller;

    public PreDrawLayoutSync(RoomFrameUiController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onPreDraw() {
        Cocos2dxBaseActivity activity = controller.getActivity();
        int width = controller.getContainerView().getMeasuredWidth();
        int height = controller.getContainerView().getMeasuredHeight();
        ViewGroup.LayoutParams layoutParams = activity.mFrameLayout.getLayoutParams();
        if (layoutParams == null) {
            // New params already carry the size; the two assignments below matter when the layout
            // had params of its own.
            layoutParams = new ViewGroup.LayoutParams(width, height);
        }
        layoutParams.width = width;
        layoutParams.height = height;
        activity.mFrameLayout.setLayoutParams(layoutParams);
        controller.getContainerView().getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning false cancels this draw pass so the next frame is drawn with the new size.
        return false;
    }
}
