/*
 * Click handler that opens the pin-on-top screen through an ARouter path, using the fragment's
 * context and no extras.
 */
package app.chat.conversation

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.ui.gift.NoDoubleClickListener

class PinOnTopClickListener(val contextProvider: SystemMessageFragment) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        // Throws if the fragment is detached when the click arrives.
        val context = contextProvider.requireContext()

        RouteNavigator.getInstance()
            .build("/users/pin_on_top_act")
            .navigation(context)
    }
}
