// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The outcome of the SDK's init: code 0 is success, other bits name what failed.
package com.common.support.atd.base

class InitResult {
    var code: Int = 0
    var message: String? = null
}
