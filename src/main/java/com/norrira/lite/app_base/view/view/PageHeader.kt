/*
 * A toolbar that inflates its own header layout and keeps the title, right icon and right text in
 * mBinding instead of using the built-in title. The constructor fails fast when any of the three
 * views is missing, then blanks the built-in title. setTitle with a resource id and setTitleText
 * both write the custom title view. applyDefaultStyle sets the back icon, the title appearance and
 * a white background, while setRightIcon and showRightText reveal the optional right-side views.
 */
package com.norrira.lite.app_base.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.ui3.ResourceUtils
import app.ui.binding.ImageTextItemBinding
import app.res.ColorRes
import app.res.DrawableResIds
import res.LayoutRes2
import app.res.ResourceIds
import app.res.StyleRes
import app.base4.ViewFinder
import app.ui.gift.RenameClickListener

class PageHeader : Toolbar {
    val mBinding: ImageTextItemBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context)
            .inflate(LayoutRes2.layout_page_header, this, true)
        // Each lookup throws a NullPointerException naming the missing id, so a layout without
        // ivRight, tvRight or tvTitle fails at construction.
        val icon = ViewFinder.findViewRecursive(this, ResourceIds.ivRight) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ResourceIds.ivRight)
            )
        val subtitleView = ViewFinder.findViewRecursive(this, ResourceIds.tvRight) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ResourceIds.tvRight)
            )
        val titleView = ViewFinder.findViewRecursive(this, ResourceIds.tvTitle) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ResourceIds.tvTitle)
            )
        mBinding = ImageTextItemBinding(this, icon, titleView, subtitleView)
        // This resolves to Toolbar's CharSequence overload, which is not overridden, so the
        // built-in title stays empty and only the custom title view shows text.
        setTitle("")
        val toolbarTitleColor = ColorRes.color_white
        try {
            ContextCompat.getColor(context, toolbarTitleColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setRightIcon(
        resId: Int,
        clickListener: ((View) -> Unit)?
    ): ImageView = mBinding.icon.apply {
        setImageResource(resId)
        visibility = View.VISIBLE
        // A null listener clears any earlier click handler on the icon.
        setOnClickListener(clickListener?.let { RenameClickListener(it, 0) })
    }

    fun applyDefaultStyle() {
        setNavigationIcon(DrawableResIds.icon_back)
        setTitleTextAppearance(
            context,
            StyleRes.ToolbarTitleTextAppearanceBlack
        )
        val toolbarColorRes = ColorRes.color_white
        // A null context or a failed color lookup falls back to 0, which is a fully transparent
        // background.
        setBackgroundColor(
            context?.let {
                try {
                    ContextCompat.getColor(it, toolbarColorRes)
                } catch (e: Exception) {
                    e.printStackTrace()
                    NO_VALUE
                }
            } ?: NO_VALUE
        )
        val toolbarTitleColor = ColorRes.color_black_alpha_87
        context?.let {
            try {
                ContextCompat.getColor(it, toolbarTitleColor)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setTitleText(text: String) {
        mBinding.titleView.text = text
        mBinding.titleView.visibility = View.VISIBLE
    }

    /**
     * Only the resource overload is redirected; setTitle with a CharSequence still reaches the
     * built-in title.
     */
    override fun setTitle(resId: Int) {
        setTitleText(ResourceUtils.getString(resId))
    }

    companion object {
        private const val NO_VALUE = 0

        @JvmStatic
        fun PageHeader.showRightText(text: String): TextView = mBinding.subtitleView.also {
            it.text = text
            it.visibility = View.VISIBLE
            it.setOnClickListener(null)
        }
    }
}
