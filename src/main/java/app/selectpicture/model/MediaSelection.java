package app.selectpicture.model;

import com.app.selectPicture.model.FileModel;
import com.app.selectPicture.model.ImageModel;

import java.util.ArrayList;

/**
 * <p style="font-weight:400;">
 * Class MediaSelection
 * <br>
 * Holds a list of images and a list of files, each created on first access
 * </div>
 *
 */
public final class MediaSelection
{
    /**
     * Null until the matching getter runs, so reading these fields directly can still give null.
     */
    public ArrayList<ImageModel>   images;
    public ArrayList<FileModel>    files;

    public   ArrayList<ImageModel>  getImages()
    {
        if (images == null)
        {
            images  =   new ArrayList<>();
        }

        return images;
    }
    public   ArrayList<FileModel>   getFiles()
    {
        if (files == null)
        {
            files   =   new ArrayList<>();
        }

        return files;
    }
}
