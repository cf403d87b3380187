/*
 * Nine layout ids; a name missing from the app's layouts stops this class from compiling. They are
 * plain ints that identify layouts to inflate, meaningful only against this app's own resources.
 */
package res;

import com.norrira.lite.R;

/**
 * Layout ids of the shared list views; each field reads the R.layout field of the same name.
 */
public final class LayoutRes2 {
    public static final int layout_page_status = R.layout.layout_page_status;
    public static final int layout_load_more = R.layout.layout_load_more;
    public static final int item_gift = R.layout.item_gift;
    public static final int item_gift_page = R.layout.item_gift_page;
    public static final int item_gift_page_item = R.layout.item_gift_page_item;
    public static final int layout_page_header = R.layout.layout_page_header;
    public static final int layout_save_image_dlg = R.layout.layout_save_image_dlg;
    public static final int layout_view_gift = R.layout.layout_view_gift;
    public static final int view_medal = R.layout.view_medal;
}
