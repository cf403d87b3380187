/*
 * Holds the home screen's unread state: a shared LiveData flag, and a helper that writes a count
 * into a badge view.
 */
package app.base.util

import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData

/**
 * The unread marks of the home screen: the message tab's unread count (MainEventObserver) and
 * the flag the Me tab and the store post and observe (unreadVisible).
 */
object UnreadBadge {
    /**
     * Starts with no value, so observers get nothing until someone posts to it.
     */
    val unreadVisible = MutableLiveData<Boolean>()

    /** Shows count on the badge while it is above zero, and hides the badge otherwise. */
    fun setUnreadCount(view: TextView, count: Int) {
        // Zero and negative counts both hide the badge; the old text stays but is not seen.
        if (count > 0) {
            view.text = count.toString()
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }
}
