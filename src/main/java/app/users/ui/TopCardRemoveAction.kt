/*
 * On click, calls the sticky view model's loadUser with the card's setTopId and null data, and
 * observes the result with a SwitchObserver4 bound to the activity.
 */
package app.users.ui

import android.view.View
import app.observer.SwitchObserver4
import com.norrira.lite.users.model.PinOnTopModel
import com.norrira.lite.users.view.act.StickyCardActivity

class TopCardRemoveAction(
    private val activity: StickyCardActivity,
    private val topCard: PinOnTopModel.TopCard
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.stickyViewModel.loadUser(id = topCard.setTopId, data = null)
            .observe(activity, SwitchObserver4(activity, 8))
    }
}
