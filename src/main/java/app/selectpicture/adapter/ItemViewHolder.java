/*
 * Holds the icon and title views of one list item.
 */
package app.selectpicture.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    public ImageView iconView;
    public TextView titleView;
}
