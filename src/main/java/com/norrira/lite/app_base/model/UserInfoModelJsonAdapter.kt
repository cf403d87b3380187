/*
 * Converts UserInfoModel to and from a JSON object with Moshi. Reading walks the object one key at
 * a time and matches each key against a fixed name table to get an index. It decodes the value
 * with one of seven delegate adapters and keeps it in a local variable. After the object closes, a
 * fresh UserInfoModel is built, and each local replaces the model's default only if its key was
 * read. Writing emits all 42 keys in the table's order, using the same delegate per field, so the
 * name table, the when indices and the write order must stay in step.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only here, to look up delegate adapters. Everything a single read
 * needs lives in fromJson's locals, so the adapter keeps no state between calls.
 */
class UserInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoModel>() {
  /**
   * selectName returns a key's position in this list, or -1 if the key is not in it. For example,
   * key "coin" yields 3, which reaches the branch that fills coin. Matching is exact: "countryid"
   * matches, but "countryId" gives -1 and its value is skipped. Inserting a name anywhere but the
   * end shifts every later index, and each when branch must then be renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "backgroundPicture",
      "birthday", "coin", "countryid", "crystal", "fansnum", "followednum", "hePullBlack",
      "headframeurl", "headurl", "hobby", "id", "inroom", "isfollow", "isfriend", "isnewuser",
      "isregionWhite", "isWhiteCountry", "isprettypara", "job", "medal", "nickname", "power",
      "prettyid", "pullblack", "rfollowNum", "rjoinNum", "regtime", "region", "memoName", "role",
      "sex", "sign", "suffer", "sufferpercent", "tags",
      "timestamp", "userlevel", "vip", "viplevel", "visitornum" )

  /**
   * One non-null Int delegate serves every Int-typed key. The name passed last is only the first
   * field looked up with it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "age")

  /**
   * This is the only nullable String delegate. It is used for backgroundPicture, the one string
   * field where a JSON null is kept instead of rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundPicture")

  /**
   * This delegate is shared by every non-null String field. When it returns null for a JSON null,
   * the calling branch throws through Util.unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "birthday")

  /**
   * Shared by coin, crystal, rfollowNum, rjoinNum and timestamp.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "coin")

  /**
   * Used only for isWhiteCountry, the single Boolean-typed key.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isWhiteCountry")

  /**
   * This is a nullable delegate, so a JSON null for "power" is accepted and stored rather than
   * rejected.
   */
  private val nullablePowerBeanAdapter: JsonAdapter<UserInfoModel.PowerBean?> =
        moshi.adapter(UserInfoModel.PowerBean::class.java, emptySet(), "power")

