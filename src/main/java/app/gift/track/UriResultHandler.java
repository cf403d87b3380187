/*
 * Ends the folder picker with one uri delivered by a value callback. The uri is wrapped in
 * SelectImageData, stored under "selectData" and set as RESULT_OK. It is then passed to
 * ImagePicker.resultCallback, which is cleared so it runs once, before the activity finishes.
 */
package app.gift.track;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.callback.ValueCallback2;
import kotlin.jvm.functions.Function1;
import app.picker.ImagePicker;

import com.app.selectPicture.activity.AllImagesActivity;
import com.app.selectPicture.model.SelectImageData;

public final class UriResultHandler implements ValueCallback2 {
    public final ImageSelector holder;

    public UriResultHandler(ImageSelector holder) {
        this.holder = holder;
    }

    @Override
    public final void onValue(Object value) {
        // The value must be a Uri; any other type throws ClassCastException here.
        Uri uri = (Uri) value;
        ImageSelector imageSelector = holder;
        Intent intent = new Intent();
        SelectImageData selectData = new SelectImageData();
        selectData.setUri(uri);
        intent.putExtra("selectData", selectData);
        AllImagesActivity activity = imageSelector.activity;
        activity.setResult(Activity.RESULT_OK, intent);
        final Function1 callback = ImagePicker.resultCallback;
        if (callback != null) {
            callback.invoke(selectData);
        }
        ImagePicker.resultCallback = null;
        activity.finish();
    }
}
