/*
 * Floating window for a room: inflates room_view_hook into itself, starts the two frame animations
 * and positions itself through translation. The start position is 130dp in from the horizontal
 * edge chosen by layout direction, at half the screen height. Touches go to HookViewTouchListener,
 * gestures are detected with HookGestureListener, and the close icon goes to
 * StopRoomServiceClickListener; each of these is handed this view. setRoomHeader and setRoomName
 * fill in the room's picture and name.
 */
package com.norrira.lite.room.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.view.view.RoundImageView
import app.holder2.ImageLoader
import app.base.util.LayoutDirectionUtils
import me.jessyan.autosize.utils.ScreenUtils
import com.norrira.lite.R
import app.ui3.ResourceUtils
import app.room.ui3.HookGestureListener
import app.room.ui3.HookViewTouchListener
import app.room.ui3.StopRoomServiceClickListener

class HookView @JvmOverloads
constructor(mContext: Context, attr: AttributeSet? = null, defValue: Int = 0) :
    FrameLayout(mContext, attr, defValue) {

    lateinit var tvHookWindowRoomName: TextView

    var gestureDetector: GestureDetector? = null

    var screenHeight = 0
    var screenWidth = 0

    var dragOriginX = 0
    var dragOriginY = 0
    var dragStartX = 0f
    var dragStartY = 0f

    val headerSize = DensityUtils.dpToPx(51f)

    var roomId: Long = 0

    lateinit var sdvRoomImage: RoundImageView

    init {
        LayoutInflater.from(mContext).inflate(R.layout.room_view_hook,this,true)
        setLayoutParams(LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setBackgroundColor(ResourceUtils.getColor2(R.color.transparent))

        sdvRoomImage = findViewById(R.id.rivHookHeader)
        val hookClose = findViewById<ImageView>(R.id.ivClose)
        val hookStart = findViewById<ImageView>(R.id.ivStart)
        val hookEnd = findViewById<ImageView>(R.id.ivEnd)
        tvHookWindowRoomName = findViewById(R.id.tvHookName)

        // 启动帧动画
        (hookStart.drawable as AnimationDrawable).start()
        (hookEnd.drawable as AnimationDrawable).start()

        hookClose.setOnClickListener(StopRoomServiceClickListener(this))
        setOnTouchListener(HookViewTouchListener(this))
        gestureDetector = GestureDetector(mContext, HookGestureListener(this))

        // Index 0 of the raw screen size is used as the width and index 1 as the height.
        screenWidth = ScreenUtils.getRawScreenSize(mContext)[0]
        screenHeight = ScreenUtils.getRawScreenSize(mContext)[1]

        // 初始位置
        if(LayoutDirectionUtils.isRtl()) {
            setTranslationX(-screenWidth.toFloat() + DensityUtils.dpToPx(130f))
        }else{
            setTranslationX(screenWidth.toFloat() - DensityUtils.dpToPx(130f))
        }
        // The view starts halfway down the screen, for example 1200 on a 2400px-tall screen.
        setTranslationY((screenHeight * 0.5).toFloat())

    }

    fun setRoomHeader(header: String){
        ImageLoader.load(header, sdvRoomImage, R.drawable.base_room_default_head)
    }

    fun setRoomName(name: String){
        tvHookWindowRoomName.setText(name)
    }

}
