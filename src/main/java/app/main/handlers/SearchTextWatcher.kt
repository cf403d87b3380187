/*
 * Watches the search box. Blank text hides the clear icon, resets whichever result fragments are
 * resumed with an empty query, and reloads the history; any other text shows the clear icon. The
 * before and during change callbacks do nothing.
 */
package app.main.handlers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.norrira.lite.main.view.act.MainSearchActivity

class SearchTextWatcher(private val activity: MainSearchActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        val key = s.toString()
        // Whitespace-only text counts as blank.
        if (key.isNullOrBlank()) {
            activity.binding.value.ivDelete.setVisibility(View.GONE)
            activity.searchRoomsFragment.apply {
                // Only resumed fragments are reset, so a fragment that is not resumed keeps its
                // old results.
                if(isResumed) {
                    searchUsers("", true)
                }
            }
            activity.searchUsersFragment.apply {
                if(isResumed) {
                    searchUsers("", true)
                }
            }
            activity.loadSearchHistory()
        } else {
            activity.binding.value.ivDelete.setVisibility(View.VISIBLE)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
