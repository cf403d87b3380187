package app.util

/** Network state checks (isNetworkAvailable) of DeviceInfo. */
typealias NetworkUtils = app.common.util.DeviceInfo
