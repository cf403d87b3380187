/*
 * Function object called with the chosen duration. It requests the top-card purchase for its card
 * through the activity's view model and observes the result with SwitchObserver4.
 */
package app.users.ui

import app.observer.SwitchObserver4
import com.norrira.lite.users.model.PinOnTopModel
import com.norrira.lite.users.view.act.StickyCardActivity

//选中时长后提交置顶卡片请求
class StickyTopLambda : (Long) -> Unit {

    val activity : StickyCardActivity
    val topCard : PinOnTopModel.TopCard

    constructor (activity : StickyCardActivity, topCard : PinOnTopModel.TopCard) {
        this.activity = activity
        this.topCard = topCard
    }


    override fun invoke(duration: Long) {
        // The duration is sent as a string, and the card is identified by its setTopId.
        val result = activity.stickyViewModel.loadBalance(topCard.setTopId, duration.toString(), null)
        result.observe(activity, SwitchObserver4(activity, 8))
    }

}
