/*
 * Handles a result whose data carries a uri with a path, and ends the picker with a uri list built
 * from the grid's images plus that uri. Any other result, or data without such a uri, leaves the
 * picker open.
 */
package app.gift.track;

import android.content.Intent;

import activityresult.ActivityResultListener;
import kotlin.jvm.functions.Function1;
import app.picker.ImagePicker;

import com.app.selectPicture.activity.AllImagesActivity;
import com.app.selectPicture.model.SelectImageData;

public final class PickerResultListener implements ActivityResultListener {
    public final ImageSelector holder;

    public PickerResultListener(ImageSelector holder) {
        this.holder = holder;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        AllImagesActivity activity = holder.activity;
        // -1 is the value of Activity.RESULT_OK.
        if (resultCode == -1 && data != null) {
            try {
                if (data.getData() != null && data.getData().getPath() != null) {
                    SelectImageData selectData = new SelectImageData();
                    // The returned uri is passed to toUriList together with the grid adapter's
                    // images. The list is set as the result and sent once through
                    // ImagePicker.resultCallback.
                    selectData.uriList = AllImagesActivity.toUriList(activity.imageGridAdapter.getImages(), data.getData());
                    data.putExtra("selectData", selectData);
                    activity.setResult(resultCode, data);
                    final Function1 callback = ImagePicker.resultCallback;
                    if (callback != null) {
                        callback.invoke(selectData);
                    }
                    ImagePicker.resultCallback = null;
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
