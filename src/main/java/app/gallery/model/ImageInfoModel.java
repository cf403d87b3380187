/*
 * Holds an image's url as a serializable value. Its toString prints fixed text for the other
 * listed fields and appends only the real url.
 */
package app.gallery.model;

import java.io.Serializable;

public final class ImageInfoModel implements Serializable {

    public String url;

    @Override
    public final String toString() {
        return "ImageInfoModel{" +
                "size=0" +
                ", format='null'" +
                ", width=0" +
                ", height=0" +
                ", colorModel='null'" +
                ", frameNumber=0" +
                ", orientation='null'" +
                "\n url='" + url + '\'' +
                '}';
    }
}
