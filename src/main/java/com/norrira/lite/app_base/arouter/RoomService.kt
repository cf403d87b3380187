package com.norrira.lite.app_base.arouter

import com.alibaba.android.arouter.facade.template.IProvider
import com.norrira.lite.room.ui.view.HookView
import com.norrira.lite.room.ui.web_page.WageWebPage

/**
 * 对外暴露的聊天room相关接口
 */
interface RoomService : IProvider {

    /**
     * 是否打开
     */
    fun isRoomOpen(): Boolean

    /**
     * 关闭
     */
    fun closeRoom()

    /**
     * 获取 HookView
     */
    fun getHookView(): HookView?

    /**
     * 打开 wage H5 页面
     *
     * @param url 页面 URL
     * @param name 房间名称
     *
     * @return 返回 WebPage 实例或 null
     */
    fun openWageWebPage(url: String, name: String): WageWebPage?
}
