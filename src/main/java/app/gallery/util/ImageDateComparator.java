/*
 * Orders ImageModel objects by dateModified. It is cast from raw Objects, so any other element
 * type throws ClassCastException.
 */
package app.gallery.util;

import com.app.selectPicture.model.ImageModel;

import java.util.Comparator;

public final class ImageDateComparator implements Comparator {
  public final boolean descending;

  public ImageDateComparator() {
    this.descending = true;
  }

  @Override
  public final int compare(Object first, Object second) {
    ImageModel firstImage = (ImageModel) first;
    // diff is second minus first, so first=100 and second=200 give 100. With descending set, that
    // returns 1 and the newer image sorts first.
    long diff = ((ImageModel) second).dateModified - firstImage.dateModified;

    // Returning only the sign avoids overflow from narrowing a long difference to int.
    byte result;
    if (diff != 0L) {
      if (this.descending) {
        if (diff > 0L) {
          result = 1;
        } else {
          result = -1;
        }
      } else if (diff < 0L) {
        result = 1;
      } else {
        result = -1;
      }
    } else {
      result = 0;
    }

    return result;
  }
}
