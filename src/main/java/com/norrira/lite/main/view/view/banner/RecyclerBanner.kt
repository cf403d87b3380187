/*
 * Shows a banner carousel that loops through the images, advances by itself every 3000 ms, and
 * highlights one indicator dot for the current banner. The adapter reports Integer.MAX_VALUE items
 * once there are two or more banners, and uses position modulo banners.size to pick the banner, so
 * scrolling never reaches an end. currentPosition is the shared state: the auto-scroll runnable
 * advances it, the scroll listener resyncs it after the user moves the list, and the indicators
 * and click handler read it. Touch, attach and window visibility start and stop playback through
 * setPlaying.
 */
package com.norrira.lite.main.view.view.banner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.norrira.lite.app_base.model.BannerInfoModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.holder2.ImageLoader
import app.res3.LayoutRes2
import app.res3.ViewIds
import app.res3.ColorIds

class RecyclerBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The adapter reads this list live, and its size decides whether the adapter reports the real
     * count or the endless one.
     */
    val banners = ArrayList<BannerInfoModel>()
    private val handler = Handler()
    /**
     * currentPosition is incremented before the scroll, and the runnable then reposts itself, so
     * it keeps running until setPlaying(false) clears the handler.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            recyclerView.smoothScrollToPosition(++currentPosition)

            updateIndicators(this@RecyclerBanner)

            handler.postDelayed(this, 3000)
        }
    }

    /**
     * Converts 6 dp to pixels, rounded to the nearest whole pixel; at density 2.0 that is 6*2+0.5
     * = 12.5, which becomes 12.
     */
    internal var size = (6 * getContext().getResources().getDisplayMetrics().density + 0.5f).toInt()

    /**
     * A corner radius equal to the size turns the square shape into a round dot.
     */
    val normalDot = GradientDrawable().apply {
        setSize(size, size)
        cornerRadius = size.toFloat()
        setColor(resources.getColor(ColorIds.color_black_alpha_8))
    }

    val selectedDot = GradientDrawable().apply {
        setSize(size, size)
        cornerRadius = size.toFloat()
        setColor(resources.getColor(ColorIds.color_white))
    }

    internal var onPagerClickListener: OnPagerClickListener? = null


    internal var adapter: BannerAdapter
    internal lateinit var recyclerView: RecyclerView
    var indicatorLayout: LinearLayout? = null

    /**
     * Holds the adapter position, not the banner index, so it can grow well past banners.size.
     */
    var currentPosition: Int = 0

    // 触摸下落X坐标
    private var touchDownX = 0

    // 触摸下落Y坐标
    private var touchDownX2 = 0
    private var mPlaying = false


    init {
        recyclerView = RecyclerView(context, null)
        val recyclerParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        indicatorLayout = LinearLayout(context)
        indicatorLayout!!.orientation = LinearLayout.HORIZONTAL
        val indicatorParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        indicatorLayout!!.gravity = Gravity.CENTER
        indicatorLayout!!.setPadding(size * 2, size * 2, size * 2, size * 2)
        indicatorParams.gravity = Gravity.BOTTOM

        addView(recyclerView, recyclerParams)
        addView(indicatorLayout, indicatorParams)

        CenterSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.setLayoutManager(FixLinearLayoutManager(context, RecyclerView.HORIZONTAL))
        adapter = BannerAdapter()
        recyclerView.setAdapter(adapter)
        recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, i: Int) {
                val linearLayoutManager = (recyclerView.getLayoutManager() as LinearLayoutManager?)!!
                // 获取可视的第一个view
                val topPosition = linearLayoutManager.findFirstVisibleItemPosition()

                // 获取可视的最后一个view
                val lastPosition = linearLayoutManager.findLastVisibleItemPosition()
                // The midpoint of the visible range stands for the current page; with first 4 and
                // last 5 visible, integer division gives 4, and when a page has settled, first and
                // last match.
                val dif = currentPosition - (topPosition + lastPosition) / 2
                if (dif != 0) {
                    currentPosition = (topPosition + lastPosition) / 2
                    updateIndicators(this@RecyclerBanner)
                }

            }
        })
    }

    // 根据当前位置刷新指示点
    private fun updateIndicators(banner: RecyclerBanner) {
        val group = banner.indicatorLayout
        if (group != null && group.childCount > 0) {
            val childCount = group.childCount
            for (i in 0 until childCount) {
                (group.getChildAt(i) as ImageView).setImageDrawable(
                    if (i == banner.currentPosition % banner.banners.size) banner.selectedDot else banner.normalDot
                )
            }
        }
    }

    /**
     * Keeps a fling to one page next to the snapped view; the local currentPosition here hides the
     * outer field. With the snapped view at 10, views 10 to 11 visible and a super target of 14,
     * the target becomes the first visible position (10) and then 11; a super target of 7 starts
     * from the last visible position (11) and gives 10.
     */
    private inner class CenterSnapHelper : LinearSnapHelper() {
        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager,
            i: Int,
            i2: Int
        ): Int {
            val scrollVelocity = super.findTargetSnapPosition(layoutManager, i, i2)

            val snapView = findSnapView(layoutManager)
            // A super result of -1 or no snap view means there is nothing to limit, so that result
            // is passed back unchanged.
            if (scrollVelocity == -1 || snapView == null) {
                return scrollVelocity
            }
            var currentPosition = layoutManager.getPosition(snapView)
            val layoutManager = layoutManager as LinearLayoutManager?
            // 获取可视的第一个view
            val topPosition = layoutManager!!.findFirstVisibleItemPosition()

            // 获取可视的最后一个view
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            val targetPosition: Int
            if (scrollVelocity < currentPosition) {
                targetPosition = lastPosition
            } else if (scrollVelocity > currentPosition) {
                targetPosition = topPosition
            } else {
                targetPosition = currentPosition
            }
            currentPosition = if (scrollVelocity < targetPosition) {
                targetPosition - 1
            } else if (scrollVelocity > targetPosition) {
                targetPosition + 1
            } else {
                targetPosition
            }
            return currentPosition
        }
    }


    /**
     * Lets the parent take vertical drags but keeps horizontal ones, and pauses auto-scroll while
     * a finger is down.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录触摸点坐标
                touchDownX = ev.x.toInt()
                touchDownX2 = ev.y.toInt()
                // 通知父view不要干扰 ， 请求不拦截操作
                parent.requestDisallowInterceptTouchEvent(true)
                setPlaying(false)
            }
            MotionEvent.ACTION_MOVE -> {
                // 记录移动时的X Y 坐标 计算和DOWN时坐标的距离
                val moveDistanceY = ev.x.toInt() - touchDownX
                val moveDistanceX = ev.y.toInt() - touchDownX2
                // 横向移动距离的绝对值是否大于纵向距离绝对值
                // 距离大 ：左右滑动  ， 通知父view 及祖view 不要拦截
                // 距离小 ：上下滑动  ， 允许父View 拦截处理
                val check = Math.abs(moveDistanceY) * 2 > Math.abs(moveDistanceX)

                parent.requestDisallowInterceptTouchEvent(check)

                setPlaying(false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setPlaying(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setPlaying(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setPlaying(false)
    }

    /**
     * Only VISIBLE and GONE change playback; INVISIBLE leaves it as it is.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> setPlaying(true)
            View.GONE -> setPlaying(false)
        }
        super.onWindowVisibilityChanged(visibility)
    }

    @Synchronized
    fun setPlaying(playing: Boolean) {
        // The mPlaying flag stops a second runnable from being posted. Playback only starts when
        // itemCount is above 2, which holds only once there are two or more banners and the count
        // is Integer.MAX_VALUE.
        if (!mPlaying && playing) {
            if (adapter != null && adapter.itemCount > 2) {
                handler.postDelayed(autoScrollRunnable, 3000)
                mPlaying = true
            }
        }

        if (mPlaying && !playing) {
            // Passing null removes every pending callback and message on this handler, including
            // the auto-scroll runnable.
            handler.removeCallbacksAndMessages(null)
            mPlaying = false
        }
    }

    interface OnPagerClickListener {
        fun onPagerClick(banner: BannerInfoModel)
    }

    inner class BannerAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val ivBanner = holder.itemView.findViewById<ImageView>(ViewIds.icon)
            val url = banners[position % banners.size].imageurl
            ImageLoader.load(url,ivBanner)
        }

        override fun getItemCount(): Int {
            // Fewer than two banners gives the real count, so one banner does not loop.
            return if (banners == null) 0 else if (banners.size < 2) banners.size else Integer.MAX_VALUE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutRes2.main_all_banner_item, parent, false)
            val layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.setLayoutParams(layoutParams)
            // Giving the root this id lets findViewById in onBindViewHolder match the root view
            // itself.
            view.id = (ViewIds.icon)
            // The click reports the banner at currentPosition, not the position this holder was
            // bound to.
            view.setOnClickListener { onPagerClickListener?.onPagerClick(banners[currentPosition % banners.size]) }
            return BannerViewHolder(view)

        }
    }

}
