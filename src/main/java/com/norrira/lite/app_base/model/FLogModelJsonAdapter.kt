/*
 * Reads and writes FLogModel as a JSON object with a single log key, handing the nested Info to an
 * adapter obtained from the Moshi instance. fromJson collects the Info while scanning keys, then
 * builds the model through its no-argument constructor.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FLogModelJsonAdapter(moshi: Moshi) : JsonAdapter<FLogModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("log")

    private val infoAdapter: JsonAdapter<FLogModel.Info> = moshi.adapter(FLogModel.Info::class.java,
        emptySet(), "log")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("FLogModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FLogModel {
        var _info: FLogModel.Info? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null under log throws; if the key repeats, the last value wins.
                0 -> _info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log",
                    reader)
            }
        }
        reader.endObject()
        return FLogModel().apply {
            // Without a log key, the Info created by FLogModel's own initialiser is kept.
            log = _info ?: log
        }
    }

    override fun toJson(writer: JsonWriter, model: FLogModel?) {
        if (model == null) {
            // Null models are refused; wrap the adapter with nullSafe() to emit JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log")
        infoAdapter.toJson(writer, model.log)
        writer.endObject()
    }
}
