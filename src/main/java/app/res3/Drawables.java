/*
 * Holds three round tag background drawable ids, one for each name suffix. Each is read from R
 * once, when the class is initialised.
 */
package app.res3;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class Drawables {
    public static final int main_round_tag_bg_c6c1bd = R.drawable.main_round_tag_bg_c6c1bd;
    public static final int main_round_tag_bg_ced5de = R.drawable.main_round_tag_bg_ced5de;
    public static final int main_round_tag_bg_f1d8b6 = R.drawable.main_round_tag_bg_f1d8b6;
}
