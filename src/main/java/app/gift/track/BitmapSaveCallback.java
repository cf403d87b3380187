/*
 * Continues the GIF crop path started by ImageSelector. It receives the decoded bitmaps of the
 * chosen image, writes the first one as PNG to outputUri, then opens the crop screen with the
 * activity's clip ratios and a CameraResultListener that returns the cropped result. When decoding
 * yields nothing, the original image uri goes straight to the shared ImagePicker.resultCallback
 * and the picker closes. The static callback is used once: it is cleared right after it runs.
 */
package app.gift.track;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.functions.Function1;
import gallery.BitmapDecoder;
import picker.CropLauncher;
import app.picker.ImagePicker;

import com.app.selectPicture.activity.AllImagesActivity;
import com.app.selectPicture.model.ImageModel;
import com.app.selectPicture.model.SelectImageData;

import java.io.OutputStream;

/**
 * 加载图片对应的Bitmap并保存该Bitmap到uri
 */
public final class BitmapSaveCallback implements Function1 {
    /**
     * 图片输出地址，同时用于判断加载后的Bitmap是否保存成功
     */
    public final Uri outputUri;
    /**
     * 调用目标界面
     */
    public final Activity activity;
    /**
     * 用于执行相关操作
     */
    public final ImageSelector holder;
    /**
     * 选择的图片
     */
    public final ImageModel imageModel;


    public BitmapSaveCallback(ImageSelector holder, Uri outputUri, Activity activity, ImageModel imageModel) {
        this.holder = holder;
        this.outputUri = outputUri;
        this.activity = activity;
        this.imageModel = imageModel;
    }
    @Override
    public final Object invoke(Object result) {
        // The load task delivers an array of decode results; only element 0 is read.
        BitmapDecoder.Result[] bitmapResults = (BitmapDecoder.Result[]) result;
        final ImageSelector holder = this.holder;
        AllImagesActivity activity = holder.activity;
        if (bitmapResults != null && bitmapResults.length > 0) {
            // 图片加载成功，保存bitmap
            boolean saveSuccess = false;
            Bitmap bitmap = bitmapResults[0].bitmap;
            Uri outputUri = this.outputUri;
            if (bitmap != null && outputUri != null) {
                try {
                    OutputStream outStream = activity.getContentResolver().openOutputStream(outputUri);
                    if (outStream != null) {
                        // PNG is lossless, so the quality value of 100 has no effect here. The
                        // stream is flushed and closed before the crop screen is started on the
                        // same uri.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                        outStream.flush();
                        outStream.close();
                        saveSuccess = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If opening or writing the stream failed, nothing more happens here and the picker
            // stays open.
            if (saveSuccess) {
                // 保存成功，跳转到裁剪页面进行裁剪
                float clipWidthRatio = activity.getClipWidthRatio();
                float clipHeightRatio = activity.getClipHeightRatio();
                CameraResultListener callback = new CameraResultListener(holder);
                CropLauncher.start(this.activity, outputUri, clipWidthRatio, clipHeightRatio, callback);
            }
        } else {
            // 可能图片加载失败
            SelectImageData selectData = new SelectImageData();
            selectData.setUri(imageModel.uri);
            final Function1 callback = ImagePicker.resultCallback;
            if (callback != null) {
                callback.invoke(selectData);
            }
            ImagePicker.resultCallback = null;
            activity.finish();
        }
        return null;
    }
}
