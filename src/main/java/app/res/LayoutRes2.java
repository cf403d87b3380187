package app.res;

import com.norrira.lite.R;

/**
 * Layout ids of the common dialogs; each field reads the R.layout field of the same name.
 */
public final class LayoutRes2 {
    public static final int dialog_text_layout = R.layout.dialog_text_layout;
}
