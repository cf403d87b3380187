/*
 * Holds the picker's shared options, message callback, image loader and completion callback as
 * static fields. The getters fill in a default when a field is null: an image loader that does
 * nothing, or a NetworkTypeHelper logger. light replaces all four at once.
 */
package app.picker;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.app.selectPicture.view.photoview.PhotoView;

import app.callback.ImageLoader;
import app.callback.TextCallback;
import app.callback.VoidCallback;

public final class ComponentProvider {
	
	public static ImageLoader imageLoader = null;
	
	/**
	 * Builds the default loader only while the field is null, so a loader installed through light
	 * is kept. Calling light with a null loader brings the default back on the next call.
	 */
	public static ImageLoader getImageLoader() {
		ImageLoader loader;
		if (imageLoader == null) {
			imageLoader = new ImageLoader() {
				@Override
				public final void loadImageUri(Context context, Uri uri, ImageView imageView) {
				}

				@Override
				public final void loadImage(Context context, String path, PhotoView photoView) {
				}
			};
		}

		loader = imageLoader;

		return loader;
	}

	public static TextCallback logger = null;

	/**
	 * Falls back to a NetworkTypeHelper, whose onText ignores its text, whenever no message
	 * callback has been installed.
	 */
	public static TextCallback getLogger() {
		TextCallback callback;
		if (logger == null) {
			logger = new NetworkTypeHelper();
		}

		callback = logger;

		return callback;
	}

	/**
	 * Unlike the loader and logger, these two have no default and stay null until light runs.
	 */
	public static VoidCallback completionCallback = null;

	public static CropOptions cropOptions = null;

	/**
	 * Written from its caller (AppBaseModule.initModule): installs the picker's options, message
	 * callback, image loader and completion callback.
	 */
	public static void light(Application application, CropOptions options, TextCallback messageCallback, ImageLoader loader, VoidCallback callback) {
		cropOptions = options;
		logger = messageCallback;
		imageLoader = loader;
		completionCallback = callback;
	}

}
