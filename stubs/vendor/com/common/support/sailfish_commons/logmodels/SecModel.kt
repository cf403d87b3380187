// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The device-check log record: who, which app install and version, on which device, when.
package com.common.support.sailfish_commons.logmodels

class SecModel : BaseModel() {
    var iden: String? = ""
    var userId: String? = ""
    var appInstallS: String = ""
    var version: String? = ""
    var device: String? = ""
    var time: String? = ""
}
