/*
 * Shows the clear icon of the add-friends search box while it has text, and reloads the default
 * list when it empties; of the three TextWatcher callbacks, only onTextChanged acts.
 */
package app.chat.listener

import android.text.Editable
import android.text.TextWatcher
import app.text.StringUtils
import app.ui3.gone
import app.ui3.visible as show
import com.norrira.lite.chat.ui.act.AddFriendsActivity

/**
 * The search box of AddFriendsActivity, as SearchTextWatcher does for the friends tab: non-blank
 * text shows the clear icon; blank text hides it and goes back to the recommended users.
 */
class SearchTextWatcher(
    val activity: AddFriendsActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!StringUtils.isBlank(s.toString())) {
            activity.mBinding.clearIcon.show()
        } else {
            activity.mBinding.clearIcon.gone()
            // This runs on every change that leaves the box blank, such as deleting its last
            // character.
            activity.doSearch(true)
        }
    }
}
