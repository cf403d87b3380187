/*
 * Holds six layout ids, each read from the R.layout field of the same name. Pass them where a
 * layout resource is expected, such as when setting an activity's content or inflating a view.
 */
package app.resource;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class LayoutRes2 {
    public static final int activity_all_images = R.layout.activity_all_images;
    public static final int activity_show_images = R.layout.activity_show_images;
    public static final int activity_show_images_load = R.layout.activity_show_images_load;
    public static final int layout_image_file = R.layout.layout_image_file;
    public static final int layout_show_image_load = R.layout.layout_show_image_load;
    public static final int layout_show_image_select = R.layout.layout_show_image_select;
}
