/*
 * Vertical settings row backed by ItemSettingBinding, whose title, content, image and red-point
 * views all start cleared and passed to ViewUtils.setGone; setContent then shows or clears the
 * content text.
 */
package com.norrira.lite.room.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.text.StringUtils
import app.room.binding.ItemSettingBinding
import app.ui3.ViewUtils

class RoomSettingItemView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : LinearLayout(context, attributes, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    /**
     * The binding is inflated and attached to this layout as the property initializer runs, which
     * happens before the init block, so mBinding is ready there.
     */
    val mBinding: ItemSettingBinding =
        ItemSettingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
        mBinding.tvItemTitle.text = ""
        ViewUtils.setGone(mBinding.tvItemTitle)
        mBinding.tvItemContent.text = ""
        ViewUtils.setGone(mBinding.tvItemContent)
        mBinding.rivItemImg.setImageDrawable(null)
        ViewUtils.setGone(mBinding.rivItemImg)
        ViewUtils.setGone(mBinding.roomSettingWageRedPoint)
    }

    fun setContent(content: String?) {
        if (StringUtils.isEmpty(content)) {
            ViewUtils.setGone(mBinding.tvItemContent)
            mBinding.tvItemContent.text = ""
        } else {
            ViewUtils.setVisible(mBinding.tvItemContent)
            // The !! relies on StringUtils.isEmpty having returned false; the text is trimmed, so
            // "  Lounge " is shown as "Lounge".
            val simpleText = content!!.trim().toString()
            mBinding.tvItemContent.text = simpleText
        }
    }

}
