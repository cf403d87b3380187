package app.users.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norrira.lite.users.view.act.SettingsActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearCacheConfirmAction(val activity: SettingsActivity) : Lambda<Unit>(1), Function1<View, Unit> {
    /**
     * The clicked view is not used. The work runs in the activity's own coroutine scope.
     */
    override fun invoke(view: View) {
        // clearing the disk cache has to run off the main thread
        activity.lifecycleScope.launch(Dispatchers.IO) {
            CacheClearTask().clearCaches()
        }
    }
}
