/*
 * Builds the report screen: it reads the report type and target ID from the launching intent,
 * shows four reason labels in a two-column grid, and attaches the submit button, the content
 * counter, three remove buttons and the image-pick button. Each of those listeners receives the
 * activity itself, so they share its public state, such as selectedImagePaths, selectedIndex,
 * isSubmitting and reportType. showSelectedImages redraws the image slots from the current
 * contents of selectedImagePaths, so it must be called again whenever that list changes.
 */
package com.norrira.lite.users.view.act

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.chat.listener.UserInfoActionHandler
import app.ui3.ViewUtils
import app.common.util.LazyBinding as BindingLazy
import app.holder2.ImageLoader
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.user.viewmodel.UserInfoViewModel
import app.users.binding.ReportBinding
import app.users.ui.ContentCounterWatcher
import app.users.ui.ImagePickClickListener
import app.users.ui.ReportReasonAdapter
import app.users.ui.ReportRemoveFirstClickListener
import app.users.ui.ReportRemoveSecondClickListener
import app.users.ui.ReportRemoveThirdClickListener
import app.users.ui.ReportSubmitClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.materialdesign.FixGridLayoutManager
import com.app.selectPicture.model.SelectImageData
import com.norrira.lite.app_base.base.YLBaseActivity
import app.keyboard2.KeyboardUtil as KeyBoardUtil

/**
 * 举报界面
 */
@Route(name = "ReportActivity", path = "/users/report_act")
class ReportActivity : YLBaseActivity() {

    /**
     * Private, yet read by showSelectedImages in the companion, which Kotlin allows within the
     * same class.
     */
    private val mBinding: ReportBinding by BindingLazy(ReportBinding::class, this)

    /** 要举报的类型集合 */
    val reportTypes = ArrayList<String>()

    /** 选择的举报类型 */
    var reportType = 3

    /** 要举报人ID */
    var reportId: String = ""

    /** 用户的信息的数据绑定 */
    lateinit var userInfoViewModel: UserInfoViewModel

    /** 举报选中的图片本地地址 */
    val selectedImagePaths = ArrayList<String>()

    /** 选中图片的最大数量 */
    var maxImageCount = 1

    /** 举报类型的适配器 */
    lateinit var adapter: ReportReasonAdapter

    /** 举报类型的列表 */
    lateinit var reportTypeLayout: RecyclerView

    /** 举报的内容输入框 */
    lateinit var mContentEdit: EditText

    /** 举报的内容数字 */
    lateinit var contentNumText: TextView

    /** 提交的点击按钮 */
    var submitView: TextView? = null

    /** 作为选中图片点击时记录的位置 */
    var selectedIndex: Int = 0

    /** 是否提交上传中 */
    var isSubmitting: Boolean = false


