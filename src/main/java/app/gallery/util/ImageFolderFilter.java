/*
 * Narrows an image list to those in one folder's bucket.
 */
package app.gallery.util;

import com.app.selectPicture.model.FileModel;
import com.app.selectPicture.model.ImageModel;

import java.util.ArrayList;

public final class ImageFolderFilter {

  public static ArrayList filterByFolder(FileModel folder, ArrayList imageList){

    ArrayList folderFiles = new ArrayList<>();

    // A missing folder or bucketId 0 returns the input list itself, unfiltered and not copied.
    if (folder == null || folder.bucketId == 0){
        return imageList;
    }

    if (folderFiles.isEmpty() || ((ImageModel) folderFiles.get(0)).bucketId != folder.bucketId){
      folderFiles.clear();
      // Matching images keep their input order in a new list.
      for (ImageModel image: (ArrayList<ImageModel>) imageList) {
        if (image.bucketId == folder.bucketId) {
          folderFiles.add(image);
        }
      }
    }
    return folderFiles;
  }
}
