/*
 * Fills the local database with country records from bundled JSON assets, one asset per supported
 * language, and reads country codes from the system locale or the SIM. loadCountries reads each
 * file through AssetReader, parses it with JsonUtil, builds one CountryInfo per entry and inserts
 * each language's batch through the DAO. It clears the shared isLoading flag, which
 * CountryPreloadTask sets before calling it.
 */
package app.base.util

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import app.common.util.JsonUtil
import com.norrira.lite.app_base.model.CountryInfoJsonModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import com.norrira.lite.app_base.storage.db.entities.Translation
import java.util.Locale

/**
 * 国家信息本地数据加载器
 */
object CountryInfoLoader {

    /**
     * 本地国家信息是否正在加载中。默认值为false;
     */
    var isLoading = false

    /**
     * 加载国家列表到本地的DB中
     */
    suspend fun loadCountries(context: Context) {
        // 支持的语言列表
        val langKeys = arrayOf("ar", "en", "es", "hi", "in", "pt", "tr", "ur")

        // Each language is handled on its own, so a missing or empty file skips only that
        // language; if countryCode-hi.json is absent, the other seven are still inserted.
        for (lang in langKeys) {
            // 国家列表的文件路径
            val relPath = "country_code/countryCode-$lang.json"
            // 国家列表的本地资源文件内容
            val fileText = AssetReader.readAssetText(context, relPath)
            val jsonModel = if (fileText.isNotEmpty()) {
                JsonUtil.fromJson(fileText, CountryInfoJsonModel::class.java)
            } else {
                null
            }
            // 存储结果列表
            val resultMap = linkedMapOf<String, CountryInfo>()
            if (jsonModel != null) {
                for (model in jsonModel.all) {
                    // 国家 id
                    val icon = model.id
                    // 国家区号
                    val callPrefix = model.countryCode
                    // 文本翻译
                    val textTranslation = Translation()
                    // 由国家 id 转换得到的国家编码
                    val countryCode = LayoutDirectionUtils.countryName(model.id)
                    // 国家ISO编码
                    val isoCode = model.isoCode
                    // 是否热门国家
                    val isHot = model.isHot
                    // 国家详情
                    val countryInfo = CountryInfo(
                        id = icon,
                        countryCode = callPrefix,
                        flagUrl = countryCode,
                        isHot = isHot,
                        language = lang,
                        isoCode = isoCode,
                        translation = textTranslation
                    )
                    val result = countryInfo
                    // The map is keyed by model.id, so a repeated id in one file replaces the
                    // earlier record but keeps the first entry's position in the linked map.
                    resultMap[model.id] = countryInfo
                    // The non-null assertion holds because translation was just set to a new
                    // Translation.
                    val translation = result.translation!!
                    val name = model.name
                    // Only the field for the current file's language is filled, so each stored
                    // record carries one translated name; the else branch is not reached for the
                    // eight listed keys.
                    when (lang) {
                        "ar" -> translation.t_ar = name
                        "in" -> translation.t_in = name
                        "tr" -> translation.t_tr = name
                        "pt" -> translation.t_pt = name
                        "es" -> translation.t_es = name
                        "hi" -> translation.t_hi = name
                        "ur" -> translation.t_ur = name
                        "en" -> translation.t_en = name
                        else 	  -> translation.t_en = name
                    }

                }
                // Skips the DAO call for a file whose list has no entries.
                if (resultMap.isNotEmpty()) {
                    val dao = LiteDB.db.chatMessageDao()
                    dao.insertCountries(resultMap.values.toList())
                }
            } else {
                isLoading = false
            }
        }
        // The flag is cleared only after all eight languages have been processed.
        isLoading = false
    }

    /**
     * 获取系统语言区域设置中首个区域的国家代码（大写）。
     */
    fun getCurrentCountryCode(): String? {
        // Uses the device-wide system configuration, not the app's. It returns null for an empty
        // locale list or an empty country, so a plain "ar" locale yields null.
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        var code: String? = null

        if (!locales.isEmpty()) {
            val locale = locales.get(0)
            code = locale?.country
            if (code == null || code.length == 0) {
                return null
            }
            return code.uppercase(Locale.getDefault())
        }
        return code
    }


    /**
     * 获取当前用户 SIM 卡提供的国家代码（大写）。
     */
    fun getSimCountryCode(context: Context): String? {
        // A null or empty SIM country yields null; otherwise "sa" becomes "SA".
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val code = manager.simCountryIso
        return if (code == null || code.length == 0) {
            null
        } else code.uppercase(Locale.getDefault())
    }

}
