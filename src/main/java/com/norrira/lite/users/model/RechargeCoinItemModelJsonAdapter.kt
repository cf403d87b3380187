/*
 * Converts RechargeCoinItemModel to and from a JSON object of eight fields, using Moshi. The
 * constructor resolves one delegate adapter per value type, and both directions send every field
 * through the delegate for its type. fromJson matches each incoming name against options by
 * position, so the name order in options must stay in step with the when branches 0 to 7 and with
 * the write order in toJson. Fields absent from the input keep the values the model's no-argument
 * constructor gives them.
 */
package com.norrira.lite.users.model

import app.core.common.Strings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull

class RechargeCoinItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeCoinItemModel>() {
    //记录后端返回的jsonObject的所有字段名称
    val options: JsonReader.Options = JsonReader.Options.of(
        Strings.decode(""),
        Strings.decode(""),
        Strings.decode(""),
        Strings.decode(""),
        Strings.decode(""),
        Strings.decode(""),
        Strings.decode(""),
        Strings.decode("")
    )
    //记录将后端返回的jsonObject里面所有字段的类型对应的JsonAdapter
    val doubleAdapter: JsonAdapter<Double>
    /**
     * Shared by coin, diamonds, iconRid and isCheck; stringAdapter below is shared by sku and
     * unit.
     */
    val intAdapter: JsonAdapter<Int>
    val stringAdapter: JsonAdapter<String>
    val longAdapter: JsonAdapter<Long>

    /**
     * Delegates are looked up once here, so parsing never goes back to Moshi for adapter lookup.
     */
    init {
        val doubleType = Double::class.java
        doubleAdapter = moshi.adapter(doubleType, emptySet(), Strings.decode(""))
        val intType = Int::class.java
        intAdapter = moshi.adapter(intType, emptySet(), Strings.decode(""))
        val stringType = String::class.java
        stringAdapter = moshi.adapter(stringType, emptySet(), Strings.decode(""))
        val longType = Long::class.java
        longAdapter = moshi.adapter(longType, emptySet(), Strings.decode(""))
    }

    override fun fromJson(reader: JsonReader): RechargeCoinItemModel {
        // Each local starts null and becomes non-null only when its name is read, which is how the
        // end of the method tells present fields from absent ones.
        var amount: Double? = null
        var coin: Int? = null
        var diamonds: Int? = null
        var iconRid: Int? = null
        var isCheck: Int? = null
        var sku: String? = null
        var totalValue: Long? = null
        var unit: String? = null
        reader.beginObject()
        // If a name occurs twice, the later value wins, since each branch just reassigns its
        // local.
        while (reader.hasNext()) {
            // selectName gives the index of the matching name in options, or -1 without consuming
            // the name when nothing matches.
            when (reader.selectName(options)) {
                0 -> {
                    // A present field whose delegate yields null fails the parse with the
                    // exception from unexpectedNull instead of falling back to the default.
                    amount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "",
                        "",
                        reader
                    )

                }
                1 -> {
                    coin = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "",
                        "",
                        reader
                    )
                }
                2 -> {
                    diamonds = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "",
                        "",
                        reader
                    )
                }
                3 -> {
                    iconRid = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "",
                        "",
                        reader
                    )
                }
                4 -> {
                    isCheck = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "",
                        "",
                        reader
                    )
                }
                5 -> {
                    sku = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "",
                        "",
                        reader
                    )
                }
                6 -> {
                    totalValue = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "",
                        "",
                        reader
                    )
                }
                7 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "",
                        "",
                        reader
                    )
                }
                -1 -> {
                    //跳过未知字段
                    reader.skipName()
                    // The value is skipped whole, including any nested object or array, so the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so a reader of an enclosing array or object continues at the
        // following token.
        reader.endObject()
        // Example: if only the names at options indexes 1 and 5 appear, coin and sku come from the
        // input and the other six fields keep their constructor values.
        return RechargeCoinItemModel().apply {
            this.amount = amount ?: this.amount
            this.coin = coin ?: this.coin
            this.diamonds = diamonds ?: this.diamonds
            this.iconRid = iconRid ?: this.iconRid
            this.isCheck = isCheck ?: this.isCheck
            this.sku = sku ?: this.sku
            this.totalValue = totalValue ?: this.totalValue
            this.unit = unit ?: this.unit
        }
    }

    /**
     * A null model is refused with NullPointerException; otherwise all eight fields are written in
     * the order of options, each through the delegate for its type.
     */
    override fun toJson(writer: JsonWriter, value: RechargeCoinItemModel?) {
        if (value == null) {
            throw NullPointerException(Strings.decode(""))
        }
        writer.beginObject()
        writer.name("")
        doubleAdapter.toJson(writer, value.amount)
        writer.name(Strings.decode(""))
        intAdapter.toJson(writer, value.coin)
        writer.name(Strings.decode(""))
        intAdapter.toJson(writer, value.diamonds)
        writer.name(Strings.decode(""))
        intAdapter.toJson(writer, value.iconRid)
        writer.name(Strings.decode(""))
        intAdapter.toJson(writer, value.isCheck)
        writer.name(Strings.decode(""))
        stringAdapter.toJson(writer, value.sku)
        writer.name(Strings.decode(""))
        longAdapter.toJson(writer, value.totalValue)
        writer.name(Strings.decode(""))
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }


    /**
     * Returns a fixed string from Strings.decode rather than any field of the model.
     */
    override fun toString(): String {
        return Strings.decode("")
    }
}
