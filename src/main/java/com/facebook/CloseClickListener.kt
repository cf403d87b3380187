/*
 * Casts the stored target by kind on each click, so a target of the wrong type fails only when it
 * is clicked.
 */
package com.facebook

import android.view.View
import app.room.dialog.LevelDialog
import com.norrira.lite.chat.ui.act.AddFriendsActivity

/**
 * A click listener shared by screens, switching on kind: 1 is the Cancel text of the add-friends
 * search (closes the screen), 3 the close icon of the level dialog (dismisses it).
 */
class CloseClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as AddFriendsActivity).finish()
            // Any other kind does nothing.
            3 -> (target as LevelDialog).dismiss()
        }
    }
}
