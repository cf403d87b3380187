/*
 * Acts as a one-argument function over a View that, when called, registers a ViewChangeObserver
 * for the activity on WebConfigCache.type3Live.
 */
package app.billing

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.util.WebConfigCache
import com.common.support.apm.xlog.ViewChangeObserver

class ActivityObserverLambda(private val activity: FragmentActivity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        WebConfigCache.type3Live.observe(activity, ViewChangeObserver(activity,6))
    }
}