    /**
     * The lateinit views are assigned here before their listeners are attached, so handlers that
     * receive this activity find them initialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootLayout)

        // 用户的信息的ViewModel
        userInfoViewModel = ViewModelProvider(this).get(UserInfoViewModel::class.java)

        // If the extras are missing, reportType stays 3 and reportId becomes an empty string.
        intent?.apply {
            // 跳过来的用户的类型
            reportType = getIntExtra("REPORT_TYPE", 3)
            // 跳过来的用户的ID
            reportId = getStringExtra("REPORT_ID") ?: ""
        }

        pageHeader?.apply {
            setTitleText(getString(StringResources.Report))
            applyDefaultStyle()
        }

        // The order of these four labels fixes the adapter positions that the item click handler
        // sees.
        reportTypes.apply {
            add(ResourceUtils.getString2(StringResources.porn))
            add(ResourceUtils.getString2(StringResources.spam))
            add(ResourceUtils.getString2(StringResources.bloody_violence))
            add(ResourceUtils.getString2(StringResources.illegal_behavior))
        }

        // 举报类型的列表
        reportTypeLayout = findViewById<RecyclerView>(ResourceIds.report_type_layout)!!

        // 举报类型
        val manager = FixGridLayoutManager(this, 2)
        // With a span count of 2, the four reasons form two rows of two.
        reportTypeLayout.layoutManager = manager
        adapter =
            ReportReasonAdapter(this, LayoutIds.users_item_report_type, reportTypes).apply {
                // Inside apply, this is the adapter, so the handler is given the activity through
                // this@ReportActivity.
                setOnItemClickListener(UserInfoActionHandler(this@ReportActivity))
            }
        reportTypeLayout.adapter = adapter


        // 提交按钮
        submitView = findViewById<TextView>(ResourceIds.submit_view)
        submitView!!.setOnClickListener(ReportSubmitClickListener(this))

        // 用户要举报的上传的内容
        mContentEdit = findViewById<EditText>(ResourceIds.report_activity_content_edit)!!
        contentNumText = findViewById<TextView>(ResourceIds.report_activity_content_num_tv)!!
        // contentNumText is assigned on the line above, so the watcher is attached only after the
        // counter view it can update exists.
        mContentEdit.addTextChangedListener(ContentCounterWatcher(this))

        // 点击删除某个显示的图片
        val clickListener = ReportRemoveFirstClickListener(this)
        // Each remove listener is bound to one image slot: deleteOne, deleteTwo and deleteThree
        // match the first, second and third layouts that showSelectedImages shows.
        mBinding.deleteOne.setOnClickListener(clickListener)
        val twoClickListener = ReportRemoveSecondClickListener(this)
        mBinding.deleteTwo.setOnClickListener(twoClickListener)
        val threeClickListener = ReportRemoveThirdClickListener(this)
        mBinding.deleteThree.setOnClickListener(threeClickListener)


        // A new SelectImageData is made for each activity and is held only by the pick listener.
        val imagePicker2 = SelectImageData()
        val clickListener2 = ImagePickClickListener(imagePicker2, this)
        mBinding.addImageFour.setOnClickListener(clickListener2)

    }

    companion object {

        const val DEFAULT_FLAG = 0

        /**
         * 显示选择的图片
         */
        fun showSelectedImages(activity: ReportActivity) {
            // This is the activity's own list, not a copy, so the slots reflect whatever the
            // listeners last put into it.
            val filePaths: ArrayList<String> = activity.selectedImagePaths
            var imageSize = filePaths.size
            // Each slot is shown only when the list is long enough; for example, with two paths
            // the first and second slots are visible, the third is gone and the fourth (the add
            // button) stays visible.
            if (imageSize > 0) {
                ViewUtils.setVisible(activity.mBinding.firstLayout)
                ImageLoader.with(activity)
                    .load(filePaths[0])
                    .setErrorHolder(DrawableIds.users_default_avatar).into(activity.mBinding.addImageOne)

            } else {
                ViewUtils.setGone(activity.mBinding.firstLayout)
            }

            if (imageSize > 1) {
                ViewUtils.setVisible(activity.mBinding.secondLayout)
                ImageLoader.with(activity)
                    .load(filePaths[1])
                    .setErrorHolder(DrawableIds.users_default_avatar).into(activity.mBinding.addImageTwo)
            } else {
                ViewUtils.setGone(activity.mBinding.secondLayout)
            }

            if (imageSize > 2) {
                ImageLoader.with(activity)
                    .load(filePaths[2])
                    .setErrorHolder(DrawableIds.users_default_avatar).into(activity.mBinding.addImageThree)

                // 显示第三张, 隐藏第四张
                ViewUtils.setVisible(activity.mBinding.thirdLayout)
                // With three or more images the add slot is hidden, so no more than three images
                // can be shown; any path beyond index 2 is never displayed.
                ViewUtils.setGone(activity.mBinding.fourthLayout)
            } else {
                ViewUtils.setGone(activity.mBinding.thirdLayout)
                ViewUtils.setVisible(activity.mBinding.fourthLayout)
            }
        }

    }

    /**
     * The soft keyboard is hidden after super.finish(), so it does not stay open once the screen
     * closes.
     */
    override fun finish() {
        super.finish()
        // 关闭软键盘
        KeyBoardUtil.hideKeyboard(this)
    }


}
