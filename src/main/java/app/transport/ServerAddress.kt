/*
 * An immutable host and port pair; for port 443, toString gives "host:443".
 */
package app.transport

/**
 * Host and port of a long-link server (the room link's address comes from the room model or
 * BarGetServerIP; the main link's from ServerHosts).
 */
class ServerAddress(
    @JvmField val host: String,
    @JvmField val port: Int
) {
    override fun toString(): String = "$host:$port"
}
