/*
 * Mutable Moshi-serialized system message holding a type code, text content, datetime string,
 * nested DyMessageModel data, local timestamp and uid.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SystemMessageModel {
    var type_code = 0

    var content: String? = null

    var datetime: String? = null

    var data: DyMessageModel? = null

    var localtime: Long = 0

    var uid: String? = null

    /**
     * String concatenation prints null fields as the text null, for example content='null'.
     */
    override fun toString(): String {
        return "SystemMessageModel{" +
                "type_code=" + type_code +
                ", content='" + content + '\'' +
                ", datetime='" + datetime + '\'' +
                ", data=" + data +
                ", localtime=" + localtime +
                ", uid='" + uid + '\'' +
                '}'
    }
}
