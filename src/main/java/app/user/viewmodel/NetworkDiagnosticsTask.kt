/*
 * Runs a one-shot network diagnostic and turns it into a plain-text report. execute gathers
 * account and device details, the public IP, local DNS servers, DNS resolution times, TCP connect
 * probes, and download and upload throughput. It stores each value in the shared
 * NetworkCheckResult and posts a rising progress value between steps. getPingStats does the
 * per-host TCP probing for the ping stage. The finished text goes to params.runChecks with a
 * lambda that uploads it, and is then posted to resultText; execute blocks on network and file I/O
 * and refuses to run on the main looper thread.
 */
package app.user.viewmodel

import app.account.AppServices
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.model.UserInfoModel
import kotlinx.coroutines.runBlocking
import app.log.Logger
import app.base.error.ServiceFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import app.errors.RealCall
import app.storage.paths.StoragePaths
import app.common.util.AppState
import app.common.util.DeviceInfo
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.UnsupportedEncodingException
import java.net.FileNameMap
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URLConnection
import java.net.URLEncoder
import java.net.UnknownHostException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Keeps no state of its own between runs. Every measurement is written into result. params
 * supplies the inputs (date format, domain and ping host lists, download URL, upload file name,
 * address) and the runChecks hook used at the end.
 */
class NetworkDiagnosticsTask(
    private val result: NetworkCheckResult,
    private val params: LocationViewModel,
    val progress: MutableLiveData<Float>,
    val resultText: MutableLiveData<String>
) {

    /**
     * Steps run strictly in order, each followed by a progress post. Progress climbs from 0.6 to
     * 10, with 0.1 added per domain and per ping host. Each network stage catches its own errors,
     * so a failing stage leaves an empty or "Error!" entry instead of stopping the later stages.
     */
    suspend fun execute() {
        val testTime = params.dateFormat.format(Date())
        result.testTime = testTime
        progress.postValue(0.6f)
        // Falls back to an empty ID when the login LiveData holds no value or no prettyId.
        val userId =
            (AppServices.accountService.getLoginLiveData().value as UserInfoModel?)?.prettyId ?: ""
        result.userId = userId
        progress.postValue(1.2f)

        val osVersion =
            Build.BRAND + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + " | SDK " + Build.VERSION.SDK_INT
        result.deviceName = osVersion
        progress.postValue(1.8f)

        // Flags 0 requests the basic PackageInfo; versionName is the only field read from it.
        val info: PackageInfo = AppState.getAppContext().packageManager
            .getPackageInfo(AppState.getAppContext().packageName, 0)
        result.appVersion = info.versionName
        progress.postValue(2.4f)

        result.networkType = DeviceInfo.getNetworkType().toString()
        progress.postValue(3.0f)

        result.networkOperator = DeviceInfo.networkOperator()
        progress.postValue(3.6f)

        //获取公网IP
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The check comes just before the first blocking HTTP call. If execute is driven from
            // the main thread it stops here, with the earlier fields already written into result.
            throw IllegalStateException("This method can not run on main thread")
        }
        val httpClient = ServiceFactory.clientHolder.value
        // The public-IP endpoint comes from the norrira.ipcheck system property when it is set,
        // otherwise from the built-in default URL. The whole response body text is taken as the
        // address.
        val builder: Request.Builder = Request.Builder().get().url(System.getProperty("norrira.ipcheck") ?: "https://bot.whatismyipaddress.com/")
        val request: Request = builder.build()
        // Executed synchronously on the calling thread. Any exception or non-successful response
        // leaves publicIp empty.
        val call = RealCall(httpClient, request, false)
        var publicIp = ""
        try {
            val response = call.execute()
            if (response.isSuccessful) {
                //获取公网IP成功
                publicIp = response.body?.string() ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        result.publicIp = publicIp
        progress.postValue(5.0f)

        //获取本地DNS
        val appContext: Context? = AppState.getAppContext().applicationContext
        val localDns = ArrayList<String>()
        try {
            // Reads every system property from the getprop command output, one "[key]: [value]"
            // pair per line.
            val mLinkProperties = Runtime.getRuntime().exec("getprop").inputStream
            val lineNumberReader =
                LineNumberReader(InputStreamReader(mLinkProperties))
            while (true) {
                val line = lineNumberReader.readLine() ?: break
                // [net.rmnet0.dns1]: [10.0.0.1]
                //设备属性中获取DNS列表
                val indexs = line.indexOf("]: [")
                if (indexs != -1) {
                    // The key skips the leading bracket and the value starts after the separator
                    // and drops the last character. So "[x.dns1]: [v]" gives key "x.dns1" and
                    // value "v".
                    val key: String = line.substring(1, indexs)
                    val value: String = line.substring(indexs + "]: [".length, line.length - 1)
                    // Only keys ending in .dns or .dns1 through .dns4 are taken.
                    if (key.endsWith(".dns") ||
                        key.endsWith(".dns1") ||
                        key.endsWith(".dns2") ||
                        key.endsWith(".dns3") ||
                        key.endsWith(".dns4")
                    ) {
                        // to check if the IP is valid
                        val addr = InetAddress.getByName(value)
                        // Any exception, such as a failed getByName, ends the whole getprop scan,
                        // but entries already gathered are kept.
                        if (addr != null) {
                            val ipaddr = addr.hostAddress
                            if (ipaddr.length != 0) {
                                localDns.add(ipaddr)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fallback for when getprop yielded nothing. It asks ConnectivityManager for the DNS
        // servers of every network whose type matches the active network's type.
        if (localDns.isEmpty()) {
            //无法获取
            localDns.clear()
            if (appContext != null) {
                val connectivityManager: Any? = appContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                if (connectivityManager is ConnectivityManager) {
                    val connectivityManagerTyped = connectivityManager
                    val activeNetworkInfo = connectivityManagerTyped.activeNetworkInfo
                    if (activeNetworkInfo != null) {
                        val networks = connectivityManagerTyped.allNetworks
                        for (network in networks) {
                            val networkInfoofNetwork = connectivityManagerTyped.getNetworkInfo(network)
                            // Matching is by network type rather than by the network itself.
                            // Several networks of the same type can each add their servers, and
                            // duplicate addresses are not removed.
                            if (networkInfoofNetwork != null && networkInfoofNetwork.type == activeNetworkInfo.type) {
                                val linkProperties = connectivityManagerTyped.getLinkProperties(network)
                                if (linkProperties != null) {
                                    for (dns in linkProperties.dnsServers) {
                                        localDns.add(dns.hostAddress)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        result.localDns = localDns
        progress.postValue(6.0f)

        // The domain stage advances progress by 0.1 per domain, starting from 6.0.
        var startedProgress = 6.0f
        val domainResolution = ArrayList<String>()
        for (domain in params.domains) {
            val start = System.currentTimeMillis()
            val ipList = ArrayList<String>()
            try {
                // getAllByName blocks until resolution finishes. The timer covers this call, so a
                // failed lookup still reports its elapsed time with an empty list.
                val addr = InetAddress.getAllByName(domain)
                if (addr != null && addr.isNotEmpty()) {
                    for (inetAddress in addr) {
                        ipList.add(inetAddress.hostAddress)
                    }
                }
            } catch (e: UnknownHostException) {
                e.printStackTrace()
            }

            val useTime = System.currentTimeMillis() - start
            // Two addresses A and B resolved in 35 ms give "domain :: {A,B}(35ms)"; an unknown
            // host gives "domain :: {}" followed by its time.
            domainResolution.add(ipList.joinToString(
                ",",
                "$domain :: {",
                "}"
            ) + "(${useTime}ms)")

            startedProgress += 0.1f
            progress.postValue(startedProgress)
        }
        result.domainResolution = domainResolution

        // Ping progress restarts at 6.5, whatever value the domain stage reached.
        startedProgress = 6.5f
        val pingResults = ArrayList<String>()
        for (hostname in params.pingHosts) {
            //ping.qq.com:80
            val sb = StringBuilder()
            sb.append("start ping: $hostname...\n")
            // Each entry must have the form "host:port". Without a colon, strings[1] throws and
            // the exception leaves execute.
            val strings = hostname.split(":")
            sb.append(DeviceInfo.resolveHost(strings[0]).resolvedIp).append("\n")
            val hostname = strings[0]
            val portStr = strings[1]
            //socket连接监测
            val output: String = getPingStats(hostname, portStr)
            sb.append("$output\n")
            pingResults.add(sb.toString())

            startedProgress += 0.1f
            progress.postValue(startedProgress)
        }
        result.domainPing = pingResults

        //上传下载
        val downloadClient = ServiceFactory.clientHolder.value
        // The download test fetches params.uploadUrl and writes the body to a temporary file built
        // from the files directory path.
        val builder2: Request.Builder = Request.Builder().get().url(params.uploadUrl)
        val downloadRequest: Request = builder2.build()
        val downloadCall = RealCall(
            downloadClient,
            downloadRequest,
            false
        )
        val builderBasePath = StoragePaths.audioDir
        val pathName = AppState.getAppContext().filesDir.absolutePath + "network_test.tmp"
        var `is`: InputStream? = null
        var os: FileOutputStream? = null
        var maxSize: Long = 0
        var downloadSpeedTime: Long = 0
        try {
            val response = downloadCall.execute()
            // The timer starts after execute returns, so it measures reading the body rather than
            // waiting for the response headers.
            downloadSpeedTime = System.currentTimeMillis()

            val body = response.body
            `is` = body?.source()?.inputStream()

            val destFile = File(pathName)
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
            os = FileOutputStream(destFile)

            //文件大小
            maxSize = body?.contentLength() ?: 0L
            // Nothing is copied when the body reports no positive length. The freshly opened
            // output stream leaves the file empty, so the report shows 0 kB/s.
            if (`is` != null && maxSize > 0) {
                val bytes = ByteArray(1024)
                var length: Int
                while (`is`.read(bytes).also { length = it } != -1) {
                    os.write(bytes, 0, length)
                }
                os.flush()
            }

            downloadSpeedTime = System.currentTimeMillis() - downloadSpeedTime
        } catch (e: Throwable) {
            Logger.tag("Network_Test").error(e)
            // Zero marks failure. Below, it selects the "Error!" text and skips deleting the
            // temporary file.
            downloadSpeedTime = 0
        } finally {
            `is`?.close()
            os?.close()
        }
        val downloadFile = File(pathName)
        val downloadSize = downloadFile.length()
        var downloadSpeed: Float = 0f
        // Converts bytes per millisecond to kB/s. For example, 2,048,000 bytes in 1000 ms gives
        // 2,048,000 × 1000 / 1024 / 1000 = 2000 kB/s; the multiplication is done in Long before
        // the float division.
        if (downloadSpeedTime > 0) {
            downloadFile.delete()
            //真实速度
            downloadSpeed = downloadSize * 1000 / 1024f / downloadSpeedTime
        }
        val downloadResult = StringBuilder()
            .append("Download speed test results: ")
            .append(
                if (downloadSpeedTime > 0) {
                    // An English-locale DecimalFormat with "0.##" prints at most two decimals and
                    // no grouping, so 1234.567 becomes 1234.57.
                    val format = NumberFormat.getNumberInstance(Locale("en")) as DecimalFormat
                    format.applyLocalizedPattern("0.##")
                    format.format(downloadSpeed) +
                        "kB/s\nSource file size: ${(maxSize / 1024)}KB\nDownload file size: ${(downloadSize / 1024)}KB\nDownload Time: ${downloadSpeedTime}ms\n"
                } else "Error!\n"
            )
            .append("Download speed test end!\n").toString()
        result.downloadResult = downloadResult
        progress.postValue(8.0f)

        var uploadSpeedTime: Long = 0
        var uploadSpeed: Float = 0f
        var reqBodySize: Long = 0
        val uploadBasePath = StoragePaths.audioDir
        //打开文件准备上传
        val uploadFile = File(AppState.getAppContext().filesDir.absolutePath + params.fileName)
        // The upload source is a copy of a bundled asset, stored under the files directory path
        // plus params.fileName.
        var fis: InputStream? = null
        var out: FileOutputStream? = null
        try {
            fis = AppState.getAppContext().assets.open("cruise/chuan.png")
            // The copy is rewritten only when it is missing or its length differs from what the
            // asset stream reports as available, so repeated runs reuse the existing file.
            if (!uploadFile.exists() || fis.available().toLong() != uploadFile.length()) {
                uploadFile.delete()
                uploadFile.createNewFile()
                out = FileOutputStream(uploadFile)
                val b = ByteArray(8192)
                var read: Int
                while (fis.read(b).also { read = it } != -1) {
                    out.write(b, 0, read)
                }
                out.flush()
            }
            reqBodySize = uploadFile.length()
            val fileNameMap: FileNameMap = URLConnection.getFileNameMap()
            // The MIME type is guessed from the URL-encoded path. When none is found,
            // application/octet-stream is used.
            val contentType: String? = try {
                fileNameMap.getContentTypeFor(
                    URLEncoder.encode(
                        uploadFile.absolutePath,
                        "UTF-8"
                    )
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                null
            }
            val part = MultipartBody.Part.createFormData(
                "file",
                params.fileName,
                uploadFile.asRequestBody((contentType ?: "application/octet-stream").toMediaType())
            )
            // runBlocking waits for uploadFile to finish and returns the end time, so
            // uploadSpeedTime becomes end minus start in milliseconds.
            uploadSpeedTime = System.currentTimeMillis()
            // 上传完成后返回结束时间
            uploadSpeedTime = runBlocking(EmptyCoroutineContext) {
                NetworkTestApi.uploadFile(part)
                System.currentTimeMillis()
            } - uploadSpeedTime
            // Uses the same formula as the download: 524,288 bytes in 2000 ms gives 524,288 × 1000
            // / 1024 / 2000 = 256 kB/s.
            uploadSpeed = uploadFile.length() * 1000 / 1024f / uploadSpeedTime
        } catch (e: Throwable) {
            Logger.tag("Network_Test").error(e)
            // Any failure, whether opening the asset, copying it or uploading, zeroes both values
            // so the report says "Error!".
            uploadSpeedTime = 0
            uploadSpeed = 0f
        } finally {
            fis?.close()
            out?.close()
        }
        val uploadResult = StringBuilder()
            .append("Upload speed test results: ").append(
                if (uploadSpeedTime > 0) {
                    val format = NumberFormat.getNumberInstance(Locale("en")) as DecimalFormat
                    format.applyLocalizedPattern("0.##")
                    format.format(uploadSpeed) +
                        "kB/s\nSource file size: ${(reqBodySize / 1024)}KB\nUpload Time: ${uploadSpeedTime}ms\n"
                } else "Error!\n"
            ).toString()
        result.uploadResult = uploadResult

        result.address = params.address

        // The address, local DNS, resolution and ping sections appear only when present and
        // non-empty. The download and upload texts are always appended.
        val fullResult = StringBuilder().apply {
            append("Test Time: ")
            append(result.testTime)
            append("\n")
            append("User ID: ")
            append(result.userId)
            append("\n")
            append("Device Name (System Version):\n")
            append(result.deviceName)
            append("\n")
            append("Application Version:\n")
            append("Sample App v")
            append(result.appVersion)
            append("\n")
            result.address?.let { address ->
                append("Country: ")
                append(address.countryName)
                append("(")
                append(address.countryCode)
                append(")\n")
            }
            append("Network Type: ")
            append(result.networkType)
            append("\n")
            append("Network Operator: ")
            append(result.networkOperator)
            append("\n")
            append("Public IP Address: ")
            append(result.publicIp)
            append("\n")
            result.localDns?.let { localDns ->
                if (localDns.isNotEmpty()) {
                    append("Local DNS: ")
                    append(localDns.joinToString(" / "))
                    append("\n")
                }
            }

            result.domainResolution?.let { domainResolution ->
                if (domainResolution.isNotEmpty()) {
                    append("Domain list resolution:\n")
                    append(domainResolution.joinToString("\n"))
                    append("\n")
                }
            }

            result.domainPing?.let { domainPing ->
                if (domainPing.isNotEmpty()) {
                    append("Domain list ping:\n")
                    append(domainPing.joinToString("\n"))
                    append("\n")
                }
            }

            append("Start testing download speed...\n")
            append(result.downloadResult)
            append("\n")
            append("Start testing upload speed...\n")
            append(result.uploadResult)
            append("\n")
            append("End all test!")
        }.toString()

        progress.postValue(9.3f)

        // Hands runChecks two loggers built with null and a lambda that uploads the finished
        // report text through NetworkTestApi.uploadReport.
        params.runChecks(
            NetworkCheckUploadLogger(null), NetworkCheckFailureLogger(null), {
                NetworkTestApi.uploadReport(fullResult)
            }
        )

        // Progress 10 and then the report in resultText are posted only after runChecks returns.
        progress.postValue(10f)

        //结果
        resultText.postValue(fullResult)
    }


    /**
     * Measures TCP connect times to the first resolved address of hostname on portStr and returns
     * a text log plus a summary. An unknown host returns a one-line message at once, and portStr
     * must parse as an Int or toInt throws.
     */
    private fun getPingStats(hostname: String, portStr: String): String {
        val addresses = try {
            InetAddress.getAllByName(hostname)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return "TCPPING Unknown host: $hostname\n"
        }
        val host: String? = addresses?.get(0)?.hostAddress
        val port = portStr.toInt()
        val remoteAddress = InetSocketAddress(host, port)
        Logger.tag("Network_Test").log("connect to $host:$portStr")

        //默认超时
        val timeout: Int = 20000
        //测试次数
        val count = 4
        // Holds one slot per probe. count is 4, and each connect may wait up to 20 seconds.
        val time = IntArray(count)
        // Starts high so that the first recorded time replaces it.
        var minTime = 1000000
        var maxTime = 0
        var avgTime = 0
        //请求失败
        var lossCount = 0
        //两次请求至少间隔100ms
        val ttl = 100
        var n = 0
        var output = ""
        // Each probe opens a fresh Socket, connects and closes it. The time from start to after
        // the close is what gets recorded.
        while (n < count) {
            val start = System.currentTimeMillis()
            var err: IOException? = null
            var socket: Socket? = null
            try {
                socket = Socket()
                socket.connect(remoteAddress, timeout)
            } catch (e: IOException) {
                e.printStackTrace()
                err = e
            } finally {
                try {
                    socket?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // A failure on the first probe returns immediately, with TimeOut for a socket timeout
            // and NotReach otherwise. Later failures add to lossCount and still fall through to
            // record their elapsed time.
            if (err != null) {
                err.printStackTrace()
                Logger.tag("Network_Test").error(err)
                //首次请求失败, 直接结束本次Ping
                if (n == 0) {
                    return "TCPPING " + (if (err is SocketTimeoutException) "TimeOut" else "NotReach") + " host: $hostname:$portStr" + '\n'
                }
                lossCount++
                output += "Probing $host:$portStr/tcp - " + (if (err is SocketTimeoutException) "TimeOut" else "NotReach") + '\n'
            }
            val delta = (System.currentTimeMillis() - start).toInt()
            output += "Probing $host:$portStr/tcp - time=${delta}ms\n"
            time[n] = delta
            // Keeps probes at least 100 ms apart: a 30 ms connect sleeps 70 ms, while 0 ms or 100
            // ms and above do not sleep.
            if (delta in 1 until ttl) {
                //两次请求至少间隔100ms
                try {
                    val sleepTime = (ttl - delta).toLong()
                    Thread.sleep(sleepTime)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            n++
        }
        // The statistics use every recorded slot, including probes that failed after the first.
        // Times of 40, 50, 60 and 70 with no loss give minimum 40, maximum 70 and average 220 / 4
        // = 55.
        if (n > 0) {
            //有效测试
            for (i in 0 until n) {
                if (time[i] > maxTime) {
                    maxTime = time[i]
                }
                if (time[i] < minTime) {
                    minTime = time[i]
                }
                avgTime += time[i]
            }
        }
        // "successful" is count minus lossCount, so one later failure shows 3 successful and 1
        // failed.
        return output + "Ping statistics for $host:$portStr\n " +
                "    " + count + " probes sent.\n     " +
                (count - lossCount) + " successful, " +
                lossCount + " failed.\n" +
                "Approximate trip times in milli-seconds:" +
                "\n     Minimum = " + minTime + "ms, Maximum = " +
                maxTime + "ms, Average = " + (avgTime / (count - lossCount)) + "ms\n"
    }
}
