/*
 * Holds the values of one network check as plain mutable properties, which are set one by one and
 * read back when the report is put together.
 */
package app.user.viewmodel

import android.location.Address

/** Written from NetworkDiagnosticsTask: the parts of one network check's report. */
class NetworkCheckResult {
    var testTime: String = ""
    var userId: String = ""
    var deviceName: String = ""
    var appVersion: String? = ""
    var networkType: String = ""
    var networkOperator: String = ""
    var publicIp: String = ""
    /**
     * The three lists start as null and stay null until assigned, while the strings start empty.
     */
    var localDns: List<String>? = null
    var domainResolution: List<String>? = null
    var domainPing: List<String>? = null
    var downloadResult: String = ""
    var uploadResult: String = ""
    var address: Address? = null
}
