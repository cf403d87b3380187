/*
 * Gives nine names fixed int constants that rise from 2130903040 to 2130903049 but skip
 * 2130903044, so they are not one apart throughout; this range lies below both other classes.
 */
package app.resources;

public final class SignRegionIds {
  public static final int aristocracy_car_desc = 2130903040;

  public static final int aristocracy_item_desc = 2130903041;

  public static final int aristocracy_title = 2130903042;

  public static final int id_countries_areaCode_region = 2130903043;

  public static final int region_country_area = 2130903045;

  public static final int region_id_list = 2130903046;

  public static final int sign_caizhi = 2130903047;

  public static final int sign_main = 2130903048;

  public static final int white_region_country_area = 2130903049;
}
