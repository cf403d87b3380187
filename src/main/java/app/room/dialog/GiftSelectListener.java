/*
 * Reacts to a gift being picked: for type-2 gifts it resets a large entered quantity to one, and
 * it records the picked id on the last-sent-gift model when one exists.
 */
package app.room.dialog;

import com.norrira.lite.app_base.model.GiftConfigModel;
import com.norrira.lite.app_base.view.view.GiftViewPage;
import com.norrira.lite.room.model.data_model.LastSendGiftMessageModel;

import app.room.events.RoomEventPublisher;
import app.ui3.SpanTextUtils;

import org.jetbrains.annotations.NotNull;

public final class GiftSelectListener implements GiftViewPage.OnSelectedChangeListener {
    public final GiftSendDialog dialog;

    public GiftSelectListener(GiftSendDialog giftSendDialog) {
        this.dialog = giftSendDialog;
    }

    @Override
    public final void onGiftSelected(@NotNull GiftConfigModel giftConfigModel) {
        if (giftConfigModel.getId() != 0 && giftConfigModel.getType() == 2) {
            GiftSendDialog giftSendDialog = this.dialog;
            // For a nonzero-id gift of type 2, a quantity of 77 or more becomes 1, while 76 stays
            // as it is.
            if (SpanTextUtils.INSTANCE.toIntOrDefault(giftSendDialog.getGiftNumView().getText().toString()) >= 77) {
                giftSendDialog.getGiftNumView().setText("1");
            }
        }
        // If no last-sent gift is held, the picked id is not stored anywhere.
        LastSendGiftMessageModel lastSendGiftMessageModel = RoomEventPublisher.Companion.getLastSendGift();
        if (lastSendGiftMessageModel != null) {
            lastSendGiftMessageModel.setGiftid(giftConfigModel.getId());
        }
    }
}
