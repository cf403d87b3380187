/*
 * Keeps the activity's current position equal to the first visible grid item. It is updated
 * whenever the scroll state changes, for example when a fling starts or stops.
 */
package app.gift.track;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.selectPicture.activity.ShowImagesSelectActivity;

/**
 * 处理滑动事件
 */
public final class ImageScrollListener extends RecyclerView.OnScrollListener {
    public final ShowImagesSelectActivity activity;

    public ImageScrollListener(ShowImagesSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        ShowImagesSelectActivity activity = this.activity;
        activity.setCurrentPosition(activity.layoutManager.findFirstVisibleItemPosition());
    }
}
