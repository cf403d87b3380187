/*
 * Converts UsersModel to and from JSON with Moshi, using the keys "data", "code" and "message".
 * fromJson reads each known key into a local and skips unknown ones. It then builds the instance
 * through the plain constructor when "data" was present, or through a reflective defaults
 * constructor otherwise. Afterwards it copies code and message onto the mutable properties. The
 * child adapters are resolved once from the supplied Moshi instance, and toJson emits the three
 * keys in fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UsersModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UsersModel>() {
    /**
     * Key order here fixes the indices matched in fromJson: 0 is data, 1 is code and 2 is message.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "code", "message")

    private val nullableListOfUserInfoModelAdapter: JsonAdapter<MutableList<UserInfoModel>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, UserInfoModel::class.java),
            emptySet(),
            "data",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Holds the defaults constructor once it is first looked up. Volatile makes the stored
     * reference visible across threads, and a concurrent first call only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UsersModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UsersModel)".let {
        buildString(it.length) { append(it) }
    }

    override fun fromJson(reader: JsonReader): UsersModel {
        var dataField: MutableList<UserInfoModel>? = null
        var codeField: Int? = null
        var messageField: String? = null
        var messageSet: Boolean = false
        // Bit mask of defaulted constructor parameters. While bit 0 is set, data was absent and
        // the synthetic constructor substitutes its default.
        var constructorMask: Int = -1

        reader.beginObject()
        readMembers@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    dataField = nullableListOfUserInfoModelAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, which marks data as supplied even when its
                    // JSON value was null.
                    constructorMask = constructorMask and 1.inv()
                }

                1 -> {
                    // An explicit null for code throws, while an absent code leaves the object's
                    // existing value.
                    codeField = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                }

                2 -> {
                    // messageSet tells an explicit null apart from an absent key, so only a
                    // present key overwrites message.
                    messageField = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
            }
        }
        reader.endObject()

        // All defaulted parameters supplied: call the constructor directly, else go through the synthetic one
        val instance: UsersModel =
            if (constructorMask == -2) {
                UsersModel(dataField)
            } else {
                val ctor: Constructor<UsersModel> =
                    this.constructorRef ?: UsersModel::class.java
                        .getDeclaredConstructor(
                            MutableList::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
                // The mask makes the synthetic constructor apply the default for each set bit, and
                // the trailing null fills the marker parameter.
                ctor.newInstance(dataField, constructorMask, null)
            }

        // code and message are not constructor parameters, so they are assigned after
        // construction.
        instance.code = codeField ?: instance.code
        if (messageSet) {
            instance.message = messageField
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value: UsersModel?) {
        // Null values are refused, so callers that need them wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfUserInfoModelAdapter.toJson(writer, value.data)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
