package res;

import com.norrira.lite.R;

/**
 * Layout ids of the shared list views; each field reads the R.layout field of the same name.
 */
public final class LayoutRes2 {
    public static final int layout_page_status = R.layout.layout_page_status;
    public static final int layout_load_more = R.layout.layout_load_more;
}
