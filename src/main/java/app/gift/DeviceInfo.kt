package app.gift

import app.sdk.ApmSdk

/**
 * The device code sent with the login-config request. [refresh] re-reads it from the device-id
 * SDK once the app config is applied or a login is saved; empty until that SDK has an id.
 */
object DeviceInfo {

    @JvmStatic
    var deviceCode: String? = null

    @JvmStatic
    fun refresh() {
        deviceCode = ApmSdk.deviceId
    }
}
