// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The APM configuration the server sends (and the app caches as JSON); the report switches
// are off until the server turns them on.
package com.common.support.apm.configuration

class Configuration {
    var domains: MutableList<String> = mutableListOf()
    var logConfig: LogConfig = LogConfig()
    var netDetector: NetDetectorConfig = NetDetectorConfig()

    class LogConfig {
        var version: Int = 0
        var commLogCustomReportTag: Int = 0
        var commLogSecReportTag: Int = 0
        var commLogReportFrequencySec: Int = 60
        var monitorReportFrequencySec: Int = 60
    }

    class NetDetectorConfig {
        var checkNetFrequencySec: Int = 30
    }

    companion object {
        @JvmField
        val default = Configuration()
    }
}
