/*
 * Observes an Integer and updates a room setting row to match it. A positive value shows the "get
 * golds" text in bold grey and makes the red dot visible. Null, zero or a negative value resets
 * the content text and hides the red dot.
 */
package app.room.wave;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norrira.lite.room.ui.view.RoomSettingItemView;

import app.room.RoomColors;
import app.res4.ViewIds;
import app.res4.StringResources;
import kotlin.jvm.internal.Intrinsics;
import support.outline.OutlineSupport;
import util.ext.Extensions;

public final class WageSettingObserver<T> implements Observer {
    public final RoomSettingItemView settingItemView;

    public WageSettingObserver(RoomSettingItemView roomSettingItemView) {
        this.settingItemView = roomSettingItemView;
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        // Null is checked first, so the comparison never unboxes null; for example 3 takes this
        // branch, while 0, -1 or null fall through to the reset below.
        if (!Extensions.isNull(num) && Intrinsics.compare(num, 0) > 0) {
            // Each lookup goes through findCachedViewById, so repeating it for the same id is a
            // cache hit rather than a fresh view search.
            TextView textView = (TextView) this.settingItemView.findCachedViewById(ViewIds.tvItemContent);
            textView.setText(Extensions.getString(StringResources.room_wage_get_golds));
            Extensions.setBold((TextView) this.settingItemView.findCachedViewById(ViewIds.tvItemContent));
            ((TextView) this.settingItemView.findCachedViewById(ViewIds.tvItemContent)).setTextColor(Extensions.getColor(RoomColors.color_grey_99));
            View redPoint = this.settingItemView.findCachedViewById(ViewIds.roomSettingWageRedPoint);
            Extensions.visible(redPoint);
            // Returning here keeps the reset steps below from undoing the positive state.
            return;
        }
        TextView textView2 = (TextView) this.settingItemView.findCachedViewById(ViewIds.tvItemContent);
        // The same view is passed in both view positions of OutlineSupport.resetContent.
        OutlineSupport.resetContent("", textView2, textView2);
        View redPoint2 = this.settingItemView.findCachedViewById(ViewIds.roomSettingWageRedPoint);
        // gone, not invisible, so the hidden dot takes no layout space.
        Extensions.gone(redPoint2);
    }
}
