/*
 * Binds each GiftConfigModel to a GiftView cell on a gift page. Cells draw their top and left
 * lines from their layout position. The cell matching the page's selected position is marked,
 * registered as the page's selected view, and made to refresh the page's coin or crystal balance
 * from TaskDialogState.wallet. Pages whose room type flag is set get grey border lines.
 */
package app.gift.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrira.lite.app_base.model.GiftConfigModel;
import com.norrira.lite.app_base.view.view.GiftView;
import com.norrira.lite.app_base.view.view.GiftViewPage;

import java.util.ArrayList;
import java.util.List;

import app.lite.common.ui.ColorIds;
import app.lite.common.ui.feature.gift.base.GiftAdapterBase;
import app.lite.common.ui.state.TaskDialogState;

import util.resource.ResourceUtils;

public final class GiftPageAdapter extends GiftAdapterBase {
    /**
     * Its this$0 is the enclosing GiftViewPage, which holds the selection, the room type and the
     * balance setters used by convert.
     */
    public final GiftViewPage.PageAdapter pageAdapter;

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        GiftConfigModel model = (GiftConfigModel) item;
        int position = helper.getLayoutPosition();
        View itemView = helper.itemView;
        GiftView giftView = itemView instanceof GiftView ? (GiftView) itemView : null;
        if (giftView != null) {
            // Positions 0 to 3 show the top line, and positions whose remainder mod 4 is nonzero
            // show the left line. For example, position 5 hides the top and shows the left, and
            // position 8 hides both.
            giftView.setTopVisible(position < 4);
        }
        if (giftView != null) {
            giftView.setLeftVisible(position % 4 > 0);
        }
        if (giftView != null) {
            giftView.setGift(model);
        }
        if (giftView != null) {
            giftView.setPosition(helper.getLayoutPosition());
        }
        // Only ids above zero take part in selection. A cell is selected when the page's select
        // position equals the position the page reports for this gift id.
        if (model.getId() > 0) {
            GiftViewPage page = this.pageAdapter.this$0;
            if (page.getSelectPosition() == page.getGiftPosition(model.getId())) {
                if (giftView != null) {
                    giftView.setSelectedGift(true);
                }
                page.setSelectedView(giftView);
                // Coin-type gifts refresh the coin balance. Every other prop type refreshes the
                // crystal balance.
                if (model.getPropType() == GiftConfigModel.Companion.getPROP_TYPE_COIN()) {
                    GiftViewPage giftViewPage = this.pageAdapter.this$0;
                    TaskDialogState taskState = TaskDialogState.INSTANCE;
                    Long coin = (Long) TaskDialogState.wallet.getCoinBalance().getValue();
                    // The LiveData may not hold a value yet, so a missing balance is shown as 0.
                    if (coin == null) {
                        coin = Long.valueOf(0);
                    }
                    giftViewPage.setCoin(coin.longValue());
                } else {
                    GiftViewPage giftViewPage2 = this.pageAdapter.this$0;
                    TaskDialogState taskState2 = TaskDialogState.INSTANCE;
                    Long crystal = (Long) TaskDialogState.wallet.getCrystalBalance().getValue();
                    if (crystal == null) {
                        crystal = Long.valueOf(0);
                    }
                    giftViewPage2.setCrystal(crystal.longValue());
                }
            }
        }
        // Each bind repaints all four border lines with the same grey, so recycled views also get
        // the room colour.
        if (this.pageAdapter.this$0.getRoomType() && giftView != null) {
            int color = ResourceUtils.getColor(ColorIds.color_grey_99);
            giftView.topLine.setBackgroundColor(color);
            giftView.leftLine.setBackgroundColor(color);
            giftView.rightLine.setBackgroundColor(color);
            giftView.bottomLine.setBackgroundColor(color);
        }
    }

    public GiftPageAdapter(GiftViewPage.PageAdapter pageAdapter, ArrayList arrayList, Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.pageAdapter = pageAdapter;
    }
}
