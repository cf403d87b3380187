/*
 * Builds a UserInfo entity from a UserInfoModel, parsing id, level and prettyId through
 * SpanTextUtils helpers and stamping both timestamps with the conversion time.
 */
package converter

import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.UserInfo

// 将 UserInfoModel 转换为 UserInfo 记录
object UserInfoConverter {
    /**
     * 将 UserInfoModel 转换为 UserInfo 记录
     */
    fun toUserInfo(userInfoModel: UserInfoModel): UserInfo {
        // Fields not set here keep the new UserInfo's defaults; time and localTime each read the
        // clock separately, so they can differ by a millisecond.
        val userInfo = UserInfo()
        //用户ID
        userInfo.userId = SpanTextUtils.toLongOrDefault(userInfoModel.id)
        //头像地址
        userInfo.headUrl = userInfoModel.headUrl
        //用户等级
        userInfo.level = SpanTextUtils.toIntOrDefault(userInfoModel.userLevel)
        //用户昵称
        userInfo.nickname = userInfoModel.nickname
        //友好ID
        userInfo.prettyId = SpanTextUtils.toLongOrDefault(userInfoModel.prettyId)
        //vip
        userInfo.vip = userInfoModel.vip
        //vip等级
        userInfo.vipLevel = userInfoModel.vipLevel
        //性别
        userInfo.sex = userInfoModel.sex
        //角色
        userInfo.role = userInfoModel.role

        //当前时间
        userInfo.time = System.currentTimeMillis()
        //本地时间
        userInfo.localTime = System.currentTimeMillis()

        return userInfo
    }
}
