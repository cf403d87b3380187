/*
 * Handles the crop screen's result. It reads the cropped image's Uri, checks whether the crop
 * changed the image's size, returns either the output or the original source to the wrapped
 * listener, and has the media scanner index the output path. On failure or empty data it deletes
 * the crop destination file.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import activityresult.ActivityResultListener;

import app.gallery.util.UriPathResolver;

import app.imageutil.BitmapDecoder;
import app.imageutil.CropLauncher;

public final class CropResultHandler implements ActivityResultListener {
	public final ActivityResultListener listener;
	public final Activity activity;
	public final Uri sourceUri;
	public final CropOptions options;
	public final Uri destUri;

	@Override
	public final void onActivityResult(int resultCode, Intent data) {
		Activity activity = this.activity;
		Uri destUri = this.destUri;
		// RESULT_OK with data is needed; if the listener is null, nothing happens and destUri is
		// not deleted.
		if (resultCode == -1 && data != null) {
			if (this.listener != null) {
				// The output Uri comes from uCrop's "com.yalantis.ucrop.OutputUri" extra, not from getData().
				Uri outputUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
				Uri sourceUri = this.sourceUri;
				String sourcePath = UriPathResolver.getPath(activity, sourceUri);
				String outputPath = UriPathResolver.getPath(activity, outputUri);
				// Reads only the image bounds of both files, so each dimension can be compared
				// without loading the pixels.
				BitmapFactory.Options sourceOptions = BitmapDecoder.decodeBounds(activity, sourcePath);
				BitmapFactory.Options outputOptions = BitmapDecoder.decodeBounds(activity, outputPath);
				data.setAction(null);
				data.setData(outputUri);
				// an uncropped result is discarded in favour of the source image
				if (this.options.keepSourceIfUnchanged && sourceOptions.outHeight == outputOptions.outHeight && sourceOptions.outWidth == outputOptions.outWidth) {
					CropLauncher.deleteUri(activity, outputUri);
					data.setData(sourceUri);
				}

				String filePath = UriPathResolver.getPath(activity, outputUri);
				MediaScanHelper.scanMediaFile(activity, filePath);
				this.listener.onActivityResult(resultCode, data);
			}

		} else {
			// A failed delete of the crop destination is printed and ignored.
			try {
				CropLauncher.deleteUri(activity, destUri);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public CropResultHandler(ActivityResultListener listener, Activity activity, Uri sourceUri, CropOptions options, Uri destUri) {
		super();
		this.listener = listener;
		this.activity = activity;
		this.sourceUri = sourceUri;
		this.options = options;
		this.destUri = destUri;
	}
}
