/*
 * Reads and writes TaskModel JSON with the keys data, code and message. fromJson builds a
 * TaskModel with its no-argument constructor, then assigns only the keys found in the input, so
 * absent keys keep whatever values the new instance starts with. data and message accept JSON
 * null, while a null code throws. toJson writes all three keys from the object's current values.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.norrira.lite.app_base.model.TaskModel.TaskInfo

class TaskModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaskModel>() {
    /**
     * The index order here must match the 0, 1 and 2 branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

    /**
     * Built from the parameterized type List<TaskInfo>, so each element is read by whichever
     * TaskInfo adapter Moshi resolves; the list itself may be null.
     */
    private val nullableListOfTaskInfoAdapter: JsonAdapter<List<TaskInfo>?> =
        moshi.adapter<List<TaskInfo>?>(
            Types.newParameterizedType(
                List::class.java,
                TaskInfo::class.java,
            ),
            emptySet(),
            "data",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TaskModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TaskModel {
        var data: List<TaskInfo>? = null
        var code: Int? = null
        var message: String? = null
        // These flags separate an explicit JSON null from a missing key for data and message, so
        // an explicit null is still assigned. code needs no flag because null is rejected, so null
        // there can only mean absent.
        var isDataSet = false
        var isMessageSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableListOfTaskInfoAdapter.fromJson(reader)
                    isDataSet = true
                }
                1 -> {
                    // A repeated key overwrites the earlier value.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    isMessageSet = true
                }
            }
        }
        reader.endObject()
        // Fields are set after construction rather than passed to a constructor, because
        // TaskModel's constructor takes no arguments.
        return TaskModel().apply {
            if(isDataSet) {
                this.data = data
            }
            // If code was absent, the instance keeps its starting code.
            this.code = code ?: this.code
            if(isMessageSet) {
                this.message = message
            }
        }
    }

    /**
     * Throws on a null model. A null data or message is passed on to the nullable adapters rather
     * than skipped.
     */
    override fun toJson(writer: JsonWriter, value_: TaskModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfTaskInfoAdapter.toJson(writer, value_.data)

        writer.name("code")
        intAdapter.toJson(writer, value_.code)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }
}
