/*
 * Provides list helpers: de-duplicating Uris in first-seen order, and copying a map's values into
 * a list.
 */
package app.gallery.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ListUtils {

    public static ArrayList<Uri> distinctUris(ArrayList<Uri> src ){
        // A null source yields an empty result instead of throwing.
        if(src == null) src = new ArrayList<Uri>();
        final ArrayList<Uri> newList = new ArrayList<Uri>();
        // The map acts as a set of Uris not yet copied; duplicates collapse to one key.
        final HashMap<Uri, Uri> mapChecking = new HashMap<Uri, Uri>(src.size());
        for( Uri image : src ){
            mapChecking.put(image, image);
        }
        for( int i = 0; i < src.size(); i++ ){
            final Uri image = src.get(i);
            // A Uri is added only while still in the map, so [a, b, a, c] becomes [a, b, c].
            if( mapChecking.containsKey( image ) ){
                mapChecking.remove(image);
                newList.add(image);
                // Copying stops once every distinct Uri has been taken from the map.
                if( mapChecking.isEmpty() ) break;
            }
        }
        return newList;
    }

    public static ArrayList valuesToList(HashMap hashMap){

        ArrayList values = new ArrayList();
        // Values come out in HashMap iteration order, which is unspecified.
        final Iterator<Map.Entry<java.lang.Object, java.lang.Object>> iterator = hashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<java.lang.Object, java.lang.Object> pair = iterator.next();
            values.add(pair.getValue());
        }
        return values;
    }
}
