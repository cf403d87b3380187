/*
 * Declares two image-loading hooks: one loads a string address into a PhotoView, the other a Uri
 * into any ImageView.
 */
package app.callback;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.app.selectPicture.view.photoview.PhotoView;

public interface ImageLoader
{

    void loadImage(Context context, String imageUrl, PhotoView imageView);

    void loadImageUri(Context context, Uri uri, ImageView imageView);

}
