/*
 * Adapter for the multi-select image grid. Its bindSelectState draws each image's selection badge
 * from the activity's ImageIndex.
 */
package app.gift.track;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import baseadapter.CommonAdapter;
import resource.DrawableIds;
import app.selectpicture.model.ImageIndex;

import com.app.selectPicture.activity.ShowImagesSelectActivity;
import com.app.selectPicture.model.ImageModel;

public final class ImageSelectAdapter extends CommonAdapter<ImageModel> {
    /**
     * 承载界面
     */
    public final ShowImagesSelectActivity activity;

    public ImageSelectAdapter(ShowImagesSelectActivity activity, Context context, int resourceId) {
        super(context, resourceId);
        this.activity = activity;
    }

    public final void bindSelectState(TextView selectTextView, ImageModel image) {
        ShowImagesSelectActivity activity = this.activity;
        // The badge is made visible only in multi-select mode; this method never hides it.
        if (activity.maxCount > 1) {
            selectTextView.setVisibility(View.VISIBLE);
        }
        boolean isSelected = activity.selectionManager.containsId(image.id);

        if (isSelected) {
            StringBuilder sb = new StringBuilder("");
            Long imageId = image.id;
            ImageIndex selectionManager = activity.selectionManager;
            // The badge shows the 1-based order of selection: an image at index 2 of the selected
            // list shows 3. A selected image gets a green background with its number, an
            // unselected one a gray background and no text.
            int position = selectionManager.containsId(imageId) ? 1 + selectionManager.indexOfImage(image) : 1;
            selectTextView.setText(sb.append(position).toString());
            selectTextView.setBackgroundResource(DrawableIds.ucrop_select_green);
        } else {
            selectTextView.setText("");
            selectTextView.setBackgroundResource(DrawableIds.ucrop_select_gray);
        }
    }

}
