/*
 * View binding for the image preview layout. inflate inflates the layout detached and looks up the
 * download icon and then the photo holder by ID. It returns a binding that holds both views and
 * the root. If either view is missing, it throws NullPointerException naming the ID that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.norrira.lite.app_base.view.image_preview.ShowImageUrlMoreHolderView;

import app.res.LayoutRes2;
import app.res.ResourceIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class ImagePreviewBinding implements BoundView {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ShowImageUrlMoreHolderView photoHolder;

  /**
   * Same object as root, since inflate passes the layout's root FrameLayout for both.
   */
  @NonNull
  public final FrameLayout container;

  public ImagePreviewBinding(@NonNull FrameLayout root, @NonNull ImageView downloadImage,
      @NonNull ShowImageUrlMoreHolderView photoHolder, @NonNull FrameLayout container) {
    this.root = root;
    this.downloadImage = downloadImage;
    this.photoHolder = photoHolder;
    this.container = container;
  }

  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a detached root, which the caller must attach
    // itself.
    View root = inflater.inflate(LayoutRes2.act_preview, null, false);
    // id is reassigned before each lookup so that the error message names the view that failed.
    int id = ResourceIds.ivDownload;
    ImageView downloadImage = (ImageView) ViewFinder.findViewRecursive(root, id);
    if (downloadImage != null) {
      id = ResourceIds.photoHolderView;
      ShowImageUrlMoreHolderView photoHolder =
          (ShowImageUrlMoreHolderView) ViewFinder.findViewRecursive(root, id);
      if (photoHolder != null) {
        // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException.
        FrameLayout container = (FrameLayout) root;

        return new ImagePreviewBinding(container, downloadImage, photoHolder, container);
      }
    }
    // For example, if ivDownload is found but photoHolderView is not, id still holds
    // photoHolderView, so that name is reported.
    String name = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
