/*
 * Wraps a BRVAH quick adapter with a PageStatusView empty view and a paging footer. The
 * constructor installs the status view, and setupLoadMore must run before paging works: it stores
 * pageSize and pageState and enables the load-more module. After that, setNewData and appendData
 * pass data sizes into checkLoadMore, which either reopens the footer for another page or marks
 * the end. The show and set status methods only change that installed status view.
 */
package app.paging.adapter

import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.view.view.PageStatusView
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.module.LoadMoreModule as LoginCredentials
import app.res.DrawableResIds
import app.ui3.ResourceUtils

/**
 * 分页列表适配器，内置空/错误状态页与加载更多
 */
abstract class BasePageAdapter<T>(context: Context,
                                  layoutResId: Int,
                                  data: List<T>?) :
    ItemAdapter<T, BaseViewHolder>(layoutResId, (data as? ArrayList<T>) ?: data?.toMutableList()), LoginCredentials {

    /**
     * Passes null data, so the adapter starts with no rows and shows the status view.
     */
    constructor(context: Context, layoutResId: Int) : this(context, layoutResId, null)

    var pageStatusView: PageStatusView? = null

    init {
        initEmptyLayout(context)
    }

    override fun setNewData(data: MutableList<T>?) {
        // BRVAH's setNewData ignores the list it already holds; setList redraws that one.
        if (data === this.data) super.setList(data) else super.setNewData(data)
        // Checks the whole list size after replacement, whereas appendData checks only the new
        // batch.
        checkLoadMore(this.data.size, pageSize)
    }

    /**
     * 校验当前数据大小，确认是否需要检查下一页
     */
    fun checkLoadMore(dataSize: Int, pageSize: Int) {
        if (!loadMoreModule.isEnableLoadMore) {//未开启加载更多
            return
        }

        //设置可以加载下一页状态
        loadMoreModule.loadMoreComplete()

        // For example, with pageSize 15 and pageState 0, a batch of 15 keeps paging open and a
        // batch of 9 ends it. With pageState 1, any non-empty batch keeps it open. Any other
        // pageState always ends it.
        val isNext = if (pageState == firstPageFlag) {
            //当前是第一页时，有数据就满足条件
            dataSize > 0
        } else {
            //仅 pageState 为 0 时，满一页才认为还有下一页
            pageState == 0 && dataSize >= pageSize
        }
        if (!isNext) {
            // isLoadMoreEnabled is passed as BRVAH's gone argument, so true hides the end footer
            // instead of showing it.
            loadMoreModule.loadMoreEnd(isLoadMoreEnabled)
        }
    }

    open fun appendData(moreData: Collection<T>) {
        data.addAll(moreData)
        // addAll runs first, so subtracting the batch gives the old size: 10 rows plus 5 new gives
        // 15 - 5 = 10.
        var insertPosition = data.size - moreData.size
        if (hasHeaderLayout()) {//有些RecyclerView 存在头部 注意特殊处理
            // A header takes adapter position 0, which shifts that start to 11.
            insertPosition++
        }
        notifyItemRangeInserted(insertPosition,moreData.size)
        compatibilityDataSizeChanged(moreData.size)
        checkLoadMore(moreData.size, pageSize)
    }

    /**
     * Runs from init, so every adapter starts with a status view. The image slot is inflated from
     * its stub only when the view has none yet.
     */
    fun initEmptyLayout(context: Context) {
        //空布局时同时显示头部
        headerWithEmptyEnable = true
        val newEmptyView = PageStatusView(context, null)

        if (newEmptyView.stateImage != null) {
            newEmptyView.stateImage!!.visibility = View.VISIBLE
        } else {
            newEmptyView.stateImage = newEmptyView.binding.firstStub.inflate() as ImageView
        }
        // The adapter's empty container takes only the newest status view.
        setEmptyView(newEmptyView)

        pageStatusView = newEmptyView
        // Runs after setEmptyView so that emptyLayout exists; the default height is wrap content.
        setEmptyLayoutMatchParent(false)
    }

    /**
     * 客户端主动设置 空状态
     */
    fun setEmptyStatus(text: Int, resource: Int) {
        pageStatusView?.apply {
            stateDesc = ResourceUtils.getString2(text)
            stateIndex = resource
        }
    }

    fun setEmptyLayoutMatchParent(matchParent: Boolean) {
        //空布局高度：填满父布局或包裹内容
        emptyLayout?.layoutParams?.apply {
            // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT.
            height = if (matchParent) -1 else -2
        }
    }

    fun showEmpty() {
        // Skipped while rows are loaded, which leaves the status view untouched.
        if (!data.isNullOrEmpty()) {
            return
        }
        pageStatusView?.apply {
            showEmpty()
        }
    }

    fun showError() {
        if (!data.isNullOrEmpty()) {
            return
        }
        pageStatusView?.apply {
            showError()
        }
    }

    /**
     * 当前加载的是第几页
     */
    var pageState : Int = 0
        set(value) {
            field = value
        }

    /**
     * The pageState value that checkLoadMore treats as the first page; it differs from the default
     * of 0.
     */
    private val firstPageFlag: Int = 1
    var pageSize: Int = 0

    private var isLoadMoreEnabled = true

    /**
     * Created on first use, inside setupLoadMore.
     */
    private val loadMoreView by lazy { LoadMoreView() }

    fun showErrorMessage(message: String) {
        val image = DrawableResIds.tips_load_data_error
        pageStatusView?.apply {
            stateDesc = message
            stateIndex = image
        }
    }

    fun showEmptyMessage(message: String) {
        val image = DrawableResIds.tips_load_data_error
        pageStatusView?.apply {
            stateText = message
            stateTextRes = image
            onRetryClick = null
        }
    }

    /**
     * retryClick defaults to null, which clears any earlier retry handler.
     */
    fun showStatus(message: Int, image: Int = DrawableResIds.tips_load_data_error, retryClick: Function1<*,*>? = null) {
        pageStatusView?.apply {
            stateText = ResourceUtils.getString2(message)
            stateTextRes = image
            @Suppress("UNCHECKED_CAST")
            onRetryClick = retryClick as ((View) -> Unit)?
        }
    }

    fun showNoData(message: Int) {
        // Delegates to setEmptyStatus, so it sets stateDesc and stateIndex, not the stateText
        // fields that showStatus uses.
        setEmptyStatus(message,DrawableResIds.tips_no_data)
    }

    fun setupLoadMore(recyclerView: RecyclerView, loadMoreListener: ClickCallback,
                      pageSize: Int = 15, isLoadMoreEnabled : Boolean = true,
                      pageState : Int = 0, isAutoLoadMore : Boolean = false){
        this.pageSize = pageSize
        this.isLoadMoreEnabled = isLoadMoreEnabled
        this.pageState = pageState
        // preLoadNumber 20 asks BRVAH to start loading 20 items before the end. Enabling comes
        // last, after the listener is attached.
        loadMoreModule.run {
            this.loadMoreView = this@BasePageAdapter.loadMoreView
            this.preLoadNumber = 20
            this.isAutoLoadMore = isAutoLoadMore
            this.setOnLoadMoreListener(loadMoreListener)
            this.isEnableLoadMore = true
        }
    }

}
