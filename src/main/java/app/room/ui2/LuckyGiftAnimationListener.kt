/*
 * Advances the gift number roll one step each time the pin animation ends, reading the next value
 * from giftNumberList through the shared index. When the list is used up, it slides the runway
 * out. Otherwise it shows the next count, and for lucky gifts it shows a prize banner once the
 * count reaches the next prize's times value. The banner is hidden 1.5 seconds later in the
 * activity's lifecycle scope. Each step that continues posts RoomRunwayGiftAnimRunnable to the
 * number view's next animation frame to drive the next cycle.
 */
package app.room.ui2

import android.text.Html
import android.view.View
import android.view.animation.Animation
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils
import com.norrira.lite.room.model.data_model.LuckyGiftPrizeModel
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import app.res4.RoomRes
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref

class LuckyGiftAnimationListener(
    private val index: Ref.IntRef,
    private val controller: RoomRunwayUiController,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        val i = index.element
        // The index points at the entry last reached. With 5 entries, index 4 ends the roll; an
        // empty list gives -1, so index 0 ends it at once.
        if (i >= controller.giftNumberList.size - 1) {
            controller.giftNumber.clearAnimation()
            controller.giftRunwayLayout.startAnimation(controller.giftSlideOut)
        } else {
            // The pre-increment moves the index before reading, so the first pass after index 0
            // displays entry 1.
            controller.giftNumber.setDisplayNumber(controller.giftNumberList[++index.element])
            val number = controller.giftNumberList[index.element]
            val luckyGift = controller.luckyGift
            // No new prize is checked while a banner is visible. A threshold crossed then is
            // caught on a later step, since the count only rises.
            if (luckyGift.visibility != View.VISIBLE) {
                val giftRoomModel = controller.currentGift
                if (giftRoomModel.isLuckyflag() && giftRoomModel.luckyinstances != null) {
                    val luckyInstances = giftRoomModel.luckyinstances!!
                    // Prizes are consumed in list order. runwayState (the prize index) moves forward by one per
                    // shown prize, so each prize shows at most once.
                    if (luckyInstances.size > controller.runwayState && number >= luckyInstances[controller.runwayState].times) {
                        ViewUtils.setVisible(controller.luckyGift)
                        controller.giftBackGround.setBackgroundResource(RoomRes.DrawableIds.room_ic_room_body_send_gift_bg2)
                        val giftLuckyInstancesModel: LuckyGiftPrizeModel = luckyInstances[controller.runwayState]
                        // The multiple and the reward are each wrapped in bold coloured font
                        // markup and appended after the localized prefix; Html.fromHtml then
                        // renders the whole string.
                        val s = buildString {
                            append("<font color='#D8FF23' size='22px'><b>")
                            append(giftLuckyInstancesModel.multiple)
                            append("</b></font> ")
                        }
                        val s2 = buildString {
                            append("<font color='#D8FF23' size='22px'><b>")
                            append(giftLuckyInstancesModel.reward)
                            append("</b></font> ")
                        }
                        val concat = SpanTextUtils.concat(SpanTextUtils.concat(ResourceUtils.getString2(RoomRes.StringResources.room_get_xxx_reward), s), s2)
                        controller.luckyGift.text = Html.fromHtml(concat)
                        controller.runwayState++
                        controller.activity.lifecycleScope.launch {
                            // Runs in lifecycleScope, so the hide is dropped if the activity is
                            // destroyed first.
                            delay(1500)
                            ViewUtils.setGone(controller.luckyGift)
                        }
                    }
                }
            }
            // Posted whether or not a prize was shown, so the roll keeps advancing.
            controller.giftNumber.postOnAnimation(RoomRunwayGiftAnimRunnable(controller))
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
