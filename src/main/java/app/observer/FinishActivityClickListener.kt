/*
 * Click handler that closes the StartActivity it was built with, whatever view was clicked.
 */
package app.observer

import android.view.View
import com.norrira.lite.account.view.act.StartActivity

class FinishActivityClickListener(val activity : StartActivity) : EventListener<View> {
    override fun invoke(it: View) {
        activity.finish()
    }

}
