/*
 * Builds the full title bar. The left button appears only when the style gives an icon or text id,
 * but the right button is always shown. The name text replaces the middle section, and all three
 * views take the title colour. The name's horizontal position is then set from the style's gravity
 * through a ConstraintSet on titleLayout.
 */
package app.titlebar

import android.view.Gravity
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet

import app.resource.ResourceIds
import app.resource.StringIds

class FullTitleBar(activity: AppCompatActivity) : TitleBar(activity) {


    override fun initContent() {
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
        // The right button shows its icon first, or else the configured text, or else the Done
        // string.
        rightText.visibility = View.VISIBLE
        if (rightIcon != -1) {
            // 显示右侧图标样式
            setRightButton(rightIcon, "")
        } else {
            if (righText != -1) {
                setRightButton(-1, context.getString(righText))
            } else {
                setRightButton(
                    -1,
                    context.getString(StringIds.select_picture_string_Done)
                )
            }
        }
        middleWrapper.visibility = View.GONE
        nameText.visibility = View.VISIBLE

        val textColor = params.titleColor
        nameText.setTextColor(textColor)
        this.leftText.setTextColor(textColor)
        rightText.setTextColor(textColor)
        applyBackground()
        // The set copies titleLayout's current constraints, so only the name's bias changes when
        // applyTo writes them back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(titleLayout)
        // START gives bias 0, CENTER gives 0.5 and END gives 1; any other value, including LEFT or
        // RIGHT, keeps the existing bias.
        val gravity = params.titleTextGravity
        if (gravity == Gravity.START) {
            constraintSet.getConstraint(ResourceIds.include_title_tv_name).layout.horizontalBias = 0.0f
        } else if (gravity == Gravity.CENTER) {
            constraintSet.getConstraint(ResourceIds.include_title_tv_name).layout.horizontalBias = 0.5f
        } else if (gravity == Gravity.END) {
            constraintSet.getConstraint(ResourceIds.include_title_tv_name).layout.horizontalBias = 1.0f
        }
        constraintSet.applyTo(titleLayout)
    }
}
