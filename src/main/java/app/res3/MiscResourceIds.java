/*
 * Holds int IDs for arrays and animations, one run from 2130903040 to 2130903049, with
 * main_anim_loading_live filling 2130903044 from the static block.
 */
package app.res3;

public final class MiscResourceIds {
    public static final int aristocracy_car_desc = 2130903040;
    public static final int aristocracy_item_desc = 2130903041;
    public static final int aristocracy_title = 2130903042;
    public static final int id_countries_areaCode_region = 2130903043;
    /**
     * A blank final, so it is not a compile-time constant or usable in case labels.
     */
    public static final int main_anim_loading_live;
    public static final int region_country_area = 2130903045;
    public static final int region_id_list = 2130903046;
    public static final int sign_caizhi = 2130903047;
    public static final int sign_main = 2130903048;
    public static final int white_region_country_area = 2130903049;

    static {
        main_anim_loading_live = 2130903044;
    }
}
