/*
 * Handles the result of the image-capture activity that wrote to outputUri. On success it asks the
 * media scanner to index the file at sourcePath. It then either passes outputUri on to a callback,
 * starts a crop with the stored aspect ratio, or forwards a rewritten result to a fallback
 * listener. On any other result code the output file is deleted.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import activityresult.ActivityResultListener;

import app.gift.track.UriResultHandler;
import app.imageutil.CropLauncher;
import app.gift.track.CropResultListener;
import app.gift.track.PickerResultListener;

public final class CropActivityResultListener implements ActivityResultListener {
	public final Activity activity;
	public final String sourcePath;
	public final boolean cropEnabled;
	public final UriResultHandler callback;
	public final Uri outputUri;
	public final float aspectX;
	public final float aspectY;
	public final ActivityResultListener cropListener;
	public final ActivityResultListener fallbackListener;

	@Override
	public final void onActivityResult(int resultCode, Intent data) {
		Activity activity = this.activity;
		Uri outputUri = this.outputUri;
		// -1 is Activity.RESULT_OK; any other code, including a cancel, deletes outputUri, and a
		// failed delete is only printed.
		if (resultCode != -1) {
			try {
				CropLauncher.deleteUri(activity, outputUri);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			MediaScanHelper.scanMediaFile(activity.getApplication(), this.sourcePath);
			if (this.cropEnabled) {
				float aspectX;
				float aspectY;
				ActivityResultListener cropListener;
				// When cropping is on, a non-null callback takes the Uri and no crop is started;
				// the crop listener is used only when callback is null.
				if (this.callback != null) {
					this.callback.onValue(outputUri);
				} else {
					cropListener = this.cropListener;
					aspectX = this.aspectX;
					aspectY = this.aspectY;
					CropHelper.startCrop(activity, outputUri, aspectX, aspectY, cropListener);
				}
			} else {
				ActivityResultListener fallbackListener = this.fallbackListener;
				if (fallbackListener != null) {
					// Reuses the returned Intent, or makes a new one if there is none, clearing
					// its action and setting its data to outputUri so the listener reads the image
					// from getData(). Without a fallback listener the result is dropped.
					Intent result = data == null ? new Intent() : data;
					result.setAction(null);
					result.setData(outputUri);
					fallbackListener.onActivityResult(resultCode, result);
				}

			}
		}
	}

	public CropActivityResultListener(Activity activity, String sourcePath, boolean cropEnabled, UriResultHandler callback, Uri outputUri, float aspectX, float aspectY, CropResultListener cropListener, PickerResultListener fallbackListener) {
		super();
		this.activity = activity;

		this.sourcePath = sourcePath;
		this.cropEnabled = cropEnabled;
		this.callback = callback;
		this.outputUri = outputUri;
		this.aspectX = aspectX;
		this.aspectY = aspectY;
		this.cropListener = cropListener;
		this.fallbackListener = fallbackListener;
	}
}
