/*
 * Declares user actions that other modules get through ARouter: opening team, profile and chat
 * screens, showing a user dialog, and building the main screen's bottom tabs as a MainPresenter.
 * It also covers looking up a stored friend, binding user text to a view and blocking a user.
 */
package com.norrira.lite.app_base.arouter

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.facade.template.IProvider
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import com.norrira.lite.main.view.act.MainActivity
import app.billing.MainPresenter

/**
 * 对外暴露的 用户相关接口
 */
interface UserService : IProvider {

    /**
     * Team 页面
     */
    fun openTeamPage(activity: NorriraTeamActivity)

    /**
     * Show UserDialog
     */
    fun showUserDialog(context: Context, userIdStr: String, userName: String, avatar: String)

    /**
     * 显示 profile 页面
     */
    fun showProfile(context: Context)

    /**
     * 跳转chat房间
     */
    fun openChatRoom(context: Context)

    /**
     * 创建底部 tab
     */
    fun createTabView(activity: MainActivity): MainPresenter

    /**
     * The nullable result lets an implementation report that no stored friend matches the id.
     */
    fun getFriend(id: String): FriendsList?

    fun bindUserText(view: TextView, text: String,
                     userId: String?, roomId: String? = null,
                     callback: (Boolean) -> Unit = {})

    fun blockUser(userId: String)

}
