/*
 * Converts between a JSON object and FAQUrlModel, with the JSON key "feedbackurl" mapped onto the
 * faqUrl property. fromJson walks the object's names, matches each against the options table, and
 * builds a new FAQUrlModel only after the object is closed. toJson writes that single key back
 * from faqUrl.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FAQUrlModelJsonAdapter(moshi: Moshi) : JsonAdapter<FAQUrlModel>() {
    /**
     * Index 0 here is the only name this adapter knows, so every other key reaches the -1 branch
     * and is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("feedbackurl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "faqUrl")

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("FAQUrlModel").append(')')
        }

    override fun fromJson(reader: JsonReader): FAQUrlModel {
        reader.beginObject()
        var faq: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected with a message that names both the property
                // and the JSON key; an absent key is not an error.
                0 -> faq = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("faqUrl", "feedbackurl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FAQUrlModel().apply {
            // When "feedbackurl" was absent, faq is still null and faqUrl keeps the value
            // FAQUrlModel() starts with.
            this.faqUrl = faq ?: this.faqUrl
        }
    }

    override fun toJson(writer: JsonWriter, value: FAQUrlModel?) {
        // Null models are refused here instead of being written as JSON null; the message points
        // to nullSafe() for callers that need null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("feedbackurl")
        stringAdapter.toJson(writer, value.faqUrl)
        writer.endObject()
    }
}
