/*
 * Closes the search screen when the back view is tapped.
 */
package app.main.handlers

import android.view.View
import com.norrira.lite.main.view.act.MainSearchActivity

class SearchBackClickListener(private val activity: MainSearchActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
