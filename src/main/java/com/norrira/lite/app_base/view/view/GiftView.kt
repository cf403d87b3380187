/*
 * Shows one gift cell: an image loaded from the model's URL, a price with a coin or crystal icon
 * and matching color, and an optional tag badge. setGift fills or clears the cell from a
 * GiftConfigModel. setSelectedGift turns a pulsing scale animation and a highlight background on
 * or off together. The four edge line views are public, so callers can show or hide cell borders,
 * with setLeftVisible and setTopVisible covering two of them.
 */
package com.norrira.lite.app_base.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.holder2.ImageLoader
import app.res.ColorRes
import res.DrawableRes
import app.res.DrawableResIds
import res.LayoutRes2
import app.res.ResourceIds
import app.ui3.getColor2
import com.norrira.lite.app_base.model.GiftConfigModel

/**
 * 送礼物item
 */
class GiftView : ConstraintLayout {

    private val ivGiftItem: ImageView
    private val tvPrice: TextView
    private val tagIv: ImageView
    val leftLine: View
    val rightLine: View
    val topLine: View
    val bottomLine: View
    private val ivCurrency: ImageView

    var type: Boolean = false //0单人 1房间
    var position = -1

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Inflates item_gift into this layout and looks up each child. Because of the !!, a layout
     * missing any of these ids fails here at construction rather than on first use.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, LayoutRes2.item_gift, this)
        ivGiftItem = findViewById<ImageView>(ResourceIds.niv_gift_item)!!
        tvPrice = findViewById<TextView>(ResourceIds.tv_gift_price)!!
        tagIv = findViewById<ImageView>(ResourceIds.item_private_chat_gift_tag_iv)!!
        leftLine = findViewById<View>(ResourceIds.item_private_chat_gift_left_line)!!
        rightLine = findViewById<View>(ResourceIds.item_private_chat_gift_right_line)!!
        topLine = findViewById<View>(ResourceIds.item_private_chat_gift_top_line)!!
        bottomLine = findViewById<View>(ResourceIds.item_private_chat_gift_bottom_line)!!
        ivCurrency = findViewById<ImageView>(ResourceIds.iv_currency)!!
    }

    fun setGift(config: GiftConfigModel?) {
        // A null model blanks the image, animation, price and tag so a reused cell shows nothing.
        // The currency icon and the price color keep whatever values they last had.
        if (config == null) {
            ivGiftItem.setImageDrawable(null)
            ivGiftItem.clearAnimation()
            tvPrice.text = ""
            tagIv.setImageDrawable(null)
            return
        }

        ImageLoader.with(context).apply { source = config.imageurl; loadType = 1 }.into(ivGiftItem)
        // Both branches below set the price color and currency icon, so any propType other than
        // PROP_TYPE_COIN is shown in the crystal style.
        tvPrice.text = config.price
        //货币
        if (config.propType == GiftConfigModel.PROP_TYPE_COIN) {
            tvPrice.setTextColor(getColor2(ColorRes.color_gold_fb2))
            ivCurrency.setImageResource(DrawableResIds.base_icon_coin_s)
        } else {
            ivCurrency.setImageResource(DrawableResIds.base_icon_crystal)
            tvPrice.setTextColor(getColor2(ColorRes.color_blue_1af))
        }
        //标记
        tagIv.setImageDrawable(null)
        // The tag is cleared first, so a model with none of the flags shows no badge. When several
        // flags equal 1, the first match wins, in the order hot, week, luck.
        when {
            config.hot == 1 -> tagIv.setImageResource(DrawableResIds.icon_gift_tag_activity)
            config.week == 1 -> tagIv.setImageResource(DrawableResIds.icon_gift_tag_week)
            config.luck == 1 -> tagIv.setImageResource(DrawableResIds.icon_gift_tag_luck)
        }
    }

    fun setSelectedGift(selected: Boolean) {
        if (selected) {
            // Scales the image from full size to 75% around its center over 300 ms. REVERSE with a
            // repeat count of Int.MAX_VALUE makes it pulse in and out until clearAnimation is
            // called.
            val scaleAnimation = ScaleAnimation(
                1.0f, 0.75f, 1.0f, 0.75f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            scaleAnimation.duration = 300
            scaleAnimation.repeatMode = Animation.REVERSE
            scaleAnimation.repeatCount = Int.MAX_VALUE
            scaleAnimation.interpolator = AccelerateInterpolator()
            ivGiftItem.startAnimation(scaleAnimation)

            setBackgroundResource(DrawableRes.shape_gift_select_bg)
        } else {
            ivGiftItem.clearAnimation()
            setBackgroundColor(getColor2(ColorRes.transparent))
        }
    }

    fun setLeftVisible(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden line takes no space in the layout.
        leftLine.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTopVisible(visible: Boolean) {
        topLine.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
