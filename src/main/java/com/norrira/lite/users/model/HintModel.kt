/*
 * A title and content pair that serves as one row in a multi-type list adapter, where itemType
 * picks the row layout, and that can be passed through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.norrira.lite.users.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity as ItemTyped

class HintModel(
    var title: String = "",
    var content: String = "",
    override val itemType: Int = DEFAULT_TYPE
) : Parcelable, ItemTyped {
    companion object {
        /**
         * Default itemType for rows built without an explicit type.
         */
        const val DEFAULT_TYPE = 0
        const val ARISTOCRACY_TYPE = 1
        const val ARISTOCRACY_CANCEL_TYPE = 2

        @JvmField
        val CREATOR: Parcelable.Creator<HintModel> = object : Parcelable.Creator<HintModel> {
            override fun createFromParcel(source: Parcel): HintModel = HintModel(source)
            override fun newArray(size: Int): Array<HintModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads title, content and then itemType, the order writeToParcel writes them, and turns a
     * null string into "".
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt()
    )

    /**
     * No file descriptors are written, so no flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(content)
        writeInt(itemType)
    }
}
