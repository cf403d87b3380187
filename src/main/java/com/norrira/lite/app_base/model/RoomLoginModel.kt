/*
 * Holds the details used to log in to a room and travels between Android components as a
 * Parcelable; Moshi builds its JSON adapter from the class. Only id is a constructor parameter,
 * and the other fields are set afterwards.
 */
package com.norrira.lite.app_base.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomLoginModel(
    var id:Long = 0
) : Parcelable {
    var name: String? = null
    var image: String? = null
    var ip: String? = null
    var port: Int = 0
    var baridx: String? = null
    var password: String? = null
    var sessionId: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one without the
     * other shifts every later field.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        name = parcel.readString()
        image = parcel.readString()
        ip = parcel.readString()
        port = parcel.readInt()
        baridx = parcel.readString()
        password = parcel.readString()
        sessionId = parcel.readString()
    }

    /**
     * Equality depends only on id, so two models with different names or addresses but the same id
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other !=null && other is RoomLoginModel && other.id == this.id
    }

    override fun toString(): String {
        return "RoomLoginModel(name=$name, image=$image, id=$id, ip=$ip, port=$port, baridx=$baridx, password=$password)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(ip)
        parcel.writeInt(port)
        parcel.writeString(baridx)
        parcel.writeString(password)
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Truncates the Long id to an Int; equal ids still give equal hashes, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RoomLoginModel> {
        override fun createFromParcel(parcel: Parcel): RoomLoginModel {
            return RoomLoginModel(parcel)
        }

        override fun newArray(size: Int): Array<RoomLoginModel?> {
            return arrayOfNulls(size)
        }
    }


}
