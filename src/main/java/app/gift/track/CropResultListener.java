/*
 * Turns a successful activity result into the picker's final answer. The returned uri is wrapped
 * in SelectImageData, stored under the "selectData" extra, set as the activity result, and given
 * to ImagePicker.resultCallback.
 */
package app.gift.track;

import android.app.Activity;
import android.content.Intent;

import activityresult.ActivityResultListener;
import kotlin.jvm.functions.Function1;
import app.picker.ImagePicker;

import com.app.selectPicture.activity.AllImagesActivity;
import com.app.selectPicture.model.SelectImageData;

public final class CropResultListener implements ActivityResultListener {
    public final ImageSelector holder;

    public CropResultListener(ImageSelector holder) {
        this.holder = holder;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent data) {
        AllImagesActivity activity = holder.activity;
        // A cancelled result, or one without data, is ignored, so the picker stays open for
        // another choice.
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
                    // Clearing the static callback right after it runs means it fires at most once
                    // for each time it is assigned.
                    ImagePicker.resultCallback = null;
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
