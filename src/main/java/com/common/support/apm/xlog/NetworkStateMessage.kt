/*
 * Wraps a NetworkState as a lambda that builds a connectivity text message.
 */
package com.common.support.apm.xlog

import appcache.NetworkState

class NetworkStateMessage(private val networkState: NetworkState) :
    () -> Any?{

    override fun invoke(): Any {
        return "${networkState.isConnected}NetworkState isConnected: "
    }
}
