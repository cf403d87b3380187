/*
 * Converts TopRankModel.RankModel objects to and from JSON objects with Moshi. fromJson reads each
 * known key into a local variable and notes that it was present. It then creates the object with
 * its no-argument constructor and assigns only the properties whose keys appeared, so absent keys
 * keep their constructor defaults. The data key holds a list of further RankModel entries, so
 * entries can nest. toJson writes all fourteen keys in the order of options.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopRankModel_RankModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopRankModel.RankModel>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match, so reordering this list requires renumbering those branches.
     */
    private val options = 
        JsonReader.Options.of("barlevel", "data", "headframeurl", "id", "imageurl", "level", "name", "num", "number", "roomserverip", "sex", "type", "vip", "viplevel")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "barlevel")
    /**
     * Entries inside data are themselves RankModel objects and can carry their own data lists, so
     * a parsed entry may be a tree of any depth the input has.
     */
    private val nullableListOfRankModelAdapter =
        moshi.adapter<List<TopRankModel.RankModel>?>(Types.newParameterizedType(List::class.java, TopRankModel.RankModel::class.java), emptySet(), "data")
    /**
     * num is the only property read as a non-null Int; every other key uses a nullable adapter.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "num")

    /**
     * The capacity 44 is the exact text length: a 21-character prefix, a 22-character type name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TopRankModel.RankModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TopRankModel.RankModel {
        var barlevel: String? = null
        var data: List<TopRankModel.RankModel>? = null
        var headframeurl: String? = null
        var id: String? = null
        var imageurl: String? = null
        var level: String? = null
        var name: String? = null
        // num needs no presence flag: an explicit null throws inside the loop, so a null here
        // after the loop means the key was absent.
        var num: Int? = null
        var number: String? = null
        var roomserverip: String? = null
        var sex: String? = null
        var type: String? = null
        var vip: String? = null
        var viplevel: String? = null
        // Track which properties were present, so explicit nulls still override defaults
        var barlevelSet = false
        var dataSet = false
        var headframeurlSet = false
        var idSet = false
        var imageurlSet = false
        var levelSet = false
        var nameSet = false
        var numberSet = false
        var roomserveripSet = false
        var sexSet = false
        var typeSet = false
        var vipSet = false
        var viplevelSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key overwrites the earlier value, leaving
            // its flag set.
            when (reader.selectName(options)) {
                0 -> {
                    barlevel = nullableStringAdapter.fromJson(reader)
                    barlevelSet = true
                }
                1 -> {
                    data = nullableListOfRankModelAdapter.fromJson(reader)
                    dataSet = true
                }
                2 -> {
                    headframeurl = nullableStringAdapter.fromJson(reader)
                    headframeurlSet = true
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    idSet = true
                }
                4 -> {
                    imageurl = nullableStringAdapter.fromJson(reader)
                    imageurlSet = true
                }
                5 -> {
                    level = nullableStringAdapter.fromJson(reader)
                    levelSet = true
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                7 -> {
                    num = intAdapter.fromJson(reader)
                    // A JSON null for num is rejected with an error naming the key, rather than
                    // being stored.
                    if (num == null) {
                        throw Util.unexpectedNull("num", "num", reader)
                    }
                }
                8 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    numberSet = true
                }
                9 -> {
                    roomserverip = nullableStringAdapter.fromJson(reader)
                    roomserveripSet = true
                }
                10 -> {
                    sex = nullableStringAdapter.fromJson(reader)
                    sexSet = true
                }
                11 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    typeSet = true
                }
                12 -> {
                    vip = nullableStringAdapter.fromJson(reader)
                    vipSet = true
                }
                13 -> {
                    viplevel = nullableStringAdapter.fromJson(reader)
                    viplevelSet = true
                }
                -1 -> {
                    // An unmatched name is left unread by selectName, so both it and its value are
                    // skipped; unknown keys are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor supplies every default first; only present keys overwrite them. For
        // input {"name": null}, nameSet is true and name becomes null. For input {}, name keeps
        // its default.
        val result = TopRankModel.RankModel()
        if (barlevelSet) {
            result.barlevel = barlevel
        }
        if (dataSet) {
            result.data = data
        }
        if (headframeurlSet) {
            result.headframeurl = headframeurl
        }
        if (idSet) {
            result.id = id
        }
        if (imageurlSet) {
            result.imageurl = imageurl
        }
        if (levelSet) {
            result.level = level
        }
        if (nameSet) {
            result.name = name
        }
        // When num was absent the local is null, so the constructor's value is kept.
        result.num = num ?: result.num
        if (numberSet) {
            result.number = number
        }
        if (roomserveripSet) {
            result.roomserverip = roomserverip
        }
        if (sexSet) {
            result.sex = sex
        }
        if (typeSet) {
            result.type = type
        }
        if (vipSet) {
            result.vip = vip
        }
        if (viplevelSet) {
            result.viplevel = viplevel
        }
        return result
    }

    override fun toJson(writer: JsonWriter, model: TopRankModel.RankModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are written too, so output carries all fourteen keys even when the input
        // had fewer.
        writer.beginObject()
        writer.name("barlevel")
        nullableStringAdapter.toJson(writer, model.barlevel)
        writer.name("data")
        nullableListOfRankModelAdapter.toJson(writer, model.data)
        writer.name("headframeurl")
        nullableStringAdapter.toJson(writer, model.headframeurl)
        writer.name("id")
        nullableStringAdapter.toJson(writer, model.id)
        writer.name("imageurl")
        nullableStringAdapter.toJson(writer, model.imageurl)
        writer.name("level")
        nullableStringAdapter.toJson(writer, model.level)
        writer.name("name")
        nullableStringAdapter.toJson(writer, model.name)
        writer.name("num")
        intAdapter.toJson(writer, model.num)
        writer.name("number")
        nullableStringAdapter.toJson(writer, model.number)
        writer.name("roomserverip")
        nullableStringAdapter.toJson(writer, model.roomserverip)
        writer.name("sex")
        nullableStringAdapter.toJson(writer, model.sex)
        writer.name("type")
        nullableStringAdapter.toJson(writer, model.type)
        writer.name("vip")
        nullableStringAdapter.toJson(writer, model.vip)
        writer.name("viplevel")
        nullableStringAdapter.toJson(writer, model.viplevel)
        writer.endObject()
    }
}
