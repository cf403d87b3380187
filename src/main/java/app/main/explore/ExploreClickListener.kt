/*
 * Handles taps in the explore header, with the constructor's type choosing the action. Type 0
 * opens the full country list; any other type routes to the recharge screen with "Type" set to 0.
 */
package app.main.explore

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norrira.lite.main.view.act.CountryListActivity
import com.norrira.lite.room.ui.RedPacketPrepareActivity
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

class ExploreClickListener(
    private val activity: FragmentActivity?,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val act = activity
        // The header in this document only creates this listener with type 0, for the "more" text.
        // That path returns early and does nothing without an activity.
        if (type == 0) {
            if (act != null) {
                val intent = Intent(act, CountryListActivity::class.java)
                act.startActivity(intent)
            }
            return
        }
        (act as RedPacketPrepareActivity).let {
            // The build is navigated from the cast activity, so a non-zero type needs the host to
            // be that activity.
            RouteNavigator.getInstance()
            RouteNavigator.getInstance().build("/users/recharge_act")
                .withInt("Type", 0)
                .navigation(it)
        }
    }
}
