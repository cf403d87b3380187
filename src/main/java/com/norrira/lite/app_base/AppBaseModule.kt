/*
 * App-wide setup module. The API service objects are built when the object is first accessed, so
 * ApiClient's retrofit instances are read at that moment. One service goes through ServiceFactory
 * on the retrofit that skips common parameters, one through ServiceFactory on the proxy retrofit,
 * and the rest through ApiClient.createService. initModule then runs in order: error-code texts,
 * web config, all log levels off, toasts, picker options handed to ComponentProvider, and last the
 * file host for default strings and image URLs. init does nothing.
 */
package com.norrira.lite.app_base

import android.app.Application
import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import app.api.ErrorCodeService
import app.api.LogUploadService
import app.api.MediaUploadService
import app.api.MessageImService
import app.api.RoomServerIpService
import app.api.SearchService
import app.api.UserTaskService
import app.base.error.ServiceFactory
import app.base.util.ErrorCodeRepository
import app.base.util.WebConfigCache
import app.base2.ApiClient
import app.base2.ServerHosts
import app.log.LogConfig
import app.log.Logger
import app.picker.ComponentProvider
import app.picker.CropOptions
import app.remote.ImageUrlBuilder
import app.res.AppBaseInitializer
import app.res.ColorRes
import app.res.DrawableResIds
import app.res.ModuleMessageCallback
import app.res.PhotoImageLoader
import app.res.StringIds
import app.toast.ToastUtils
import com.norrira.lite.app_base.arouter.BaseModule
import config.DefaultStringHolder

object AppBaseModule: BaseModule {

    //忽略通用参数
    val ignoreCommonParamsService =
        ServiceFactory.createService(ErrorCodeService(), ApiClient.retrofitIgnoreCommonParams) as ErrorCodeService.ErrorCodeApi
    /**
     * Each as cast runs while the object initialises. If a returned service has the wrong type it
     * throws there, and AppBaseModule cannot initialise at all.
     */
    val userService = ApiClient.createService(SearchService()) as SearchService.SearchApi
    /**
     * Unlike its neighbours, this service is built through ServiceFactory with
     * ApiClient.proxyRetrofit rather than through ApiClient.createService.
     */
    val commonParamsService = ServiceFactory.createService(MessageImService(), ApiClient.proxyRetrofit) as MessageImService.MessageImApi
    val pageService = ApiClient.createService(RoomServerIpService()) as RoomServerIpService.RoomServerIpApi
    val accountService = ApiClient.createService(MediaUploadService()) as MediaUploadService.MediaUploadApi
    val feedbackService = ApiClient.createService(UserTaskService()) as UserTaskService.UserTaskApi
    val uploadService = ApiClient.createService(LogUploadService()) as LogUploadService.LogUploadApi

    override fun initModule(context: Application) {

        //初始化错误码提示
        ErrorCodeRepository.initialize(context, false)
        // A failure loading web config is caught and printed, so the rest of the module setup
        // still runs.
        try {//初始加载web配置
            WebConfigCache.loadWebConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //日志输出栈的深度保持不变
        Logger.stackDepth = Logger.stackDepth
        // All four LogConfig levels are set to false, and nothing in this module turns them back
        // on.
        LogConfig.debugEnabled = false
        LogConfig.errorEnabled = false
        LogConfig.infoEnabled = false
        LogConfig.warnEnabled = false
        //初始化上下文
        ToastUtils.init(context.applicationContext)
        //图片配置
        val pickerConfig = CropOptions()
        //确定按钮的文字颜色
        pickerConfig.positiveTextColor = ContextCompat.getColor(context, ColorRes.color_white)
        //确定按钮的背景
        pickerConfig.positiveButtonBackground = null
        //标题栏返回操作的icon
        pickerConfig.titleActionButtonIcon = DrawableResIds.icon_back
        //选择的类型：单选还是多选
        pickerConfig.selectMode = -1
        //可选的图片的最大数量
        pickerConfig.selectedPhotoMaxCount = -1
        //未选中状态的字符串id
        pickerConfig.positiveTextNormal = StringIds.Done
        //选中时的字符串id
        pickerConfig.positiveText = StringIds.select_picture_string_Tap_here_to_change
        //未选中的图片
        pickerConfig.positiveIconNormal =
            ContextCompat.getDrawable(context, DrawableResIds.icon_triangle_top_black)
        //选中状态的图片
        pickerConfig.positiveIcon = ContextCompat.getDrawable(context, DrawableResIds.icon_triangle_bottom_black)
        //文件夹项目中的父布局的背景颜色
        pickerConfig.folderItemBackground = -1
        //可供选择的最小时长
        pickerConfig.minSelectVideoSize = -1f
        //文件夹界面关闭按钮的icon
        pickerConfig.supportActionBarCloseIcon = DrawableResIds.icon_back
        //关闭按钮的ID：单选还是多选
        pickerConfig.supportActionBarCloseIconId = -1
        //关闭按钮的id：向上还是向下
        pickerConfig.supportActionBarCloseIconRotate = -1
        //标题栏上方操作的字符串id
        pickerConfig.actionConfirmText = StringIds.Done
        //标题栏操作按钮的颜色
        pickerConfig.actionConfirmTextColor = ContextCompat.getColor(context, ColorRes.select_picture_color_FF00d8c9)
        //可供选择的图片的限制
        pickerConfig.maxSelectNum = -1
        //可供选择的视频的限制
        pickerConfig.maxVideoSelectNum = -1
        //标题的字体
        pickerConfig.titleTextFamily = null
        //标题在布局文件中的gravity
        pickerConfig.titleTextGravity = Gravity.START
        //标题的字符串id
        pickerConfig.titleTextId = -1
        //标题左侧操作按钮的图片
        pickerConfig.titleBackId = DrawableResIds.icon_back
        //标题栏的高度
        pickerConfig.titleBarHeight = -1
        //标题栏右侧操作按钮的id：单选 多选
        pickerConfig.actionResId = -1
        //标题栏右侧操作栏文字的颜色
        pickerConfig.titleColor = ContextCompat.getColor(context, ColorRes.color_black_333)
        //标题栏是否全屏
        pickerConfig.fullScreen = false
        //背景色
        pickerConfig.backgroundColor = ContextCompat.getColor(context, ColorRes.color_grey_b7)
        //初始化KT图片
        ComponentProvider.light(context.applicationContext as Application, pickerConfig,  ModuleMessageCallback(), PhotoImageLoader(), AppBaseInitializer())
        // The default string gets the file host URL with a trailing slash, while ImageUrlBuilder
        // gets it without one. For example, if getUrl() returns U,
        // DefaultStringHolder.defaultString becomes U + "/" and apiHost is U. getUrl() is called
        // twice, once for each value.
        val fileHostLoacle = ServerHosts.fileHosts
        val baseUrl = fileHostLoacle.getUrl() + "/"
        DefaultStringHolder.defaultString = baseUrl
        ImageUrlBuilder.apiHost = fileHostLoacle.getUrl()

    }

    /**
     * Left empty; all setup lives in initModule.
     */
    override fun init(context: Context?) {

    }
}
