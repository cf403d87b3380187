/*
 * Handles activity results for AllImagesActivity. Each handler checks the result code and the
 * intent, wraps the chosen URIs in a SelectImageData under a decoded extra key, sets that as the
 * activity's result and finishes the activity. A single picked image can first be sent to
 * cropping, and the crop result comes back through returnSingleImage. A cancelled picker result
 * instead restores the earlier selection into the activity and its adapter.
 */
package app.selectPicture.callback;

import app.selectPicture.handler.ActivityResultHandler;
import app.text.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.selectPicture.activity.AllImagesActivity;
import com.app.selectPicture.model.ImageModel;
import com.app.selectPicture.model.SelectImageData;

import crop.util.CropHelper;

import java.util.ArrayList;

public class AllImagesResultCallback implements ActivityResultHandler {
    public final AllImagesActivity activity;

    public AllImagesResultCallback(AllImagesActivity activity) {
        this.activity = activity;
    }

    /**
     * A non-OK code or null data leaves the activity open; otherwise the incoming intent itself
     * carries the result, holding only its data URI. Exceptions are printed and the activity stays
     * open.
     */
    public void returnSingleImage(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {

            Uri fileUri = data.getData();
            SelectImageData result = new SelectImageData();

            result.getUris().clear();
            result.getUris().add(fileUri);
            data.putExtra(StringDecoder.decode(""), result);
            activity.setResult(resultCode, data);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void handleImagePickerResult(Activity currentActivity, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<ImageModel> selectedImages = new ArrayList<>();
            if (data.hasExtra(StringDecoder.decode(""))) {
                selectedImages = data.getParcelableArrayListExtra(StringDecoder.decode(""));
            }
            // Cropping applies only to exactly one image: with cropping on, a single selection
            // goes to the cropper, while a selection of two is returned directly.
            if (activity.cropEnabled && selectedImages != null && selectedImages.size() == 1) {
                cropImage(currentActivity, selectedImages.get(0).uri);
            } else {
                Intent intent = new Intent();
                SelectImageData result = new SelectImageData();
                // Passes null where handleGalleryResult passes the picked gallery URI.
                result.uriList = activity.buildResult(selectedImages, null);
                intent.putExtra(StringDecoder.decode(""), result);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null && data.hasExtra(StringDecoder.decode(""))) {

                activity.selectedImages = data.getParcelableArrayListExtra(StringDecoder.decode(""));
                // A missing list is replaced by an empty one, so the adapter is not handed null.
                if (activity.selectedImages == null) {
                    activity.selectedImages = new ArrayList<>();
                }
                activity.adapter.setSelectedImages(activity.selectedImages);
                activity.refreshSelection();
            }
        }
    }

    public void handleGalleryResult(int resultCode, Intent data) {
        try {
            // Requires a data URI with a non-null path; otherwise nothing happens and the activity
            // stays open. The result is built from the adapter's current selection and the new
            // URI.
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && data.getData().getPath() != null) {
                SelectImageData result = new SelectImageData();
                result.uriList = activity.buildResult(activity.adapter.getSelectedImages(), data.getData());
                data.putExtra(StringDecoder.decode(""), result);
                activity.setResult(resultCode, data);
                activity.finish();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void returnSingleUri(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            Uri fileUri = data.getData();
            SelectImageData result = new SelectImageData();
            result.getUris().clear();
            result.getUris().add(fileUri);
            data.putExtra(StringDecoder.decode(""), result);
            activity.setResult(resultCode, data);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cropImage(Activity activity, Uri sourceUri) {
        // Hands returnSingleImage to CropHelper as the result handler; the activity passed in, not
        // the field, starts the crop.
        CropHelper.startCrop(activity, sourceUri, this::returnSingleImage);

    }
}
