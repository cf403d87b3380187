/*
 * Receives the crop screen's result for a still image sent there by ImageSelector, and ends the
 * picker with the cropped uri. A successful result with data is packed into SelectImageData under
 * "selectData" and set as RESULT_OK. It is then delivered once through ImagePicker.resultCallback,
 * which is cleared before finish.
 */
package app.gift.track;

import android.app.Activity;
import android.content.Intent;

import activityresult.ActivityResultListener;
import kotlin.jvm.functions.Function1;
import app.picker.ImagePicker;

import com.app.selectPicture.activity.AllImagesActivity;
import com.app.selectPicture.model.SelectImageData;

public final class GalleryResultListener implements ActivityResultListener {
    public final ImageSelector holder;

    public GalleryResultListener(ImageSelector holder) {
        this.holder = holder;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        AllImagesActivity activity = holder.activity;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    SelectImageData selectData = new SelectImageData();
                    selectData.setUri(data.getData());
                    data.putExtra("selectData", selectData);
                    activity.setResult(resultCode, data);
                    final Function1 callback = ImagePicker.resultCallback;
                    if (callback != null) {
                        callback.invoke(selectData);
                    }
                    ImagePicker.resultCallback = null;
                    activity.finish();
                } catch (Exception e) {
                    // Any failure while building or delivering the result is only logged, leaving
                    // the picker open.
                    e.printStackTrace();
                }
            }
        }
    }
}
