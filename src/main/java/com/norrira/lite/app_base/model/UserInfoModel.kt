/*
 * Holds one user's profile, stats and relationship flags as read from JSON through Moshi, where
 * @Json maps the lowercase wire keys onto camelCase properties. Every field is mutable and has a
 * default, so a key missing from the JSON leaves that default in place. Yes/no flags arrive as 0/1
 * ints and are read through Boolean getters. The gender code and the noble level become string or
 * drawable resource ids, and the nested PowerBean carries the visibility settings.
 */
package com.norrira.lite.app_base.model

import app.res.DrawableResIds
import app.res.StringIds
import app.ui3.ResourceUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class UserInfoModel {
    var id = ""
    @Json(name = "prettyid")
    var prettyId = ""
    var nickname = ""
    /** 头像 */
    @Json(name = "headurl")
    var headUrl = ""
    @Json(name = "userlevel")
    var userLevel = ""
    /** 个性签名 */
    var sign = ""
    var hobby = ""
    var job = ""
    var sex = ""

    var age = 0

    /**
     * Stays null when the key is absent, so callers must handle a missing list.
     */
    var tags: List<TagListModel.TagInfo>? = null

    /** 出生日期 */
    var birthday = ""

    /**
     * Keeps -1 when no region is sent, which keeps it apart from a real region 0.
     */
    var region = -1

    /** 列表人气值 */
    var coin = 0L

    /** 钻石 */
    var crystal = 0L

    @Json(name = "countryid")
    var countryId = ""

    var medal = ""

    var suffer = ""

    @Json(name = "sufferpercent")
    var sufferPercent = ""

    @Json(name = "regtime")
    var regTime = ""

    /**
     * Unlike the other strings this one is nullable, so a JSON null is accepted here instead of
     * failing the read.
     */
    var backgroundPicture: String? = ""

    @Json(name = "headframeurl")
    var headFrameUrl = ""

    var vip = 0 // 是否尊贵的VIP用户 0-否 1-是
    /** 贵族等级 */
    @Json(name = "viplevel")
    var vipLevel = 0
    /** 粉丝数 */
    @Json(name = "fansnum")
    var fansNum = 0
    /** 关注数 */
    @Json(name = "followednum")
    var followedNum = 0

    /** 来访数 */
    @Json(name = "visitornum")
    var visitorNum = 0

    @Json(name = "isfollow")
    var isFollow = 0 // 是否关注该用户 0-否 1-是

    @Json(name = "isfriend")
    var isFriend = 0 // 是否好友 0-否 1-是

    @Json(name = "pullblack")
    var pullBlack = 0 // 我是否拉黑该用户 0-否 1-是

    var hePullBlack = 0 // 该用户是否拉黑我 0-否 1-是

    @Json(name = "isnewuser")
    var isNewUser = 0 // 是否新用户 0-否 1-是

    var timestamp = 0L

    /**
     * The wire key is mixed case and must match the JSON exactly.
     */
    @Json(name = "isregionWhite")
    var isRegionWhite = 0 // 是否新国家白名单，0:否，1:是

    var power: PowerBean? = null

    @Json(name = "inroom")
    var inRoom = 0 // 用户在房间id 0-没有在房间

    var role = 0

    @Json(name = "isWhiteCountry")
    var isWhiteCountry = false // 是否为邀约白名单

    /** 是否显示靓ID展示按钮 */
    @Json(name = "isprettypara")
    var isprettyid = 0

    /** 被关注数 */
    @Json(name = "rfollowNum")
    var rFollowNum = 0L

    /** 入会数 / 被助力数 */
    @Json(name = "rjoinNum")
    var rJoinNum = 0L

    /** 性别取值 0:女性 1:男性 2:未明示 */
    companion object {
        const val GENDER_FEMALE = "0"
        const val GENDER_MALE = "1"
        const val GENDER_NOT_SPECIFIED = "2"

        /**
         * Any value other than "0" or "1", including the empty default, gives the Not_specified
         * text; for example sex "" yields Not_specified.
         */
        fun genderText(sex: String): String = when (sex) {
            GENDER_FEMALE -> ResourceUtils.getString2(StringIds.Female)
            GENDER_MALE -> ResourceUtils.getString2(StringIds.Male)
            else -> ResourceUtils.getString2(StringIds.Not_specified)
        }

        // vip
        const val VIP = 1

        // 官方身份标签
        const val ROLE_OFFICIAL = 2

    }

    /**
     * Returns 0 for any code other than "0" or "1", so callers have to treat 0 as no icon rather
     * than as a resource id.
     */
    fun genderImageRes(): Int = when(sex) {
        GENDER_FEMALE -> DrawableResIds.base_icon_female
        GENDER_MALE -> DrawableResIds.base_icon_male
        else -> 0 // 不显示
    }
    /**
     * The level is capped at 4 and any level of 1 or less falls back to level 1; vip 0 picks the
     * tram icon and any other vip value picks the plain one. For example vipLevel 7 with vip 1 is
     * capped to 4 and gives icon_aristocracy_4.
     */
    val aristocracyImageByVip get() = when(vipLevel.coerceAtMost(4)) {
        1 -> if (vip == 0) DrawableResIds.icon_aristocracy_tram1 else DrawableResIds.icon_aristocracy_1
        2 -> if (vip == 0) DrawableResIds.icon_aristocracy_tram2 else DrawableResIds.icon_aristocracy_2
        3 -> if (vip == 0) DrawableResIds.icon_aristocracy_tram3 else DrawableResIds.icon_aristocracy_3
        4 -> if (vip == 0) DrawableResIds.icon_aristocracy_tram4 else DrawableResIds.icon_aristocracy_4
        else -> if (vip == 0) DrawableResIds.icon_aristocracy_tram1 else DrawableResIds.icon_aristocracy_1
    }

    /**
     * Read from the "memoName" key.
     */
    @Json(name = "memoName")
    var remark = ""

    val isFriendFlag get() = isFriend == 1

    val isFollowed get() = isFollow == 1

    val isInBlackList get() = pullBlack == 1

    val isInHeBlackList get() = hePullBlack == 1

    /**
     * inRoom holds a room id, so any nonzero id counts as being in a room.
     */
    val isInRoom get() = inRoom != 0

    /**
     * Only the values 1 and 3 count as true; 0 and 2 do not.
     */
    val isPrettyId get() = isprettyid == 1 || isprettyid == 3


    /**
     * isverify has no default, so JSON without it cannot be read into this class; the other three
     * fall back to 0.
     */
    @JsonClass(generateAdapter = true)
    data class PowerBean(
        val isverify: Int, // 1 - 全部可见   2- 好友，关注，私密  3- 关注，私密  4 - 私密
        val seepost: Int = 0,
        val seeinroom: Int = 0,
        val seeroom: Int = 0,
    ): Serializable

}
