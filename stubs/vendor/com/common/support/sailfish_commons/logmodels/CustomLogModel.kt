// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. A custom log record: who, what, when, and named parameters.
package com.common.support.sailfish_commons.logmodels

class CustomLogModel : BaseModel() {
    var tag: String = ""
    var iden: String = ""
    var message: String = ""
    var time: String = ""
    var appVersion: String? = ""
    var level: String = ""
    var isNetworkAvailable: Boolean = false
    val params: MutableMap<String, Any?> = LinkedHashMap()

    fun addParams(key: String, value: Any?) {
        params[key] = value
    }
}
