/*
 * Holds resource ids as static final ints. The literal values climb from 2130903040 to 2130903049,
 * skip 2130903044, and the static block fills in four of them.
 */
package app.res;

public final class StringResIds {

    public static final int aristocracy_car_desc = 2130903040;
    public static final int aristocracy_item_desc = 2130903041;
    public static final int aristocracy_title = 2130903042;
    public static final int id_countries_areaCode_region;
    public static final int region_country_area = 2130903045;
    public static final int region_id_list;
    public static final int sign_caizhi;
    public static final int sign_main;
    public static final int white_region_country_area = 2130903049;
    /**
     * These three copy their values from R.string fields in another package rather than holding
     * literals.
     */
    public static final int be_online_for_over_20_mins = com.norrira.lite.R.string.be_online_for_over_20_mins;
    public static final int task_leave_your_footsteps_in_bar = com.norrira.lite.R.string.task_leave_your_footsteps_in_bar;
    public static final int task_present_in_room = com.norrira.lite.R.string.task_present_in_room;

    static {
        id_countries_areaCode_region = 2130903043;
        region_id_list = 2130903046;
        sign_caizhi = 2130903047;
        sign_main = 2130903048;
    }
}
