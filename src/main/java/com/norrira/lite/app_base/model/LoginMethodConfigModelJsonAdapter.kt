/*
 * Reads and writes LoginMethodConfigModel, whose JSON holds faceBook and phone constructor values
 * plus code and message properties set after construction. fromJson records present constructor
 * parameters in a bit mask. If both are present it calls the primary constructor; otherwise it
 * reflectively calls Kotlin's defaults constructor so missing ones take their declared defaults.
 * That constructor is looked up once and cached.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginMethodConfigModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginMethodConfigModel>() {
    /**
     * Indices 0 to 3 select the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("faceBook", "phone", "code",
        "message")

    private val nullableLoginMethod2Adapter: JsonAdapter<LoginMethodConfigModel.LoginMethod2?> =
        moshi.adapter(LoginMethodConfigModel.LoginMethod2::class.java, emptySet(), "faceBook")

    private val nullableLoginMethodAdapter: JsonAdapter<LoginMethodConfigModel.LoginMethod?> =
        moshi.adapter(LoginMethodConfigModel.LoginMethod::class.java, emptySet(), "phone")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<LoginMethodConfigModel>? = null

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoginMethodConfigModel").append(')') }

    public override fun fromJson(reader: JsonReader): LoginMethodConfigModel {
        var faceBook: LoginMethodConfigModel.LoginMethod2? = null
        var phone: LoginMethodConfigModel.LoginMethod? = null
        var code: Int? = null
        var message: String? = null
        // Each cleared bit marks a constructor parameter that was read from JSON.
        var mask0 = -1
        // A separate flag is needed because message may be an explicit null, so null cannot mean
        // absent.
        var message_isSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    faceBook = nullableLoginMethod2Adapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    phone = nullableLoginMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    message_isSet = true
                }
            }
        }
        reader.endObject()
        // Both keys present gives -4; only phone gives -3 and only faceBook -2, taking the
        // reflective path.
        val result = if (mask0 == 0x00000003.inv()) {
            LoginMethodConfigModel(
                faceBook = faceBook,
                phone = phone
            )
        } else {
            // Parameters match Kotlin's defaults constructor: the two declared values, an Int mask
            // and the marker class.
            val localConstructorRef = this.constructorRef ?:
                LoginMethodConfigModel::class.java.getDeclaredConstructor(LoginMethodConfigModel.LoginMethod2::class.java,
                LoginMethodConfigModel.LoginMethod::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set bits in mask0 make that constructor use the declared default for each matching
            // parameter; the trailing null fills the marker slot.
            localConstructorRef.newInstance(
                faceBook,
                phone,
                mask0,
                null
            )
        }.apply {
            // Without a code key, code keeps the value the new object already holds.
            this.code = code ?: this.code
            if (message_isSet) {
                this.message = message
            }
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: LoginMethodConfigModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are written in a fixed order whatever they hold.
        writer.name("faceBook")
        nullableLoginMethod2Adapter.toJson(writer, value_.faceBook)
        writer.name("phone")
        nullableLoginMethodAdapter.toJson(writer, value_.phone)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
