/*
 * Binds the small icons of a user row. The two aristocracy calls pass the view and levels straight
 * to AristocracyIconBinder, and img picks the gender drawable and sets visibility.
 */
package app.base.util

import android.view.View
import android.widget.ImageView
import app.res2.DrawableIds

/** The small icons of a user row: aristocracy badge and gender. */
object ProfileIcons {

    @JvmStatic
    fun setAristocracyIcon(view: ImageView?, vip: Int, vipLevel: Int) =
        AristocracyIconBinder.setAristocracyIcon(view, vip, vipLevel)

    /**
     * Gives the same result as setAristocracyIcon under a second name, so callers can use either.
     */
    @JvmStatic
    fun aristocracyStyleIcon(view: ImageView?, vip: Int, vipLevel: Int) = setAristocracyIcon(view, vip, vipLevel)

    /** 0 is female and 1 male; any other value, or none, hides the gender icon. */
    @JvmStatic
    fun img(view: ImageView, sex: Int?) {
        // Visibility is set in every branch, so a recycled row that last showed an icon is hidden
        // when the sex is unknown.
        when (sex) {
            0 -> {
                view.setImageResource(DrawableIds.base_icon_female)
                view.visibility = View.VISIBLE
            }
            1 -> {
                view.setImageResource(DrawableIds.base_icon_male)
                view.visibility = View.VISIBLE
            }
            else -> view.visibility = View.GONE
        }
    }
}
