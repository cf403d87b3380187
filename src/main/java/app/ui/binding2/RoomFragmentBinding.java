/*
 * Inflates the room fragment layout, optionally against a parent for layout parameters, and binds
 * a ConstraintLayout root, three ImageViews, a tab strip and a view pager. The five children are
 * found by id in a fixed chain: check icon, my-room icon, search button, tabs, pager, and each
 * search runs only when the one before succeeded. On failure the remaining variables stay null
 * unsearched and the NullPointerException names the first id in that chain that could not be
 * found. inflate passes a null parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

// Binding for main_room_fragment.xml — ConstraintLayout root.
// Contains: checkImage, meRoomImage, searchImage, tabLayout, viewPager.
public final class RoomFragmentBinding implements BoundView {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView checkImage;
    @NonNull public final ImageView meRoomImage;
    @NonNull public final ImageView searchImage;
    @NonNull public final YlTableLayout tabLayout;
    @NonNull public final YlViewPager viewPager;

    public RoomFragmentBinding(@NonNull ConstraintLayout rootLayout1,
                               @NonNull ImageView checkImage1,
                               @NonNull ImageView meRoomImage1,
                               @NonNull ImageView searchImage1,
                               @NonNull YlTableLayout tabLayout1,
                               @NonNull YlViewPager viewPager1) {
        this.rootLayout = rootLayout1;
        this.checkImage = checkImage1;
        this.meRoomImage = meRoomImage1;
        this.searchImage = searchImage1;
        this.tabLayout = tabLayout1;
        this.viewPager = viewPager1;
    }

    @NonNull
    public static RoomFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent) {
        // With attachToRoot false, parent, when given, only shapes the root's layout parameters.
        final View rootView = inflater.inflate(LayoutRes2.main_room_fragment, parent, false);
        final ImageView checkImg = (ImageView) ViewFinder.findViewRecursive(rootView, ViewIds.iv_check);
        // A null check image skips this and every later search, leaving all of them null.
        final ImageView meRoomImg = checkImg == null ? null
                : (ImageView) ViewFinder.findViewRecursive(rootView, ViewIds.iv_me_room);
        final ImageView searchImg = meRoomImg == null ? null
                : (ImageView) ViewFinder.findViewRecursive(rootView, ViewIds.room_search_btn);
        final YlTableLayout tab = searchImg == null ? null
                : (YlTableLayout) ViewFinder.findViewRecursive(rootView, ViewIds.sliding_tabs_room);
        final YlViewPager vp = tab == null ? null
                : (YlViewPager) ViewFinder.findViewRecursive(rootView, ViewIds.vp_room_frag);
        // Example: first three images found, tabs missing, so vp stays null unsearched and the
        // nested ternary stops at sliding_tabs_room.
        if (checkImg == null || meRoomImg == null || searchImg == null || tab == null || vp == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(
                    checkImg == null ? ViewIds.iv_check
                            : meRoomImg == null ? ViewIds.iv_me_room
                            : searchImg == null ? ViewIds.room_search_btn
                            : tab == null ? ViewIds.sliding_tabs_room
                            : ViewIds.vp_room_frag));
        }
        // Cast to ConstraintLayout throws ClassCastException if the root is another type.
        return new RoomFragmentBinding((ConstraintLayout) rootView, checkImg, meRoomImg, searchImg, tab, vp);
    }

    @NonNull
    public static RoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }
}
