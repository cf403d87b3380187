/*
 * Observes an image upload result. On success with image info present it shows the image in the
 * view, passes its URL to the room state's title text and toasts a success message; on failure it
 * toasts an upload error.
 */
package app.room.setting;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.norrira.lite.room.service.RoomStateService;

import app.holder2.ImageLoader;
import app.room.photo.RoomPhotoPathHelper;
import app.res4.StringResources;
import app.base2.ApiResult;
import app.common.toast.ToastUtils;
import app.coroutine3.ImageInfo;
import util.DimenUtils;

public final class ImageUploadObserver implements Observer {
    public final ImageInfo $model;
    public final ImageView $imageView;

    public ImageUploadObserver(ImageInfo imageInfo, ImageView imageView) {
        this.$model = imageInfo;
        this.$imageView = imageView;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be an ApiResult, and any other type fails this cast.
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.isSuccess()) {
            ImageInfo model = this.$model;
            // A successful result with no image info does nothing, not even a toast.
            if (model != null) {
                // The URL is rewritten for a 40 dp size converted to pixels, and the image is
                // center-cropped.
                ImageLoader.load(RoomPhotoPathHelper.buildSizedUrl(model.getUrl(), DimenUtils.dpToPx(40)), this.$imageView, 0, ImageView.ScaleType.CENTER_CROP);
                RoomStateService.Companion.getInstance().getTitleText().postValue(model.getUrl());
                ToastUtils.show(StringResources.Ok);
                return;
            }
            return;
        }
        ToastUtils.show(StringResources.Image_upload_failed);
    }
}
