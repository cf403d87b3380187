// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The server's risk package list, as Gson reads it.
package com.common.support.atd.network

class PackageRespModel {
    var data: List<PackageModel>? = null

    class PackageModel {
        var pkgName: String = ""
    }
}
