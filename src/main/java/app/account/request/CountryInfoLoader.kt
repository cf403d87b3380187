/*
 * Picks a country id from AccountPrefs by fromType. When that id is 0, it uses the SIM country and
 * then the current country code instead. It then publishes to countryLiveData the matching
 * CountryInfo from the database rows for the current language, or a per-language default if none
 * matches.
 */
package app.account.request

import account.storage.AccountPrefs
import androidx.lifecycle.MutableLiveData
import com.norrira.lite.R
import app.base.util.CountryInfoLoader as CountryCodeUtils
import app.base.util.LayoutDirectionUtils
import app.log.Logger
import app.common.util.AppState
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import com.norrira.lite.app_base.storage.db.entities.Translation

class CountryInfoLoader(private val fromType: Int, private val holder: EmptyApiBaseHolder, private val countryLiveData: MutableLiveData<CountryInfo>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Types other than 1 to 5 keep this logged id.
        var countryId: Int? = AccountPrefs.loggedCountryId.value
        if (fromType == 1) {
            countryId = AccountPrefs.loggedCountryId.value
        } else if (fromType == 2) {
            countryId = AccountPrefs.signInCountryId.value
        } else if (fromType == 3 || fromType == 4 || fromType == 5) {
            countryId = 0
        }
        // Only types 1 and 2 read the white_region array.
        val isTab = fromType == 2 || fromType == 1
        // No stored country: derive it from the SIM card, then from the current country code
        if (countryId == 0) {
            run contoryId@{
                val countryNamesId = if (isTab) {
                    R.array.white_region_country_area
                } else {
                    R.array.region_country_area
                }
                val simCountryMap = mutableMapOf<String, Int>()
                val countryArea = AppState.appContext.resources.getStringArray(countryNamesId)
                if (countryArea.isNotEmpty()) {
                    countryArea.forEach {
                        // An entry like "12_xx" maps code xx to 12; entries without exactly one
                        // underscore are skipped, a non-numeric id throws, and a repeated code
                        // keeps its last id.
                        val split = it.split("_")
                        if (split.size == 2) {
                            simCountryMap[split[1]] = split[0].toInt()
                        }
                    }
                }

                // sim卡获取 国家id
                var simId: Int? = null
                // takeIf drops ids of 0, so a code mapped to 0 counts as unmatched.
                CountryCodeUtils.getSimCountryCode(AppState.appContext)?.let { net_iso ->
                    simCountryMap[net_iso]?.takeIf { it != 0 }?.let { id ->
                        simId = id
                    }
                }
                // A SIM match returns from the block, so the device code is only tried when there
                // is none.
                simId?.let { id ->
                    countryId = id
                    return@contoryId
                }

                // 设备语言 获取 国家id
                CountryCodeUtils.getCurrentCountryCode()?.let { country_code ->
                    simCountryMap[country_code]?.takeIf { it != 0 }?.let { id ->
                        simId = id
                    }
                }
                simId?.let { id ->
                    countryId = id
                    return@contoryId
                }

                countryId = 0
            }
        }
        // A null stored id skips the derivation above and becomes 0 here.
        val countryIdTemp = countryId ?: 0
        val countryInfo = scope.async {

            var tempInfo = LiteDB.db.chatMessageDao().getCountriesByLanguage(LayoutDirectionUtils.currentLanguage())
            Logger.tagged("LiteDB").log("after query countries = $tempInfo")
            var defaultCountry: CountryInfo? = null
            if (LayoutDirectionUtils.currentLanguage() == "tr") {
                // Fixed default for the current language, used when no row has the wanted id.
                defaultCountry = CountryInfo(0, "20", "90", LayoutDirectionUtils.countryName("20"), false, "Turkey", Translation(), "TR")
            } else {
                defaultCountry = CountryInfo(0, "1", "966", LayoutDirectionUtils.countryName("1"), false, "KSA", Translation(), "SA")
            }
            if (!tempInfo.isNullOrEmpty()) {
                val defaultCountryCode = if (LayoutDirectionUtils.currentLanguage() == "tr") "90" else "966"
                // The first row whose id equals countryIdTemp is returned at once; otherwise the
                // last row with the default code replaces the fixed default. Empty ids are
                // skipped, and non-numeric ones throw.
                tempInfo.forEach { info ->
                    if (info.id.isNotEmpty() && info.id.toInt() == countryIdTemp) {
                        return@async info
                    } else if (defaultCountryCode == info.countryCode) {
                        defaultCountry = info
                    }
                }
            }
            // Both branches assign defaultCountry, so this never throws.
            defaultCountry!!
        }.await()
        // Setting LiveData.value needs the main thread, so invoke must resume there.
        countryLiveData.value = countryInfo
    }
}
