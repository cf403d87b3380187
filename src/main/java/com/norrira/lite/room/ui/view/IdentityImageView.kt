/*
 * Shows a role badge: setIdentity maps the four RoomIdentity constants to their icons and hides
 * the view as GONE for any other value.
 */
package com.norrira.lite.room.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.R
import app.ui3.ViewUtils

class IdentityImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {
    init {
        setScaleType(ScaleType.FIT_CENTER)
    }

    fun setIdentity(value: Int) {
        // The view is made visible first, so a view hidden by an earlier unknown value shows
        // again; only the else branch overrides this.
        ViewUtils.setVisible(this)
        if(value == RoomIdentity.ROOM_HOST) {
            setImageResource(R.drawable.room_ic_room_user_host)
        } else if(value == RoomIdentity.ROOM_ADMIN) {
            setImageResource(R.drawable.room_ic_room_user_admin)
        } else if(value == RoomIdentity.ROOM_MEMBER) {
            setImageResource(R.drawable.room_ic_room_user_member)
        } else if(value == RoomIdentity.ROOM_GUEST) {
            setImageResource(R.drawable.room_ic_room_user_guest)
        } else {
            ViewUtils.setGone(this)
        }
    }
}
