/*
 * Maps ChangePwdModel to and from a JSON object with keys data, token, code and message; code and
 * message are properties of the BaseApiBean parent. fromJson records whether token and message
 * were present at all, so an explicit null overwrites their defaults but an absent key does not.
 * data and code reject null. The result is built with the no-argument constructor and then patched
 * field by field.
 */
package com.norrira.lite.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norrira.lite.app_base.model.LoginModel
import java.io.IOException

class ChangePwdModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePwdModel>() {
    /**
     * selectName indices 0 to 3 follow this order: data, token, code, message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "token", "code",
        "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "data")
    private val nullableLoginTokenAdapter: JsonAdapter<LoginModel.LoginToken?> = moshi.adapter(LoginModel.LoginToken::class.java,
        emptySet(), "token")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Capacity 36 equals the length of "GeneratedJsonAdapter(ChangePwdModel)": 20 + 1 + 14 + 1.
     */
    public override fun toString(): String = (StringBuilder(36).append("GeneratedJsonAdapter").append('(').append("ChangePwdModel").append(')') as StringBuilder).toString()

    public override fun fromJson(reader: JsonReader): ChangePwdModel {
        var data_: String? = null
        var token: LoginModel.LoginToken? = null
        var code: Int? = null
        var message: String? = null
        // These flags are needed because null is a legal value for token and message, so the local
        // alone cannot show whether the key appeared.
        var tokenSet: Boolean = false
        var messageSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for data is an error, whereas an absent data key leaves the
                // empty-string default.
                0 -> data_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                1 -> {
                    token = nullableLoginTokenAdapter.fromJson(reader)
                    tokenSet = true
                }
                2 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangePwdModel().apply {
            this.data = data_ ?: this.data
            // Example: {"token":null} sets token to null, while a body with no token key keeps the
            // constructor's value.
            if (tokenSet) this.token = token
            this.code = code ?: this.code
            if (messageSet) this.message = message
        }
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value: ChangePwdModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.name("token")
        nullableLoginTokenAdapter.toJson(writer, value.token)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
