package common

import java.util.UUID

/** The id of this app install, used by the log and device-check reports (one per process run). */
object AppInstallId {
    private val id: String by lazy { UUID.randomUUID().toString() }

    @JvmStatic
    fun generate(): String = id
}
