/*
 * Tab-selection callback for MainActivity that shows the chosen tab and then, only if the terms
 * layout exists and is visible, hides it and calls loadAll on the view model.
 */
package app.main.handlers

import android.view.View
import app.ui3.ViewUtils
import com.norrira.lite.main.view.act.MainActivity

class TermsVisibilityHandler(
    private val activity: MainActivity
) : (Int) -> Unit {

    override fun invoke(tab: Int) {
        activity.showTab(tab)
        // the terms layout may not be assigned yet
        val view: View? = try {
            activity.termsServiceLayout
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // A hidden or unassigned layout leaves the view model untouched.
        if (view != null && view.visibility == View.VISIBLE) {
            activity.termsServiceLayout?.let { ViewUtils.setGone(it) }
            activity.mainViewModel.run { loadAll() }
        }
    }
}
