/*
 * Retries the crystal history load when the error view is clicked, by calling loadHistory with
 * true.
 */
package app.users.ui

import android.view.View
import com.norrira.lite.users.view.act.StoreCrystalHistoryActivity
import kotlin.jvm.internal.Lambda

class CrystalHistoryErrorAction(val activity: StoreCrystalHistoryActivity) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.loadHistory(true)
    }
}
