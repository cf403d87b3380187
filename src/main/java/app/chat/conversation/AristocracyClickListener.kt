/*
 * Click handler that opens the aristocracy screen through an ARouter path, passing no extras.
 */
package app.chat.conversation

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.ui.gift.NoDoubleClickListener

class AristocracyClickListener(val contextProvider: SystemMessageFragment) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        // requireContext throws if the fragment is detached, so such a click fails instead of
        // navigating.
        val context = contextProvider.requireContext()
        RouteNavigator.getInstance().build("/users/aristocracy_act").navigation(context)
    }
}
