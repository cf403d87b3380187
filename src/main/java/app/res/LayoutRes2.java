/*
 * Exposes layout ids for dialogs, the preview and web screens, a toolbar and a gift popup. The
 * values are static fields copied from R, for code that inflates those layouts.
 */
package app.res;

import com.norrira.lite.R;

/**
 * Layout ids of the common dialogs; each field reads the R.layout field of the same name.
 */
public final class LayoutRes2 {
    /**
     * This is only the id of the layout as a whole. The view ids inside the layout are not covered
     * by this class.
     */
    public static final int dialog_text_layout = R.layout.dialog_text_layout;
    public static final int dialog_loading = R.layout.dialog_loading;
    public static final int dialog_delete = R.layout.dialog_delete;
    public static final int act_preview = R.layout.act_preview;
    public static final int base_indicator_room_title = R.layout.base_indicator_room_title;
    public static final int base_web_activity_layout = R.layout.base_web_activity_layout;
    public static final int dialog_clock = R.layout.dialog_clock;
    public static final int dialog_clock_day_task_item = R.layout.dialog_clock_day_task_item;
    public static final int item_gift_pop = R.layout.item_gift_pop;
    public static final int layout_common_tool_bar = R.layout.layout_common_tool_bar;
    public static final int layout_gift_popup_window = R.layout.layout_gift_popup_window;
}
