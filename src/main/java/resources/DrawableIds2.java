/*
 * Six drawable ids whose names end in 1 to 6; the ints come from the resource build, not from that
 * suffix, so they need not be consecutive and cannot be worked out from an index by arithmetic.
 */
package resources;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableIds2 {
    public static final int users_shape_bg_userinfo_tag_1 = R.drawable.users_shape_bg_userinfo_tag_1;
    public static final int users_shape_bg_userinfo_tag_2 = R.drawable.users_shape_bg_userinfo_tag_2;
    public static final int users_shape_bg_userinfo_tag_3 = R.drawable.users_shape_bg_userinfo_tag_3;
    public static final int users_shape_bg_userinfo_tag_4 = R.drawable.users_shape_bg_userinfo_tag_4;
    public static final int users_shape_bg_userinfo_tag_5 = R.drawable.users_shape_bg_userinfo_tag_5;
    public static final int users_shape_bg_userinfo_tag_6 = R.drawable.users_shape_bg_userinfo_tag_6;
}
