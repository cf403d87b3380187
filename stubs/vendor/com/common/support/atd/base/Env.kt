// Stand-in for the vendor SDK com.common.support (no registry serves it): only the members the app
// calls. The server environment of the device-check SDK.
package com.common.support.atd.base

enum class Env {
    FAT,
    PRO
}
