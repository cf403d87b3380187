/*
 * Converts TaskModel.TaskInfo objects to and from JSON with Moshi, mapping JSON keys such as
 * "takeid" and "getcrystal" onto the Kotlin properties. fromJson reads each known key into a
 * nullable local, builds the object through its constructor, then copies over only those mutable
 * properties whose keys appeared. A bitmask tracks the three constructor arguments, so that
 * missing ones take the constructor's own defaults through a reflective synthetic constructor.
 * toJson writes all nine keys in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TaskModel_TaskInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TaskModel.TaskInfo>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("takeid", "icon", "name",
      "getcrystal", "isonetime", "maxNum", "num", "state", "typeName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "taskId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "crystal")

  /**
   * Filled the first time a constructor argument is missing, so the reflective lookup is normally
   * done once per adapter.
   */
  @Volatile
  private var constructorRef: Constructor<TaskModel.TaskInfo>? = null

  /**
   * The capacity of 40 is exactly the length of the built string: 21 characters of prefix, 18 for
   * the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TaskModel.TaskInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): TaskModel.TaskInfo {
    var taskId: Int? = 0
    var icon: Int? = 0
    var name: Int? = 0
    // For these non-constructor properties, null means the key was absent, so the object keeps the
    // value its constructor set.
    var crystal: String? = null
    var isOneTime: Int? = null
    var maxNum: Int? = null
    var num: Int? = null
    var state: Int? = null
    var typeName: Int? = null
    // Holds one bit per constructor argument, and all bits start set; a bit still set at the end
    // means that argument should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          taskId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "takeid",
              reader)

          // Clears bit 0 for taskId; icon and name clear bits 1 and 2 in the same way.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          icon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Properties outside the constructor leave mask0 untouched, and an explicit JSON null
          // still throws instead of keeping the default.
          crystal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crystal",
              "getcrystal", reader)

        }
        4 -> {
          isOneTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOneTime",
              "isonetime", reader)

        }
        5 -> {
          maxNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxNum", "maxNum",
              reader)

        }
        6 -> {
          num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)

        }
        7 -> {
          state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)

        }
        8 -> {
          typeName = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeName",
              "typeName", reader)

        }
        else -> {}
      }
    }
    reader.endObject()
    // Example: a body with only "takeid" and "icon" leaves mask0 at 0xfffffffc, and the set bit 2
    // sends name to its default through the reflective path below.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with reflection default values are present.
      return TaskModel.TaskInfo(
        taskId!!,
        icon!!,
        name!!
      ).apply {
        this.crystal = crystal ?: this.crystal
        this.isOneTime = isOneTime ?: this.isOneTime
        this.maxNum = maxNum ?: this.maxNum
        this.num = num ?: this.num
        this.state = state ?: this.state
        this.typeName = typeName ?: this.typeName
      }
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<TaskModel.TaskInfo> = this.constructorRef ?:
        TaskModel.TaskInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot, and mask0 tells the constructor
    // which of the placeholder zeros to replace with defaults.
    return localConstructor.newInstance(
      taskId,
      icon,
      name,
      mask0,
      null
    ).apply {
      this.crystal = crystal ?: this.crystal
      this.isOneTime = isOneTime ?: this.isOneTime
      this.maxNum = maxNum ?: this.maxNum
      this.num = num ?: this.num
      this.state = state ?: this.state
      this.typeName = typeName ?: this.typeName
    }
  }

  override fun toJson(writer: JsonWriter, value_: TaskModel.TaskInfo?) {
    // Callers that may pass null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("takeid")
    intAdapter.toJson(writer, value_.taskId)
    writer.name("icon")
    intAdapter.toJson(writer, value_.icon)
    writer.name("name")
    intAdapter.toJson(writer, value_.name)
    writer.name("getcrystal")
    stringAdapter.toJson(writer, value_.crystal)
    writer.name("isonetime")
    intAdapter.toJson(writer, value_.isOneTime)
    writer.name("maxNum")
    intAdapter.toJson(writer, value_.maxNum)
    writer.name("num")
    intAdapter.toJson(writer, value_.num)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.name("typeName")
    intAdapter.toJson(writer, value_.typeName)
    writer.endObject()
  }
}
