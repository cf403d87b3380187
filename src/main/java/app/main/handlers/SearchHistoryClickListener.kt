/*
 * Puts a tapped history entry's text into the search box and runs the search right away.
 */
package app.main.handlers

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.norrira.lite.main.view.act.MainSearchActivity

class SearchHistoryClickListener(private val activity: MainSearchActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Reacts only to RelativeLayout rows; the first child must be a TextView whose text is a
        // String, or the casts throw.
        if (v is RelativeLayout) {
            activity.skipSearch = true
            val name = (v.getChildAt(0) as TextView).text as String
            activity.binding.value.edtSearch?.setText(name)
            // Moves the cursor to the end of the inserted text.
            activity.binding.value.edtSearch?.setSelection(activity.binding.value.edtSearch!!.text.length)
            activity.search()
        }
    }
}
