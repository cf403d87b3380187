package app.res;

import com.norrira.lite.R;

/**
 * Layout ids of the common dialogs; each field reads the R.layout field of the same name.
 */
public final class LayoutRes2 {
    public static final int dialog_text_layout = R.layout.dialog_text_layout;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int dialog_delete = R.layout.dialog_delete;
}
