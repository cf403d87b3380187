/*
 * Decides what happens to a single chosen image in the folder picker. Non-image uris are refused
 * with a message. Otherwise the image is returned as is, returned without cropping, or sent to the
 * crop screen. The crop result comes back through GalleryResultListener, or for GIFs through
 * BitmapSaveCallback and then CameraResultListener.
 */
package app.gift.track;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import app.gallery.util.UriPathResolver;
import app.gesture.TouchMarker;
import app.picker.ComponentProvider;
import picker.CropLauncher;
import picker.ImageFiles;
import app.picker.ImagePicker;
import app.resource.StringIds;
import app.picker.task.ImageUriLoadTask;

import com.app.selectPicture.activity.AllImagesActivity;
import com.app.selectPicture.model.ImageModel;
import com.app.selectPicture.model.SelectImageData;

/**
 * 处理图片选择逻辑
 */
public final class ImageSelector implements TouchMarker {
    /**
     * 承载界面
     */
    public final AllImagesActivity activity;

    public ImageSelector(AllImagesActivity activity) {
        this.activity = activity;
    }

    /**
     * acti is used to launch the crop screen, while the held activity supplies strings, settings
     * and the result.
     */
    public final void selectImage(Activity acti, ImageModel image) {
        AllImagesActivity activity = this.activity;
        if (!ImageFiles.isImage(activity, image.uri)) {
            ComponentProvider.getLogger().onText(activity.getString(StringIds.select_picture_string_is_not_image_file_format));
            return;
        }
        // When getClipType is true, cropping is skipped and the uri is set as RESULT_OK right
        // away.
        if (activity.getClipType()) {
            Intent intent = new Intent();
            SelectImageData selectData = new SelectImageData();
            selectData.setUri(image.uri);
            intent.putExtra("selectData", selectData);
            activity.setResult(Activity.RESULT_OK, intent);
            final Function1 callback = ImagePicker.resultCallback;
            if (callback != null) {
                callback.invoke(selectData);
            }
            ImagePicker.resultCallback = null;
            activity.finish();
            return;
        }
        if (image.isGif() && activity.getClipPhoto()) {
            // A GIF is cropped only when exactly one image may be chosen and GIF cropping is
            // enabled. Otherwise its uri is delivered through the callback alone, without
            // setResult.
            if (activity.getMaxCount() != 1 || !activity.getSupportGifClip()) {
                SelectImageData selectData = new SelectImageData();
                selectData.setUri(image.uri);
                final Function1 callback = ImagePicker.resultCallback;
                if (callback != null) {
                    callback.invoke(selectData);
                }
                ImagePicker.resultCallback = null;
                activity.finish();
                return;
            }
            // The decode task hands its results to BitmapSaveCallback, which saves a PNG to this
            // uri and then opens the crop screen.
            Uri outputUri = UriPathResolver.createOutputUri(activity);
            BitmapSaveCallback callback = new BitmapSaveCallback(this, outputUri, acti, image);
            ImageUriLoadTask loadBitmapCat = new ImageUriLoadTask(activity, callback);
            loadBitmapCat.execute(new Uri[]{image.uri});
            return;
        }
        CropLauncher.start(acti, image.uri, activity.getClipWidthRatio(), activity.getClipHeightRatio(), new GalleryResultListener(this));
    }

}
