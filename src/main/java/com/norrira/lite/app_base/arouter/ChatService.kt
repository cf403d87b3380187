/*
 * Declares the chat features other modules get through ARouter's IProvider lookup. It provides
 * intents for one-to-one, group, voice and video chat screens, along with on/off flags and a
 * last-message time, so callers depend only on this contract.
 */
package com.norrira.lite.app_base.arouter

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.norrira.lite.app_base.model.UserInfoModel

/**
 * 对外暴露的聊天room相关接口
 */
interface ChatService : IProvider {

    /**
     * 跳转chat房间
     */

    fun getChatIntent(context: Context?): Intent

    /**
     * 群聊页面
     */
    fun getGroupChatIntent(context: Context?): Intent

    /**
     * 会话列表消息免打扰的小图标
     */
    fun isMessageNotifyEnabled(): Boolean

    /**
     * 是否开启语音
     */
    fun isVoiceEnabled(): Boolean

    /**
     * 语音通话
     */
    fun getVoiceChatIntent(context: Context?): Intent

    /**
     * 视频通话
     */
    fun getVideoChatIntent(context: Context?): Intent

    fun isChatOpen() : Boolean

    /**
     * With a star-projected MutableLiveData, callers can read values only as Any? and cannot set
     * them without a cast.
     */
    fun observeChatState(me : UserInfoModel, targetFriend : UserInfoModel, targetId: Long) : MutableLiveData<*>

    fun isChatEnabled(): Boolean
    fun getLastMessageTime(): Long
}
