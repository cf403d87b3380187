/*
 * Region with a nullable name and a code that only setRegion can change after construction; both
 * setters return the instance for chaining.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegionModel(
    internal var name: String?,
    code: Int = 0
) {
    var code: Int = code
        private set

    fun setRegion(code: Int): RegionModel {
        this.code = code
        return this
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String): RegionModel {
        this.name = name
        return this
    }

}