  /**
   * Types.newParameterizedType builds the full List<TagInfo> type, so Moshi supplies an adapter
   * that decodes each element as TagInfo and not as a raw map.
   */
  private val nullableListOfTagInfoAdapter: JsonAdapter<List<TagListModel.TagInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagListModel.TagInfo::class.java),
          emptySet(), "tags")

  /**
   * The capacity 35 is exactly the length of the text built here (21 + 13 + 1 characters), so the
   * builder never has to grow.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserInfoModel").append(')') }

  /**
   * Every local starts as null, which here means the key has not been seen. This lets the final
   * step tell an absent key from a value that was read.
   */
  override fun fromJson(reader: JsonReader): UserInfoModel {
    var age : Int? = null
    var backgroundPicture : String? = null
    var birthday : String? = null
    var coin : Long? = null
    var countryId : String? = null
    var crystal : Long? = null
    var fansNum : Int? = null
    var followedNum : Int? = null
    var hePullBlack : Int? = null
    var headFrameUrl : String? = null
    var headUrl : String? = null
    var hobby : String? = null
    var id : String? = null
    var inRoom : Int? = null
    var isFollow : Int? = null
    var isFriend : Int? = null
    var isNewUser : Int? = null
    var isRegionWhite : Int? = null
    var isWhiteCountry : Boolean? = null
    var isPrettyId : Int? = null
    var job : String? = null
    var medal : String? = null
    var nickname : String? = null
    var power : UserInfoModel.PowerBean? = null
    var prettyId : String? = null
    var pullBlack : Int? = null
    var rFollowNum : Long? = null
    var rJoinNum : Long? = null
    var regTime : String? = null
    var region : Int? = null
    var remark : String? = null
    var role : Int? = null
    var sex : String? = null
    var sign : String? = null
    var suffer : String? = null
    var sufferPercent : String? = null
    var tags : List<TagListModel.TagInfo>? = null
    var timestamp : Long? = null
    var userLevel : String? = null
    var vip : Int? = null
    var vipLevel : Int? = null
    var visitorNum : Int? = null
    // The three nullable fields need separate flags, because null is a legal decoded value for
    // them. For example, {"tags": null} sets tagsSet to 1 with tags null, so the model's tags
    // become null. Leaving "tags" out keeps tagsSet at 0, and the model's own value stays.
    var backgroundPictureSet: Int = 0
    var powerSet: Int = 0
    var tagsSet: Int = 0
    // This fails if the next token is not the start of an object. A JSON null therefore reaches
    // this adapter as an error unless a caller wraps it.
    reader.beginObject()
    // A key that appears twice is decoded twice, and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // On a match, selectName consumes the key name. On -1 it leaves the name unread, which is
      // why the unknown-key branch calls skipName before skipValue. Keys not in the table are
      // dropped and never raise an error.
      when (reader.selectName(options)) {
        0 -> {
          // Every non-null branch follows this pattern. The first argument is the Kotlin property
          // name and the second is the JSON key, both used in the error. For example, {"age":
          // null} fails with a message naming age and the reader's path.
          age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
        }
        1 -> {
          // No throw here: a JSON null is stored, and the flag records that the key was present.
          backgroundPicture = nullableStringAdapter.fromJson(reader)
          backgroundPictureSet = 1
        }
        2 -> {
          birthday = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
              "birthday", reader)
        }
        3 -> {
          coin = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin",
              "coin", reader)
        }
        4 -> {
          // The property countryId is read from the all-lower-case key "countryid", and the error
          // message reports both spellings.
          countryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryId",
              "countryid", reader)
        }
        5 -> {
          crystal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crystal", "crystal",
              reader)
        }
        6 -> {
          fansNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fansNum", "fansnum",
              reader)
        }
        7 -> {
          followedNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followedNum",
              "followednum", reader)
        }
        8 -> {
          hePullBlack = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hePullBlack",
              "hePullBlack", reader)
        }
        9 -> {
          headFrameUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headFrameUrl",
              "headframeurl", reader)
        }
        10 -> {
          headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl", "headurl",
              reader)
        }
        11 -> {
          hobby = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hobby", "hobby",
              reader)
        }
        12 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        13 -> {
          inRoom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inRoom", "inroom", reader)
        }
        14 -> {
          isFollow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollow", "isfollow",
              reader)
        }
        15 -> {
          isFriend = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFriend", "isfriend",
              reader)
        }
        16 -> {
          isNewUser = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewUser",
              "isnewuser", reader)
        }
        17 -> {
          isRegionWhite = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRegionWhite",
              "isregionWhite", reader)
        }
        18 -> {
          isWhiteCountry = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isWhiteCountry", "isWhiteCountry", reader)
        }
        19 -> {
          isPrettyId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isprettyid",
              "isprettypara", reader)
        }
        20 -> {
          job = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("job", "job", reader)
        }
        21 -> {
          medal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medal", "medal",
              reader)
        }
        22 -> {
          nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
              "nickname", reader)
        }
        23 -> {
          // Like backgroundPicture, a null power is stored as is and marked present through
          // powerSet.
          power = nullablePowerBeanAdapter.fromJson(reader)
          powerSet = 1
        }
        24 -> {
          prettyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prettyId",
              "prettyid", reader)
        }
        25 -> {
          pullBlack = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pullBlack",
              "pullblack", reader)
        }
        26 -> {
          rFollowNum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rFollowNum",
              "rfollowNum", reader)
        }
        27 -> {
          rJoinNum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rJoinNum",
              "rjoinNum", reader)
        }
        28 -> {
          regTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regTime",
              "regtime", reader)
        }
        29 -> {
          region = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
              reader)
        }
        30 -> {
          // The remark property is filled from the JSON key "memoName".
          remark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark", "memoName",
              reader)
        }
        31 -> {
          role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
        }
        32 -> {
          sex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        }
        33 -> {
          sign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign", "sign", reader)
        }
        34 -> {
          suffer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suffer", "suffer",
              reader)
        }
        35 -> {
          sufferPercent = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sufferPercent", "sufferpercent", reader)
        }
        36 -> {
          // The list delegate may return null for a JSON null. Elements are decoded in order by
          // the TagInfo adapter that Moshi resolved.
          tags = nullableListOfTagInfoAdapter.fromJson(reader)
          tagsSet = 1
        }
        37 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        38 -> {
          userLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userLevel",
              "userlevel", reader)
        }
        39 -> {
          vip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip", reader)
        }
        40 -> {
          vipLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipLevel",
              "viplevel", reader)
        }
        41 -> {
          visitorNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitorNum",
              "visitornum", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, which must come after the last value, or the read fails.
    reader.endObject()
    // The model is made with its no-argument constructor and then filled. Any key missing from the
    // JSON therefore keeps whatever that constructor set.
    return UserInfoModel().apply {
      // `?:` falls back to the model's current value when the key was absent. For example, JSON
      // without "age" leaves age at its default, while {"age": 20} sets 20.
      this.age = age ?: this.age
      // A flag test replaces `?:` here, so an explicit JSON null can overwrite a non-null default.
      if (backgroundPictureSet != 0) this.backgroundPicture = backgroundPicture
      this.birthday = birthday ?: this.birthday
      this.coin = coin ?: this.coin
      this.countryId = countryId ?: this.countryId
      this.crystal = crystal ?: this.crystal
      this.fansNum = fansNum ?: this.fansNum
      this.followedNum = followedNum ?: this.followedNum
      this.hePullBlack = hePullBlack ?: this.hePullBlack
      this.headFrameUrl = headFrameUrl ?: this.headFrameUrl
      this.headUrl = headUrl ?: this.headUrl
      this.hobby = hobby ?: this.hobby
      this.id = id ?: this.id
      this.inRoom = inRoom ?: this.inRoom
      this.isFollow = isFollow ?: this.isFollow
      this.isFriend = isFriend ?: this.isFriend
      this.isNewUser = isNewUser ?: this.isNewUser
      this.isRegionWhite = isRegionWhite ?: this.isRegionWhite
      this.isWhiteCountry = isWhiteCountry ?: this.isWhiteCountry
      // JSON key "isprettypara" feeds the property isprettyid.
      this.isprettyid = isPrettyId ?: this.isprettyid
      this.job = job ?: this.job
      this.medal = medal ?: this.medal
      this.nickname = nickname ?: this.nickname
      // Same flag rule as backgroundPicture: power is assigned only if its key appeared, even when
      // the value read was null.
      if (powerSet != 0) this.power = power
      this.prettyId = prettyId ?: this.prettyId
      this.pullBlack = pullBlack ?: this.pullBlack
      this.rFollowNum = rFollowNum ?: this.rFollowNum
      this.rJoinNum = rJoinNum ?: this.rJoinNum
      this.regTime = regTime ?: this.regTime
      this.region = region ?: this.region
      this.remark = remark ?: this.remark
      this.role = role ?: this.role
      this.sex = sex ?: this.sex
      this.sign = sign ?: this.sign
      this.suffer = suffer ?: this.suffer
      this.sufferPercent = sufferPercent ?: this.sufferPercent
      // tags follow the same rule, so a missing key keeps the default list and an explicit null
      // clears it.
      if (tagsSet != 0) this.tags = tags
      this.timestamp = timestamp ?: this.timestamp
      this.userLevel = userLevel ?: this.userLevel
      this.vip = vip ?: this.vip
      this.vipLevel = vipLevel ?: this.vipLevel
      this.visitorNum = visitorNum ?: this.visitorNum
    }
  }

  /**
   * Every key is written on each call, in the table's order, so reading the output back visits the
   * indices in ascending order. This method never produces JSON null for the model itself.
   */
  override fun toJson(writer: JsonWriter, value_: UserInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The property values are read straight from value_, so what is written reflects the model at
    // the moment of this call.
    writer.beginObject()
    writer.name("age")
    intAdapter.toJson(writer, value_.age)
    writer.name("backgroundPicture")
    // The nullable delegate passes a null backgroundPicture to the writer instead of failing.
    nullableStringAdapter.toJson(writer, value_.backgroundPicture)
    writer.name("birthday")
    stringAdapter.toJson(writer, value_.birthday)
    writer.name("coin")
    longAdapter.toJson(writer, value_.coin)
    // The key written matches the one fromJson expects, so countryId survives a write and read
    // back.
    writer.name("countryid")
    stringAdapter.toJson(writer, value_.countryId)
    writer.name("crystal")
    longAdapter.toJson(writer, value_.crystal)
    writer.name("fansnum")
    intAdapter.toJson(writer, value_.fansNum)
    writer.name("followednum")
    intAdapter.toJson(writer, value_.followedNum)
    writer.name("hePullBlack")
    intAdapter.toJson(writer, value_.hePullBlack)
    writer.name("headframeurl")
    stringAdapter.toJson(writer, value_.headFrameUrl)
    writer.name("headurl")
    stringAdapter.toJson(writer, value_.headUrl)
    writer.name("hobby")
    stringAdapter.toJson(writer, value_.hobby)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("inroom")
    intAdapter.toJson(writer, value_.inRoom)
    writer.name("isfollow")
    intAdapter.toJson(writer, value_.isFollow)
    writer.name("isfriend")
    intAdapter.toJson(writer, value_.isFriend)
    writer.name("isnewuser")
    intAdapter.toJson(writer, value_.isNewUser)
    writer.name("isregionWhite")
    intAdapter.toJson(writer, value_.isRegionWhite)
    writer.name("isWhiteCountry")
    booleanAdapter.toJson(writer, value_.isWhiteCountry)
    // isprettyid is written under "isprettypara", which is the key fromJson maps back to it.
    writer.name("isprettypara")
    intAdapter.toJson(writer, value_.isprettyid)
    writer.name("job")
    stringAdapter.toJson(writer, value_.job)
    writer.name("medal")
    stringAdapter.toJson(writer, value_.medal)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("power")
    // power goes through the nullable delegate, so a null value is handed to the writer as null.
    nullablePowerBeanAdapter.toJson(writer, value_.power)
    writer.name("prettyid")
    stringAdapter.toJson(writer, value_.prettyId)
    writer.name("pullblack")
    intAdapter.toJson(writer, value_.pullBlack)
    writer.name("rfollowNum")
    longAdapter.toJson(writer, value_.rFollowNum)
    writer.name("rjoinNum")
    longAdapter.toJson(writer, value_.rJoinNum)
    writer.name("regtime")
    stringAdapter.toJson(writer, value_.regTime)
    writer.name("region")
    intAdapter.toJson(writer, value_.region)
    // remark is written under "memoName", keeping it symmetric with the read side.
    writer.name("memoName")
    stringAdapter.toJson(writer, value_.remark)
    writer.name("role")
    intAdapter.toJson(writer, value_.role)
    writer.name("sex")
    stringAdapter.toJson(writer, value_.sex)
    writer.name("sign")
    stringAdapter.toJson(writer, value_.sign)
    writer.name("suffer")
    stringAdapter.toJson(writer, value_.suffer)
    writer.name("sufferpercent")
    stringAdapter.toJson(writer, value_.sufferPercent)
    writer.name("tags")
    // Each element is written by the TagInfo adapter, and a null list goes to the writer as null.
    nullableListOfTagInfoAdapter.toJson(writer, value_.tags)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("userlevel")
    stringAdapter.toJson(writer, value_.userLevel)
    writer.name("vip")
    intAdapter.toJson(writer, value_.vip)
    writer.name("viplevel")
    intAdapter.toJson(writer, value_.vipLevel)
    writer.name("visitornum")
    intAdapter.toJson(writer, value_.visitorNum)
    // This closes the object opened at the top. Any exception from a delegate leaves the writer
    // with the object still open.
    writer.endObject()
  }
}
