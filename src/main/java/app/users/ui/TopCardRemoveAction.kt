package app.users.ui

import android.view.View
import app.observer.DispatchObserver
import com.norrira.lite.users.model.PinOnTopModel
import com.norrira.lite.users.view.act.StickyCardActivity

class TopCardRemoveAction(
    private val activity: StickyCardActivity,
    private val topCard: PinOnTopModel.TopCard
) : (View) -> Unit {
    /**
     * Loads with setTopId and no provider. The result reaches code 6 only while the activity's
     * lifecycle is active.
     */
    override fun invoke(view: View) {
        activity.vm.loadUser(id = topCard.setTopId, provider = null)
            .observe(activity, DispatchObserver(6, activity))
    }
}
