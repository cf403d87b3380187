/*
 * Handles the result of the multi-select screen opened from the folder picker. A cancel that
 * carries a "selectData" list restores that selection into the activity and its grid, so earlier
 * choices are kept on return. A success either sends a single image down ImageSelector's crop path
 * or returns all chosen uris at once.
 */
package app.gift.track;

import android.app.Activity;
import android.content.Intent;

import activityresult.ActivityResultListener;
import grid.ImageGridAdapter;
import kotlin.jvm.functions.Function1;
import app.picker.ImagePicker;

import com.app.selectPicture.activity.AllImagesActivity;
import com.app.selectPicture.model.ImageModel;
import com.app.selectPicture.model.SelectImageData;

import java.util.ArrayList;

public final class MultiSelectResultListener implements ActivityResultListener {
    public final ImageSelector holder;
    public final Activity activityContext;

    public MultiSelectResultListener(ImageSelector holder, Activity activity) {
        this.holder = holder;
        this.activityContext = activity;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        ImageSelector holder = this.holder;
        AllImagesActivity activity = holder.activity;
        if (resultCode != Activity.RESULT_OK) {
            // Any other non-OK result, or a cancel without the extra, changes nothing.
            if (resultCode == Activity.RESULT_CANCELED && data != null && data.hasExtra("selectData")) {
                activity.setSelectedImages(data.getParcelableArrayListExtra("selectData"));
                // A null list is replaced by an empty one, so the grid adapter is always given a
                // list.
                if (activity.getSelectedImages() == null) {
                    activity.setSelectedImages(new ArrayList<>());
                }
                ImageGridAdapter gridAdapter = activity.imageGridAdapter;
                ArrayList<ImageModel> selectedList = activity.getSelectedImages();
                if (gridAdapter.selectedItems == null) {
                    gridAdapter.selectedItems = new ArrayList<>();
                }
                if (selectedList == null) {
                    selectedList = new ArrayList<>();
                }
                gridAdapter.imageSelectAdapter.setSelectedItems(selectedList);
                gridAdapter.refresh();
                activity.updateConfirmButton();
            }
            return;
        }
        ArrayList dataList = new ArrayList<>();
        if (data != null && data.hasExtra("selectData")) {
            dataList = data.getParcelableArrayListExtra("selectData");
        }
        // Cropping applies only when clipping is on and exactly one image came back. With three
        // images the else branch runs, and all of them are returned uncropped.
        if (activity.getClipPhoto() && dataList != null && dataList.size() == 1) {
            ImageModel image = (ImageModel) dataList.get(0);
            holder.selectImage(activityContext, image);
        } else {
            Intent intent = new Intent();
            SelectImageData selectData = new SelectImageData();
            // All chosen images go back as one uriList under RESULT_OK; then the one-shot callback
            // runs and is cleared.
            selectData.uriList = AllImagesActivity.toUriList(dataList, null);
            intent.putExtra("selectData", selectData);
            activity.setResult(Activity.RESULT_OK, intent);
            final Function1 callback = ImagePicker.resultCallback;
            if (callback != null) {
                callback.invoke(selectData);
            }
            ImagePicker.resultCallback = null;
            activity.finish();
        }
    }
}
