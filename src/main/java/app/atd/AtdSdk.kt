/*
 * Initializes a detection SDK on a worker thread and holds its shared state: the started flag, the
 * environment, and the latest DetectResult, which detectLoop replaces after each pass. init runs
 * YS.init first and stops if it reports an error. It then fills PackageParser's package list from
 * the installed packages plus a built-in default list. Last, it enqueues a request for a risk
 * package list, and PackageSyncCallback handles the reply. env is lateinit, so reading it before
 * init throws.
 */
package app.atd

import android.content.Context
import android.os.Looper
import app.shell.JsonHolder
import com.common.support.atd.DetectResult
import com.common.support.atd.YS
import com.common.support.atd.base.Env
import com.common.support.atd.base.InitResult
import com.common.support.atd.network.PackageRespModel
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import config.url.EnvUploadRequest
import config.url.IgnoreErrorHandler
import virtual.pkg.InstalledPackageLoader
import virtual.pkg.PackageParser
import virtual.pkg.PackageSyncCallback

object AtdSdk {

    @Volatile
    var started = false
    var detectResult: DetectResult? = null

    lateinit var env: Env

    fun init(context: Context, env: Env): InitResult {
        // A call from the main thread fails at once, before any state is set.
        if (Looper.getMainLooper().thread == Thread.currentThread()) throw IllegalAccessException("Only worker thread can init and start ATD SDK！")

        this.env = env

        val initResult = InitResult()
        YS.init(context, initResult)
        // Any nonzero code from YS.init returns early, so neither the package list nor the request
        // is set up.
        if (initResult.code != 0) return initResult

        val defaultPkgList = loadDefaultPkgList()
        // A null list means the built-in JSON failed to parse. Bit 0x04 is ORed into the code (for
        // example, 0 becomes 4) and init goes on with an empty default list.
        if (defaultPkgList == null) {
            initResult.code = initResult.code or 0x04
            PackageParser.defaultPkgList = emptyList()
        } else {
            PackageParser.defaultPkgList = defaultPkgList
        }
        val installedPkgList = InstalledPackageLoader.load(context, initResult)

        // The shared list is replaced under PackageParser.lock, with installed packages first and
        // defaults after. Duplicates between the two are kept.
        synchronized(PackageParser.lock) {
            PackageParser.pkgList.clear()
            PackageParser.pkgList.addAll(installedPkgList)
            PackageParser.pkgList.addAll(PackageParser.defaultPkgList)
        }
        val pref = context.getSharedPreferences("virtual_pkg", Context.MODE_PRIVATE)
        var hash = pref.getString("key_hash_str", "")
        // A missing or empty stored value is sent as an empty VersionHex.
        if (hash.isNullOrEmpty()) {
            hash = ""
        }
        val client = EnvUploadRequest()
        client.enqueue(
            client.buildRequestWithParams(
                "melreren_globalservice/package/v1/getriskpkg",
                Pair("VersionHex", hash)
            ),
            object : TypeToken<PackageRespModel>() {}.type,
            IgnoreErrorHandler,
            PackageSyncCallback(context, initResult),
        )
        // Returns without waiting for the enqueued request. The same InitResult instance is handed
        // to PackageSyncCallback.
        return initResult
    }

    fun loadDefaultPkgList(): List<String>? {
        // Decodes the embedded string with YS.D, parses it as PackageModel entries, drops blank
        // package names and keeps only the names. Only JsonSyntaxException is turned into null;
        // other exceptions propagate.
        return try {
            JsonHolder.gson.fromJson<List<PackageRespModel.PackageModel>>(
                YS.D("/lJpl5wSkxILxT4vC2656sScvHIP8ZKOOZCu3tVqZwdbJ2n2Sf2gbI4dp9bTYlLV8+gK24aQspRBBijS7zf6watB5sgD9DB5h0R/BJdonRRg+pZbHSl5lp8wDJeAxUBqYj8zGEsZNYBdWZ5Gp+EO1E5iK6Lw/f8yVoSADL46IjbmzEPfEexXyaxJ2MIKRuJEI93LnByLQw7rp37dwow8bfbJ+ZINfTd/E13wwYo7rqq+oS4l6EjKDVsXJnH9Utpe3SAEQtqU8aFexd84FHUkwe4nMhZTdiK/2sviiVQpABhUlcEXKmtAJ8B83d/GnFJ+F3Jr8RdrMWkF4kCE4t1AiOUraueYiOG+RCX2f3+x1hOC6W4ChKtlWjOwf8dCxEIZaA6l2czTHfybNoQHQflmFZDP8bX5aNRt86+AT4NIP59FbtfNepsAIPy77hQRZ+oRnDUUdhsqP9lp6Hr5ztgpm+vZqYrxnl3EmzEZ82uPJW2ib1SujGD5YwBDKIoKb5EtWMph96Edku0MBq4MJwmNaVfjOQDkT4acOb30bUGdp6qhAwSuqqOd4AjoNr3+hG7q2/VYADjT7PkobnbS+uvXm3bvxBjrbqtw3JaZQLDJ3530WuAp1LWfMQiqfBGyT76YOo2koIP5e/lQEAI1UpM7cjLed0MwVABDEfic+gff+VioCJeKL3ZVGSsntxdT9BXKWB5M5oEKGPlxz2GQ3ks8QNSI6VVqcwg57hy5V7zZ3Jqlj0aHkxncbe73ZwG2OQS7kbTEsY3+1HKbjOeV2pDPcYzp5gYoWMbD3vs/P7CjULUsZEGZBPSHHUW+pY5LdKIybQe1nv/j0rwZ6vcAG6bYj+BbQ3J0tWB41O4ET8un/VzpXJtL5GiF39K7NOdhqfu/uxHFUzOxA0GpcF9x9+3OUKuCd2pOvnD3YfPulRjh0/cMgbb8tZ9BxkTzkLmRhxeaic8No2w6pzKf1xLm+1ioxHWsWDcaOwsu0VX0tDIauiEvTxSEEJg5ft5qj1QcXhzOEmnWH4OMg7Lr0pYgX11F/hyMSeDMWWk6in32A9UzvxU="),
                object : TypeToken<List<PackageRespModel.PackageModel>>() {}.type
            ).filter { !it.pkgName.isBlank() }
                .map { it.pkgName }
        } catch (ignore: JsonSyntaxException) {
            null
        }
    }
}
