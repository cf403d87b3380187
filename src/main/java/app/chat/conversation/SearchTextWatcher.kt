/*
 * Reacts to each edit in the friend search box. Non-blank text shows the delete icon and runs
 * searchFriends in a new main-scope coroutine. Blank text hides the icon, shows both friend-count
 * texts and calls searchFriends directly.
 */
package app.chat.conversation

import android.text.Editable
import android.text.TextWatcher
import app.text.StringUtils
import app.ui3.gone
import app.ui3.visible as show
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SearchTextWatcher(
    val fragment: FriendSearchFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val hasContent = !StringUtils.isBlank(s.toString())
        if (hasContent) {
            fragment.deleteIcon.show()
            MainScope().launch {
                fragment.searchFriends(s.toString())
            }
        } else {
            fragment.deleteIcon.gone()
            fragment.friendsNumText.show()
            fragment.friendsNumTotalText.show()
            // Called outside a coroutine, so searchFriends also receives blank input such as "  "
            // unchanged.
            fragment.searchFriends(s.toString())
        }
    }
}
