/*
 * Seeds the country table only when the DAO reports zero rows. It sets CountryInfoLoader.isLoading
 * before running the load on the IO dispatcher, and the loader clears the flag when it finishes.
 */
package app.base.util

import android.content.Context
import com.norrira.lite.app_base.storage.db.LiteDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 本地国家列表为空时预先加载国家列表数据
 */
object CountryPreloadTask {
     suspend fun preload(context: Context) {
        val dao = LiteDB.db.chatMessageDao()
        if (dao.count() == 0) {
            // 标记为正在加载
            CountryInfoLoader.isLoading=true

            withContext(Dispatchers.IO) {
                CountryInfoLoader.loadCountries(context)
            }
        }
    }
}
