/*
 * Click handler that hides the main activity's terms-of-service layout, when one is set, and then
 * calls loadAll on its main view model.
 */
package app.main.handlers

import android.view.View
import app.ui3.ViewUtils
import com.norrira.lite.main.view.act.MainActivity

class TermsClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.termsServiceLayout?.let { ViewUtils.setGone(it) }
        activity.mainViewModel.run { loadAll() }
    }
}
