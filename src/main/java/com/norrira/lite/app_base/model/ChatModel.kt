/*
 * Groups chat types. Its nested UserInfo carries a user's id, names, photo and flags, and
 * implements Parcelable so it can be written to a Parcel and rebuilt from one.
 */
package com.norrira.lite.app_base.model

import android.os.Parcel
import android.os.Parcelable

class ChatModel {

    class UserInfo() : Parcelable {
        var uid = 0L
        var nickname: String? = null
        var headphoto: String? = null
        var sex: String? = null
        var isfriend = 0
        var role = 0
        var remark: String? = null

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field
         * means changing both methods, or later values are read from the wrong slots.
         */
        constructor(parcel: Parcel) : this() {
            uid = parcel.readLong()
            nickname = parcel.readString()
            headphoto = parcel.readString()
            sex = parcel.readString()
            isfriend = parcel.readInt()
            role = parcel.readInt()
            remark = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(uid)
            parcel.writeString(nickname)
            parcel.writeString(headphoto)
            parcel.writeString(sex)
            parcel.writeInt(isfriend)
            parcel.writeInt(role)
            parcel.writeString(remark)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds this companion by the name CREATOR to rebuild UserInfo objects; newArray
         * returns an array of nulls for the framework to fill.
         */
        companion object CREATOR : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                return UserInfo(parcel)
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
