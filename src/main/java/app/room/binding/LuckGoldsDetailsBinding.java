/*
 * Inflates the luck golds details layout and holds its LinearLayout root, a YlViewPager and a
 * YlTableLayout found inside it. The single inflate method looks up the pager first and the table
 * layout second. It throws a NullPointerException naming the first id it cannot find.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.res4.RoomLayoutRes;
import app.res4.ViewIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class LuckGoldsDetailsBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final YlViewPager rpViewPager;

  @NonNull
  public final YlTableLayout rpYlTableLayout;

  /**
   * Takes the table layout before the pager, the reverse of the lookup order in inflate, so
   * callers building one by hand must follow this parameter order.
   */
  public LuckGoldsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull YlTableLayout rpYlTableLayout, @NonNull YlViewPager rpViewPager) {
    this.rootView = rootView;
    this.rpViewPager = rpViewPager;
    this.rpYlTableLayout = rpYlTableLayout;
  }

  @NonNull
  public static LuckGoldsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    final View rootViewRaw = inflater.inflate(RoomLayoutRes.room_activity_luck_golds_details, null, false);
    final View root = rootViewRaw;
    // holds the id being looked up, reported if that view is missing
    int viewId2 = ViewIds.rpViewPager;
    final YlViewPager rpViewPager = (YlViewPager) ViewFinder.findViewRecursive(root, viewId2);
    if (rpViewPager != null) {
      viewId2 = ViewIds.rpYlTableLayout;
      final YlTableLayout rpYlTableLayout = (YlTableLayout) ViewFinder.findViewRecursive(root, viewId2);
      if (rpYlTableLayout != null) {
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // fails here with a ClassCastException.
        return new LuckGoldsDetailsBinding((LinearLayout) root, rpYlTableLayout, rpViewPager);
      }
    }
    String resourceName = root.getResources().getResourceName(viewId2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
