/*
 * Reads and writes LoginModel.LoginToken as a JSON object with four string keys, all handled by
 * one String adapter. fromJson clears one mask bit per key it reads. When all four keys appeared
 * it builds the token with the plain constructor; otherwise it goes through the cached reflective
 * defaults constructor so the missing ones take their declared defaults. toJson writes all four
 * keys in the same order as options.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginModel_LoginTokenJsonAdapter(moshi: Moshi) : JsonAdapter<LoginModel.LoginToken>() {
  /**
   * Snake_case JSON keys map to camelCase properties, for example token_room to tokenRoom; each
   * key's position is the branch number it selects in fromJson.
   */
  private val options = JsonReader.Options.of("token", "token_room", "token_activity", "token_chat")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "token")

  @Volatile
  private var constructorRef: Constructor<LoginModel.LoginToken>? = null

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter").append('(').append("LoginModel.LoginToken").append(')') }

  override fun fromJson(reader: JsonReader): LoginModel.LoginToken {
    var token0: String? = null
    var tokenRoom0: String? = null
    var tokenActivity0: String? = null
    var tokenChat0: String? = null
    // Bits 0 to 3 stand for token, tokenRoom, tokenActivity and tokenChat, and reading a key
    // clears its bit.
    var mask0 = -1

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token0 = stringAdapter.fromJson(reader)
          // An explicit null for any of the four keys throws here rather than falling back to the
          // default, which applies only when a key is absent.
          if (token0 == null) throw Util.unexpectedNull("token", "token", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          tokenRoom0 = stringAdapter.fromJson(reader)
          if (tokenRoom0 == null) throw Util.unexpectedNull("tokenRoom", "token_room", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          tokenActivity0 = stringAdapter.fromJson(reader)
          if (tokenActivity0 == null) throw Util.unexpectedNull("tokenActivity", "token_activity", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          tokenChat0 = stringAdapter.fromJson(reader)
          if (tokenChat0 == null) throw Util.unexpectedNull("tokenChat", "token_chat", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Mask = 1111_0000
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      // Reached only when mask0 is 0xFFFFFFF0. Example: a body with only token and token_chat
      // clears 0x1 and 0x8 and leaves 0xFFFFFFF6, so the else branch fills tokenRoom and
      // tokenActivity with their defaults.
      LoginModel.LoginToken(
          token = token0 as String,
          tokenRoom = tokenRoom0 as String,
          tokenActivity = tokenActivity0 as String,
          tokenChat = tokenChat0 as String
      )
    }
    else {
      val localConstructor = constructorRef ?: LoginModel.LoginToken::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }

      // Null locals for absent keys are passed through but ignored, because their mask bits tell
      // the constructor to use defaults; the final null fills the marker parameter.
      localConstructor.newInstance(
          token0,
          tokenRoom0,
          tokenActivity0,
          tokenChat0,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginModel.LoginToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("token_room")
    stringAdapter.toJson(writer, value_.tokenRoom)
    writer.name("token_activity")
    stringAdapter.toJson(writer, value_.tokenActivity)
    writer.name("token_chat")
    stringAdapter.toJson(writer, value_.tokenChat)
    writer.endObject()
  }
}
