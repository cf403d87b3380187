/*
 * Integer id constants, named as view tag keys, for use by fragment code.
 */
package ui.fragment;

public final class FragmentTagIds {
    public static final int fragment_container_view_tag = 2131362227;
    public static final int special_effects_controller_view_tag = 2131363101;
    public static final int visible_removing_fragment_view_tag = 2131363654;
}
