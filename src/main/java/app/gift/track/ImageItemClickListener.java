/*
 * Toggles one image in or out of a multi-select grid. The shared selection is the activity's
 * ImageIndex, which holds an ordered images list and an indexById map that are changed together.
 * The order of the list gives each image its badge number. After a toggle, the clicked badge is
 * redrawn and the activity's selected count is refreshed.
 */
package app.gift.track;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gesture.ViewClickListener;
import app.picker.ComponentProvider;
import picker.ImageFiles;
import app.resource.StringIds;
import app.selectpicture.model.ImageIndex;

import app.common.toast.TextFormatter;
import com.app.selectPicture.activity.ShowImagesSelectActivity;
import com.app.selectPicture.model.ImageModel;

/**
 * 单张图片选择点击事件
 */
public final class ImageItemClickListener extends ViewClickListener {
    public final ImageSelectAdapter selectAdapter;
    public final RecyclerView.ViewHolder holder;
    public final ImageModel model;

    public ImageItemClickListener(ImageSelectAdapter selectAdapter, RecyclerView.ViewHolder holder, ImageModel model) {
        super();
        this.selectAdapter = selectAdapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onViewClick(View view) {
        ImageSelectAdapter adapter = this.selectAdapter;
        // With a limit of one or less the grid is single-select, so badge taps do nothing.
        if (adapter.activity.maxCount <= 1) {
            return;
        }
        // This layout position is stored on the model as selectPosition when the image is added,
        // so its row can be refreshed later.
        int holderPosition = holder.getLayoutPosition();
        ShowImagesSelectActivity activity = adapter.activity;
        ImageIndex selectionManager = activity.selectionManager;
        ImageModel imageModel = model;
        boolean contains = selectionManager.containsId(imageModel.id);
        if (contains) {
            selectionManager.ensureInitialized();
            int index = selectionManager.indexOfImage(imageModel);
            if (index != -1) {
                selectionManager.images.remove(index);
                selectionManager.indexById.remove(imageModel.id);
            }
            selectionManager.ensureInitialized();
            // Removing an image shifts the numbers of those after it, so every remaining selected
            // row is refreshed at its stored position. With A, B and C selected as 1, 2 and 3,
            // removing B makes C show 2.
            for (ImageModel image : selectionManager.images) {
                if (image != null) {
                    adapter.notifyItemChanged(image.selectPosition);
                }
            }
        } else {
            selectionManager.ensureInitialized();
            // An add is refused, with a message, when the limit is reached, when isGif and
            // isSizeGreater2MB both hold, or when the uri is not an image; the checks run in that
            // order.
            if (selectionManager.images.size() >= activity.maxCount) {
                ComponentProvider.getLogger().onText(TextFormatter.format(activity.getString(StringIds.select_picture_string_Select_a_maximum_of_xxx_photos), activity.maxCount + ""));
            } else {
                if (imageModel.isGif() && imageModel.isSizeGreater2MB()) {
                    ComponentProvider.getLogger().onText(activity.getString(StringIds.select_picture_string_GIF_too_large));
                } else {
                    if (!ImageFiles.isImage(activity, imageModel.uri)) {
                        ComponentProvider.getLogger().onText(activity.getString(StringIds.select_picture_string_is_not_image_file_format));
                    } else {
                        imageModel.selectPosition = holderPosition;
                        selectionManager.ensureInitialized();
                        selectionManager.indexById.put(imageModel.id, imageModel);
                        selectionManager.images.add(imageModel);
                    }
                }
            }
        }
        TextView textView = (TextView) view;
        adapter.bindSelectState(textView, imageModel);
        activity.updateSelectedCount();
    }
}
