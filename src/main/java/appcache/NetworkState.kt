package appcache

/** Whether the device has a usable network, as last seen. */
class NetworkState(val isConnected: Boolean)
