/*
 * Both members are static for Java callers. deviceCode is a plain settable field with no
 * synchronization.
 */
package app.gift

/**
 * Stand-in: the device-fingerprint SDK that supplies the device code is not available here, so
 * deviceCode stays null (callers treat a blank code as "not yet known") and refresh does nothing.
 */
object DeviceInfo {
    @JvmStatic
    var deviceCode: String? = null

    @JvmStatic
    fun refresh() {
    }
}
