/*
 * Holds a thread-safe list of hosts plus a mutable current host, which starts at the first host.
 */
package app.melreren.client

import java.util.concurrent.CopyOnWriteArrayList

internal class HostPool(vararg hosts: String) {

    /**
     * Runs before the property initializers below, so an empty host list fails with
     * IllegalArgumentException instead of an index error.
     */
    init {
        require(hosts.isNotEmpty()) {
            "Hosts can not be empty"
        }
    }

    val hosts = CopyOnWriteArrayList<String>(hosts.asList())
    var currentHost = hosts[0]

}
