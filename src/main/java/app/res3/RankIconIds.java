/*
 * Holds the four top-list category icon ids (gift received, gift sent, room gift and total), read
 * from R when the class first loads.
 */
package app.res3;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class RankIconIds {
    public static final int main_top_gift_receive = R.drawable.main_top_gift_receive;
    public static final int main_top_gift_sent = R.drawable.main_top_gift_sent;
    public static final int main_top_room_gift = R.drawable.main_top_room_gift;
    public static final int main_top_total = R.drawable.main_top_total;
}
