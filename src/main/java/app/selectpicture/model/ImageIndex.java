/*
 * Keeps a list of images together with a map from image id to image, both created empty on demand
 * before each query. setImages swaps in a new list and rebuilds the map from it. indexOfImage
 * scans the list, while containsId uses the map.
 */
package app.selectpicture.model;

import android.util.SparseArray;

import com.app.selectPicture.model.ImageModel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

public final class ImageIndex
{
    public AbstractMap         indexById   =   null;
    public ArrayList<ImageModel> images    =   null;

    public ImageIndex()
    {
        new SparseArray<>();
        ensureInitialized();
    }

    public final boolean containsId(Long imageId)
    {
        ensureInitialized();
        return indexById.containsKey(imageId);
    }

    public final int indexOfImage(ImageModel image)
    {
        // Stays -1 when no entry matches or the list is empty; otherwise holds the first non-null
        // entry whose id compares equal with ==.
        int index   =   -1;

        ensureInitialized();

        for (int i  =   0; i < images.size(); i++)
        {
            ImageModel compare  =   images.get(i);
            if (compare != null && compare.id == image.id)
            {
                index   =   i;
                break;
            }
        }

        return index;
    }

    public final void ensureInitialized()
    {
        if (indexById   ==  null)
        {
            indexById   =   new HashMap();
        }

        if (images      ==  null)
        {
           images       =   new ArrayList<>();
        }
    }

    public final void setImages(ArrayList<ImageModel> images)
    {
        this.images     =   images;
        // Rebuilt from scratch on each call; with duplicate ids the later image takes the map
        // entry while the list keeps both.
        indexById       =   new TreeMap();

        if (images != null)
        {
            Iterator<ImageModel> iterator = images.iterator();
            while (iterator.hasNext())
            {
                ImageModel image    =   iterator.next();
                indexById.put(image.id, image);
            }
        }

        ensureInitialized();
    }
}
