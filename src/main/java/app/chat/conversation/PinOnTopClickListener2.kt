/*
 * On click, builds an ARouter request for the pin-on-top activity route and navigates with the
 * fragment's host context.
 */
package app.chat.conversation

import android.view.View
import app.ui.gift.NoDoubleClickListener
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

class PinOnTopClickListener2(private val fragment: SystemMessageFragment): NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        RouteNavigator.getInstance().build("/users/pin_on_top_act").navigation(fragment.requireHostContext())
    }
}
