// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The result record of the device checks: the format, SDK version, start time and app
// version the app sets.
package com.common.support.atd

class DetectResult {
    var f: Int = 0
    var a17: String = ""
    var a18: Long = 0L
    var a20: String? = ""
}
