/*
 * Converts CheckForUpdateModel to and from a JSON object keyed by the property names apkName,
 * appUrl, build, content, isForce, isUpdate and version. Construction builds the key list and
 * fetches one String, one Int and one Boolean adapter from Moshi, each shared by every property of
 * its type. fromJson collects each recognised key into a nullable local, then overlays the
 * non-null locals onto a default-constructed model. toJson writes all seven keys in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckForUpdateModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<com.norrira.lite.app_base.model.CheckForUpdateModel>() {
    private val options: JsonReader.Options

    private val booleanAdapter: JsonAdapter<Boolean>

    private val intAdapter: JsonAdapter<Int>

    private val stringAdapter: JsonAdapter<String>

    override fun fromJson(reader: JsonReader): com.norrira.lite.app_base.model.CheckForUpdateModel {
        reader.beginObject()
        var apkName: String? = null
        var appUrl: String? = null
        var build: Int? = null
        var content: String? = null
        var isForce: Boolean? = null
        var isUpdate: Boolean? = null
        var version: String? = null
        while (reader.hasNext()) {
            // The branch numbers 0 to 6 are the positions of the names in the Options list built
            // in init, so adding or reordering a key means changing both places together; unknown
            // keys hit -1.
            when (reader.selectName(this.options)) {
                0 -> {
                    apkName = this.stringAdapter.fromJson(reader)
                    if (apkName == null) {
                        // A JSON null for any key ends parsing with the exception from
                        // Util.unexpectedNull, rather than falling back to the default.
                        throw Util.unexpectedNull("apkName", "apkName", reader)
                    }
                }
                1 -> {
                    appUrl = this.stringAdapter.fromJson(reader)
                    if (appUrl == null) {
                        throw Util.unexpectedNull("appUrl", "appUrl", reader)
                    }
                }
                2 -> {
                    build = this.intAdapter.fromJson(reader)
                    if (build == null) {
                        throw Util.unexpectedNull("build", "build", reader)
                    }
                }
                3 -> {
                    content = this.stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                }
                4 -> {
                    // isForce and isUpdate go through the Boolean adapter, which expects a JSON
                    // true or false.
                    isForce = this.booleanAdapter.fromJson(reader)
                    if (isForce == null) {
                        throw Util.unexpectedNull("isForce", "isForce", reader)
                    }
                }
                5 -> {
                    isUpdate = this.booleanAdapter.fromJson(reader)
                    if (isUpdate == null) {
                        throw Util.unexpectedNull("isUpdate", "isUpdate", reader)
                    }
                }
                6 -> {
                    version = this.stringAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                -1 -> {
                    // Unrecognised keys are consumed as a name and then a value, so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each property is overwritten only when its key was present. For example,
        // {"isUpdate":true,"build":12} gives isUpdate true and build 12, while apkName, appUrl,
        // content and version stay "" and isForce stays false.
        val localResult = com.norrira.lite.app_base.model.CheckForUpdateModel()
        localResult.apkName = if (apkName != null) {
            apkName
        } else {
            localResult.apkName
        }
        localResult.appUrl = if (appUrl != null) {
            appUrl
        } else {
            localResult.appUrl
        }
        localResult.build = if (build != null) {
            build
        } else {
            localResult.build
        }
        localResult.content = if (content != null) {
            content
        } else {
            localResult.content
        }
        localResult.isForce = if (isForce != null) {
            isForce
        } else {
            localResult.isForce
        }
        localResult.isUpdate = if (isUpdate != null) {
            isUpdate
        } else {
            localResult.isUpdate
        }
        localResult.version = if (version != null) {
            version
        } else {
            localResult.version
        }
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: com.norrira.lite.app_base.model.CheckForUpdateModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, defaults included, so the output always has seven keys in the
        // order of the Options list.
        writer.beginObject()
        writer.name("apkName")
        this.stringAdapter.toJson(writer, value_.apkName)
        writer.name("appUrl")
        this.stringAdapter.toJson(writer, value_.appUrl)
        writer.name("build")
        this.intAdapter.toJson(writer, value_.build)
        writer.name("content")
        this.stringAdapter.toJson(writer, value_.content)
        writer.name("isForce")
        this.booleanAdapter.toJson(writer, value_.isForce)
        writer.name("isUpdate")
        this.booleanAdapter.toJson(writer, value_.isUpdate)
        writer.name("version")
        this.stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    /**
     * toString returns a fixed label naming the model class; the 41 passed to buildString is only
     * an initial capacity.
     */
    override fun toString(): String {
        val result = buildString(41) {
            append("GeneratedJsonAdapter(")
            append("CheckForUpdateModel")
            append(')')
        }
        return result
    }

    init {
        this.options = JsonReader.Options.of("apkName",
            "appUrl",
            "build",
            "content",
            "isForce",
            "isUpdate",
            "version")
        // Each adapter is fetched once here and reused for every property of its type; for
        // example, stringAdapter serves apkName, appUrl, content and version.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "apkName")
        this.intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "build")
        this.booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isForce")
    }
}
