// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The APM server's reply envelope as Gson reads it; every field comes from the reply.
package com.common.support.apm.sailfishhttp

open class BaseServerResponse<T> {
    var code: Int = 0
    var message: String? = null
    var success: Boolean = false
    var data: T? = null
}
