package com.norrira.lite.app_base.arouter

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.norrira.lite.app_base.model.BannerInfoModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.users.view.act.ChangeRegionActivity

/**
 * 对外暴露的主页面相关接口
 */
interface MainService : IProvider {
    /**
     * 加载状态
     */
    val loadingLiveData: MutableLiveData<Boolean>

    /**
     * 设置当前房间
     */
    fun enterRoom(room: RoomInfoModel)

    /**
     * 广告
     */
    fun getBanner() : BannerInfoModel?

    /**
     * 获取当前房间
     */
    fun getCurrentRoom() : RoomInfoModel?
    /**
     * 设置底部banner 显示隐藏
     */
    fun setBannerVisible(isVisible: Boolean)

    /**
     * banner 显示隐藏
     */
    fun isBannerVisible() : Boolean

    /** Written from its caller (RoomLockActivity): whether the user may buy a room lock. */
    val isPurchaseAllowed: Boolean

    /**
     * Takes the ChangeRegionActivity itself, so callers need a live instance of that screen, not a
     * plain Context.
     */
    fun openChangeRegion(activity: ChangeRegionActivity)

    /**
     * 根据分类加载房间列表数据
     * @param id 房间 ID
     * @param category 房间分类
     */
    fun loadRoomsByCategory(id: String, category: RoomCategory)

    /**
     * 房间列表对应关系
     */
    enum class RoomCategory(val value: String) {
        // The codes are sparse strings (no 5, 10, 14 to 17 or 19), so map by value, never by
        // ordinal or list position. A new entry placed mid-list would shift ordinals but leave
        // every value unchanged.
        EXPLORE_NEW_ROOMS("1"),            // 探索 - 所有房间 - 最新
        ALL_POPULAR("2"),                  // 探索 - 所有房间 - 热门
        RELATED_FOLLOWING("3"),            // 关联 - 关注
        RELATED_JOINED("4"),              // 关联 - 已加入
        RELATED_MINE("6"),                // 关联 - 我的
        EXPLORE_TOP("7"),                // 探索 - 置顶
        EXPLORE_COUNTRY("8"),            // 探索 - 根据国家
        EXPLORE_TAG("9"),               // 探索 - 根据标签
        SEARCH_RECOMMEND_ROOM("11"),          // 搜索 - 推荐的房间
        SEARCH_ROOM("12"),                  // 搜索 - 根据ID搜索
        ROOM_BROADCAST("13"),             // 房间 - 播报
        MESSAGE_FRIENDS_IN_ROOM("18"),    // 消息 - 好友 - 房间
        MESSAGE_CHAT_IN_ROOM("20"),        //  消息
        PROFILE_IN_ROOM("21"),           // 我的 - 在房间内
        ACTIVITY_ROOM("22"),                 // 活动- 房间
        PROFILE_ROOM("23"),            // 我的 - 房间
        ROOM_DAILY_TASKS("24"),           // 房间 - 每日任务
        ROOM_WELCOME_FUN("25")            // 房间 - 欢迎语 - 有趣
    }
}
