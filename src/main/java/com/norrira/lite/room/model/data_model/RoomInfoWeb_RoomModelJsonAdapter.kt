/*
 * Converts between JSON objects and RoomInfoWeb.RoomModel with Moshi, mapping 25 fixed JSON keys
 * onto the model's constructor parameters. Reading matches each key by its index in the options
 * table, stores the value in a local, and clears one bit of an int mask so the code knows which
 * keys appeared. If every key was present, the model is built through its normal constructor;
 * otherwise a Kotlin defaults constructor is found by reflection, cached, and given the mask so
 * absent parameters take their declared defaults. Writing emits all 25 keys in the same fixed
 * order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to obtain the three value adapters once, at construction, so later
 * reads and writes reuse them.
 */
class RoomInfoWeb_RoomModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoomInfoWeb.RoomModel>() {
    /**
     * Each key's position here is the index selectName returns, and the when branches in fromJson
     * depend on that exact order: "barid" is 0 and "isPrettyBarId" is 24. Reordering this list
     * without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("barid",
        "baridx", "own", "labelid", "labelname", "bartype", "barlevel", "experience",
        "experiencePercent", "barname", "notice", "wage", "barimage", "isfollow", "isencrypt",
        "ispwdroom", "countryid", "dues", "membernum", "region", "isofficial", "guestlive",
        "varietyLevel", "medal", "isPrettyBarId")

    /**
     * The "barid" label is only the property name passed to Moshi for this lookup; the same
     * adapter also reads and writes baridx.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "barid")

    /**
     * One Int adapter serves all 17 integer properties, not just own.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "own")

    /**
     * Shared by all eight String properties; unlike the Long and Int results, a null it returns is
     * kept rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "labelname")

    @Volatile
    private var constructorRef: Constructor<RoomInfoWeb.RoomModel>? = null

    /**
     * Reads one JSON object and returns a model; a JSON null for any Long or Int key throws
     * JsonDataException, while unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): RoomInfoWeb.RoomModel {
        // These starting values only fill parameter slots whose mask bit stays set; in that case
        // the defaults constructor ignores them and uses the declared default.
        var barid: Long? = 0L
        var baridx: Long? = 0L
        var own: Int? = 0
        var labelid: Int? = 0
        // An explicit JSON null here still clears this key's bit, so the model gets null rather
        // than its default.
        var labelname: String? = null
        var bartype: Int? = 0
        var barlevel: Int? = 0
        var experience: String? = null
        var experiencePercent: String? = null
        var barname: String? = null
        var notice: String? = null
        var wage: Int? = 0
        var barimage: String? = null
        var isfollow: Int? = 0
        var isencrypt: Int? = 0
        var ispwdroom: Int? = 0
        var countryid: Int? = 0
        var dues: Int? = 0
        var membernum: Int? = 0
        var region: Int? = 0
        var isofficial: Int? = 0
        var guestlive: Int? = 0
        var varietyLevel: String? = null
        var medal: String? = null
        var isPrettyBarId: Int? = 0

        // All 32 bits start set; key i clears bit i (1 shl i). A key that appears twice is simply
        // overwritten, and its bit is already clear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    // Elvis-throw turns a JSON null into an error naming the property and the JSON
                    // key, which are the same string here.
                    barid = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("barid", "barid", reader)
                    // Example: an object holding only barid and own leaves mask0 as -1 and ~1 and
                    // ~4, which is 0xFFFFFFFA.
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    baridx = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("baridx", "baridx", reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    own = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("own", "own", reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    labelid = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("labelid", "labelid", reader)
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    labelname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    bartype = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bartype", "bartype", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    barlevel = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("barlevel", "barlevel", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    experience = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    experiencePercent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    barname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    notice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    wage = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("wage", "wage", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    barimage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    isfollow = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isfollow", "isfollow", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    isencrypt = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isencrypt", "isencrypt", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    ispwdroom = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("ispwdroom", "ispwdroom", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    countryid = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("countryid", "countryid", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    dues = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("dues", "dues", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    membernum = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("membernum", "membernum", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    region = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("region", "region", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    isofficial = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isofficial", "isofficial", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    guestlive = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("guestlive", "guestlive", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    varietyLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    medal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    isPrettyBarId = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isPrettyBarId", "isPrettyBarId", reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested object or array, so reading
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; until this call the reader is still inside the object.
        reader.endObject()
        // Bits 0 to 24 are all cleared only when all 25 keys were seen, which leaves just the top
        // seven bits, 0xfe000000. With the example above (0xFFFFFFFA), the test fails and the
        // reflective path runs.
        if (mask0 == 0xfe000000.toInt()) {
            // Every non-null local was either set from JSON or kept its initial value, so the !!
            // checks cannot fail here.
            return RoomInfoWeb.RoomModel(
                barid!!,
                baridx!!,
                own!!,
                labelid!!,
                labelname,
                bartype!!,
                barlevel!!,
                experience,
                experiencePercent,
                barname,
                notice,
                wage!!,
                barimage,
                isfollow!!,
                isencrypt!!,
                ispwdroom!!,
                countryid!!,
                dues!!,
                membernum!!,
                region!!,
                isofficial!!,
                guestlive!!,
                varietyLevel,
                medal,
                isPrettyBarId!!
            )
        } else {
            // The signature lists the 25 property types, then an Int for the mask, then the marker
            // type that Kotlin defaults constructors take last.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RoomInfoWeb.RoomModel::class.java.getDeclaredConstructor(Long::class.java,
                        Long::class.java, Int::class.java, Int::class.java, String::class.java,
                        Int::class.java, Int::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.java, String::class.java,
                        Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                        Int::class.java, Int::class.java, Int::class.java, Int::class.java, String::class.java,
                        String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Storing the constructor means later reads with missing keys skip
            // getDeclaredConstructor.
            this.constructorRef = localConstructor
            // Passing mask0 tells the constructor which parameters were absent: in the example,
            // bit 1 is still set, so baridx takes its default while barid and own use the read
            // values. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                barid,
                baridx,
                own,
                labelid,
                labelname,
                bartype,
                barlevel,
                experience,
                experiencePercent,
                barname,
                notice,
                wage,
                barimage,
                isfollow,
                isencrypt,
                ispwdroom,
                countryid,
                dues,
                membernum,
                region,
                isofficial,
                guestlive,
                varietyLevel,
                medal,
                isPrettyBarId,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON key in the same order as options; a null String
     * property is handed to the String adapter rather than skipped.
     */
    override fun toJson(writer: JsonWriter, value_: RoomInfoWeb.RoomModel?) {
        // A null model is rejected; writing a JSON null needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No property is optional on output: all 25 names are written even when a value equals its
        // default.
        writer.beginObject()
        writer.name("barid")
        longAdapter.toJson(writer, value_.barid)
        writer.name("baridx")
        longAdapter.toJson(writer, value_.baridx)
        writer.name("own")
        intAdapter.toJson(writer, value_.own)
        writer.name("labelid")
        intAdapter.toJson(writer, value_.labelid)
        writer.name("labelname")
        nullableStringAdapter.toJson(writer, value_.labelname)
        writer.name("bartype")
        intAdapter.toJson(writer, value_.bartype)
        writer.name("barlevel")
        intAdapter.toJson(writer, value_.barlevel)
        writer.name("experience")
        nullableStringAdapter.toJson(writer, value_.experience)
        writer.name("experiencePercent")
        nullableStringAdapter.toJson(writer, value_.experiencePercent)
        writer.name("barname")
        nullableStringAdapter.toJson(writer, value_.barname)
        writer.name("notice")
        nullableStringAdapter.toJson(writer, value_.notice)
        writer.name("wage")
        intAdapter.toJson(writer, value_.wage)
        writer.name("barimage")
        nullableStringAdapter.toJson(writer, value_.barimage)
        writer.name("isfollow")
        intAdapter.toJson(writer, value_.isfollow)
        writer.name("isencrypt")
        intAdapter.toJson(writer, value_.isencrypt)
        writer.name("ispwdroom")
        intAdapter.toJson(writer, value_.ispwdroom)
        writer.name("countryid")
        intAdapter.toJson(writer, value_.countryid)
        writer.name("dues")
        intAdapter.toJson(writer, value_.dues)
        writer.name("membernum")
        intAdapter.toJson(writer, value_.membernum)
        writer.name("region")
        intAdapter.toJson(writer, value_.region)
        writer.name("isofficial")
        intAdapter.toJson(writer, value_.isofficial)
        writer.name("guestlive")
        intAdapter.toJson(writer, value_.guestlive)
        writer.name("varietyLevel")
        nullableStringAdapter.toJson(writer, value_.varietyLevel)
        writer.name("medal")
        nullableStringAdapter.toJson(writer, value_.medal)
        writer.name("isPrettyBarId")
        intAdapter.toJson(writer, value_.isPrettyBarId)
        writer.endObject()
    }

    /**
     * The capacity 43 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "RoomInfoWeb.RoomModel" is 21, and ")" is 1.
     */
    override fun toString(): String {
        return StringBuilder(43).run {
            append("GeneratedJsonAdapter(").append("RoomInfoWeb.RoomModel").append(')')
            toString()
        }
    }
}
