/*
 * Holds one drawable id, room_ic_nodata_contribution, read from R when the class first loads.
 */
package app.res4;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class EmptyDrawableIds {
    public static final int room_ic_nodata_contribution = R.drawable.room_ic_nodata_contribution;
}
