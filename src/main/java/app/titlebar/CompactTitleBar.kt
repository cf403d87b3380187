/*
 * Builds the compact title bar: it hides the middle section and shows the left and right buttons
 * only when the style gives an icon or text id for them. Both buttons then take the title colour,
 * and the background is applied last.
 */
package app.titlebar

import android.view.View

import androidx.appcompat.app.AppCompatActivity

class CompactTitleBar(activity: AppCompatActivity) : TitleBar(activity) {

    override fun initContent() {
        middleWrapper.visibility = View.GONE
        val params = style

        val leftText = params.titleTextId
        val leftIcon = params.titleBackId
        val context = activity
        // -1 marks an unset id; an icon with no text id gets an empty label.
        if (leftIcon != -1 || leftText != -1) {
            setLeftButton(
                leftIcon,
                if (leftText != -1) context.getString(leftText) else ""
            )
            this.leftText.visibility = View.VISIBLE
        }
        val righText = params.actionConfirmText
        val rightIcon = params.actionResId
        if (rightIcon != -1 || righText != -1) {
            setRightButton(
                rightIcon,
                if (righText != -1) context.getString(righText) else ""
            )

            rightText.visibility = View.VISIBLE
        }

        val textColor = params.titleColor
        // The colour is set even on a button left hidden.
        rightText.setTextColor(textColor)
        this.leftText.setTextColor(textColor)
        applyBackground()

    }

}
