/*
 * Describes a service by its host, its port and the interface class that Retrofit builds.
 */
package app.base.error

abstract class ApiService<API>(
    val serviceHost: Host,
    val port: Int,
) {
    abstract fun getServiceClass(): Class<out API>
}
