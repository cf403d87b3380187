/*
 * Handles a tap on the folder list: it hides the list, shows the images of the tapped folder, and
 * scrolls the image grid back to its first item so a new folder never opens partway down.
 */
package app.gift.track;

import android.view.View;
import android.widget.AdapterView;

import com.app.selectPicture.activity.AllImagesActivity;

/**
 * 图片文件夹列表条目点击事件
 */
public final class AllImagesItemClickListener implements AdapterView.OnItemClickListener {
    public final AllImagesActivity activity;

    public AllImagesItemClickListener(AllImagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int defaultPosition = AllImagesActivity.defaultPosition;
        AllImagesActivity activity = this.activity;
        activity.setListViewVisible(false);
        activity.selectFolder(position);
        activity.recyclerView.scrollToPosition(0);
    }
}
